package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

/**
 * An {@link ApiCallBase} that reports its failures to a {@link ResultHolder}.
 *
 * @param <T> the type of object returned in the {@link ResultHolder}.
 */
public abstract class TaskApiCall<T> extends ApiCallBase {

    public final ResultHolder<T> completionSource;

    /**
     * methodKey is passed to the base call; failures go to completionSource.
     */
    public TaskApiCall(int methodKey, ResultHolder<T> completionSource) {
        super(methodKey);
        this.completionSource = completionSource;
    }

    @Override
    public void failWithStatus(Status status) {
        completionSource.source.setException(new ApiException(status));
    }

    @Override
    public void failWithException(RuntimeException ex) {
        completionSource.source.setException(ex);
    }

    /**
     * Every failure fails the task, and only DeadObjectException is rethrown so the caller can
     * react to the dead binder.
     */
    @Override
    public final void execute(ClientRegistry.Client<?> client) throws DeadObjectException {
        try {
            doExecute(client);
        } catch (DeadObjectException ex) {
            completionSource.source.setException(new ApiException(ResultHandler.toStatus(ex)));
            throw ex;
        } catch (RemoteException ex) {
            completionSource.source.setException(new ApiException(ResultHandler.toStatus(ex)));
        } catch (RuntimeException ex) {
            completionSource.source.setException(ex);
        }
    }

    /**
     * Runs the call against the given client.
     *
     * @param client the client to run the call with.
     */
    public abstract void doExecute(ClientRegistry.Client<?> client) throws RemoteException;
}
