/*
 * Maps one comment response, whose id is read from the "_id" field, straight into a CommentItem.
 */
package com.elvera.data.networking.model.feed.response

import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.user.UserData
import com.google.gson.annotations.SerializedName
import unnamed.DomainMapper

data class CommentResponse(
  @SerializedName("_id")
  val id: String = "",
  val commenter: UserData,
  val commentDate : Long = 0,
  val commentText: String = ""
) : DomainMapper<CommentItem> {
  /**
   * Passes all four fields to CommentItem in constructor order; the commenter object is passed
   * through as is.
   */
  override fun mapToDomainModel(): CommentItem {
    return CommentItem(id, commenter, commentDate, commentText)
  }
}
