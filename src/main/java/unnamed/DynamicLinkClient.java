/*
 * Abstract client that turns an Intent into a task producing a SessionRecord. Its static lookups
 * fetch the registered implementation from an app registry's component map. The no-argument form
 * uses the default registry, and both forms lock on the class and initialize the registry before
 * reading its components.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.tasks.Task;

public abstract class DynamicLinkClient {
    public abstract Task<SessionRecord> createDynamicLinkTask(Intent intent);

    public static synchronized DynamicLinkClient getInstance() {
        DynamicLinkClient dynamicLinkClient;
        synchronized (DynamicLinkClient.class) {
            dynamicLinkClient = getInstance(FirebaseAppRegistry.getInstance());
        }
        return dynamicLinkClient;
    }

    public static synchronized DynamicLinkClient getInstance(FirebaseAppRegistry firebaseAppRegistry) {
        DynamicLinkClient dynamicLinkClient;
        synchronized (DynamicLinkClient.class) {
            firebaseAppRegistry.ensureInitialized();
            dynamicLinkClient = (DynamicLinkClient) firebaseAppRegistry.components.get(DynamicLinkClient.class);
        }
        return dynamicLinkClient;
    }
}
