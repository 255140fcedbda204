/*
 * Binder interface for sending either a Bundle or a string message to a ResultListener.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface ResultCallback4 extends IInterface {

    void sendBundle(ResultListener listener, Bundle bundle) throws RemoteException;

    void sendMessage(ResultListener listener, String msg) throws RemoteException;
}
