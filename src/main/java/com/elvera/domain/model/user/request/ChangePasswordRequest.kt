package com.elvera.domain.model.user.request

/** The current password and the new one. */
data class ChangePasswordRequest(val oldPassword: String, val newPassword: String)
