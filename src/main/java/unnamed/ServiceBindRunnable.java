/*
 * Finishes a messenger connection once a binder arrives: under the connection's lock it wraps the
 * binder, sets state 2 and queues a RequestDispatcher on the client's executor. If the binder is
 * null or wrapping it throws, the connection fails with code 0 instead.
 */
package unnamed;

import android.os.IBinder;
import android.os.RemoteException;

public final class ServiceBindRunnable implements Runnable {
    public final MessengerConnection owner;
    public final IBinder binder;

    public ServiceBindRunnable(MessengerConnection connection, IBinder iBinder) {
        this.owner = connection;
        this.binder = iBinder;
    }

    @Override
    public final void run() {
        // Locking the owner makes the messenger and state change one step for other code that
        // synchronizes on the same connection.
        synchronized (this.owner) {
            if (binder != null) {
                try {
                    this.owner.messenger = new MessengerWrapper(binder);
                } catch (RemoteException e) {

                    this.owner.fail(0, e.getMessage());
                    return;
                }

                // State moves to 2 only after the messenger is in place, just before dispatching
                // starts.
                this.owner.state = 2;
                this.owner.client.executor.execute(new RequestDispatcher(this.owner));
            } else {
                this.owner.fail(0, "Null service connection");
            }
        }
    }
}
