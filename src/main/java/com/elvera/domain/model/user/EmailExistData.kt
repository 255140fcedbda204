/*
 * Immutable Java-serializable result with three flags: user existence, Facebook user, Google user.
 */
package com.elvera.domain.model.user

import java.io.Serializable

data class EmailExistData(
    val userExists: Boolean,
    val isFacebookUser: Boolean,
    val isGoogleUser: Boolean
) : Serializable
