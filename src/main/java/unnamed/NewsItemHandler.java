/*
 * One function object per news-feed action, chosen by kind: 0 opens details, 1 shows the
 * more-options dialog, 2 toggles a like, 3 opens comments and 4 shares. Each branch casts its
 * owner to NewsFeedCallbacks to reach the fragment and returns Unit.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.elvera.domain.model.newsfeed.NewsItem;

public final class NewsItemHandler extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public NewsItemHandler(int kind, Object owner) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        // A kind above 4, or a null item in any branch, ends in throw null, which is a
        // NullPointerException.
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i == 4) {
                            NewsItem newsItem = (NewsItem) obj;
                            if (newsItem != null) {
                                NewsFeedFragment.shareNewsItem(((NewsFeedCallbacks) this.owner).this$0, newsItem);
                                return Unit.INSTANCE;
                            }
                            throw null;
                        }
                        throw null;
                    } else if (obj != null) {
                        NewsFeedFragment.openComments(((NewsFeedCallbacks) this.owner).this$0, (NewsItem) obj);
                        return Unit.INSTANCE;
                    } else {
                        throw null;
                    }
                } else if (obj != null) {
                    NewsFeedFragment.toggleLike(((NewsFeedCallbacks) this.owner).this$0, (NewsItem) obj);
                    return Unit.INSTANCE;
                } else {
                    throw null;
                }
            } else if (obj != null) {
                NewsFeedFragment newsFeedFragment = ((NewsFeedCallbacks) this.owner).this$0;
                NewsItem newsItem2 = (NewsItem) obj;
                // Reading the lazy view model creates it on first use. The post is handed to it
                // before the dialog is built.
                Lazy lazy = newsFeedFragment.moreViewModel;
                KProperty kProperty = NewsFeedFragment.propertyDelegates[1];
                ((NewsItemViewModel) lazy.getValue()).showPost(newsItem2);
                // The dialog factory receives the feed type, the post and two FeedOptionCallback
                // instances of kinds 0 and 1 bound to the fragment.
                Fragment newInstance = NewsMoreOptionsDialog.Factory.create(NewsMoreType.FEED, newsItem2, new FeedOptionCallback(0, newsFeedFragment), new FeedOptionCallback(1, newsFeedFragment));
                FragmentHostManager childFragmentManager = newsFeedFragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    // The dialog is added with its own tag through a new transaction on the child
                    // fragment manager and committed. A null manager throws instead.
                    FragmentOperation beginTransaction = new BackStackRecordTransaction(childFragmentManager);
                    beginTransaction.addOperation(0, newInstance, newInstance.getTag(), 1);
                    beginTransaction.commit();
                    return Unit.INSTANCE;
                }
                throw null;
            } else {
                throw null;
            }
        } else if (obj != null) {
            NewsFeedFragment.openNewsDetails(((NewsFeedCallbacks) this.owner).this$0, (NewsItem) obj);
            return Unit.INSTANCE;
        } else {
            throw null;
        }
    }
}
