/*
 * Turns one feed post read from JSON by Gson into the domain NewsItem. Every constructor parameter
 * has a default, so a key missing from the JSON keeps its default, and id is read from "_id".
 * mapToDomainModel passes the plain and list fields straight through and converts the nested
 * comments and publisher with their own mapToDomainModel calls.
 */
package com.elvera.data.networking.model.feed.response

import unnamed.DomainMapper
import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.newsfeed.NewsItem
import com.elvera.domain.model.newsfeed.Publisher
import com.elvera.domain.model.user.UserData
import com.google.gson.annotations.SerializedName

data class NewsItemResponse(
        @SerializedName("_id")
        var id: String = "",
        var title: String = "",
        var text: String = "",
        var likedBy: List<UserData> = listOf(),
        var likeCount: Int = 0,
        var shortDescription: String? = "",
        var comments: List<CommentResponse> = listOf(),
        var photo: List<String> = listOf(),
        var coverImages: List<String> = listOf(),
        var approved: Boolean = false,
        var isAppliable: Boolean = false,
        var isMyPost: Boolean = false,
        val publisher: PublisherResponse = PublisherResponse(),
        val createdAt: Long = 0,
        var isLiked: Boolean = false,
        var reportedBy: List<String> = listOf(),
        var coverImage: String = "") : DomainMapper<NewsItem> {

    /**
     * Keeps the comments in order, one CommentItem per CommentResponse; an empty list gives an
     * empty result.
     */
    private fun mapComments(): List<CommentItem> {
        val commentItems = mutableListOf<CommentItem>()
        for (comment: CommentResponse in comments) {
            commentItems += comment.mapToDomainModel()
        }

        return commentItems
    }

    /**
     * The parameter is nullable because Gson sets fields by reflection and can store an explicit
     * JSON null despite the non-null type. The fallback Publisher keeps NewsItem from receiving
     * null.
     */
    private fun mapPublisher(response: PublisherResponse?) =
            if (response != null) {
                response.mapToDomainModel()
            } else {
                Publisher("", "", "")
            }

    /**
     * Arguments are passed by position, so their order must follow NewsItem's constructor.
     */
    override fun mapToDomainModel() =
            NewsItem(id, title, text, likedBy, likeCount, shortDescription, mapComments(), photo,
                    coverImages, approved, isAppliable, isMyPost, mapPublisher(publisher),
                    createdAt, isLiked, reportedBy, coverImage)
}
