/*
 * Defers obtaining PlacesViewModel: invoke passes the stored scope, qualifier and parameters
 * function to Helpers.getViewModel. The lookup therefore happens each time invoke runs, not when
 * the object is built.
 */
package unnamed;

public final class ViewModelInitializer extends Lambda implements Function0 {

    public final Scope2 scope;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public Object invoke(){
        Scope2 scope = this.scope;

        Qualifier qualifier = this.qualifier;

        Function0 parameters = this.parameters;

        return Helpers.getViewModel(scope, ReflectionHelper.getOrCreateKotlinClass(PlacesViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(Scope2 scope, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.scope = scope;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

}
