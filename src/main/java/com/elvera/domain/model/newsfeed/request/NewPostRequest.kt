/*
 * Wraps one post text value that defaults to an empty string.
 */
package com.elvera.domain.model.newsfeed.request

data class NewPostRequest(
        val text: String = ""
)
