/*
 * Serializable image entry; path may be null, id defaults to empty.
 */
package com.elvera.data.networking.model.feed.body

import java.io.Serializable

data class StoryImage(
  var path: String?,
  val id: String = ""
) : Serializable
