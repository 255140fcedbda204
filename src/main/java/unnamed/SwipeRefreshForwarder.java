package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh listener which forwards refresh calls to {@link RefreshOwner#notifyRefresh(RefreshOwner)}.
 *
 * @see RefreshOwner
 */
public final class SwipeRefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {

    /** Target {@link RefreshOwner}. */
    public final RefreshOwner target;

    /**
     * Constructs new refresh listener.
     *
     * @param target target owner
     */
    public SwipeRefreshForwarder(final RefreshOwner target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        RefreshOwner.notifyRefresh(target);
    }

}
