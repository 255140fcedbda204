package com.elvera.domain.model.user.request

/** The signed-in user's editable details. */
data class UserRequest(val name: String)
