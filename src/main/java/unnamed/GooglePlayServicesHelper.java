/*
 * Static helpers around the Google Play services package: an availability check passed to the
 * parent class, and lookups of that package's Context and Resources.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;

public final class GooglePlayServicesHelper extends PlayServicesAvailability {

    @Deprecated
    public static final int gmsVersionCode = 12451000;

    @Deprecated
    public static int getErrorString(Context context, int i) {
        return PlayServicesAvailability.checkAvailability(context, i);
    }

    /**
     * Returns null instead of throwing when the package is not installed, so callers must handle
     * null.
     */
    public static Context createGmsContext(Context context) {
        try {
            return context.createPackageContext("com.google.android.gms", 3);
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }

    /**
     * Same not-found rule as createGmsContext: a missing package yields null resources.
     */
    public static Resources getGmsResources(Context context) {
        try {
            return context.getPackageManager().getResourcesForApplication("com.google.android.gms");
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }
}
