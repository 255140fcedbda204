package unnamed;

import android.os.Handler;

/**
 * A lifecycle callback that keeps a {@link ConnectionHelper} informed of its start and stop.
 */
public class ConnectionlessLifecycleFragment extends LifecycleFragmentBase {
    /** Keys of the APIs tracked by this helper. */
    public final CompactSet<ApiIdentifier<?>> pendingKeys = new CompactSet<>();

    public ConnectionHelper helper;

    /**
     * Constructor.
     *
     * @param host the lifecycle host passed to the base class.
     */
    public ConnectionlessLifecycleFragment(LifecycleHost host) {
        super(host);
        mLifecycleFragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    /**
     * Forwards a connection failure to the {@link ConnectionHelper}, or posts it to its handler if not handled.
     *
     * @param connectionStatus the connection failed result.
     * @param clientIndex the cached index of the client in the {@link ConnectionHelper} list.
     */
    @Override
    public final void onConnectionFailure(ConnectionStatus connectionStatus, int clientIndex) {
        // If the helper does not handle the failure, it is posted to the helper's handler as
        // message 5, with the client index as arg1 and the status as obj.
        ConnectionHelper helper = this.helper;
        if (!helper.handleConnectionFailure(connectionStatus, clientIndex)) {
            Handler handler = helper.handler;
            handler.sendMessage(handler.obtainMessage(5, clientIndex, 0, connectionStatus));
        }
    }

    @Override
    public void onResume() {
        // The helper is registered only when keys are pending, so an empty set never adds it.
        if (!this.pendingKeys.isEmpty()) this.helper.addLifecycleHelper(this);
    }

    @Override
    public void onStart() {
        // The started flag is set before registering, so the helper sees it as started.
        this.started = true;
        if (!this.pendingKeys.isEmpty()) this.helper.addLifecycleHelper(this);
    }

    @Override
    public void onStop() {
        // The flag is cleared first. Removal is unconditional, so stopping works even if the
        // helper was never added.
        this.started = false;
        this.helper.removeLifecycleHelper(this);
    }

    @Override
    public final void onErrorResolved() {
        this.helper.retryAfterResolution();
    }
}
