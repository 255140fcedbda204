/*
 * Queued task that reports an activity start to the owning client's measurement service, with the
 * activity wrapped in a PlaceMapper and the inherited timestamp.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStartRunnable extends MeasurementClient.Task {

    public final Activity activity;
    public final MeasurementClient.ActivityCallbacks host;

    public ActivityStartRunnable(MeasurementClient.ActivityCallbacks callbacks, Activity activity) {
        // Task is an inner class, so the super call binds it to the callbacks' enclosing client.
        callbacks.this$0.super(true);
        host = callbacks;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        MeasurementService service = host.this$0.service;
        Activity activity = this.activity;
        service.onActivityStarted(new PlaceMapper<>(activity), timestamp);
    }
}
