/*
 * Provides a lazily created singleton that binds a service connection, but refuses to bind when
 * the intent's target package is flagged as stopped. getInstance uses double-checked locking on
 * lock with a volatile field, so threads calling it at the same time for the first time share one
 * instance. bind forwards to bindSafely, which reads the target's application flags and otherwise
 * hands the request to Context.bindService.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.List;

public class ServiceBinder {
    /**
     * volatile lets threads that skip the lock see a fully built instance.
     */
    public static volatile ServiceBinder instance;
    public static final Object lock = new Object();

    public ServiceBinder() {
        List list = Collections.EMPTY_LIST;
    }

    public static ServiceBinder getInstance() {
        if (instance == null) {
            synchronized (lock) {
                // Checked again inside the lock so that two threads racing past the first check
                // create only one instance.
                if (instance == null) {
                    instance = new ServiceBinder();
                }
            }
        }
        return instance;
    }

    public boolean bind(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        context.getClass().getName();
        return bindSafely(context, intent, serviceConnection, i);
    }

    public final boolean bindSafely(Context context, Intent intent, ServiceConnection serviceConnection, int i) {
        boolean isStopped;
        ComponentName component = intent.getComponent();
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // Packages in the stopped state are not bound
                if ((ContextWrappers.get(context).context.getPackageManager().getApplicationInfo(packageName, 0).flags & 2097152) != 0) {
                    isStopped = true;
                } else {
                    isStopped = false;
                }
            } catch (PackageManager.NameNotFoundException e) {
                isStopped = false;
            }
        } else {
            // An intent without an explicit component skips the stopped check entirely.
            isStopped = false;
        }
        if (isStopped) {
            return false;
        }
        // The result of bindService goes straight back to the caller, and false means the bind was
        // not made.
        return context.bindService(intent, serviceConnection, i);
    }
}
