/*
 * Zero-argument function that, each time it is invoked, resolves a SharedPrefs instance from the
 * captured scope using the stored qualifier and parameter supplier.
 */
package unnamed;

public final class ConnectivityProvider extends BaseLambda implements NoArgFunction {

    public final ScopeReceiver scope;
    public final BeanQualifier qualifier;
    public final NoArgFunction parameters;

    @Override
    public final Object invoke() {
        // The lookup runs on every invoke, so whether the same object comes back depends on how
        // the scope defines SharedPrefs.
        return this.scope.get(
                ReflectionHelper.getOrCreateKotlinClass(SharedPrefs.class),
                this.qualifier,
                this.parameters);
    }

    public ConnectivityProvider(ScopeReceiver scopeReceiver, BeanQualifier qualifier, NoArgFunction function0) {
        super(0);
        this.scope = scopeReceiver;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
