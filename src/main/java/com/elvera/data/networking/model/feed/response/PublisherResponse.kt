/*
 * Holds a post's author as Gson reads it, with id taken from "_id" and image from "profileImage".
 * It copies the three fields into a domain Publisher.
 */
package com.elvera.data.networking.model.feed.response

import unnamed.DomainMapper
import com.elvera.domain.model.newsfeed.Publisher
import com.google.gson.annotations.SerializedName

data class PublisherResponse(
        @SerializedName("_id")
        var id: String = "",
        var name: String = "",
        @SerializedName("profileImage")
        var image: String = "") : DomainMapper<Publisher> {

    override fun mapToDomainModel() = Publisher(id, name, image)
}
