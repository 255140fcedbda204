/*
 * Binder interface declaring three remote calls, each of which may throw RemoteException: a broker
 * service request, a handler error status, and post-init completion.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceCallbacks2 extends IInterface {
    void getServiceFromBroker(BrokerRequest request, ServiceCallbacks callback) throws RemoteException;

    void onHandlerError(int statusCode) throws RemoteException;

    void onPostInitComplete(AuthInterface auth, int statusCode, boolean isBound) throws RemoteException;
}
