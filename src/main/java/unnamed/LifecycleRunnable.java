/*
 * Brings a late-added LifecycleCallback up to a host's current lifecycle. run reads the stage
 * recorded in a LifecycleState and calls the callback's methods in lifecycle order up to that
 * stage.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public final class LifecycleRunnable implements Runnable {
    public final LifecycleState stateHolder;
    public final LifecycleCallback callback;
    /**
     * Key of this callback's own sub-bundle inside the host's saved state.
     */
    public final String bundleKey;

    public LifecycleRunnable(LifecycleState lifecycleState, LifecycleCallback lifecycleCallback, String str) {
        this.stateHolder = lifecycleState;
        this.callback = lifecycleCallback;
        this.bundleKey = str;
    }

    // Replays the lifecycle stages the holder has already reached onto the callback.
    @Override
    public final void run() {
        // A stage of 1 or more means creation has happened, and the callback gets its own saved
        // Bundle, or null when the host saved nothing. For stage 3 the calls are onCreate, onStart
        // and onResume, with onStop left out.
        if (this.stateHolder.stage > 0) {
            LifecycleCallback lifecycleCallback = this.callback;
            LifecycleState lifecycleState = this.stateHolder;
            Bundle bundle = lifecycleState.savedState;
            lifecycleCallback.onCreate(bundle != null ? bundle.getBundle(this.bundleKey) : null);
        }
        if (this.stateHolder.stage >= 2) {
            this.callback.onStart();
        }
        if (this.stateHolder.stage >= 3) {
            this.callback.onResume();
        }
        if (this.stateHolder.stage >= 4) {
            this.callback.onStop();
        }
        if (this.stateHolder.stage >= 5 && this.callback == null) {
            throw null;
        }
    }
}
