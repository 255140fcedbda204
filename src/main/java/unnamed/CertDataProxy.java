/*
 * Client-side binder proxy for a remote certificate-data interface. Each method sends a
 * transaction with a fixed code, reads one value from the reply and recycles the reply parcel.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CertDataProxy extends RemoteProxy implements CertData {
    public CertDataProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.common.internal.ICertData");
    }

    @Override
    public final IObjectWrapper getWrappedView() throws RemoteException {
        Parcel transact = transact(1, obtainParcel());
        // The reply carries a strong binder, which is wrapped as an IObjectWrapper.
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(transact.readStrongBinder());
        // The value is read out before recycling, because a recycled parcel must not be read
        // again.
        transact.recycle();
        return wrapper;
    }

    @Override
    public final int getVersion() throws RemoteException {
        Parcel transact = transact(2, obtainParcel());
        int readInt = transact.readInt();
        transact.recycle();
        return readInt;
    }
}
