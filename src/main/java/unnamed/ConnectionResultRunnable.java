/*
 * Decides, when run, how a failed Google API connection is shown to the user, reading the result
 * and status code from owner and acting through lifecycle. The branches are tried in order: start
 * the result's resolution activity, show an error dialog for user-recoverable codes, show an
 * updating dialog with an update receiver for code 18, and otherwise hand the result to
 * onErrorResult.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import com.google.android.gms.common.api.GoogleApiActivity;
import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class ConnectionResultRunnable implements Runnable {
    public final ErrorResolvingCallback lifecycle;
    public final ConnectionResultHolder owner;

    public ConnectionResultRunnable(ErrorResolvingCallback lifecycle, ConnectionResultHolder owner) {
        this.lifecycle = lifecycle;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // If the lifecycle is not started, the result is dropped here with no callback at all.
        if (!this.lifecycle.started) {
            return;
        }
        ConnectionStatus connectionResult = owner.connectionResult;
        if (connectionResult.hasResolution()) {
            LifecycleCallback callback = this.lifecycle;
            callback.e.startActivityForResult(
                    GoogleApiActivity.a(callback.a(), connectionResult.resolution, owner.statusCode, false), 1);
            return;
        }
        ApiAvailability availability = this.lifecycle.availability;
        int errorCode = connectionResult.errorCode;
        if (availability == null) {
            throw null;
        }
        if (ErrorUtils.isUserRecoverableError(errorCode)) {
            ErrorResolvingCallback callback = this.lifecycle;
            ApiAvailability availability2 = callback.availability;
            Activity myActivity = callback.a();
            ErrorResolvingCallback callback2 = this.lifecycle;
            availability2.showErrorDialog(myActivity, callback2.e, connectionResult.errorCode, callback2);
            return;
        }
        // 18: the service is being updated
        if (connectionResult.errorCode == 18) {
            Dialog createDialog = ApiAvailability.createUpdatingDialog(this.lifecycle.a(), this.lifecycle);
            ErrorResolvingCallback callback = this.lifecycle;
            // The receiver is registered on the application context, not the activity, and is
            // paired with the updating dialog just created.
            callback.availability.registerUpdateReceiver(callback.a().getApplicationContext(),
                    new DialogDismissListener(this, createDialog));
            return;
        }
        // Reached only when there is no resolution, the code is not user-recoverable, and it is
        // not 18.
        this.lifecycle.onErrorResult(connectionResult, owner.statusCode);
    }
}
