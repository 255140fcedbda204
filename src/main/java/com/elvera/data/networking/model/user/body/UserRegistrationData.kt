/*
 * Collects sign-up form values, supports Java serialization, and maps them into a RegisterRequest
 * for registration.
 */
package com.elvera.data.networking.model.user.body

import com.elvera.domain.model.user.request.RegisterRequest
import java.io.Serializable
import unnamed.DomainMapper

data class UserRegistrationData(var name: String = "",
                                var email: String = "",
                                var password: String = "",
                                var lastAcceptedTerms: String = "",
                                var lastAcceptedPrivacyPolicy: String = "",
                                var acceptedTerms: Boolean = false,
                                var acceptedPolicy: Boolean = false) : DomainMapper<RegisterRequest>,
    Serializable {

    override fun mapToDomainModel(): RegisterRequest {
        // Only the five string fields are passed on. The acceptedTerms and acceptedPolicy flags
        // stay on this object and never reach RegisterRequest.
        return RegisterRequest(name, email, password, lastAcceptedTerms, lastAcceptedPrivacyPolicy)
    }
}
