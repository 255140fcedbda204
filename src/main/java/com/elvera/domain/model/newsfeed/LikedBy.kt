package com.elvera.domain.model.newsfeed

import com.elvera.domain.model.user.UserData

/** The users who like a post. */
data class LikedBy(val likes: List<UserData>)
