/*
 * Client-side Binder proxy. Each call writes the interface token, the callback binder and its
 * argument into a new Parcel. transact then sends that Parcel with code 1 for a link string or
 * code 2 for a Bundle, and rethrows any exception the remote side wrote into the reply.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamicLinksServiceProxy implements DynamicLinksService, IInterface {

    public final IBinder remote;
    public final String descriptor;

    public DynamicLinksServiceProxy(IBinder remote) {
        this.remote = remote;
        descriptor = "com.google.firebase.dynamiclinks.internal.IDynamicLinksService";
    }

    @Override
    public final void sendWithBundle(DynamicLinksCallback callback, Bundle extras) throws RemoteException {
        Parcel parcelIn = Parcel.obtain();
        parcelIn.writeInterfaceToken(descriptor);
        ParcelWriter.writeStrongInterface(parcelIn, callback);
        // A leading 1 or 0 tells the receiver whether a Bundle follows, which lets a null extras
        // value be sent.
        if (extras != null) {
            parcelIn.writeInt(1);
            extras.writeToParcel(parcelIn, 0);
        } else {
            parcelIn.writeInt(0);
        }

        transact(2, parcelIn);
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public final void sendWithLink(DynamicLinksCallback callback, String link) throws RemoteException {
        Parcel parcelIn = Parcel.obtain();
        parcelIn.writeInterfaceToken(descriptor);
        ParcelWriter.writeStrongInterface(parcelIn, callback);
        parcelIn.writeString(link);

        transact(1, parcelIn);
    }

    /**
     * Flags 0 makes this a blocking call that waits for the reply. The finally block recycles both
     * parcels even when the call fails, so the caller must not touch data after this returns.
     */
    public final void transact(int transact_code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();

        try {
            remote.transact(transact_code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }

    }
}
