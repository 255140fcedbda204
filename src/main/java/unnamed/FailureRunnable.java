/*
 * Delivers a failure to the wrapped callback on the executor thread. It names the owning wrapper
 * call, not the delegate, as the source.
 */
package unnamed;

public class FailureRunnable implements Runnable {

    public final ExecutorCallback executorCallback;
    public final Throwable throwable;

    public FailureRunnable(ExecutorCallback executorCallback, Throwable throwable) {
        this.executorCallback = executorCallback;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        executorCallback.callback.onFailure(executorCallback.owner, throwable);
    }
}
