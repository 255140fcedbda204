/*
 * Holds the terms and privacy policy state sent by the server and converts it into a PolicyData
 * domain object through mapToDomainModel.
 */
package com.elvera.data.networking.model.policies.response

import com.elvera.domain.model.policy.PolicyData
import unnamed.DomainMapper
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and Gson keeps these
 * defaults for absent JSON fields. Missing accept flags therefore read as true.
 */
data class PolicyResponse(val shouldAcceptNewTerms: Boolean = true,
                          @SerializedName("shouldAcceptNewPrivacyPolicy") val shouldAcceptNewPolicy: Boolean = true,
                          val currentTermsTitle: String = "",
                          val currentTermsContent: String = "",
                          var currentTermsVersion: String = "",
                          val currentPrivacyTitle: String = "",
                          val currentPrivacyContent: String = "",
                          var currentPrivacyVersion: String = "") : DomainMapper<PolicyData> {

    override fun mapToDomainModel(): PolicyData {
        // Arguments are positional, so their order must match the PolicyData constructor.
        return PolicyData(shouldAcceptNewTerms, shouldAcceptNewPolicy,
            currentTermsTitle, currentTermsContent, currentTermsVersion,
            currentPrivacyTitle, currentPrivacyContent, currentPrivacyVersion)
    }

}
