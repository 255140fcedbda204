/*
 * Manages one service binding for a ClientSupervisorImpl, keyed by a connection config, and relays
 * connect and disconnect events to a set of registered ServiceConnection callbacks. bind starts
 * the binding and schedules a timeout message on the manager's handler. The connect and disconnect
 * callbacks cancel that message, record the binder and component under the manager's lock, and
 * update state. The state values used are 1 after connecting, 2 when idle or disconnected and 3
 * while binding.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

import java.util.HashSet;
import java.util.Set;

public final class ManagedServiceConnection implements ServiceConnection {
    public final ClientSupervisorImpl manager;
    public final ClientSupervisor.ConnectionConfig key;
    /**
     * Callbacks notified on each connect and disconnect.
     */
    public final Set<ServiceConnection> callbacks = new HashSet<>();
    public ComponentName componentName;
    public IBinder binder;
    /**
     * Starts at 2, the same value set after a failed bind or a disconnect.
     */
    public int state = 2;
    public boolean bound;

    public ManagedServiceConnection(ClientSupervisorImpl manager, ClientSupervisor.ConnectionConfig key) {
        this.manager = manager;
        this.key = key;
    }

    public final void bind(String str) {
        // Marked as binding before the call; reset to 2 below if bindService returns false.
        this.state = 3;
        this.bound = this.manager.connectionTracker.bindService(this.manager.context, this.key.toIntent(), this, this.key.bindFlags);
        Message obtainMessage;
        if (this.bound) {
            // The timeout message uses what 1 with the config as its object, so removeMessages(1,
            // key) in the callbacks cancels exactly this binding's timeout.
            obtainMessage = this.manager.handler.obtainMessage(1, this.key);
            this.manager.handler.sendMessageDelayed(obtainMessage, this.manager.bindTimeoutMillis);
            return;
        }
        this.state = 2;
        try {
            BindingTracker tracker = this.manager.connectionTracker;
            Context context = this.manager.context;
            // A null tracker throws NullPointerException here, which the catch below does not
            // cover because it catches only IllegalArgumentException.
            if (tracker == null) {
                throw null;
            }
            context.unbindService(this);
        } catch (IllegalArgumentException e) {
            // the service was not bound
        }
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.key);
            this.binder = iBinder;
            this.componentName = componentName;
            // Callbacks run while the manager's lock is held, so none may wait on that lock from
            // another thread.
            for (ServiceConnection onServiceConnected : this.callbacks) {
                onServiceConnected.onServiceConnected(componentName, iBinder);
            }
            // State becomes 1 only after every callback has been notified.
            this.state = 1;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        synchronized (this.manager.lock) {
            this.manager.handler.removeMessages(1, this.key);
            this.binder = null;
            // The component name is kept on disconnect while the binder is cleared.
            this.componentName = componentName;
            for (ServiceConnection onServiceDisconnected : this.callbacks) {
                onServiceDisconnected.onServiceDisconnected(componentName);
            }
            this.state = 2;
        }
    }
}
