/*
 * Zero-argument function that, each time it is invoked, resolves a CoroutineDispatchers instance
 * from the captured scope using the stored qualifier and parameter supplier.
 */
package unnamed;

public final class ServiceProvider extends BaseLambda implements NoArgFunction {

    public final ScopeReceiver scope;
    public final BeanQualifier qualifier;
    public final NoArgFunction parameters;

    @Override
    public final Object invoke() {
        // The lookup runs on every invoke, so whether the same object comes back depends on how
        // the scope defines CoroutineDispatchers.
        return this.scope.get(
                ReflectionHelper.getOrCreateKotlinClass(CoroutineDispatchers.class),
                this.qualifier,
                this.parameters);
    }

    public ServiceProvider(ScopeReceiver scopeReceiver, BeanQualifier qualifier, NoArgFunction function0) {
        super(0);
        this.scope = scopeReceiver;
        this.qualifier = qualifier;
        this.parameters = function0;
    }
}
