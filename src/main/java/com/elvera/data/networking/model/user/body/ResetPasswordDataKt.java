/*
 * Decides whether a reset-password form may be submitted: the code must pass ViewUtils.isValidCode
 * and the password must pass ViewUtils.isValidPassword. The email is not checked here, and a null
 * form throws.
 */
package com.elvera.data.networking.model.user.body;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewUtils;

public final class ResetPasswordDataKt {

    public static final boolean isResetPasswordFormValid(ResetPasswordData resetPasswordData) {
        if (resetPasswordData != null) {
            return ViewUtils.isValidCode(resetPasswordData.getCode()) && ViewUtils.isValidPassword(resetPasswordData.getPassword());
        }
        Intrinsics.checkNotNullParameter(null, "$this$isResetPasswordFormValid");
        throw null;
    }
}
