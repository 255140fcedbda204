package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * A future that forwards interrupting cancellation to a {@link CancelDelegate}.
 *
 * @param <T> the result type of the future.
 */
public class CancellableFuture<T> extends CompletableFuture<T> {
    public final CancelDelegate delegate;

    /**
     * The builder argument is not stored; only the delegate is kept.
     */
    public CancellableFuture(final FutureAdapterFactory.Builder builder, final CancelDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * If true, invokes the delegate. Delegates to normal behavior afterwards.
     *
     * @param mayInterruptIfRunning whether the thread to be canceled should be interrupted if able or not.
     *
     * @return the result of the super's cancel.
     */
    @Override
    public boolean cancel(final boolean mayInterruptIfRunning) {
        // The delegate is told only on interrupting cancellation. A plain cancel(false) just
        // cancels this future.
        if (mayInterruptIfRunning) {
            delegate.cancel();
        }
        return super.cancel(mayInterruptIfRunning);
    }
}
