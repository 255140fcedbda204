/*
 * Moves a delegate's callbacks onto the owning call's executor. Each response or failure is
 * wrapped in a runnable and executed there, and the call the delegate reports is replaced by the
 * owner when the result is delivered.
 */
package unnamed;

public class ExecutorCallback implements ApiCallbackInterface {

    public final ApiCallbackInterface callback;
    public final CallbackExecutorAdapterFactory.CallbackExecutorCall owner;

    public ExecutorCallback(CallbackExecutorAdapterFactory.CallbackExecutorCall call, ApiCallbackInterface httpCallback) {
        owner = call;
        callback = httpCallback;
    }

    @Override
    public void onResponse(CancelDelegate call, HttpResponse response) {
        owner.callbackExecutor.execute(new ResponseRunnable(this, response));
    }

    @Override
    public void onFailure(CancelDelegate call, Throwable throwable) {
        owner.callbackExecutor.execute(new FailureRunnable(this, throwable));
    }

}
