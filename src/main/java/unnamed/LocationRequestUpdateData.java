/*
 * Parcelable holder for a location update request: an operation code, the request spec, and up to
 * four optional result targets (listener, pending intent, callback, fused callback). writeToParcel
 * flattens the callback interfaces to their binders and writes everything under numbered fields 1
 * to 6. The constructor takes binders and wraps each back into its interface type. The numbers
 * identify each field inside the parcel, so they must not change.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestUpdateData extends ParcelableBase {
    public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR = new LocationRequestUpdateDataCreator();
    public int operation;
    public LocationRequestSpec request;
    public RemoteLocationListener listener;
    public PendingIntent pendingIntent;
    public RemoteLocationCallback callback;
    public FusedLocationCallback fusedCallback;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Opens the object header, and finishObjectHeader closes it from this start position, so
        // every field write has to sit between the two calls.
        int start = ViewUtils.beginObjectHeader(parcel);
        ViewUtils.writeInt(parcel, 1, this.operation);
        ViewUtils.writeParcelable(parcel, 2, this.request, i, false);
        RemoteLocationListener listener = this.listener;
        IBinder iBinder = null;
        // An absent listener is still written, as a null binder, rather than being skipped.
        ViewUtils.writeIBinder(parcel, 3, listener == null ? null : listener.asBinder(), false);
        ViewUtils.writeParcelable(parcel, 4, this.pendingIntent, i, false);
        RemoteLocationCallback callback = this.callback;
        ViewUtils.writeIBinder(parcel, 5, callback == null ? null : callback.asBinder(), false);
        FusedLocationCallback fusedCallback = this.fusedCallback;
        if (fusedCallback != null) {
            iBinder = fusedCallback.asBinder();
        }
        ViewUtils.writeIBinder(parcel, 6, iBinder, false);
        ViewUtils.finishObjectHeader(parcel, start);
    }

    public LocationRequestUpdateData(int i, LocationRequestSpec request, IBinder iBinder, PendingIntent pendingIntent, IBinder callbackBinder, IBinder fusedCallbackBinder) {
        FusedLocationCallback fusedCallback;
        this.operation = i;
        this.request = request;
        this.listener = iBinder == null ? null : RemoteLocationListenerStub.asInterface(iBinder);
        this.pendingIntent = pendingIntent;
        this.callback = callbackBinder == null ? null : RemoteLocationCallbackStub.asInterface(callbackBinder);
        if (fusedCallbackBinder == null) {
            fusedCallback = null;
        } else {
            // queryLocalInterface returns the local object when the binder lives in this process,
            // and that object is then used directly. Otherwise calls go through a proxy wrapping
            // the binder.
            IInterface queryLocalInterface = fusedCallbackBinder.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (queryLocalInterface instanceof FusedLocationCallback) {
                fusedCallback = (FusedLocationCallback) queryLocalInterface;
            } else {
                fusedCallback = new FusedLocationCallbackProxy(fusedCallbackBinder);
            }
        }
        this.fusedCallback = fusedCallback;
    }
}
