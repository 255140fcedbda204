/*
 * Wraps one required news item id, which has no default value.
 */
package com.elvera.domain.model.newsfeed.request

data class AddReportRequest(
        val newsItemId: String
)
