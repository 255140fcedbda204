package unnamed;

/**
 * A function reference to FilterManager.removeFilter.
 */
public final class FilterRemovalFunction extends FunctionRef implements OneArgFunction {

    public FilterRemovalFunction(FilterManager filterManager) {
        super(1, filterManager);
    }

    @Override
    public Object invoke(Object obj) {
        String filter = (String) obj;
        // A null filter throws at once; throw null is never reached.
        if (filter != null) {
            ((FilterManager) receiver).removeFilter(filter);
            return UnitValue.INSTANCE;
        }
        NullCheck.throwParameterIsNull("p1");
        throw null;
    }

    @Override
    public final String getName() {
        return "removeFilter";
    }

    @Override
    public final DeclarationContainer getOwner() {
        return ReflectionHelper.getOrCreateKotlinClass(FilterManager.class);
    }

    @Override
    public final String getSignature() {
        // JVM signature: one String argument, void return.
        return "removeFilter(Ljava/lang/String;)V";
    }
}
