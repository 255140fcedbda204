/*
 * No-argument action bound to a news dialog. It launches a fetch coroutine in the view model's
 * scope with the default context, then returns Unit.
 */
package unnamed;

public final class FetchNewsItemAction extends LambdaBase implements NoArgFunction {

    public final NewsMoreOptionsDialog owner;

    public FetchNewsItemAction(NewsMoreOptionsDialog bottomsheetmoreactions) {
        super(0);
        owner = bottomsheetmoreactions;
    }

    @Override
    public Object invoke() {
        NewsItemViewModel viewModel = owner.getViewModel();

        if (viewModel == null) {
            // throw null raises a NullPointerException when the dialog has no view model, before
            // any coroutine is launched.
            throw null;
        }

        CoroutinesKt.launch(TypefaceUtilsKt.viewModelScope(viewModel),
                BundleFactory.defaultContext(),
                null,
                new NewsItemFetchCoroutine(null, viewModel),
                2,
                null);

        return UnitValue.INSTANCE;
    }
}
