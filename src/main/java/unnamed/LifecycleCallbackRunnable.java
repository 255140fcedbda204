package unnamed;

import android.os.Bundle;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * A {@link Runnable} that replays the callback's lifecycle calls up to the holder's current stage.
 */
public final class LifecycleCallbackRunnable implements Runnable {
    public final LifecycleHolder holder;
    public final LifecycleCallback callback;
    public final String bundleKey;

    /**
     * Constructor
     *
     * @param holder the {@link LifecycleHolder} with the stage and saved bundle.
     * @param callback the {@link LifecycleCallback} to be used.
     * @param bundleKey the key used with a bundle.
     */
    public LifecycleCallbackRunnable(LifecycleHolder holder, LifecycleCallback callback, String bundleKey) {
        this.holder = holder;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }

    @Override
    public final void run() {
        // Replays callbacks in lifecycle order up to the stored stage, e.g. stage 3 runs onCreate,
        // onStart, then onResume.
        if (holder.stage > 0) {
            LifecycleCallback callback = this.callback;
            Bundle bundle = holder.savedBundle;
            // The callback's saved state is the nested bundle under bundleKey, or null when
            // nothing was saved.
            callback.onCreate(bundle != null ? bundle.getBundle(bundleKey) : null);
        }

        if (holder.stage >= 2) {
            callback.onStart();
        }

        if (holder.stage >= 3) {
            callback.onResume();
        }

        if (holder.stage >= 4) {
            callback.onStop();
        }

        // Stage 5 or above only checks the callback for null; no further call is made.
        if (holder.stage >= 5) {
            if (callback == null) {
                throw null;
            }
        }
    }
}
