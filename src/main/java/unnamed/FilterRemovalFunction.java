package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Kotlin function reference bound at construction to a FilterManager's removeFilter. Invoking it
 * with a non-null String removes that filter and returns Unit. The name, owner and signature
 * methods describe the referenced member for Kotlin reflection.
 */
public final class FilterRemovalFunction extends FunctionReference implements Function1 {

    public FilterRemovalFunction(FilterManager filterManager) {
        super(1, filterManager);
    }

    @Override
    public Object invoke(Object obj) {
        String filter = (String) obj;
        if (filter != null) {
            ((FilterManager) receiver).removeFilter(filter);
            return Unit.INSTANCE;
        }
        // A null argument fails Kotlin's non-null parameter check, which throws a
        // NullPointerException naming p1.
        Intrinsics.checkNotNullParameter(filter, "p1");
        throw null;
    }

    @Override
    public final String getName() {
        return "removeFilter";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(FilterManager.class);
    }

    @Override
    public final String getSignature() {
        return "removeFilter(Ljava/lang/String;)V";
    }
}
