/*
 * Abstract base for operations run against a client connection, with hooks for a failure status, a
 * runtime exception and attachment to a listener registry. toStatus turns a RemoteException into a
 * Status with code 8.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.gms.common.api.Status;

public abstract class ResultHandler {
    /**
     * The int argument is not stored.
     */
    public ResultHandler(int i) {
    }

    public abstract void run(ApiManager.ClientConnection<?> connection) throws DeadObjectException;

    public abstract void onFailure(Status status);

    public abstract void attach(ListenerRegistry registry, boolean z);

    public abstract void onException(RuntimeException runtimeException);

    /**
     * A TransactionTooLargeException with message "x" gives "TransactionTooLargeException: x"; any
     * other RemoteException gives just its localized message, and a null message is appended as
     * "null".
     */
    public static Status toStatus(RemoteException remoteException) {
        StringBuilder sb = new StringBuilder();
        if (remoteException instanceof TransactionTooLargeException) {
            sb.append("TransactionTooLargeException: ");
        }
        sb.append(remoteException.getLocalizedMessage());
        return new Status(8, sb.toString());
    }
}
