/*
 * ServiceClient subclass that binds to the location manager service. It provides the interface
 * descriptor, the start-service action and a minimum APK version. As get-service extras it sends a
 * Bundle holding the client name given at construction. createServiceInterface turns the bound
 * IBinder into the service interface.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public class LocationServiceClient extends ServiceClient {
    public final String clientName;
    public final LocationClientHelper<LocationServiceCallback> clientHelper = new LocationClientHelper<>(this);

    public LocationServiceClient(Context context, Looper looper, ApiCallbacks.ConnectedListener connectedListener, ApiCallbacks.FailedListener failedListener, String str, ClientSettings clientSettings) {
        super(context, looper, 23, clientSettings, connectedListener, failedListener);
        this.clientName = str;
    }

    @Override
    public String getServiceDescriptor() {
        return "com.google.android.gms.location.internal.IGoogleLocationManagerService";
    }

    @Override
    public String getStartServiceAction() {
        return "com.google.android.location.internal.GoogleLocationManagerService.START";
    }

    @Override
    public Bundle createGetServiceRequestExtras() {
        Bundle bundle = new Bundle();
        // The client name travels under the key client_name with every get-service request.
        bundle.putString("client_name", this.clientName);
        return bundle;
    }

    @Override
    public int getMinApkVersion() {
        return 11925000;
    }

    @Override
    public IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null interface.
        if (iBinder == null) {
            return null;
        }
        // queryLocalInterface returns an implementation only when the service lives in the same
        // process, and that implementation is then used directly. Otherwise calls go over the
        // binder through a LocationServiceProxy.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.location.internal.IGoogleLocationManagerService");
        if (queryLocalInterface instanceof LocationServiceCallback) {
            return (LocationServiceCallback) queryLocalInterface;
        }
        return new LocationServiceProxy(iBinder);
    }
}
