/*
 * Zero-argument Kotlin function whose shared INSTANCE returns the main-thread coroutine dispatcher
 * each time it is invoked; CoroutineDispatchers hands it to lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;

public final class DispatcherFactory extends Lambda implements Function0 {
    public static final DispatcherFactory INSTANCE = new DispatcherFactory();

    public DispatcherFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Dispatchers.getMain();
    }
}
