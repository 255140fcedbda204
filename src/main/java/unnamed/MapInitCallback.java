/*
 * Deferred lifecycle callback that sets up a map fragment's delegate once the helper has one. When
 * invoked, it reads the map options from the arguments Bundle and builds a fresh Bundle that is
 * exchanged with the saved state through zzby.zza before and after the call. It passes that Bundle
 * and an activity wrapper to the delegate. Remote failures are rethrown as unchecked exceptions.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.zzby;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapInitCallback implements DeferredLifecycleHelper.zaa {

    public final DeferredLifecycleHelper helper;
    public final Activity activity;
    public final Bundle arguments;
    public final Bundle savedState;

    public MapInitCallback(DeferredLifecycleHelper helper, Activity activity, Bundle bundle, Bundle bundle2) {
        this.helper = helper;
        this.activity = activity;
        this.arguments = bundle;
        this.savedState = bundle2;
    }

    @Override
    public final int getState() {
        return 0;
    }

    @Override
    public final void zaa(LifecycleDelegate lifecycleDelegate) {
        // The delegate comes from the helper, not from the argument passed in; when the helper has
        // none, control goes to the else branch.
        LifecycleDelegate delegate = this.helper.getDelegate();
        Activity activity = this.activity;
        Bundle bundle = this.arguments;
        Bundle bundle2 = this.savedState;
        if (delegate != null) {
            SupportMapFragment.a aVar = (SupportMapFragment.a) delegate;
            GoogleMapOptions googleMapOptions = (GoogleMapOptions) bundle.getParcelable("MapOptions");
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                Bundle bundle3 = new Bundle();
                zzby.zza(bundle2, bundle3);
                aVar.b.a(new PlaceMapper(activity), googleMapOptions, bundle3);
                zzby.zza(bundle3, bundle2);
            } catch (RemoteException e) {
                // Wraps the checked RemoteException in the unchecked RuntimeRemoteException so it
                // can leave this interface method.
                throw new RuntimeRemoteException(e);
            }
        } else {
            throw null;
        }
    }
}
