/*
 * No-argument action bound at construction to a NewsDetailsActivity; each time it is invoked, it
 * looks up that activity's view model and asks it to refresh.
 */
package unnamed;

import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewsDetailsRefreshAction extends Lambda implements Function0 {
    public final NewsDetailsActivity activity;

    public NewsDetailsRefreshAction(NewsDetailsActivity newsDetailsActivity) {
        super(0);
        this.activity = newsDetailsActivity;
    }

    @Override
    public Object invoke() {
        NewsDetailsActivity.getViewModelFromActivity(this.activity).refresh();
        return Unit.INSTANCE;
    }
}
