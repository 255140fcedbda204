/*
 * Binder interface with a boolean check that takes a flag, and an id getter, both able to throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface AnalyticsService extends IInterface {

    boolean checkEnabled(boolean flag) throws RemoteException;

    String getId() throws RemoteException;
}
