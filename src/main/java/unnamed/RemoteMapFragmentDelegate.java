/*
 * Binder interface to a remote map fragment delegate; it returns the delegate's view in wrapped
 * form and a version number, and each call may throw RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteMapFragmentDelegate extends IInterface {

    WrappedObject getWrappedView() throws RemoteException;

    int getVersion() throws RemoteException;
}
