/*
 * Exercises the push messaging service and the Glide setup without any screen. Robolectric builds
 * and creates the service, the test calls its callbacks by hand, and it checks their effects on
 * the backend or the shadow NotificationManager.
 */
package com.elvera.azil

import android.app.NotificationManager
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.cache.MemoryCache
import com.elvera.azil.notifications.MyFirebaseMessagingService
import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push notifications and the image cache. */
@RunWith(RobolectricTestRunner::class)
class NotificationsTest {
    @get:Rule
    val app = AppTestRule()

    @Test
    fun aNewPushTokenIsSentToTheBackend() {
        // A new token must reach the backend as a record with that deviceId and news notifications
        // turned on.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken("device-token-1")
        waitUntil { app.backend.pushTokens().any { it["deviceId"] == "device-token-1" && it["acceptsNewsNotifications"] == true } }
    }

    @Test
    fun anIncomingMessageShowsANotificationThatOpensThePost() {
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // A data message with newsItemId n1 must post exactly one notification, whose content
        // intent opens NewsDetailsActivity for n1 flagged as coming from a notification.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("newsItemId", "n1").build())

        val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(NewsDetailsActivity::class.java.name, intent.component!!.className)
        assertEquals("n1", intent.getStringExtra("postId"))
        assertEquals(true, intent.getBooleanExtra("isFromNotification", false))
    }

    @Test
    fun glideFindsTheAppModuleAndItsCacheSize() {
        val glide = Glide.get(RuntimeEnvironment.getApplication())
        // memoryCache is a private field of Glide, read by reflection; the expected size is 50
        // MiB, that is 52,428,800 bytes.
        val memoryCache = Glide::class.java.getDeclaredField("memoryCache").apply { isAccessible = true }.get(glide) as MemoryCache
        assertEquals(50L * 1024 * 1024, memoryCache.maxSize)
        // tearDown clears the Glide singleton, so later tests build a fresh one.
        Glide.tearDown()
    }
}
