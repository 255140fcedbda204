/*
 * Task that first clears the client's account and then notifies the client's events with code 1
 * and the owner's signal.
 */
package unnamed;

public final class FinishSignalTask extends TaskBase {
    public final SignalOwner owner;

    public FinishSignalTask(SignalOwner owner, TaskContext context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        SignalOwner owner = this.owner;
        owner.client.setAccount((AccountStatus) null);
        owner.client.events.notify(1, owner.signal);
    }
}
