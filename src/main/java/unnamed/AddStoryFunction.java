package unnamed;

/**
 * Shared stateless factory that resolves AddStoryUseCase from the scope and builds a StoryViewModel; both
 * arguments are required.
 */
public final class AddStoryFunction extends Lambda implements Function2 {
    public static final AddStoryFunction INSTANCE = new AddStoryFunction();

    @Override
    public Object invoke(Object receiver, Object params) {
        Scope scope = (Scope) receiver;
        DefinitionParameters defParams = (DefinitionParameters) params;
        if (scope == null) {
            Intrinsics.checkNotNullParameter("$receiver");
            throw null;
        }
        if (defParams == null) {
            Intrinsics.checkNotNullParameter("it");
            throw null;
        }
        // Null qualifier and null parameters ask the scope for the default AddStoryUseCase binding.
        AddStoryUseCase addStoryUseCase = (AddStoryUseCase)scope.get(ReflectionHelper.getOrCreateKotlinClass(AddStoryUseCase.class), null, null);
        return new StoryViewModel(addStoryUseCase);
    }

    public AddStoryFunction() {
        super(2);
    }
}
