/*
 * Kotlin function reference to EmptyState2.removeFilter that takes one String and returns Unit.
 * Its name, owner and signature describe that target to Kotlin reflection.
 */
package unnamed;

public final class RemoveFilterReference extends FunctionReference implements Function1 {
    public RemoveFilterReference(EmptyState2 state) {
        super(1, state);
    }

    @Override
    public final String getName() {
        return "removeFilter";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return ReflectionHelper.getOrCreateKotlinClass(EmptyState2.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor meaning one String parameter and a void return.
        return "removeFilter(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object obj) {
        String p1 = (String) obj;
        if (p1 != null) {
            ((EmptyState2) receiver).removeFilter(p1);
            return Unit.INSTANCE;
        }
        // A null argument fails here with the parameter name p1, so the throw below is never
        // reached.
        Intrinsics.checkNotNullParameter(null, "p1");
        throw null;
    }
}
