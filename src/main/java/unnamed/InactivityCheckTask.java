package unnamed;

/**
 * Task that disconnects from the service if it is still connected when the task runs.
 */
public final class InactivityCheckTask extends DelayedTask {

    public final MeasurementManager service;

    public InactivityCheckTask(MeasurementManager manager, Scheduler scheduler) {
        super(scheduler);
        service = manager;
    }

    /**
     * The connection check is repeated here because the service may already have been
     * disconnected.
     */
    @Override
    public final void onInactivityTimeout() {
        MeasurementManager manager = service;
        // Disconnecting must not happen on the main thread.
        manager.checkNotMainThread();
        if (manager.isServiceConnected()) {
            manager.getLogger().info.log("Inactivity, disconnecting from the service");
            manager.disconnect();
        }
    }
}
