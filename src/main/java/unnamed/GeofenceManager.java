package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import com.elvera.domain.model.places.Place;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GeofenceManager implements GeofenceInteractor {

    private static final float RADIUS_METERS = 100f;
    private static final int LOITERING_DELAY_MILLIS = 5 * 60 * 1000;

    public GeofencingClient client;
    public final ArrayList<Geofence> geofences;

    /**
     * Creator constructor
     *
     * @param context of app
     */
    public GeofenceManager(Context context) {
        // A null context fails right away, naming the parameter.
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }

        this.client = LocationServices.getGeofencingClient(context);
        this.geofences = new ArrayList<>();
    }


    /**
     * Builds a geofencing request from the stored geofences and submits it together with the given pending intent.
     *
     * @param geofencingPendingIntent the pending intent the request is tied to
     */
    @Override
    public void addGeofences(PendingIntent geofencingPendingIntent) {
        if (geofencingPendingIntent == null) {
            Intrinsics.checkNotNullParameter(null, "geofencingPendingIntent");
            throw null;
        }

        // With no place stored there is nothing to register, and an empty request is refused.
        if (geofences.isEmpty()) {
            return;
        }
        // At least one geofence is required; otherwise IllegalArgumentException.
        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
                .addGeofences(geofences)
                .build();
        client.addGeofences(geofencingRequest, geofencingPendingIntent);
    }

    @Override
    public void setGeofences(List<Place> places) {
        geofences.clear();
        for (Place place : places) {
            geofences.add(new Geofence.Builder()
                    .setRequestId(place.getId())
                    .setCircularRegion(place.getLatitude(), place.getLongitude(), RADIUS_METERS)
                    .setExpirationDuration(Geofence.NEVER_EXPIRE)
                    .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_DWELL)
                    .setLoiteringDelay(LOITERING_DELAY_MILLIS)
                    .build());
        }
    }
}
