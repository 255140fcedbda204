/*
 * A single Kotlin function object that handles four actions on a feed item. kind picks whether the
 * item is opened, liked, commented on or shared. Each action is a static NewsFeedScreen call that
 * receives the screen through the callbacks holder's this$0. Every branch rejects a null item
 * through Kotlin's parameter check and returns Unit.
 */
package unnamed;

import com.elvera.domain.model.newsfeed.NewsItem;

public final class NewsItemCallback extends Lambda implements Function1 {
    public final int kind;
    /**
     * Must be an ItemCallbacks, because it is cast on every call.
     */
    public final Object callbacks;

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                NewsItem item = (NewsItem) obj;
                if (item == null) {
                    // Throws a null-parameter error naming it. The throw null after it is reached
                    // only if that check returns.
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                NewsFeedScreen.openNewsItem(((ItemCallbacks) this.callbacks).this$0, item);
                return Unit.INSTANCE;
            }
            case 1: {
                NewsItem item = (NewsItem) obj;
                if (item == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                NewsFeedScreen.likeNewsItem(((ItemCallbacks) this.callbacks).this$0, item);
                return Unit.INSTANCE;
            }
            case 2: {
                NewsItem item = (NewsItem) obj;
                if (item == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                NewsFeedScreen.commentNewsItem(((ItemCallbacks) this.callbacks).this$0, item);
                return Unit.INSTANCE;
            }
            case 3: {
                NewsItem item = (NewsItem) obj;
                if (item == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                NewsFeedScreen.shareNewsItem(((ItemCallbacks) this.callbacks).this$0, item);
                return Unit.INSTANCE;
            }
            default:
                // Any kind other than 0 to 3 throws a NullPointerException.
                throw null;
        }
    }

    public NewsItemCallback(int kind, Object callbacks) {
        // Declares an arity of 1 to the Kotlin Lambda base.
        super(1);
        this.kind = kind;
        this.callbacks = callbacks;
    }
}
