/*
 * Holds one news feed post with its content, likes, comments and publisher, and is Serializable.
 * checkIsFavorite marks the post as a favorite from its likers, and EMPTY gives a blank
 * placeholder.
 */
package com.elvera.domain.model.newsfeed

import com.elvera.domain.model.user.UserData
import java.io.Serializable

data class NewsItem(
    var id: String,
    var title: String,
    var text: String,
    var likedBy: List<UserData>,
    var likeCount: Int,
    var shortDescription: String?,
    var comments: List<CommentItem>,
    var photo: List<String>,
    var coverImages: List<String>,
    var approved: Boolean,
    var isAppliable: Boolean,
    var isMyPost: Boolean,
    val publisher: Publisher,
    val createdAt: Long = 0L,
    var isLiked: Boolean,
    var reportedBy: List<String>,
    var coverImage: String,
    var isFavorite: Boolean = false
): Serializable {
    /**
     * Sets isFavorite to true on an exact email match and never resets it to false, so an earlier
     * true stays.
     */
    fun checkIsFavorite(me: String) {
        likedBy.forEach{
            if (it.email == me) {
                this.isFavorite = true
            }
        }
    }

    companion object {
        /**
         * Leaves out isFavorite, so it takes its default of false.
         */
        val EMPTY = NewsItem(
            "",
            "",
            "",
            emptyList(),
            0,
            "",
            emptyList(),
            emptyList(),
            emptyList(),
            false,
            false,
            false,
            Publisher(),
            0L,
            false,
            emptyList(),
            ""
        )
    }
}
