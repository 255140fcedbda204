/*
 * Forwards a result or an exception to its one PendingTask and returns whatever the try call
 * reports.
 */
package unnamed;

public class ResultHolder<TResult> {
    public final PendingTask<TResult> taskCompletionSource = new PendingTask<>();

    public boolean setResult(TResult result) {
        return this.taskCompletionSource.trySetResult(result);
    }

    public boolean setException(Exception exception) {
        return this.taskCompletionSource.trySetException(exception);
    }
}
