/*
 * Checks a registration form: it is valid only when the name, email and password each pass their
 * ViewUtils validator and both the policy and terms flags are set.
 */
package com.elvera.data.networking.model.user.body;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewUtils;

public final class UserRegistrationDataKt {

    public static final boolean isRegisterFormValid(UserRegistrationData userRegistrationData) {
        if (userRegistrationData != null) {
            // The checks short-circuit from left to right, so later validators do not run once one
            // fails.
            return ViewUtils.isValidName(userRegistrationData.getName()) && ViewUtils.isValidEmail(userRegistrationData.getEmail()) && ViewUtils.isValidPassword(userRegistrationData.getPassword()) && userRegistrationData.getAcceptedPolicy() && userRegistrationData.getAcceptedTerms();
        }
        Intrinsics.checkNotNullParameter(null, "$this$isRegisterFormValid");
        throw null;
    }
}
