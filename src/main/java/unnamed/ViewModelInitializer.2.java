package unnamed;

/**
 * Resolves the registration view model for its owner when first needed.
 */
public final class ViewModelInitializer extends Lambda implements Function0 {
    public final ViewModelOwner owner;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        ViewModelOwner owner = this.owner;
        Qualifier qualifier = this.qualifier;
        Function0 parameters = this.parameters;
        // Resolves the registration view model for the owner, with optional qualifier and
        // parameters; null means none.
        return Extensions.resolveViewModel(owner, ReflectionHelper.getOrCreateKotlinClass(RegistrationViewModel.class), qualifier, parameters);
    }

    public ViewModelInitializer(ViewModelOwner owner, Qualifier qualifier, Function0 parameters) {
        // Arity 0: takes no arguments.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
