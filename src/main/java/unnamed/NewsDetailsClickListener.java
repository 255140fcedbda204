/*
 * Routes clicks on the news details screen to its NewsFeedDetailsViewModel. The type picks one of
 * seven branches, two of which both toggle the like, and a LongRef in state debounces them. Each
 * branch fetches the view model from the activity on every click, then records the click time once
 * its action returns.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.elvera.azil.R;
import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity;
import com.elvera.domain.model.newsfeed.NewsItem;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class NewsDetailsClickListener implements View.OnClickListener {
    /**
     * 0 and 5 toggle the like, 1 opens the details fragment, 2 favourites, 3 sends the comment, 4
     * lists who liked and 6 reloads; any other value throws.
     */
    public final int type;
    /**
     * Added to the last accepted click time; a click counts only when it is strictly later than
     * that sum.
     */
    public final long debounceInterval;
    /**
     * LongRef holding the last accepted click time; ignored clicks leave it unchanged.
     */
    public final Object state;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    NewsDetailsActivity.getViewModelFromActivity((NewsDetailsActivity) this.activity).onLikeToggled();
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            case 1:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    NewsDetailsActivity.showDetailsFragment((NewsDetailsActivity) activity);
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            case 2:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    NewsFeedDetailsViewModel viewModel = NewsDetailsActivity.getViewModelFromActivity((NewsDetailsActivity) this.activity);
                    NewsItem newsItem = viewModel.post;
                    // The post must be loaded first. An unset post throws through
                    // throwUninitializedPropertyAccessException and leaves the timestamp as it
                    // was.
                    if (newsItem == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    } else if (!newsItem.isMyPost()) {
                        if (!viewModel.getSession().isLoggedIn()) {
                            // Logged-out users get a login-required event passed to events.b
                            // instead of a favourite request.
                            viewModel.events.b(new ShowUserMustExistError(R.string.add_to_favorites_login_required_alert_title, R.string.login_required_message));
                        } else {
                            // A new CoroutineDispatchers supplies the main context on every click.
                            CoroutineContext main = new CoroutineDispatchers().getMain2();
                            // The favourite work is passed to k11.a as a FavoriteCoroutine,
                            // together with the view model's scope and the main context.
                            k11.a(ViewModelScopes.of(viewModel), main, null, new FavoriteCoroutine(null, viewModel), 2, null);
                        }
                    }
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            case 3:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    NewsFeedDetailsViewModel viewModel2 = NewsDetailsActivity.getViewModelFromActivity((NewsDetailsActivity) this.activity);
                    // The comment text comes from the activity's cached inputComment view; a
                    // missing view fails the not-null check.
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ((NewsDetailsActivity) this.activity).findCachedView(ViewIds.inputComment);
                    Intrinsics.checkNotNullExpressionValue(appCompatEditText, "inputComment");
                    String valueOf = String.valueOf(appCompatEditText.getText());
                    if (!viewModel2.getSession().isLoggedIn()) {
                        viewModel2.events.b(new ShowUserMustExistError(R.string.comment_login_title, R.string.comment_login_message));
                    } else {
                        // A CommentInputToggle(false) event goes out before either comment
                        // coroutine is started.
                        viewModel2.events.b(new CommentInputToggle(false));
                        // A set edited comment id marks an edit of an existing comment; otherwise a new
                        // comment is added.
                        if (viewModel2.editedCommentId.length() > 0) {
                            CoroutineContext main2 = new CoroutineDispatchers().getMain2();
                            k11.a(ViewModelScopes.of(viewModel2), main2, null, new UpdateCommentCoroutine(null, viewModel2, valueOf), 2, null);
                        } else {
                            CoroutineContext main3 = new CoroutineDispatchers().getMain2();
                            k11.a(ViewModelScopes.of(viewModel2), main3, null, new AddCommentCoroutine(null, viewModel2, valueOf), 2, null);
                        }
                    }
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            case 4:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    NewsFeedDetailsViewModel viewModel3 = NewsDetailsActivity.getViewModelFromActivity((NewsDetailsActivity) this.activity);
                    NewsItem post = viewModel3.post;
                    if (post == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("post");
                        throw null;
                    } else if (!post.getLikedBy().isEmpty()) {
                        kf<NewsPostEvent> events = viewModel3.events;
                        // The post is read again for the ShowLikedBy event, with the same
                        // uninitialized check.
                        NewsItem currentPost = viewModel3.post;
                        if (currentPost != null) {
                            events.b(new ShowLikedBy(currentPost));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("post");
                            throw null;
                        }
                    }
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            case 5:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    // Same action as type 0, so two controls can toggle the like.
                    NewsDetailsActivity.getViewModelFromActivity((NewsDetailsActivity) this.activity).onLikeToggled();
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            case 6:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    NewsFeedDetailsViewModel viewModel4 = NewsDetailsActivity.getViewModelFromActivity((NewsDetailsActivity) this.activity);
                    // Reloads using the post id the view model already holds, with false as
                    // loadPost's second argument.
                    viewModel4.loadPost(viewModel4.postId, false);
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            default:
                throw null;
        }

    }

    public NewsDetailsClickListener(int type, long j, Object obj, Object obj2) {
        this.type = type;
        this.debounceInterval = j;
        this.state = obj;
        this.activity = obj2;
    }
}
