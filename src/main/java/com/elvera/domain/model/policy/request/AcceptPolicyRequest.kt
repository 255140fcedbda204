package com.elvera.domain.model.policy.request

/**
 * Request data for accepting documents.
 *
 *
 *  @property termsVersion - version of the TOS
 *  @property privacyVersion - version of the Privacy Policy
 */
data class AcceptPolicyRequest (
    var termsVersion: String? = null,
    var privacyVersion: String? = null
)
