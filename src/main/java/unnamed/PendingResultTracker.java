package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A class that tracks pending results and releases them.
 */
public final class PendingResultTracker {
    /**
     * A {@link Status} constant that indicates the connection to Google Play services was lost.
     */
    public static final Status CONNECTION_LOST =
            new Status(8, "The connection to Google Play services was lost");
    /**
     * A reference to an empty array of BasePendingResult typing.
     */
    public static final BasePendingResult<?>[] EMPTY_ARRAY = new BasePendingResult[0];

    /**
     * A synchronized, weakly referencing set of the tracked pending results.
     */
    public final Set<BasePendingResult<?>> pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BasePendingResult<?>, Boolean>()));
    /**
     * The {@link PendingResultListener} attached to every tracked result.
     */
    public final PendingResultListener callbacks = new ResultCallbacksImpl(this);

    /**
     * The clients keyed by their API key.
     */
    public final Map<ApiDescriptor.Key<?>, ApiDescriptor.Client> clientsByKey;

    /**
     * Constructor.
     *
     * @param clientsByKey the map containing the clients.
     */
    public PendingResultTracker(Map<ApiDescriptor.Key<?>, ApiDescriptor.Client> clientsByKey) {
        this.clientsByKey = clientsByKey;
    }

    /**
     * Registers the given result to the {@link PendingResultTracker}.
     *
     * @param result the pending result that will be tracked.
     */
    public final void track(BasePendingResult<? extends ApiResult> result) {
        this.pendingResults.add(result);
        PendingResultListener callbacks = this.callbacks;
        // The shared listener is attached after the result is added, so it is tracked before it
        // can report.
        result.g.set(callbacks);
    }

    /**
     * Detaches the listener from every tracked result and stops tracking those that report completion.
     */
    public final void removeCompleted() {
        // Iterates over a copy, since the set is synchronized and weak and may change during the
        // loop. Removing from it here is then safe for the loop.
        for (BasePendingResult pendingResult : this.pendingResults.toArray(EMPTY_ARRAY)) {
            // The listener is detached from every result, whether or not it is complete.
            pendingResult.g.set(null);
            // Only results reporting completion are dropped. Incomplete ones stay tracked, now
            // without a listener.
            if (pendingResult.e()) this.pendingResults.remove(pendingResult);
        }
    }
}
