/*
 * Holds a login reply and copies its five strings one-to-one into the domain LoginData.
 */
package com.elvera.data.networking.model.user.response

import com.elvera.domain.model.user.LoginData
import unnamed.DomainMapper

data class LoginResponse(
    var token: String = "",
    var email: String = "",
    var userId: String = "",
    var profileImage: String = "",
    var name: String = ""
) : DomainMapper<LoginData> {

    override fun mapToDomainModel(): LoginData {
        // Named arguments keep each field matched even though name and profileImage are passed in
        // a different order than they are declared.
        return LoginData(
            token = token,
            email = email,
            userId = userId,
            name = name,
            profileImage = profileImage
        )
    }
}
