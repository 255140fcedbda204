/*
 * Runnable that gives a stored result to a TaskHolder's listener. It holds the owner's lock, so
 * the listener cannot be swapped during delivery.
 */
package unnamed;

public final class ResultDispatcher implements Runnable {
    public final TaskHolder owner;
    public final ResultSnapshot result;

    public ResultDispatcher(TaskHolder taskHolder, ResultSnapshot resultSnapshot) {
        this.owner = taskHolder;
        this.result = resultSnapshot;
    }

    @Override
    public final void run() {
        synchronized (this.owner.lock) {
            // If the listener was cleared before this runs, the result is dropped without notice.
            if (this.owner.listener != null) {
                this.owner.listener.onResult(this.result.getResult());
            }
        }
    }
}
