/*
 * Receives measurement events and forwards only the names the host has subscribed to, as a bundle
 * holding the normalized name, to the host's listener as message type 2.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.AppMeasurement;

public final class AnalyticsEventForwarder implements AppMeasurement.a {
    public final AnalyticsListener host;

    public AnalyticsEventForwarder(AnalyticsListener analyticsListener) {
        this.host = analyticsListener;
    }

    @Override
    public final void a(String str, String str2, Bundle bundle, long j) {
        // Events whose name is not in the host's subscribed set are dropped silently.
        if (this.host.subscribedEvents.contains(str2)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("events", EventNames.normalize(str2));
            this.host.listener.onMessageTriggered(2, bundle2);
        }
    }
}
