/*
 * Process-wide helper that finds the class name of the service an Intent resolves to within the
 * app's own package, and checks two permissions. Each answer is cached in a field after the first
 * lookup. getInstance lazily creates the shared object. resolveServiceName is synchronized, while
 * the permission checks are not.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class InstanceIdManager {

    public static InstanceIdManager instance;

    @GuardedBy("this")
    public String cachedServiceName = null;

    /**
     * Null until the first check; after that the boxed result is reused for the life of the
     * object.
     */
    public Boolean wakeLockPermission = null;

    public Boolean networkStatePermission = null;

    /**
     * ArrayDeque is not synchronized, so concurrent access needs outside locking.
     */
    public final Queue<Intent> pendingIntents = new ArrayDeque();

    /**
     * Synchronized on the class, so two threads calling it first cannot create two instances.
     */
    public static synchronized InstanceIdManager getInstance() {
        if (instance == null) {
            instance = new InstanceIdManager();
        }

        return instance;
    }

    public final boolean hasNetworkStatePermission(Context context) {
        if (networkStatePermission == null) {
            networkStatePermission = (boolean)(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED);
        }

        if (!networkStatePermission) {
            Log.isLoggable("FirebaseInstanceId", 3);
        }
        return networkStatePermission;
    }

    /**
     * Only a successful resolution is cached; a null result is computed again on the next call.
     */
    public final synchronized String resolveServiceName(Context context, Intent intent) {
        if (cachedServiceName != null) {
            return cachedServiceName;
        }

        ResolveInfo resolveInfo = context.getPackageManager().resolveService(intent, 0);
        if (resolveInfo != null && resolveInfo.serviceInfo != null) {
            ServiceInfo serviceInfo = resolveInfo.serviceInfo;
            // Services from other packages, or with no name, yield null.
            if (context.getPackageName().equals(serviceInfo.packageName) && serviceInfo.name != null) {
                // A leading dot means the name is relative to the app's package
                if (serviceInfo.name.startsWith(".")) {
                    String packageName = String.valueOf(context.getPackageName());
                    String name = String.valueOf(serviceInfo.name);
                    // For example, package a.b with service name .S becomes a.b.S; names without a
                    // leading dot are used as given.
                    cachedServiceName = name.length() != 0 ? packageName.concat(name) : new String(packageName);
                } else {
                    cachedServiceName = serviceInfo.name;
                }
                return cachedServiceName;
            }
            String resolvedPackage = serviceInfo.packageName;
            String resolvedName = serviceInfo.name;
            String.valueOf(resolvedPackage).length();
            String.valueOf(resolvedName).length();
            return null;
        }
        return null;
    }

    public final boolean hasWakeLockPermission(Context context) {
        if (wakeLockPermission == null) {
            wakeLockPermission = (boolean)(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED);
        }

        if (!wakeLockPermission) {
            Log.isLoggable("FirebaseInstanceId", 3);
        }
        return wakeLockPermission;
    }
}
