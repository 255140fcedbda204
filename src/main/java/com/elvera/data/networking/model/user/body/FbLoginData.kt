/*
 * Wraps a single social login token and maps it into a SocialLoginRequest domain object.
 */
package com.elvera.data.networking.model.user.body

import com.elvera.domain.model.user.request.SocialLoginRequest
import unnamed.DomainMapper

data class FbLoginData(var token: String = "") : DomainMapper<SocialLoginRequest> {

    override fun mapToDomainModel(): SocialLoginRequest {
        return SocialLoginRequest(token)
    }
}
