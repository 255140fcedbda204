/*
 * Factory that builds FirebaseMessaging from the app, instance id and transport factory found in
 * the container, substituting a fallback transport when needed. The static instance is the shared
 * factory object.
 */
package unnamed;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class MessagingRegistrar implements Factory {
	@Override
	public final Object create(ComponentLookup container) {
		Object messaging = FirebaseMessaging.a;
		FirebaseAppRegistry app = container.get(FirebaseAppRegistry.class);
		FirebaseInstanceId iid = container.get(FirebaseInstanceId.class);
		TransportFactory transport = container.get(TransportFactory.class);

		// Keeps the given transport only when JSON encoding is supported.
		checkTransport: {
			if ( transport != null ) {
				TransportDestination.instance.getClass();
				if (TransportDestination.supportedEncodings.contains(new Encoding("json"))) {
					break checkTransport;
				}
			}
			// Reached when the lookup gave null or lacked json, so a null transport never reaches
			// the constructor.
			transport = new FirebaseMessagingRegistrar.a();
		}

		return new FirebaseMessaging
			(
			 app,
			 iid,
			 transport
			 );
	}

	public static final Factory instance;
	static {
		instance = new MessagingRegistrar();
	}
}
