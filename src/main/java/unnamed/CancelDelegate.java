/*
 * Async call of T that is enqueued with a callback, can be cancelled or cloned, and exposes its
 * request and state.
 */
package unnamed;

public interface CancelDelegate<T> extends Cloneable {
    void enqueue(ApiCallbackInterface<T> callback);
    void cancel();
    CancelDelegate<T> clone();
    OutgoingRequest request();
    boolean isExecuted();
    boolean isCanceled();
}
