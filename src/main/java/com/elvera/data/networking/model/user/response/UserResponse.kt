/*
 * Holds a user record reply and maps it to the domain UserData, replacing a null name or profile
 * image with an empty string so the domain model receives non-null text.
 */
package com.elvera.data.networking.model.user.response

import com.elvera.domain.model.user.UserData
import unnamed.DomainMapper
import com.google.gson.annotations.SerializedName

data class UserResponse(
    @SerializedName("_id")
    var id: String = "",
    var name: String?,
    var email: String = "",
    var profileImage: String?,
    var isFacebookUser: Boolean = false,
    var toBeDeleted: Boolean = false,
    var deletionDate: Long = -1
) : DomainMapper<UserData> {

    override fun mapToDomainModel(): UserData {
        return UserData(
            id = id,
            name = name ?: "",
            email = email,
            profileImage = profileImage ?: "",
            isFacebookUser = isFacebookUser,
            toBeDeleted = toBeDeleted,
            deletionDate = deletionDate
        )
    }
}
