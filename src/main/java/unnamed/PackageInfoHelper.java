/*
 * Thin wrapper around one context's PackageManager. It looks up application info, package info and
 * labels, and checks whether the current binder caller is an instant app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

public class PackageInfoHelper {
    public final Context context;

    public PackageInfoHelper(Context context) {
        this.context = context;
    }

    public ApplicationInfo getApplicationInfoOrThrow(String packageName, int flags) {
        try {
            return this.context.getPackageManager().getApplicationInfo(packageName, flags);
        } catch (Throwable thrown) {
            // A NameNotFoundException surfaces unchanged even though no throws clause declares it.
            // Callers wanting to catch it must catch Exception or Throwable, because Java rejects
            // catching that checked type here.
            throw sneakyThrow(thrown);
        }
    }

    public PackageInfo getPackageInfoOrThrow(String packageName, int flags) {
        try {
            return this.context.getPackageManager().getPackageInfo(packageName, flags);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        // Flags 0 fetch only the basic application info needed for the label lookup.
        return this.context.getPackageManager().getApplicationLabel(this.context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public boolean isCallerInstantApp() {
        // A caller with this app's own uid is judged from this context instead of by a
        // package-name lookup.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            return PlatformUtils.isInstantAppContext(this.context);
        }
        // isInstantApp(String) exists only from API 26, so older releases, and uids without a
        // package name, report false.
        if (PlatformUtils.isAtLeastOreo()) {
            String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
            if (nameForUid != null) {
                return this.context.getPackageManager().isInstantApp(nameForUid);
            }
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets call sites infer T as an unchecked type, so a checked exception
        // escapes without a throws clause. The RuntimeException return type only lets callers
        // write throw in front of the call.
        throw (T) thrown;
    }
}
