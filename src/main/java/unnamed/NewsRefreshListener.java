/*
 * Reloads the current post when the user swipes to refresh the news details screen. The post id is
 * read from the activity's view model, so the same post is fetched again.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity;

public final class NewsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsDetailsActivity activity;

    public NewsRefreshListener(NewsDetailsActivity newsDetailsActivity) {
        this.activity = newsDetailsActivity;
    }

    @Override
    public final void onRefresh() {
        NewsFeedDetailsViewModel viewModel = NewsDetailsActivity.getViewModelFromActivity(this.activity);
        viewModel.loadPost(viewModel.postId, false);
    }
}
