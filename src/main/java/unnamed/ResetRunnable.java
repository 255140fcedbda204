/*
 * Clears the host presenter's pending value and then calls refresh, so refresh runs with nothing
 * pending.
 */
package unnamed;

public final class ResetRunnable implements Runnable {
    public final PresenterHost owner;

    public ResetRunnable(PresenterHost presenterHost) {
        this.owner = presenterHost;
    }

    @Override
    public final void run() {
        Presenter presenter = this.owner.presenter;
        presenter.pending = null;
        presenter.refresh();
    }
}
