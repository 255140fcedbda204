/*
 * Forwards a swipe-to-refresh gesture to the news feed fragment's view model by calling refresh.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final NewsFeedFragment fragment;

    public RefreshListener(NewsFeedFragment newsFeedFragment) {
        this.fragment = newsFeedFragment;
    }

    @Override
    public final void onRefresh() {
        // The view model is looked up on each refresh rather than held by this listener.
        this.fragment.getViewModel().refresh();
    }
}
