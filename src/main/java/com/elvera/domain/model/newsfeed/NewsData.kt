package com.elvera.domain.model.newsfeed

/** A page of posts, with the number of posts there are in all. */
data class NewsData(val news: List<NewsItem>, val totalCount: Int)
