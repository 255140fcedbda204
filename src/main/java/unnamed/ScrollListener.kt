package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Endless scrolling: asks for the next page when the list comes within visibleThreshold rows of
 * its end, once per growth of the list.
 */
abstract class ScrollListener(private val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    var visibleThreshold = 5
    var currentPage = 1
    var previousTotalItemCount = 0
    var loading = true
    var startingPageIndex = 1

    override fun onScrolled(view: RecyclerView, dx: Int, dy: Int) {
        val total = layoutManager.itemCount
        if (total < previousTotalItemCount) {
            reset()
            previousTotalItemCount = total
        }
        if (loading && total > previousTotalItemCount) {
            loading = false
            previousTotalItemCount = total
        }
        if (!loading && layoutManager.findLastVisibleItemPosition() + visibleThreshold > total) {
            currentPage++
            loading = true
            onLoadMore(currentPage, total, view)
        }
    }

    fun reset() {
        currentPage = startingPageIndex
        previousTotalItemCount = 0
        loading = true
    }

    abstract fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView)
}
