package unnamed

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Creates infinite (endless) scroll listener.
 */
abstract class ScrollListener(
    layoutManager: LinearLayoutManager
) : RecyclerView.OnScrollListener() {
    /**
     * Kept as the base type; the position lookup below casts it to GridLayoutManager or
     * LinearLayoutManager.
     */
    private var layoutManager: RecyclerView.LayoutManager = layoutManager
    /**
     * The item count when the last load finished. Each scroll compares against it to spot new
     * items or a shrunken list.
     */
    var previousTotalItemCount: Int = 0 // to check if totalItemCount had changed ever
    /**
     * Starts true, so no load fires before the first items arrive; the first rise in item count
     * clears it.
     */
    var loading: Boolean = true // true if waiting for more data
    /**
     * Setting startingPageIndex alone does not move this; reset() does. With the defaults, the
     * first load asks for page 2.
     */
    var currentPage: Int = 1 // not necessarily 1 :)
    var startingPageIndex = 1 // not necessarily 1
    /**
     * With 50 items and the last visible position at 45, 45 + 5 > 50 is false. At 46 it is true
     * and a load fires.
     */
    var visibleThreshold: Int = 5 // minimum remaining item, then page should be loaded

    /**
     * Called when paging should be loaded
     *
     * @param page The current page to load
     * @param totalItemsCount Total items count after adding last portion of data
     * @param view RecyclerView to fill with data
     */
    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)

    /** Starts again from the starting page: the next load follows the next growth of the list. */
    fun reset() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val totalItemCount = layoutManager.getItemCount()
        // For any other layout manager this is 0, so loads fire only while the list holds fewer
        // than visibleThreshold items.
        val lastVisibleItemPosition =
            if (layoutManager is GridLayoutManager) (layoutManager as GridLayoutManager).findLastVisibleItemPosition() else if (layoutManager is LinearLayoutManager) (layoutManager as LinearLayoutManager).findLastVisibleItemPosition() else 0

        // If the item count has dropped (the list was reset), go back to the starting page;
        // an empty list is treated as loading.
        if (totalItemCount < previousTotalItemCount) {
            // After a reset, the next load requests startingPageIndex + 1.
            currentPage = startingPageIndex
            // Recording the smaller count lets the next growth count as a finished load.
            previousTotalItemCount = totalItemCount
            // A shrink that leaves the list non-empty keeps the current loading flag.
            if (totalItemCount == 0) {
                loading = true
            }
        }

        // If it is loading and the total item count is more than the previous one, the loading has finished.
        // Update the previous total item count and set loading to false.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false
            // Without this update, every later scroll would see the same rise and clear loading
            // again.
            previousTotalItemCount = totalItemCount
        }

        // If it isn't currently loading and we haven't reached the last item
        // minus the load threshold, initiate a new load event.
        if (!loading && lastVisibleItemPosition + visibleThreshold > totalItemCount) {
            // Incremented before the call, so onLoadMore always gets the page after the last one
            // requested.
            currentPage++
            onLoadMore(currentPage, totalItemCount, view)
            loading =
                true // no further loads until new items arrive
        }
    }
}
