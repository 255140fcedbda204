/*
 * Turns a dwell in a place's geofence into a local notification for that place. onReceive reads
 * the GeofencingEvent from the broadcast intent and drops it on error. For a dwell transition, it
 * treats each triggering geofence's request id as a place id. Each id is looked up through
 * GetPlaceUseCase on the io dispatcher in its own coroutine. Only a place that is found reaches
 * showNotification, which picks a message by place type and posts a notification whose tap opens
 * MainActivity.
 */
package com.elvera.azil.geofence

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.elvera.azil.App
import com.elvera.azil.R
import com.elvera.azil.ui.main.view.MainActivity
import com.elvera.domain.interaction.places.GetPlaceUseCase
import com.elvera.domain.model.places.Place
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import unnamed.CoroutineDispatchers

class GeofenceBroadcastReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Both dependencies are resolved lazily from Koin on first use, because a BroadcastReceiver
     * cannot take constructor arguments.
     */
    private val getPlaceByIdUseCase by inject<GetPlaceUseCase>()
    private val coroutineContextProvider by inject<CoroutineDispatchers>()

    override fun onReceive(context: Context?, intent: Intent?) {
        val geofencingEvent = GeofencingEvent.fromIntent(intent)

        if (geofencingEvent.hasError()) {
            return
        }

        // Only dwelling inside a place's geofence triggers a notification
        if (geofencingEvent.geofenceTransition == Geofence.GEOFENCE_TRANSITION_DWELL) {
            for (geofence in geofencingEvent.triggeringGeofences) {
                // A place is found only if the geofence was registered with that place's id as its
                // request id.
                val placeId = geofence.requestId

                // Each geofence gets its own new scope, so the lookups run in parallel and can
                // finish after onReceive has returned.
                CoroutineScope(coroutineContextProvider.io).launch {
                    // a place that can't be had gets no notification
                    getPlaceByIdUseCase.getPlaceById(placeId)?.let { showNotification(it) }
                }
            }
        }
    }

    private fun showNotification(place: Place) {
        val resultIntent = Intent(App.getInstance().applicationContext, MainActivity::class.java)
        resultIntent.putExtra("previous_state", 3)
        // NEW_TASK is required because the activity is started from the application context.
        // CLEAR_TOP reuses a running MainActivity and removes the activities above it.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        var message = App.getInstance().getString(R.string.geofence_message)
        // The generic message stays unless the type matches exactly. For example, "park" picks the
        // park text, while "Park" or "museum" keep the default.
        when (place.type) {
            "restaurant" -> message =
                App.getInstance().getString(R.string.geofence_message_restaurant)
            "cafe" -> message = App.getInstance().getString(R.string.geofence_message_caffe)
            "park" -> message = App.getInstance().getString(R.string.geofence_message_park)
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, the same PendingIntent is reused and its
        // extras are overwritten by the latest call.
        val resultPendingIntent =
            PendingIntent.getActivity(
                App.getInstance().applicationContext,
                0,
                resultIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val mBuilder = NotificationCompat.Builder(App.getInstance().applicationContext, "")

        mBuilder.setContentTitle(place.name)
        mBuilder.setContentText(message)
        mBuilder.setStyle(NotificationCompat.BigTextStyle())
        mBuilder.setAutoCancel(true)
        mBuilder.setSmallIcon(R.drawable.ic_notification)
        mBuilder.setSound(alarmSound)
        mBuilder.setContentIntent(resultPendingIntent)
        mBuilder.priority = NotificationCompat.PRIORITY_DEFAULT

        val notification = mBuilder.build()
        // The accent color is set on the built Notification object rather than through the
        // builder.
        notification.color =
            ContextCompat.getColor(
                App.getInstance().applicationContext,
                R.color.turquoise
            )

        val mNotificationManager =
            App.getInstance().applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Notification channels exist only from Android O. createNotificationChannel runs before
        // every notify and leaves an existing channel with the same id unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel("", "Azil", importance)
            mNotificationManager.createNotificationChannel(notificationChannel)
        }

        // The id comes from place.hashCode(). A later notification for a place with the same hash
        // code replaces the earlier one instead of adding a second one.
        mNotificationManager.notify(place.hashCode(), notification)
    }
}
