/*
 * Runs a Continuation after a source task finishes. onComplete does no work itself: it passes a
 * ContinuationRunnable, carrying this object and the finished snapshot, to the given executor.
 */
package unnamed;

import com.google.android.gms.tasks.Continuation;

import java.util.concurrent.Executor;

public final class ContinueWithTask<TResult, TContinuationResult> implements ContinuationTask2<TResult> {
    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final CompletionSource<TContinuationResult> task;

    public ContinueWithTask(Executor executor, Continuation<TResult, TContinuationResult> continuation, CompletionSource<TContinuationResult> task) {
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    @Override
    public final void cancel() {
        // Cancelling is not supported; every call throws UnsupportedOperationException.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void onComplete(ResultSnapshot<TResult> completedTask) {
        this.executor.execute(new ContinuationRunnable(this, completedTask));
    }
}
