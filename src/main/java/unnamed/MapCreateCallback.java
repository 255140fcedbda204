/*
 * Callback for DeferredLifecycleHelper that builds the map view once the map fragment delegate
 * exists. zaa clears the container, then asks the delegate's remote side for a view built with the
 * captured inflater, parent and saved state. It adds the unwrapped result to the container.
 * getState returns the fixed value 2 to the helper.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.zzby;
import com.google.android.gms.maps.model.RuntimeRemoteException;

/**
 * Map creation callback.
 */
public final class MapCreateCallback
  implements DeferredLifecycleHelper.zaa {

    public final DeferredLifecycleHelper delegate;
    public final FrameLayout container;
    public final LayoutInflater inflater;
    public final ViewGroup parent;
    public final Bundle savedState;

    public MapCreateCallback(DeferredLifecycleHelper delegate, FrameLayout container, LayoutInflater inflater, ViewGroup parent, Bundle savedState) {
        this.delegate = delegate;
        this.container = container;
        this.inflater = inflater;
        this.parent = parent;
        this.savedState = savedState;
    }

    @Override
    public final int getState() {
        return 2;
    }

    @Override
    public final void zaa(LifecycleDelegate created) {
        // Existing children are removed first, so repeated creation leaves only the newest map
        // view in the container.
        this.container.removeAllViews();
        FrameLayout container = this.container;
        // The delegate is read from the helper, not from the created argument. It must be a
        // SupportMapFragment.a, and a null one ends in a NullPointerException.
        LifecycleDelegate fragmentDelegate = this.delegate.getDelegate();
        LayoutInflater inflater = this.inflater;
        ViewGroup parent = this.parent;
        Bundle savedInstanceState = this.savedState;
        SupportMapFragment.a mapDelegate = (SupportMapFragment.a) fragmentDelegate;
        if (mapDelegate == null) {
            throw null;
        }
        WrappedObject view;
        try {
            // The remote call receives a fresh Bundle. zzby.zza is applied from savedInstanceState
            // into that Bundle before the call, and from it back into savedInstanceState
            // afterwards.
            Bundle bundle = new Bundle();
            zzby.zza(savedInstanceState, bundle);
            view = mapDelegate.b.a(new PlaceMapper(inflater), new PlaceMapper(parent), bundle);
            zzby.zza(bundle, savedInstanceState);
        } catch (RemoteException e) {
            // A RemoteException is rethrown unchecked as RuntimeRemoteException, so callers of zaa
            // need no checked handling.
            throw new RuntimeRemoteException(e);
        }
        // The remote result arrives wrapped, and PlaceMapper.unwrap yields the object that is cast
        // to View.
        container.addView((View) PlaceMapper.unwrap(view));
    }
}
