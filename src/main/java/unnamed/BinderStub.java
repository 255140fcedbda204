/*
 * Base for a Binder service that is its own IInterface. The constructor registers it under a
 * descriptor. onTransact passes high codes to Binder's default handling, checks the descriptor on
 * the rest, and hands anything not yet handled to dispatchTransaction for subclasses to override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    @Override
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean enforceInterface;
        // Codes above 16777215 go to Binder's own handling. Lower codes must carry this stub's
        // descriptor, and enforceInterface throws SecurityException when it does not match.
        if (i > 16777215) {
            enforceInterface = super.onTransact(i, parcel, parcel2, i2);
        } else {
            parcel.enforceInterface(getInterfaceDescriptor());
            enforceInterface = false;
        }
        if (enforceInterface) {
            return true;
        }
        return dispatchTransaction(i, parcel, parcel2, i2);
    }

    public BinderStub(String str) {
        attachInterface(this, str);
    }

    /**
     * By default every code is reported as unhandled.
     */
    public boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
