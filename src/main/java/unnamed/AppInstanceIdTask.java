/*
 * Fetches the app instance id from the remote measurement service and stores it in settings. It
 * also logs the id to state and flushes the manager. The callback then receives the id, or null.
 * Delivery happens on the normal path and also before any unchecked error is rethrown.
 */
package unnamed;

import android.os.RemoteException;

public final class AppInstanceIdTask implements Runnable {
    public final MeasurementManager app;
    public final PropertyCallback request;
    public final ResultCallback callback;

    public AppInstanceIdTask(MeasurementManager app, PropertyCallback request, ResultCallback callback) {
        this.app = app;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        String str = null;
        try {
            try {
                MeasurementRemote service = this.app.remote;
                // With no remote service the id stays null and only an error is logged.
                if (service == null) {
                    this.app.getLogger().error.log("Failed to get app instance id");
                } else {
                    str = service.getAppInstanceId(this.request);
                    // A null id is neither stored nor logged, but flush still runs.
                    if (str != null) {
                        this.app.getSettings().instanceId.set(str);
                        this.app.getState().instanceIdLog.log(str);
                    }
                    this.app.flush();
                }
            } catch (RemoteException e) {
                this.app.getLogger().error.log("Failed to get app instance id", e);
            }
        } catch (Throwable th) {
            this.app.getServiceState().deliver(this.callback, str);
            throw th;
        }
        this.app.getServiceState().deliver(this.callback, str);
    }
}
