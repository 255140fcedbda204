/*
 * Validates a change-password form: both the old and the new password must pass
 * ViewUtils.isValidPassword, and a null form throws instead of returning false.
 */
package com.elvera.data.networking.model.user.body;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewUtils;

public final class ChangePasswordDataKt {

    public static final boolean isChangePasswordFormValid(ChangePasswordData changePasswordData) {
        if (changePasswordData != null) {
            // The && short-circuits, so the new password is not checked once the old one fails.
            return ViewUtils.isValidPassword(changePasswordData.getOldPassword()) && ViewUtils.isValidPassword(changePasswordData.getNewPassword());
        }
        Intrinsics.checkNotNullParameter(null, "$this$isChangePasswordFormValid");
        throw null;
    }
}
