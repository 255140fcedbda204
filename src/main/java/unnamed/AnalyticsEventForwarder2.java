/*
 * Listens for measurement events and republishes each accepted one to the observable's message
 * handler as a Bundle holding the event name, its timestamp and the original parameter Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

public final class AnalyticsEventForwarder2 implements AppMeasurement.a {

    public final ObservableBase observable;

    public AnalyticsEventForwarder2(ObservableBase observableBase) {
        this.observable = observableBase;
    }

    // forwards every event except crash events and blocked event names
    @Override
    public final void a(String str, String str2, Bundle bundle, long j) {
        // A null first argument also drops the event, while the blocked-name check looks at the
        // second argument, which is the name stored in the Bundle.
        if (str != null && !str.equals("crash") && !BlockedEvents.names.contains(str2)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", str2);
            bundle2.putLong("timestampInMillis", j);
            bundle2.putBundle("params", bundle);
            this.observable.messageHandler.onMessageTriggered(3, bundle2);
        }
    }
}
