/*
 * Runnable that updates the owner's session with the stored info, trip value and a false flag,
 * clears the current session, and then submits a new SessionRequest once the presenter's
 * worker-thread and initialization checks pass.
 */
package unnamed;

public final class DeferredDisconnectTask implements Runnable {
    public final SessionController owner;
    public final SessionInfo info;
    public final long trip;

    public DeferredDisconnectTask(SessionController owner, SessionInfo info, long trip) {
        this.owner = owner;
        this.info = info;
        this.trip = trip;
    }

    @Override
    public final void run() {
        SessionController.updateSession(this.owner, info, false, trip);
        SessionController owner = this.owner;
        owner.current = null;
        Presenter presenter = owner.presenter();
        presenter.checkOnWorkerThread();
        presenter.checkInitialized();
        presenter.submit(new SessionRequest(presenter, null));
    }
}
