/*
 * Kotlin lambda that, on each invocation, calls refresh() on the view model returned by
 * NewsFeedFragment.accessMoreViewModel for the captured fragment.
 */
package unnamed;

public final class DelegateCallback
  extends Lambda
  implements Function0 {
    public final NewsFeedFragment this$0;

    @Override
    public Object invoke() {
        NewsFeedFragment.accessMoreViewModel(this.this$0).refresh();
        return Unit.INSTANCE;
    }

    public DelegateCallback(NewsFeedFragment fragment, int first, int second) {
        super(0);
        this.this$0 = fragment;
    }
}
