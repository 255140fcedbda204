/*
 * Holds the account-deletion reply and copies its message and deletion date unchanged into the
 * domain DeleteAccountData.
 */
package com.elvera.data.networking.model.user.response

import com.elvera.domain.model.user.DeleteAccountData
import unnamed.DomainMapper

/**
 * Without an explicit value, deletionDate is -1 and message is empty.
 */
data class DeleteAccountResponse(
    val message: String = "",
    val deletionDate: Long = -1
) : DomainMapper<DeleteAccountData> {

    override fun mapToDomainModel(): DeleteAccountData {
        return DeleteAccountData(message, deletionDate)
    }
}
