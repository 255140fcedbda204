/*
 * Binder stub base for the bitmap descriptor factory: asInterface maps an IBinder to a
 * DescriptorFactoryDelegate, giving null for a null binder, the local object when one is
 * registered, else a proxy.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public abstract class BitmapDescriptorFactoryStub extends InterfaceBinder implements DescriptorFactoryDelegate {
    public static DescriptorFactoryDelegate asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // queryLocalInterface yields the local object only for a binder in this process registered
        // under this exact descriptor string.
        IInterface iInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
        if (iInterface instanceof DescriptorFactoryDelegate) {
            return (DescriptorFactoryDelegate) iInterface;
        }
        // Not in the same process: talk to the binder through a proxy
        return new DescriptorFactoryProxy(binder);
    }

    protected BitmapDescriptorFactoryStub() {
        super(null);
    }
}
