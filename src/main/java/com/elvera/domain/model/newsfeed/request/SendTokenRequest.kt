/*
 * Pairs a device id, empty by default, with a news-notification flag that defaults to true.
 */
package com.elvera.domain.model.newsfeed.request

data class SendTokenRequest(
    val deviceId: String = "",
    val acceptsNewsNotifications: Boolean = true
)
