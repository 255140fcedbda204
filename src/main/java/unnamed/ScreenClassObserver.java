/*
 * MeasurementClient call whose onEnter passes the receiver to the service's getCurrentScreenClass.
 * Its onExit delivers null to the same receiver, so the receiver gets a null result whenever
 * onExit runs.
 */
package unnamed;

/**
 * Requests the current screen class from the measurement service.
 */
public final class ScreenClassObserver extends MeasurementClient.Call {

    public final MeasurementClient owner;
    public final ScreenClassReceiver callback;

    public ScreenClassObserver(MeasurementClient owner, ScreenClassReceiver callback) {
        // Call is an inner class of MeasurementClient, so its constructor has to be invoked
        // through owner.super.
        owner.super(true);
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void onEnter() {
        this.owner.service.getCurrentScreenClass(this.callback);
    }

    @Override
    public final void onExit() {
        this.callback.onResult(null);
    }
}
