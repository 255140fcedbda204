/*
 * Carries the current terms and privacy policy, each as title, content and version strings
 * defaulting to empty, and copies all six into a CurrentPolicy.
 */
package com.elvera.data.networking.model.policies.response

import com.elvera.domain.model.policy.CurrentPolicy
import unnamed.DomainMapper

data class CurrentPoliciesResponse(
    var currentTermsTitle: String = "",
    var currentTermsContent: String = "",
    var currentTermsVersion: String = "",

    var currentPrivacyTitle: String = "",
    var currentPrivacyContent: String = "",
    var currentPrivacyVersion: String = ""
) : DomainMapper<CurrentPolicy> {
    override fun mapToDomainModel(): CurrentPolicy {
        // Arguments are positional, so this order of terms first and then privacy must match
        // CurrentPolicy's constructor.
        return CurrentPolicy(
            currentTermsTitle,
            currentTermsContent,
            currentTermsVersion,
            currentPrivacyTitle,
            currentPrivacyContent,
            currentPrivacyVersion
        )
    }
}
