/*
 * Finishes connecting a presenter once its remote service is available. The work holds the owner's
 * monitor, so it cannot interleave with other code synchronized on the owner.
 */
package unnamed;

public final class ServiceConnectedRunnable2 implements Runnable {
    public final PresenterHost owner;
    public final MeasurementRemote service;

    public ServiceConnectedRunnable2(PresenterHost presenterHost, MeasurementRemote measurementRemote) {
        this.owner = presenterHost;
        this.service = measurementRemote;
    }

    @Override
    public final void run() {
        synchronized (this.owner) {
            // connecting is cleared even when the presenter is already connected, and in that case
            // the stored remote is left unchanged.
            this.owner.connecting = false;
            if (!this.owner.presenter.isConnected()) {
                this.owner.presenter.getLog().verbose.log("Connected to service");
                Presenter presenter = this.owner.presenter;
                MeasurementRemote measurementRemote = this.service;
                // The worker-thread check and the null check run before the service is stored, and
                // onConnected runs before the queue is flushed.
                presenter.checkOnWorkerThread();
                ViewUtils.checkNotNull(measurementRemote);
                presenter.remoteService = measurementRemote;
                presenter.onConnected();
                presenter.flushQueue();
            }
        }
    }
}
