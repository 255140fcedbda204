package unnamed;

import com.google.android.gms.common.api.Status;

/**
 * Result of an asynchronous operation that callbacks can be attached to.
 *
 * @param <R> the result type
 */
public abstract class PendingOperation<R extends Result2> {

    /**
     * Receives the {@link Status} of the operation.
     */
    public interface StatusCallback {

        /**
         * Called with the final status of the operation.
         */
        void onStatus(Status status);
    }

    /**
     * Adds a callback that receives the result of this operation.
     *
     * @param callback the callback to add
     */
    public abstract void addResultCallback(ResultCallback2<? super R> callback);

    /**
     * Sets the {@link StatusCallback}.
     *
     * @param callback The {@link StatusCallback}
     */
    public abstract void setStatusCallback(StatusCallback callback);
}
