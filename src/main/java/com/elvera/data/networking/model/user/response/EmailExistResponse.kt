/*
 * Carries the reply to an email-existence check and copies its three flags into the domain
 * EmailExistData.
 */
package com.elvera.data.networking.model.user.response

import com.elvera.domain.model.user.EmailExistData
import unnamed.DomainMapper

/**
 * Each flag is false when the constructor is called without it.
 */
data class EmailExistResponse(
    val userExists: Boolean = false,
    val isFacebookUser: Boolean = false,
    val isGoogleUser: Boolean = false
) : DomainMapper<EmailExistData> {

    override fun mapToDomainModel(): EmailExistData {
        return EmailExistData(
            userExists = userExists,
            isFacebookUser = isFacebookUser,
            isGoogleUser = isGoogleUser
        )
    }
}
