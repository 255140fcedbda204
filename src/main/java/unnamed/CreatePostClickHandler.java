/*
 * Handles a create-post tap. A logged-out session gets a login-required error effect built from
 * the title and message resources, and a logged-in session gets a navigation effect, both sent
 * through the feed view model's viewEffects.
 */
package unnamed;

import com.elvera.azil.R;

public final class CreatePostClickHandler extends Lambda implements Function0 {
    public final NewsFeedListener listener;

    @Override
    public Object invoke() {
        BaseViewModel accessViewModel = NewsFeedFragment.accessViewModel(this.listener.this$0);
        if (!accessViewModel.getSession().isLoggedIn()) {
            accessViewModel.viewEffects.send(new ShowUserMustExistError(R.string.login_create_post_alert_title, R.string.login_create_post_alert_message));
        } else {
            accessViewModel.viewEffects.send(NavigateEffect.INSTANCE);
        }
        // Unit is the Function0 result; the sent effect is the only outcome.
        return Unit.INSTANCE;
    }

    public CreatePostClickHandler(NewsFeedListener listener) {
        super(0);
        this.listener = listener;
    }
}
