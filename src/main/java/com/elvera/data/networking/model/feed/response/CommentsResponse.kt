/*
 * Turns a list of comment responses into CommentsData by mapping each entry through
 * CommentResponse.mapToDomainModel.
 */
package com.elvera.data.networking.model.feed.response

import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.newsfeed.CommentsData
import unnamed.DomainMapper

data class CommentsResponse(
  var comments: List<CommentResponse>
) : DomainMapper<CommentsData> {

  /**
   * Keeps the input order, and yields an empty list when comments is empty.
   */
  private fun mapListItems(): List<CommentItem> {
    val list = mutableListOf<CommentItem>()

    for (item in this.comments) {
      list.add(item.mapToDomainModel())
    }

    return list
  }

  override fun mapToDomainModel(): CommentsData {
    return CommentsData(mapListItems())
  }
}
