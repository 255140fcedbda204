/*
 * Holds the request factory, call factory and response converter for one service method.
 * Subclasses implement adapt, which turns a CancelDelegate call into the value handed back to the
 * invoker. CallAdapted just delegates to its CallAdapter. Both suspend variants follow the same
 * steps: adapt the call, take the Continuation from the last argument, register a cancel handler
 * and enqueue the call. The callback is bound to a CancellableContinuation, and the continuation's
 * result is returned.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class ServiceMethod<ResponseT, ReturnT> extends InvocationMethod<ReturnT> {
    public final RequestFactory request;
    public final HttpCall.Factory callFactory;
    public final ResponseConverter<ResponseBody, ResponseT> responseConverter;

    public ServiceMethod(RequestFactory request, HttpCall.Factory callFactory, ResponseConverter<ResponseBody, ResponseT> responseConverter) {
        this.request = request;
        this.callFactory = callFactory;
        this.responseConverter = responseConverter;
    }

    /**
     * args are the invoked method's arguments; the suspend subclasses require the last one to be a
     * Continuation.
     */
    @Nullable
    public abstract ReturnT adapt(CancelDelegate<ResponseT> call, Object[] args);

    public static final class CallAdapted<ResponseT, ReturnT> extends ServiceMethod<ResponseT, ReturnT> {
        public final CallAdapter<ResponseT, ReturnT> callAdapter;

        public CallAdapted(RequestFactory request, HttpCall.Factory callFactory, ResponseConverter<ResponseBody, ResponseT> responseConverter, CallAdapter<ResponseT, ReturnT> callAdapter) {
            super(request, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Nullable
        @Override
        public ReturnT adapt(CancelDelegate<ResponseT> call, Object[] args) {
            return callAdapter.adapt(call);
        }
    }

    public static final class ResponseSuspendAdapter<ResponseT> extends ServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, CancelDelegate<ResponseT>> callAdapter;
        /**
         * Selects the ApiCallback with ResponseCancelHandler pair when true, otherwise the
         * BodyCallback with BodyCancelHandler pair.
         */
        public final boolean wantsResponse;

        public ResponseSuspendAdapter(RequestFactory request, HttpCall.Factory callFactory, ResponseConverter<ResponseBody, ResponseT> responseConverter, CallAdapter<ResponseT, CancelDelegate<ResponseT>> callAdapter, boolean wantsResponse) {
            super(request, callFactory, responseConverter);
            this.callAdapter = callAdapter;
            this.wantsResponse = wantsResponse;
        }

        @Nullable
        @Override
        public Object adapt(CancelDelegate<ResponseT> call, Object[] args) {
            // The parameter is reassigned, so the adapted call, not the original, is the one the
            // handlers and callback are given.
            call = callAdapter.adapt(call);

            // For a method with three arguments this reads args[2]; an empty array throws
            // ArrayIndexOutOfBoundsException here.
            Continuation continuation = (Continuation) args[args.length - 1];

            Object suspendCancellableCoroutine;
            if (wantsResponse) {
                // The cancel handler is registered before enqueue, so it is already attached when
                // any callback can run.
                CancellableContinuation cancellableContinuation = new CancellableContinuation(IntrinsicsJvm.intercepted(continuation), 1);
                cancellableContinuation.invokeOnCancellation(new ResponseCancelHandler(call));
                call.enqueue(new ApiCallback(cancellableContinuation));

                // Whatever getResult yields is returned unchanged to the invoker.
                suspendCancellableCoroutine = cancellableContinuation.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            } else {
                CancellableContinuation cancellableContinuation = new CancellableContinuation(IntrinsicsJvm.intercepted(continuation), 1);
                cancellableContinuation.invokeOnCancellation(new BodyCancelHandler(call));
                call.enqueue(new BodyCallback(cancellableContinuation));

                suspendCancellableCoroutine = cancellableContinuation.getResult();
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            }
            return suspendCancellableCoroutine;
        }
    }

    public static final class UnitSuspendAdapter<ResponseT> extends ServiceMethod<ResponseT, Object> {
        public final CallAdapter<ResponseT, CancelDelegate<ResponseT>> callAdapter;

        public UnitSuspendAdapter(RequestFactory request, HttpCall.Factory callFactory, ResponseConverter<ResponseBody, ResponseT> responseConverter, CallAdapter<ResponseT, CancelDelegate<ResponseT>> callAdapter) {
            super(request, callFactory, responseConverter);
            this.callAdapter = callAdapter;
        }

        @Nullable
        @Override
        public Object adapt(CancelDelegate<ResponseT> call, Object[] args) {
            // Same adapt, continuation and enqueue sequence as the suspend adapter above, using
            // the unit handler and callback.
            call = callAdapter.adapt(call);

            Continuation continuation = (Continuation) args[args.length - 1];
            CancellableContinuation cancellableContinuation = new CancellableContinuation(IntrinsicsJvm.intercepted(continuation), 1);
            cancellableContinuation.invokeOnCancellation(new UnitCancelHandler(call));
            call.enqueue(new UnitCallback(cancellableContinuation));

            Object result = cancellableContinuation.getResult();
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            return result;
        }
    }
}
