/*
 * Carries the current terms and privacy titles, contents and versions as one mutable,
 * Java-serializable value.
 */
package com.elvera.domain.model.policy

import java.io.Serializable

data class CurrentPolicy(
        var currentTermsTitle: String,
        var currentTermsContent: String,
        var currentTermsVersion: String,
        var currentPrivacyTitle: String,
        var currentPrivacyContent: String,
        var currentPrivacyVersion: String
) : Serializable
