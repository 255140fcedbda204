/*
 * Java-serializable user record whose name, email and profileImage can be reassigned; the other
 * fields stay fixed after construction.
 */
package com.elvera.domain.model.user

import java.io.Serializable

data class UserData(
    val id: String,
    var name: String,
    var email: String,
    var profileImage: String,
    val isFacebookUser: Boolean,
    val toBeDeleted: Boolean,
    val deletionDate: Long
) : Serializable
