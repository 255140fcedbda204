package com.elvera.domain.model.user.request

/** A new account, with the versions of the terms and privacy policy that the user accepted. */
data class RegisterRequest(
    val name: String,
    val email: String,
    val password: String,
    val lastAcceptedTerms: String,
    val lastAcceptedPrivacyPolicy: String
)
