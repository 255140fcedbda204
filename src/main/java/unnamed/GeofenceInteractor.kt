package unnamed

import android.app.PendingIntent
import com.elvera.domain.model.places.Place

/** Geofences around the dog-friendly places, registered with the location service. */
interface GeofenceInteractor {

    /** One geofence per place, the place's id as its request id. */
    fun setGeofences(places: List<Place>)

    /** Registers the geofences; their transitions come to the given intent. */
    fun addGeofences(geofencingPendingIntent: PendingIntent)
}
