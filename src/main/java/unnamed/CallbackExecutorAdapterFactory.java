/*
 * Supplies a response adapter for return types whose raw type is CancelDelegate, so that each
 * call's callbacks run on a given executor. createCallAdapter picks the executor and builds the
 * adapter. The adapter's adapt wraps the call in CallbackExecutorCall. On enqueue, that call hands
 * the caller's callback to ExecutorCallback, which posts each result through the executor, while
 * the other methods forward straight to the delegate.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

public final class CallbackExecutorAdapterFactory extends ResponseAdapter.Factory {
    /**
     * May be null; in that case adapt returns calls unwrapped, and callbacks run wherever the
     * delegate invokes them.
     */
    @Nullable
    public final Executor callbackExecutor;

    public CallbackExecutorAdapterFactory(@Nullable Executor callbackExecutor) {
        this.callbackExecutor = callbackExecutor;
    }

    @Override
    @Nullable
    public ResponseAdapter<?, ?> createCallAdapter(Type returnType, Annotation[] annotations, SerializerHolder serializerHolder) {
        // Returns null to decline any return type whose raw type is not CancelDelegate.
        if (AnnotationUtils.getRawType(returnType) != CancelDelegate.class) {
            return null;
        }
        if (returnType instanceof ParameterizedType) {
            // Takes the upper bound of the first type argument; for CancelDelegate<? extends Foo>,
            // the response type is Foo.
            final Type responseType = AnnotationUtils.getParameterUpperBound(0, (ParameterizedType) returnType);

            // A MarkerAnnotation among the method's annotations turns off executor hopping for
            // that call type.
            final Executor executor =
                    AnnotationUtils.isAnnotationPresent(annotations, MarkerAnnotation.class) ? null
                            : this.callbackExecutor;

            return new ResponseAdapter<Object, Object>() {
                @Override
                public Type responseType() {
                    return responseType;
                }

                @Override
                public Object adapt(CancelDelegate<Object> call) {
                    return executor != null ? new CallbackExecutorCall<>(executor, call)
                            : call;
                }
            };
        }
        // A raw CancelDelegate with no type argument is rejected here.
        throw new IllegalArgumentException("Call return type must be parameterized" + " as Call<Foo> or Call<? extends Foo>");
    }

    public static final class CallbackExecutorCall<T> implements CancelDelegate<T> {
        public final Executor callbackExecutor;
        public final CancelDelegate<T> delegate;

        public CallbackExecutorCall(Executor callbackExecutor, CancelDelegate<T> delegate) {
            this.callbackExecutor = callbackExecutor;
            this.delegate = delegate;
        }

        @Override
        public void enqueue(final ApiCallbackInterface<T> callback) {
            AnnotationUtils.checkNotNull(callback, "callback == null");
            delegate.enqueue(new ExecutorCallback(this, callback));
        }

        @Override
        public void cancel() {
            delegate.cancel();
        }

        @Override
        public CancelDelegate<T> clone() {
            // The clone wraps a clone of the delegate with the same executor, so the copy also
            // posts its callbacks through it.
            return new CallbackExecutorCall<>(callbackExecutor, delegate.clone());
        }

        @Override
        public OutgoingRequest request() {
            return  delegate.request();
        }

        @Override
        public boolean isExecuted() {
            return delegate.isExecuted();
        }

        @Override
        public boolean isCanceled() {
            return delegate.isCanceled();
        }
    }
}
