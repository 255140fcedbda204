package com.elvera.domain.model.user.request

/** Email and password for signing in. */
data class LoginRequest(val email: String, val password: String)
