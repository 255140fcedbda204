/*
 * No-argument function that, each time it is invoked, looks up Navigator in the Koin root scope
 * reached from the stored ComponentCallbacks, using the stored qualifier and parameter supplier.
 */
package unnamed;

import android.content.ComponentCallbacks;

public final class AppNavigatorProvider extends Lambda implements Function0 {
    public final ComponentCallbacks $receiver;
    public final Function0 $selector;
    public final Qualifier $this_inject;

    public AppNavigatorProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 function0) {
        super(0);
        this.$receiver = componentCallbacks;
        this.$this_inject = qualifier;
        this.$selector = function0;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$receiver;
        Qualifier qualifier = this.$this_inject;
        Function0 function0 = this.$selector;
        return TypefaceUtilsKt.getKoin(componentCallbacks).rootScope.get(ReflectionHelper.getOrCreateKotlinClass(Navigator.class), qualifier, function0);
    }
}
