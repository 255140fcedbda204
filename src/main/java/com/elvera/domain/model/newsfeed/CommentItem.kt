package com.elvera.domain.model.newsfeed

import com.elvera.domain.model.user.UserData
import java.io.Serializable

/** One comment on a post; isMyComment is set for the signed-in user's own comments. */
data class CommentItem(
    val id: String,
    val commenter: UserData,
    val commentDate: Long,
    val commentText: String,
    var isMyComment: Boolean = false
) : Serializable
