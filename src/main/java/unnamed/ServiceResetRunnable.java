/*
 * Asks the remote measurement service to reset, passing the callback, then calls finishReset on
 * the presenter. A RemoteException is logged and finishReset still runs. With no remote connected,
 * only an error is logged and finishReset is skipped.
 */
package unnamed;

import android.os.RemoteException;

public final class ServiceResetRunnable implements Runnable {
    public final Presenter owner;
    public final PropertyCallback callback;

    public ServiceResetRunnable(Presenter presenter, PropertyCallback propertyCallback) {
        owner = presenter;
        callback = propertyCallback;
    }

    @Override
    public final void run() {
        Presenter presenter = owner;
        MeasurementRemote presenterRemote = presenter.remote;
        if (presenterRemote != null) {
            try {
                presenterRemote.reset(callback);
            } catch (RemoteException e) {
                owner.getLogger().error.log("Failed to reset data on the service: remote exception", e);
            }
            owner.finishReset();
        } else {
            presenter.getLogger().error.log("Failed to reset data on the service: not connected to service");
        }
    }
}
