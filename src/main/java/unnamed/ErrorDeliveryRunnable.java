/*
 * When run, reports a sign-in failure with ConnectionResult(4) to the session's listener. That
 * listener must be an ApiManager.ClientCallbacks, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ErrorDeliveryRunnable implements Runnable {
    public final SignInSession target;

    public ErrorDeliveryRunnable(SignInSession session) {
        this.target = session;
    }

    @Override
    public final void run() {
        SignInListener listener = this.target.listener;
        ApiManager.ClientCallbacks callbacks = (ApiManager.ClientCallbacks) listener;
        callbacks.onSignInFailed(new ConnectionResult(4));
    }
}
