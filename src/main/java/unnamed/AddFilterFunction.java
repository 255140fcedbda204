/*
 * Wraps FilterStore.addFilter as a one-argument Kotlin function object, so the method can be
 * passed wherever a Function1 is expected; the name, owner and signature overrides let Kotlin
 * reflection describe it as that method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

public final class AddFilterFunction extends FunctionReference implements Function1 {
    public AddFilterFunction(FilterStore filterStore) {
        // Arity 1 matches the single String parameter, and the store becomes the bound receiver
        // that invoke casts and calls.
        super(1, filterStore);
    }

    @Override
    public final String getName() {
        return "addFilter";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FilterStore.class);
    }

    @Override
    public final String getSignature() {
        return "addFilter(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object obj) {
        // A non-String argument fails here with ClassCastException, and a null one is rejected by
        // the Kotlin check below before the store is touched.
        String str = (String) obj;
        if (str == null) {
            Intrinsics.checkNotNullParameter(str, "p1");
            throw null;
        }
        ((FilterStore) this.receiver).addFilter(str);
        return Unit.INSTANCE;
    }
}
