package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Deferred onCreate step for the map fragment, replayed once the delegate exists.
 */
public final class MapFragmentInitializer implements LifecycleDelegateLoader.PendingOperation {
    public final LifecycleDelegateLoader owner;
    public final Bundle savedState;

    public MapFragmentInitializer(LifecycleDelegateLoader loader, Bundle bundle) {
        this.owner = loader;
        this.savedState = bundle;
    }

    @Override
    public final void run(MapLifecycleDelegate delegate) {
        MapLifecycleDelegate current = this.owner.delegate;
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
            // Works on a copy so MapOptions from the fragment arguments can be added without
            // touching the caller's bundle first.
            BundleUtils.copy(bundle, bundle2);
            Bundle arguments = aVar.a.getArguments();
            if (arguments != null && arguments.containsKey("MapOptions")) {
                BundleUtils.putParcelable(bundle2, "MapOptions", arguments.getParcelable("MapOptions"));
            }
            aVar.b.d(bundle2);
            // Whatever the delegate wrote is copied back into the caller's saved state.
            BundleUtils.copy(bundle2, bundle);
        } catch (RemoteException e) {
            // Remote failures are rethrown unchecked as a RuntimeRemoteException.
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final int getState() {
        return 1;
    }
}
