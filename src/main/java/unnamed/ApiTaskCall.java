/*
 * Runs an ApiCall against a client and settles the ResultHolder's TaskCompletionSource with its
 * outcome. execute routes each failure by type. A DeadObjectException propagates unchecked out of
 * execute. Any other RemoteException becomes a Status and goes to setFailure, which sets an
 * ApiException on the task. A RuntimeException is set on the task directly. registerListener
 * records the holder in the registry and attaches a completion listener that runs on the
 * main-thread executor.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

public final class ApiTaskCall<ResultT> extends ApiCallBase {
    public final ResultHolder<ResultT> completionSource;
    public final ApiCall<GoogleApi.Client, ResultT> apiCall;
    public final ExceptionMapper exceptionMapper;

    public ApiTaskCall(int featureId, ApiCall<GoogleApi.Client, ResultT> apiCall, ResultHolder<ResultT> completionSource, ExceptionMapper exceptionMapper) {
        super(featureId);
        this.completionSource = completionSource;
        this.apiCall = apiCall;
        this.exceptionMapper = exceptionMapper;
    }

    @Override
    public final void execute(ApiManager.ClientRequest<?> request) {
        try {
            apiCall.execute(request.client, completionSource);
        } catch (DeadObjectException e) {
            throw rethrow(e);
        } catch (RemoteException e) {
            setFailure(BaseConnectionNoticeCallback.toStatus(e));
        } catch (RuntimeException e) {
            completionSource.taskSource.setException(e);
        }
    }

    @Override
    public final Event[] getRequiredFeatures(ApiManager.ClientRequest<?> request) {
        return apiCall.features;
    }

    @Override
    public final boolean shouldAutoResolve(ApiManager.ClientRequest<?> request) {
        return apiCall.autoResolve;
    }

    @Override
    public final void setFailure(Status status) {
        ResultHolder<ResultT> holder = completionSource;
        ExceptionMapper mapper = exceptionMapper;

        // The mapper is only checked for presence; the exception comes from
        // ViewUtils.getApiException, not from the mapper.
        if (mapper != null) {
            ApiException apiException = ViewUtils.getApiException(status);
            holder.taskSource.setException(apiException);
        } else {
            throw null;
        }
    }

    @Override
    public final void setFailure(RuntimeException e) {
        completionSource.taskSource.setException(e);
    }

    @Override
    public final void registerListener(ListenerRegistry registry, boolean forceCallback) {
        ResultHolder<ResultT> holder = completionSource;
        // The holder is stored with forceCallback before the completion listener is attached.
        registry.listeners.put(holder, forceCallback);
        TaskCompletionSource<ResultT> completionSource = holder.taskSource;
        ListenerUnregistration onCompleteListener = new ListenerUnregistration(registry, holder);
        if (completionSource != null) {
            completionSource.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onCompleteListener);
        } else {
            throw null;
        }
    }

    // Throws a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes this cast a no-op at runtime, so the original throwable is thrown
        // unchanged; the return type only lets callers write throw rethrow(e).
        throw (T) thrown;
    }
}
