package com.elvera.domain.model.user.request

/** The code sent by email, with the new password. */
data class ResetPasswordRequest(val code: String, val email: String, val password: String)
