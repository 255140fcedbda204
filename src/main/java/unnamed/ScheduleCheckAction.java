/*
 * No-argument action bound to a news feed fragment. Invoking it starts a check on the fragment's
 * view model and returns Unit.
 */
package unnamed;

public final class ScheduleCheckAction extends LambdaBase implements NoArgFunction {

    public final NewsFeedFragment owner;

    public ScheduleCheckAction(NewsFeedFragment newsFeedFragment) {
        super(0);
        owner = newsFeedFragment;
    }

    @Override
    public Object invoke() {
        NewsFeedFragment.accessViewModel(owner).startCheck();
        return UnitValue.INSTANCE;
    }
}
