package com.elvera.domain.model.newsfeed

/** All comments of a post. */
data class CommentsData(val comments: List<CommentItem>)
