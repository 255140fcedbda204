/*
 * Carries the old and new password for a change request and maps them unchanged into a
 * ChangePasswordRequest.
 */
package com.elvera.data.networking.model.user.body

import com.elvera.domain.model.user.request.ChangePasswordRequest
import unnamed.DomainMapper

data class ChangePasswordData(var oldPassword: String = "",
                              var newPassword: String = "") : DomainMapper<ChangePasswordRequest> {

    override fun mapToDomainModel(): ChangePasswordRequest {
        // Old password goes first, then the new one.
        return ChangePasswordRequest(oldPassword, newPassword)
    }
}
