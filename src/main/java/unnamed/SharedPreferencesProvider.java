/*
 * A Kotlin two-argument lambda, shared as a singleton, that produces a SharedPrefsWrapper. It
 * requires a non-null scope receiver and parameters. It then asks the receiver for the
 * SharedPreferences instance registered under that class, with no qualifier and no parameters, and
 * wraps it.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class SharedPreferencesProvider extends Lambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The casts run before the null checks, so a wrong argument type fails here with
        // ClassCastException, while null passes the cast and is caught below.
        ScopeReceiver scopeReceiver = (ScopeReceiver) obj;
        ScopeParams params = (ScopeParams) obj2;
        if (scopeReceiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        } else if (params == null) {
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        } else {
            return new SharedPrefsWrapper(
                    (SharedPreferences) scopeReceiver
							.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)
			);
        }
    }

    public SharedPreferencesProvider() {
        // Arity 2 matches the two-argument invoke.
        super(2);
    }

    public static final SharedPreferencesProvider INSTANCE = new SharedPreferencesProvider();
}
