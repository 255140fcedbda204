/*
 * Mutable story body: text and image list, both empty by default.
 */
package com.elvera.data.networking.model.feed.body

data class StoryData(
  var text: String = "",
  var images: ArrayList<String> = arrayListOf()
)
