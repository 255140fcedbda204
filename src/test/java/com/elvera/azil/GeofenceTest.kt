/*
 * Checks the app's geofence handling in two steps. First, the main view model's place list becomes
 * one geofence per place. Second, a transition broadcast to GeofenceBroadcastReceiver becomes a
 * notification. Transitions are built in the form the location service delivers them, so the
 * receiver reads them as it would a real event. Notifications are read back from Robolectric's
 * shadow NotificationManager.
 */
package com.elvera.azil

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import androidx.core.app.NotificationCompat
import com.elvera.azil.geofence.GeofenceBroadcastReceiver
import com.google.android.gms.location.Geofence
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.GeofenceInteractor
import unnamed.GeofenceManager
import unnamed.MainViewModel
import unnamed.SuccessResult

@RunWith(RobolectricTestRunner::class)
class GeofenceTest {
    @get:Rule
    val app = AppTestRule()

    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read sees the notifications posted up to that moment.
     */
    private val notifications get() = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** A transition as the location service delivers it to the app's pending intent. */
    private fun transition(type: Int, vararg placeIds: String) {
        // Each geofence is written to a Parcel and marshalled to bytes. The list extra holds one
        // byte array per id, in the order given.
        val geofences = ArrayList<ByteArray>()
        for (id in placeIds) {
            val geofence = Geofence.Builder().setRequestId(id).setCircularRegion(45.8, 16.0, 100f)
                .setExpirationDuration(Geofence.NEVER_EXPIRE).setTransitionTypes(type).setLoiteringDelay(1000).build()
            val parcel = Parcel.obtain()
            (geofence as Parcelable).writeToParcel(parcel, 0)
            geofences += parcel.marshall()
            parcel.recycle()
        }
        // An explicit intent to the receiver, carrying the transition type and the geofence list
        // under the extra keys that the location library's event parsing reads.
        context.sendBroadcast(Intent(context, GeofenceBroadcastReceiver::class.java)
            .putExtra("com.google.android.location.intent.extra.transition", type)
            .putExtra("com.google.android.location.intent.extra.geofence_list", geofences))
    }

    @Test
    fun theMainScreenGetsAGeofencePerPlaceToRegister() {
        val viewModel = KoinContextHandler.get().get<MainViewModel>()
        // The geofences are set from the place list, so the test waits until that list has loaded
        // successfully.
        waitUntil { viewModel.placesState.value is SuccessResult }

        val manager = KoinContextHandler.get().get<GeofenceInteractor>() as GeofenceManager
        // Request ids follow the place ids in list order.
        assertEquals(listOf("p1", "p2", "p3", "p4", "p5"), manager.geofences.map { it.requestId })
        // the request is built from them and goes to the location service
        manager.addGeofences(PendingIntent.getBroadcast(context, 0, Intent(context, GeofenceBroadcastReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
    }

    @Test
    fun withNoPlacesThereIsNothingToRegister() {
        val manager = GeofenceManager(context)
        // With an empty list, addGeofences must still return without throwing.
        manager.setGeofences(emptyList())
        manager.addGeofences(PendingIntent.getBroadcast(context, 0, Intent(context, GeofenceBroadcastReceiver::class.java), PendingIntent.FLAG_UPDATE_CURRENT))
    }

    @Test
    fun dwellingAtAPlaceNotifiesAndTheNotificationOpensThePlacesTab() {
        transition(Geofence.GEOFENCE_TRANSITION_DWELL, "p3")
        waitUntil { notifications.isNotEmpty() }

        val notification = notifications.single()
        assertEquals("Park Maksimir", notification.extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(context.getString(R.string.geofence_message_park), notification.extras.getString(NotificationCompat.EXTRA_TEXT))
        // The notification's content intent is read back from its shadow to see which screen it
        // opens.
        val opens = shadowOf(notification.contentIntent).savedIntent
        assertEquals("com.elvera.azil.ui.main.view.MainActivity", opens.component!!.className)
        // previous_state 3 is the value that MainScreenTest shows opening the places tab.
        assertEquals(3, opens.getIntExtra("previous_state", 0))
    }

    @Test
    fun onlyDwellingAtAKnownPlaceNotifies() {
        transition(Geofence.GEOFENCE_TRANSITION_ENTER, "p3")
        // The ENTER transition posts nothing and the unknown id is skipped, so p1 is the only
        // place that notifies.
        transition(Geofence.GEOFENCE_TRANSITION_DWELL, "no-such-place", "p1")
        waitUntil { notifications.isNotEmpty() }
        // The pause and the extra looper run give a late second notification time to appear before
        // the test checks for exactly one title.
        Thread.sleep(300)
        waitUntil { true }
        assertEquals(listOf("Bistro Lapa"), notifications.map { it.extras.getString(NotificationCompat.EXTRA_TITLE) })
        assertTrue(notifications.single().extras.getString(NotificationCompat.EXTRA_TEXT)!!.contains("restaurant"))
    }
}
