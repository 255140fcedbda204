package unnamed;

import java.util.concurrent.Executor;

/**
 * A task that handles failure, success and cancellation by forwarding them to the given {@link CompletionSource}.
 * Completion of the previous task runs the continuation on the executor.
 *
 * @param <TResult> The result of the previous Task.
 * @param <TContinuationResult> The result of the {@link ContinuationFunction}
 */
public final class ContinuationTask<TResult, TContinuationResult> implements CancelCallback, FailureCallback, SuccessCallback<TContinuationResult>, CompletionHandler<TResult> {
    public final Executor executor;
    public final ContinuationFunction<TResult, ResultSnapshot<TContinuationResult>> continuation;
    public final CompletionSource<TContinuationResult> completionSource;

    /**
     * Constructor.
     *
     * @param executor the {@link Executor} the continuation is run on.
     * @param continuation the function to be run based on the given result of the previous Task.
     * @param completionSource the source that receives the outcome of the continuation's task.
     */
    public ContinuationTask(Executor executor, ContinuationFunction<TResult, ResultSnapshot<TContinuationResult>> continuation, CompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    /**
     * Called when the previous task has completed; runs the continuation on the executor.
     *
     * @param snapshot the completed previous task.
     */
    @Override
    public final void onComplete(ResultSnapshot<TResult> snapshot) {
        // The continuation never runs on the thread that completed the previous task; it is always
        // handed to the executor.
        this.executor.execute(new ContinuationRunnable(this, snapshot));
    }

    @Override
    public final void cancel() {
        // Direct cancellation is unsupported and always throws. The cancelled state reaches the
        // source only through onCanceled.
        throw new UnsupportedOperationException();
    }

    /**
     * Calls back when the continuation's task succeeded.
     *
     * @param result the result to be forwarded to the {@link #completionSource}.
     */
    @Override
    public final void onSuccess(TContinuationResult result) {
        // Success, failure and cancellation of the continuation's own task each complete the
        // shared source in one matching way.
        this.completionSource.setResult(result);
    }

    /**
     * Calls back if the continuation's task has failed with an {@link Exception}.
     *
     * @param exception the {@link Exception} to be forwarded to the {@link #completionSource}.
     */
    @Override
    public final void onFailure(Exception exception) {
        this.completionSource.setException(exception);
    }

    /**
     * Calls back if the continuation's task was canceled.
     */
    @Override
    public final void onCanceled() {
        this.completionSource.setCanceled();
    }

}
