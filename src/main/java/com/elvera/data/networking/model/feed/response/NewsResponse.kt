/*
 * Holds one page of feed posts as Gson reads it, with news taken from "data" and totalCount from
 * "total_count". mapToDomainModel converts each post in order and wraps them in a NewsData.
 */
package com.elvera.data.networking.model.feed.response

import unnamed.DomainMapper
import com.elvera.domain.model.newsfeed.NewsData
import com.elvera.domain.model.newsfeed.NewsItem
import com.google.gson.annotations.SerializedName

data class NewsResponse(
        @SerializedName("data")
        var news: List<NewsItemResponse> = listOf(),
        @SerializedName("total_count")
        var totalCount: Int = 0
) : DomainMapper<NewsData> {

    private fun mapListItems(): List<NewsItem> {
        val newsList = mutableListOf<NewsItem>()
        for (newsItem: NewsItemResponse in news) {
            newsList += newsItem.mapToDomainModel()
        }

        return newsList
    }

    /**
     * totalCount is passed on as sent and is not derived from news.size.
     */
    override fun mapToDomainModel() = NewsData(mapListItems(), totalCount)
}
