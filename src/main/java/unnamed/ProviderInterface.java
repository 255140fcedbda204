/*
 * Remote interface, in two variants, for reading module versions and creating module contexts from
 * a wrapped object and a module name. It also reports the loader's version, and any call may throw
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ProviderInterface extends IInterface {
    int getModuleVersion(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException;

    ObjectWrapper createModuleContext(ObjectWrapper objectWrapper, String str, int i) throws RemoteException;

    int getModuleVersionV2(ObjectWrapper objectWrapper, String str, boolean z) throws RemoteException;

    ObjectWrapper createModuleContextV2(ObjectWrapper objectWrapper, String str, int i) throws RemoteException;

    int getLoaderVersion() throws RemoteException;
}
