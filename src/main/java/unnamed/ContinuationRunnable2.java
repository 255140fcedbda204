/*
 * Runs a continuation against a finished task and chains the task it returns into the continuation
 * task's completion source. The continuation task is registered on that returned task as success,
 * failure and cancel listener on the direct executor, so the inner task's outcome drives the outer
 * one. A thrown exception or a null return fails the outer task instead.
 */
package unnamed;

import com.google.android.gms.tasks.RuntimeExecutionException;

public final class ContinuationRunnable2 implements Runnable {
    public final ContinuationTask continuationTask;
    public final ResultSnapshot previousTask;

    public ContinuationRunnable2(ContinuationTask continuationTask, ResultSnapshot previousTask) {
        this.continuationTask = continuationTask;
        this.previousTask = previousTask;
    }

    @Override
    public final void run() {
        ResultSnapshot continuation;
        try {
            continuation = (ResultSnapshot) this.continuationTask.continuation.then(previousTask);
        } catch (RuntimeExecutionException e) {
            // A RuntimeExecutionException wraps the earlier task's failure; its cause is unwrapped
            // so the outer task fails with the original exception, falling back to the wrapper
            // when the cause is absent or not an Exception.
            if (e.getCause() instanceof Exception) {
                this.continuationTask.completionSource.setException((Exception) e.getCause());
            } else {
                this.continuationTask.completionSource.setException(e);
            }
            return;
        } catch (Exception e) {
            this.continuationTask.completionSource.setException(e);
            return;
        }
        // A null task cannot take listeners, so it becomes a NullPointerException failure instead.
        if (continuation == null) {
            this.continuationTask.completionSource.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        continuation.addOnSuccessListener(ListenerExecutors.DIRECT, (SuccessListener) this.continuationTask);
        continuation.addOnFailureListener(ListenerExecutors.DIRECT, (FailureListener) this.continuationTask);
        continuation.addOnCanceledListener(ListenerExecutors.DIRECT, (CancelListener) this.continuationTask);
    }
}
