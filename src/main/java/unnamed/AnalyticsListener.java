/*
 * Connects an AppMeasurement instance to an AnalyticsBridge listener. The constructor builds an
 * AnalyticsEventForwarder around this object and hands it to the measurement, and a() returns the
 * listener.
 */
package unnamed;

import com.google.android.gms.measurement.AppMeasurement;

import java.util.HashSet;
import java.util.Set;

public final class AnalyticsListener implements k02 {
	public AnalyticsBridge.Listener listener;
	public AppMeasurement measurement;
	public AnalyticsEventForwarder callback;
	public Set<String> subscribedEvents;

	public AnalyticsListener(AppMeasurement appMeasurement, AnalyticsBridge.Listener listener) {
		this.listener = listener;
		this.measurement = appMeasurement;
		this.callback = new AnalyticsEventForwarder(this);

		AppMeasurement appMeasurement2 = this.measurement;
		// The forwarder goes to b.a when c is set, otherwise to a.m().a.
		if (appMeasurement2.c) {
			appMeasurement2.b.a(this.callback);
		} else {
			appMeasurement2.a.m().a(this.callback);
		}

		this.subscribedEvents = new HashSet<>();
	}

	@Override
	public final AnalyticsBridge.Listener a() {
		return this.listener;
	}
}
