package unnamed;

import android.app.PendingIntent;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class GeofenceManager implements GeofenceApi {

    public GeofenceClient client;
    public final ArrayList<GeofenceArea> geofences;

    /**
     * Creator constructor
     *
     * @param context of app
     */
    public GeofenceManager(Context context) {
        // A null context fails right away, naming the parameter.
        if (context == null) {
            NullChecks.throwParameterIsNull("context");
            throw null;
        }

        GeofenceClient client = LocationApis.getGeofencingClient(context);
        NullChecks.checkValueNotNull(client, "LocationServices.getGeofencingClient(context)");
        this.client = client;
        this.geofences = new ArrayList<>();
    }


    /**
     * Builds a geofencing request from the stored geofences and submits it together with the given pending intent.
     *
     * @param geofencingPendingIntent the pending intent the request is tied to
     */
    @Override
    public void removeGeofences(PendingIntent geofencingPendingIntent) {
        if (geofencingPendingIntent == null) {
            NullChecks.throwParameterIsNull("geofencingPendingIntent");
            throw null;
        }

        // Although named removeGeofences, this builds a request from the stored geofences and
        // enqueues it with the pending intent.
        GoogleApiBase api = this.client;
        ArrayList<GeofenceData> entries = new ArrayList<>();
        List stored = geofences;
        // A null or empty list gives no entries, so the check below throws.
        if (stored != null && !stored.isEmpty()) {
            for (GeofenceArea geofence : (List<GeofenceArea>) stored) {
                // Null elements are skipped. A non-null element that is not a GeofenceData fails
                // the argument check.
                if (geofence != null) {
                    ViewUtils.checkNotNull((Object) geofence, (Object) "geofence can't be null.");
                    ViewUtils.checkArgument(geofence instanceof GeofenceData, (Object) "Geofence must be created using Geofence.Builder.");
                    entries.add((GeofenceData) geofence);
                }
            }
        }
        // At least one geofence is required; otherwise IllegalArgumentException.
        ViewUtils.checkArgument(!entries.isEmpty(), (Object) "No geofence has been added to this request.");
        // The request uses initial trigger value 4 and an empty tag.
        GeofenceRequest geofencingRequest = new GeofenceRequest(entries, 4, "");
        NullChecks.checkValueNotNull(geofencingRequest, "GeofencingRequest.Builde\u2026ceList)\n        }.build()");

        if (api == null) {
            throw null;
        }
        GeofencingService service = LocationApis.GEOFENCING_SERVICE;
        ApiConnection connection = api.connection;
        if ((GeofencingServiceImpl) service == null) {
            throw null;
        }
        // The call is queued on the client's connection. The bridge listener turns the pending
        // status into a task result.
        PendingOutcome pending = connection.enqueue(new GeofencingCall(connection, geofencingRequest, geofencingPendingIntent));
        TaskSource factory = new TaskSource();
        TaskFactory.Builder converter = TaskFactory.DEFAULT_BUILDER;
        ResultHolder holder = new ResultHolder<>();
        pending.addStatusListener(new TaskBridge(pending, holder, factory, converter));
    }
}
