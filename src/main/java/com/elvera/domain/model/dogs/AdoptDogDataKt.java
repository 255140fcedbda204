/*
 * Validates an adoption form: it is valid only when the name and email pass their ViewUtils
 * validators and the brochure option is accepted; a null form throws.
 */
package com.elvera.domain.model.dogs;

import kotlin.jvm.internal.Intrinsics;

import unnamed.ViewUtils;

public final class AdoptDogDataKt {

    public static final boolean isAdoptDogFormValid(AdoptDogData adoptDogData) {
        if (adoptDogData != null) {
            return ViewUtils.isValidName(adoptDogData.getName()) && ViewUtils.isValidEmail(adoptDogData.getEmail()) && adoptDogData.isAcceptBrochure();
        }
        Intrinsics.checkNotNullParameter(null, "$this$isAdoptDogFormValid");
        throw null;
    }
}
