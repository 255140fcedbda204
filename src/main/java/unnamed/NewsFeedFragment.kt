/*
 * Shows a paged news feed in a RecyclerView and reacts to three LiveData streams and to sticky
 * EventBus events. onViewCreated wires the adapter, layout manager, paging scroll listener, swipe
 * refresh and observers, then asks NewsFeedViewModel to load posts. resultLiveData replaces the
 * adapter's posts, errorLiveData delivers one-off effects such as appended pages or scroll resets,
 * and the shared NewsFeedMoreViewModel drives the progress bar. The fragment listens for EventBus
 * events only between onStart and onStop, and it reloads the feed when a result with its request
 * code comes back as RESULT_OK.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvera.azil.R
import com.elvera.domain.model.newsfeed.NewsItem
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import kotlinx.android.synthetic.main.fragment_news.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import unnamed.ViewUtils.onClick
import unnamed.ViewUtils.showDialog
import unnamed.ViewUtils.showSnackbar
import unnamed.ViewUtils.visibleIf

class NewsFeedFragment : AnalyticsFragment() {

    companion object {
        /**
         * Matched against requestCode in onActivityResult; a result with any other code is passed
         * to super only.
         */
        private const val CREATE_NEWS_POST_REQUEST_CODE = 101
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == AppCompatActivity.RESULT_OK && requestCode == CREATE_NEWS_POST_REQUEST_CODE) {
            viewModel.loadPosts()
        }
    }

    /**
     * Resolved through Koin on first access and scoped to this fragment.
     */
    val viewModel: NewsFeedViewModel by lazy {
        getViewModel(clazz = NewsFeedViewModel::class)
    }

    /**
     * Shared with the host activity, so other screens in that activity can observe and update the
     * same instance.
     */
    private val moreViewModel: NewsFeedMoreViewModel by lazy {
        getSharedViewModel(clazz = NewsFeedMoreViewModel::class)
    }

    /**
     * Assigned in onViewCreated; a RefreshEffect that arrives before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var scrollListener: ScrollListener

    private val eventBus: EventBus = EventBus.getDefault()

    private lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Lazy, so one adapter with its posts lives for the whole fragment instance and is reattached
     * if the view is recreated. The first and fifth callbacks both open the detail screen, and the
     * last one starts post creation.
     */
    private val adapter: NewsFeedAdapter by lazy {
        NewsFeedAdapter(
            { post -> openNewsDetail(post) },
            { post -> openPostOptions(post) },
            { post -> openNewsComments(post) },
            { post -> addToFavorites(post) },
            { post -> openNewsDetail(post) },
            { viewModel.createPost() }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_news, container, false)

    /**
     * Because the subscription is sticky, a comment update posted while this fragment was stopped
     * is delivered on the main thread as soon as onStart registers it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: CommentsUpdatedEvent) = adapter.setCommentsFor(event.postId, event.comments)

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        if (eventBus.isRegistered(this)) {
            // Clears every sticky event on the default bus, not only the ones this fragment
            // consumed, so they are not redelivered on the next register.
            eventBus.removeAllStickyEvents()
            eventBus.unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        collapsingToolbar.setCollapsedTitleTextAppearance(R.style.H2BoldPrimary)
        collapsingToolbar.setExpandedTitleTextAppearance(R.style.H2BoldPrimary)
        recyclerViewNews.adapter = adapter
        linearLayoutManager = LinearLayoutManager(activity)
        recyclerViewNews.layoutManager = linearLayoutManager
        recyclerViewNews.itemAnimator = null
        scrollListener = PagingScrollListener(this, linearLayoutManager)
        recyclerViewNews.addOnScrollListener(scrollListener)
        // The shimmer placeholder stays until a successful load or the no-internet state hides it.
        recyclerViewNews.setDemoLayoutManager(ShimmerRecyclerView.LayoutMangerType.LINEAR_HORIZONTAL)
        recyclerViewNews.showShimmerAdapter()
        swipeRefreshLayoutNews.setOnRefreshListener(refreshListener())
        noInternetLayout.onClick { retryLoad() }

        // The observers live as long as this view.
        viewModel.resultLiveData.observe(viewLifecycleOwner, Observer { handleNewsState(it) })
        viewModel.errorLiveData.observe(viewLifecycleOwner, Observer { handleEffect(it) })
        moreViewModel.resultLiveData.observe(viewLifecycleOwner, Observer { handleProgressState(it) })
        trackScreen("news_feed")
        viewModel.loadPosts()
    }

    /**
     * Handles one-off effects from errorLiveData, which are separate from the state that
     * handleNewsState renders.
     */
    private fun handleEffect(effect: NewsPostEvent) {
        when (effect) {
            is FeedLoaded -> {
                // Appends a page to the posts already shown, whereas setPosts in handleNewsState
                // replaces them.
                adapter.posts.addAll(effect.news)
                adapter.notifyDataSetChanged()
            }
            is ToggleNoDataLayout -> {
                progressBarNews.hide()
                noDataLayoutNews.visibleIf(effect.visible)
            }
            is NewsPostLikedEvent -> {
                progressBarNews.hide()
                adapter.updateLikes(effect.postId, effect.likedBy)
            }
            is ShowUserMustExistError -> activity?.run {
                val title = getString(effect.titleRes)
                val message = getString(effect.messageRes)
                // The dialog's action sends the user to the login screen.
                showDialog(this, title, message) { appNavigator.openLogin() }
            }
            is RefreshEffect -> scrollListener.reset()
            // Jumps to the first row with no offset and no animation.
            ResetScrollEffect -> linearLayoutManager.scrollToPositionWithOffset(0, 0)
            PostsNotLoadedEffect -> {
                if (swipeRefreshLayoutNews.isRefreshing) {
                    swipeRefreshLayoutNews?.isRefreshing = false
                }
            }
            // Resets the view model's state before loading, so loading starts again from scratch.
            EmptyPayload -> {
                viewModel.resetState()
                viewModel.loadPosts()
            }
            NavigateEffect -> appNavigator.openAddStory(this)
        }
    }

    /**
     * Reflects the shared view model's work: Loading shows the bar, success hides it, and both
     * error states reuse the feed's handlers.
     */
    private fun handleProgressState(state: DataState<*>) {
        when (state) {
            is SuccessResult<*> -> progressBarNews.hide()
            is ServerError -> showServerErrorState()
            is Loading -> progressBarNews.show()
            is NoInternet -> showNoInternetState()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: LikesUpdatedEvent) = adapter.updateLikes(event.postId, event.users)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: PostDeletedEvent) = adapter.removePost(event.post)

    private fun handleNewsState(state: DataState<*>) {
        when (state) {
            is SuccessResult<*> -> {
                // Assumes a successful result always carries a List<NewsItem>.
                val news = state.data as List<NewsItem>
                progressBarNews.hide()
                swipeRefreshLayoutNews.isRefreshing = false
                swipeRefreshLayoutNews.show()
                recyclerViewNews.show()
                recyclerViewNews.hideShimmerAdapter()
                adapter.setPosts(news)
                // An empty result (only the add-post row) shows the no-data layout. Both branches
                // hide the no-internet layout.
                if (adapter.itemCount <= 1) {
                    noDataLayoutNews.show()
                    noInternetLayout.hide()
                } else {
                    noDataLayoutNews.hide()
                    noInternetLayout.hide()
                }
            }
            is ServerError -> showServerErrorState()
            NoInternet -> showNoInternetState()
        }
    }

    private fun showServerErrorState() {
        progressBarNews.hide()
        val serverError = getString(R.string.server_error)
        showSnackbar(serverError, rootLayout)
    }

    private fun showNoInternetState() {
        progressBarNews.hide()
        recyclerViewNews.hideShimmerAdapter()
        // Uses the same one-item threshold as handleNewsState. With only the add-post row, the
        // full-screen no-internet layout replaces the list. With, for example, five posts plus
        // that row (itemCount 6), the posts stay and only a snackbar appears.
        if (adapter.itemCount <= 1) {
            noInternetLayout.show()
            noDataLayoutNews.hide()
            swipeRefreshLayoutNews.hide()
        } else {
            val noInternet = getString(R.string.error_no_internet)
            showSnackbar(noInternet, rootLayout)
        }
    }

    private fun openPostOptions(post: NewsItem) {
        // The options dialog is added without a container, as a child of this fragment.
        val fragment = NewsMoreOptionsDialog.create(NewsMoreType.FEED, post, { adapter.removePost(it) }, { showReportedMessage() })
        childFragmentManager.beginTransaction()
            .add(fragment, fragment.tag)
            .commit()
    }

    private fun openNewsDetail(post: NewsItem) {
        appNavigator.openNewsItem(post)
    }

    private fun addToFavorites(post: NewsItem) {
        viewModel.addToFavoritesOrShowLogin(post)
    }

    /**
     * The listener receives this fragment so that it can call back into it on a pull to refresh.
     */
    private fun refreshListener(): SwipeRefreshLayout.OnRefreshListener = RefreshListener(this)

    /**
     * The progress bar shown here is hidden again by handleNewsState or showNoInternetState when
     * the load finishes.
     */
    private fun retryLoad() {
        viewModel.loadPosts()
        progressBarNews.show()
    }

    private fun openNewsComments(post: NewsItem) {
        // Opens the same item screen as openNewsDetail, but with the comments shown.
        appNavigator.openNewsItem(post, showComments = true)
    }

    private fun showReportedMessage() {
        showSnackbar(getString(R.string.post_reported), rootLayout)
    }
}
