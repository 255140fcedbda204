/*
 * Callback run by a DeferredLifecycleHelper once its delegate exists, to restore a map fragment's
 * saved state. It builds a new bundle from the saved one through zzby.zza, adds the fragment's
 * "MapOptions" argument when present, hands that bundle to the delegate, then calls zzby.zza again
 * with the two bundles in reverse order. Remote failures surface as the unchecked
 * RuntimeRemoteException.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.zzby;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class MapFragmentInitializer implements DeferredLifecycleHelper.zaa {
    public final DeferredLifecycleHelper owner;
    public final Bundle savedState;

    public MapFragmentInitializer(DeferredLifecycleHelper loader, Bundle bundle) {
        this.owner = loader;
        this.savedState = bundle;
    }

    @Override
    public final void zaa(LifecycleDelegate delegate) {
        // Reads the helper's current delegate rather than the argument and casts it to
        // SupportMapFragment.a; a null delegate throws.
        LifecycleDelegate current = this.owner.getDelegate();
        Bundle bundle = this.savedState;
        SupportMapFragment.a aVar = (SupportMapFragment.a) current;
        if (aVar == null) {
            throw null;
        }
        try {
            if (false) {
                throw (RemoteException) null;
            }
            Bundle bundle2 = new Bundle();
            zzby.zza(bundle, bundle2);
            Bundle arguments = aVar.a.getArguments();
            // MapOptions is added only when the fragment has arguments and they contain that key.
            if (arguments != null && arguments.containsKey("MapOptions")) {
                zzby.zza(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            aVar.b.d(bundle2);
            zzby.zza(bundle2, bundle);
        } catch (RemoteException e) {
            // RemoteException is rethrown unchecked, so callers need no checked-exception
            // handling.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int getState() {
        return 1;
    }
}
