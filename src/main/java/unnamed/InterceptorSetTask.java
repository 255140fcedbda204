package unnamed;

/**
 * Sets a new {@link EventInterceptor} on a {@link ClientHolder}.
 */
public final class InterceptorSetTask implements Runnable {
    public final ClientHolder owner;
    public final EventInterceptor interceptor;

    public InterceptorSetTask(ClientHolder owner, EventInterceptor interceptor) {
        this.owner = owner;
        this.interceptor = interceptor;
    }

    /**
     * Checks the holder's state, rejects replacing an interceptor that is already set and stores the new one.
     */
    @Override
    public final void run() {
        // The fields are read once into locals, so every check below and the final store use the
        // same holder and interceptor.
        ClientHolder owner = this.owner;
        EventInterceptor interceptor = this.interceptor;
        owner.checkOnWorkerThread();
        owner.checkClientState();
        owner.checkInitialized();
        // A null interceptor skips the check, so passing null always clears the current one.
        // Setting the same instance again is also allowed.
        if (interceptor != null) {
            EventInterceptor current = owner.eventInterceptor;
            if (interceptor != current) {
                // Throws if a different interceptor is already set; clear it with null before
                // setting another.
                ViewUtils.checkState(current == null, "EventInterceptor already set.");
            }
        }
        owner.eventInterceptor = interceptor;
    }
}
