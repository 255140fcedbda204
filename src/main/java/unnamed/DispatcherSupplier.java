/*
 * Zero-argument Kotlin function that returns a coroutine dispatcher chosen by its kind: 0 gives
 * the default dispatcher and 1 the IO one. CoroutineDispatchers passes the two shared instances to
 * lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherSupplier extends Lambda implements Function0 {

    public static final DispatcherSupplier io = new DispatcherSupplier(1);
    public static final DispatcherSupplier defaultDispatcher = new DispatcherSupplier(0);
    public final int kind;

    public DispatcherSupplier(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return Dispatchers.getDefault();
        }
        if (i == 1) {
            return Dispatchers.getIO();
        }
        throw null;
    }
}
