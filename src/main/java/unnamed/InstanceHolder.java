/*
 * Holds a parent scope, a scope and a parameters provider. The parameters are resolved once, when
 * the holder is constructed.
 */
package unnamed;

public final class InstanceHolder {

    public final ParentScope parent;
    public final Scope2 scope;
    public final EventArgs parameters;
    public final NoArgFunction<EventArgs> parametersProvider;

    public InstanceHolder(ParentScope parent, Scope2 scope, NoArgFunction provider, int flags) {
        // Flag bits pick defaults: 1 drops the parent, 2 takes the scope from the parent (null
        // when there is none), and 4 drops the provider. For example, flags 3 yields a null parent
        // and a null scope.
        this((flags & 1) != 0 ? null : parent,
                (flags & 2) != 0 ? ((flags & 1) != 0 ? null : parent) != null ? ((flags & 1) != 0 ? null : parent).scope : null : scope,
                (flags & 4) != 0 ? null : provider);
    }

    public InstanceHolder(ParentScope parent, Scope2 scope, NoArgFunction<EventArgs> provider) {
        this.parent = parent;
        this.scope = scope;
        this.parametersProvider = provider;
        EventArgs invoke;
        // The provider is invoked only here. A null provider or a null result both give a new
        // empty EventArgs.
        if (provider == null || (invoke = provider.invoke()) == null) {
            invoke = new EventArgs();
        }
        this.parameters = invoke;
    }
}
