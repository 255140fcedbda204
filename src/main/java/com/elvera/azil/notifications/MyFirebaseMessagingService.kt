/*
 * Handles Firebase Cloud Messaging callbacks. A refreshed registration token is handed to
 * TokenUseCase in a coroutine on the io dispatcher. Each incoming message becomes a notification
 * on the calling thread. The news item id comes from the message's data payload, and the title and
 * body come from its notification payload. Tapping the notification opens NewsDetailsActivity for
 * that item.
 */
package com.elvera.azil.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.elvera.azil.R
import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity
import unnamed.CoroutineDispatchers
import com.elvera.domain.interaction.feed.token.TokenUseCase
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MyFirebaseMessagingService : FirebaseMessagingService() {
    private val tokenUseCase by inject<TokenUseCase>()
    private val coroutineContextProvider by inject<CoroutineDispatchers>()

    override fun onNewToken(token: String) {
        // Saving runs in a new scope, so onNewToken returns at once and does not wait for the
        // save.
        CoroutineScope(coroutineContextProvider.io).launch {
            tokenUseCase.saveToken(token = token, notify = true)
        }
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // getValue throws NoSuchElementException when the data payload has no "newsItemId" key, so
        // such a message posts nothing.
        val newsItemId = remoteMessage.data.getValue("newsItemId")
        val resultIntent = Intent(this, NewsDetailsActivity::class.java)
        resultIntent.putExtra("postId", newsItemId)
        resultIntent.putExtra("isFromNotification", true)
        resultIntent.putExtra("shouldScrollToTheComments", false)

        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Request code 0 with FLAG_UPDATE_CURRENT means a single PendingIntent is reused, and its
        // postId is replaced by the newest message's.
        val resultPendingIntent =
            PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val mBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, "")

        // Both values are null when the message carries only a data payload.
        mBuilder.setContentTitle(remoteMessage.notification?.title)
        mBuilder.setContentText(remoteMessage.notification?.body)
        mBuilder.setAutoCancel(true)
        mBuilder.setSmallIcon(R.drawable.ic_notification)
        mBuilder.setSound(alarmSound)
        mBuilder.setContentIntent(resultPendingIntent)
        mBuilder.priority = NotificationCompat.PRIORITY_DEFAULT

        val notification = mBuilder.build()
        notification.color = ContextCompat.getColor(this, R.color.turquoise)

        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The channel is created before notify only on Android O and later, where channels exist.
        // Creating it again has no effect once it exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel("", "Azil", importance)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // The fixed id 0 means each new message replaces the notification shown for the previous
        // one.
        mNotificationManager.notify(0, notification)
    }
}
