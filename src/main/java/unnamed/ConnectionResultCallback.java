/*
 * Handles completion of a batched availability check for a ConnectionCoordinator and turns it into
 * a per-client map of ConnectionResult values plus one overall failure. All work runs under the
 * coordinator's lock, and only while awaitingResults is set. The outcome either applies the
 * results and notifies connection, or clears awaitingResults and reports the failure. Past the
 * awaitingResults check, every path then wakes the threads waiting on resultsReady.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.AvailabilityException;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class ConnectionResultCallback implements CloseListener<Map<ClientKey<?>, String>> {

    public final ConnectionCoordinator owner;

    /**
     * The second argument is not stored; only the coordinator is kept.
     */
    public ConnectionResultCallback(ConnectionCoordinator coordinator, CallbackMarker signInConnectionListener) {
        this.owner = coordinator;
    }

    @Override
    public final void onComplete(ResultSnapshot<Map<ClientKey<?>, String>> resultSnapshot) {
        this.owner.lock.lock();
        try {
            // A completion that arrives after the coordinator stopped waiting is dropped, and the
            // finally block still releases the lock.
            if (!this.owner.awaitingResults) {
                return;
            }
            if (resultSnapshot.isSuccessful()) {
                // On success every registered client gets RESULT_SUCCESS in a map sized to the
                // client count, and failure is not touched in this branch.
                this.owner.connectionResults = new CompactMap<>(this.owner.apiClients.size());
                Iterator iterator = this.owner.apiClients.values().iterator();
                while (iterator.hasNext()) {
                    ApiClientBase client = (ApiClientImpl) iterator.next();
                    this.owner.connectionResults.put(client.apiKey, ConnectionResult.RESULT_SUCCESS);
                }
            } else if (resultSnapshot.getException() instanceof AvailabilityException) {
                AvailabilityException availabilityException = (AvailabilityException) resultSnapshot.getException();
                // With optionalApis, each client keeps its own result and ignorable ones are
                // stored as ConnectionResult(16). Otherwise the exception's map is used as is.
                if (this.owner.optionalApis) {
                    this.owner.connectionResults = new CompactMap<>(this.owner.apiClients.size());
                    for (ApiClientImpl next : this.owner.apiClients.values()) {
                        ClientKey<?> key = next.apiKey;
                        ConnectionResult status = availabilityException.getConnectionResult(next);
                        if (ConnectionCoordinator.isIgnorable(this.owner, next, status)) {
                            this.owner.connectionResults.put(key, new ConnectionResult(16));
                            continue;
                        }
                        this.owner.connectionResults.put(key, status);
                    }
                } else {
                    // Without optionalApis, the exception's own map is taken directly and
                    // isIgnorable is not consulted.
                    this.owner.connectionResults = availabilityException.e;
                }
                this.owner.failure = ConnectionCoordinator.computeFailure(this.owner);
            } else {
                // Any other exception leaves an empty result map and failure ConnectionResult(8).
                resultSnapshot.getException();
                this.owner.connectionResults = new CompactMap<>(0);
                this.owner.failure = new ConnectionResult(8);
            }
            // Extra results are merged after whichever branch ran, and failure is recomputed over
            // the combined map.
            if (this.owner.extraResults != null) {
                this.owner.connectionResults.putAll(this.owner.extraResults);
                this.owner.failure = ConnectionCoordinator.computeFailure(this.owner);
            }
            // A null failure is the only route to applyResults and notifyConnected, and
            // awaitingResults stays set on that route.
            if (this.owner.failure == null) {
                ConnectionCoordinator.applyResults(this.owner);
                ConnectionCoordinator.notifyConnected(this.owner);
            } else {
                this.owner.awaitingResults = false;
                this.owner.callbacks.onFailure(this.owner.failure);
            }
            this.owner.resultsReady.signalAll();
        } finally {
            this.owner.lock.unlock();
        }
    }
}
