/*
 * Wraps a raw binder for use as a service interface; asBinder hands back the same binder given at
 * construction.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ServiceBinderWrapper implements ServiceInterface, IInterface {

    public final IBinder binder;

    public ServiceBinderWrapper(IBinder iBinder) {
        binder = iBinder;
    }

    @Override
    public IBinder asBinder() {
        return binder;
    }
}
