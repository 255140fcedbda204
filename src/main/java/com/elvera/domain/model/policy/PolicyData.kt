/*
 * Bundles the current terms and privacy titles, contents and versions with two boolean flags in
 * one read-only, Java-serializable value.
 */
package com.elvera.domain.model.policy

import java.io.Serializable

data class PolicyData(
        val shouldAcceptNewTerms: Boolean,
        val shouldAcceptNewPolicy: Boolean,
        val currentTermsTitle: String,
        val currentTermsContent: String,
        val currentTermsVersion: String,
        val currentPrivacyTitle: String,
        val currentPrivacyContent: String,
        val currentPrivacyVersion: String
) : Serializable
