/*
 * Immutable Java-serializable record of five strings: token, email, user id, name and profile
 * image.
 */
package com.elvera.domain.model.user

import java.io.Serializable

data class LoginData(
    val token: String,
    val email: String,
    val userId: String,
    val name: String,
    val profileImage: String
) : Serializable
