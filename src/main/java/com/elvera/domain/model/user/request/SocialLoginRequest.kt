package com.elvera.domain.model.user.request

/** A Facebook or Google access token for signing in. */
data class SocialLoginRequest(val token: String)
