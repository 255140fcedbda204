/*
 * Kotlin lambda that, when invoked, takes the dialog's NewsItemViewModel and launches a
 * ReportOptionChosenLaunch coroutine in that view model's scope. The coroutine runs on the context
 * returned by BundleFactory.dispatcher(), and the lambda returns Unit.
 */
package unnamed;

public final class CoroutineLaunchInvoker
  extends Lambda
  implements Function0 {
    public final NewsMoreOptionsDialog this$0;

    @Override
    public Object invoke() {
        NewsItemViewModel viewModel = this.this$0.getViewModel();
        if (viewModel == null) {
            throw null;
        }
        CoroutineContext context = BundleFactory.dispatcher();
        CoroutineLauncher.launch(TypefaceUtilsKt.viewModelScope(viewModel), context, null, new ReportOptionChosenLaunch(null, viewModel), 2, null);
        return Unit.INSTANCE;
    }

    public CoroutineLaunchInvoker(NewsMoreOptionsDialog dialog) {
        super(0);
        this.this$0 = dialog;
    }
}
