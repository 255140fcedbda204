/*
 * Every field defaults to an empty string, so callers may omit any of them.
 */
package com.elvera.domain.model.newsfeed.request

data class CommentRequest(
        val commentText: String = "",
        val newsItemId: String = "",
        val commentId: String = ""
)
