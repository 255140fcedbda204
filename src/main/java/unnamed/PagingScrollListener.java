/*
 * Scroll listener for the news feed list that, when the base listener asks for more items, has the
 * fragment's view model load the next page, passing the first callback argument.
 */
package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class PagingScrollListener extends ScrollListener {
    public final NewsFeedFragment fragment;

    public PagingScrollListener(NewsFeedFragment newsFeedFragment, LinearLayoutManager linearLayoutManager) {
        super(linearLayoutManager);
        this.fragment = newsFeedFragment;
    }

    @Override
    public void onLoadMore(int i, int i2, RecyclerView recyclerView) {
        this.fragment.getViewModel().loadNextPage(i);
    }
}
