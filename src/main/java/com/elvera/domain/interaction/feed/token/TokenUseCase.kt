package com.elvera.domain.interaction.feed.token

import com.elvera.domain.model.Result
import unnamed.NewsFeedRepository

/** Registers the device's push token with the backend, and whether it wants news notifications. */
class TokenUseCase(private val newsFeedRepository: NewsFeedRepository) {

    /**
     * The repository's result is passed through unchanged; failures are left to the caller.
     */
    suspend fun saveToken(token: String, notify: Boolean): Result<Unit> = newsFeedRepository.sendToken(token, notify)
}
