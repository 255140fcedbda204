/*
 * Shows the signed-in user's profile tab: a header with name and avatar, a strip of up to four
 * favorite dogs, and the user's own posts in a paged list. Three Koin view models load the data,
 * and their LiveData is observed against the view lifecycle, so updates reach the views only while
 * they exist. Sticky EventBus events from other screens refresh the profile, the favorites, and
 * the comments, likes or removal of a post. The two boolean flags remember which header fade was
 * run last, so scrolling starts each fade only once per threshold crossing.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.R
import com.elvera.domain.model.dogs.Dog
import com.elvera.domain.model.newsfeed.NewsItem
import com.google.android.material.appbar.AppBarLayout
import kotlinx.android.synthetic.main.fragment_profile.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : AnalyticsFragment(),
    AppBarLayout.OnOffsetChangedListener {

    /**
     * Each delegate is resolved lazily by Koin on first access, so the three view models are
     * created when onViewCreated first touches them.
     */
    private val viewModel: ProfileViewModel by viewModel()
    private val feedViewModel: NewsFeedViewModel by viewModel()
    private val myPetsViewModel: MyPetsViewModel by viewModel()

    /**
     * The callbacks are positional, so their order must match the adapter's constructor; the first
     * and fifth both open the post detail.
     */
    private val adapter by lazy {
        NewsFeedAdapter(
            { openNewsDetail(it) },
            { openPostOptions(it) },
            { openNewsComments(it) },
            { feedViewModel.addToFavoritesOrShowLogin(it) },
            { openNewsDetail(it) },
            { appNavigator.openAddStory(this) }
        )
    }

    /**
     * Kept from onStart until onDestroyView. Sticky delivery means that on registering, the last
     * event of each subscribed type is handed over at once, even if it was posted earlier.
     */
    private val eventBus = EventBus.getDefault()
    /**
     * Starts false to match the collapsed header being faded out with zero duration in
     * onViewCreated.
     */
    private var isCollapsed = false
    private var isProfileInfoVisible = true
    /**
     * lateinit: assigned in onViewCreated. It must be set before a RefreshEffect reaches
     * handleNewsFeedState, or the access throws.
     */
    private lateinit var scrollListener: ScrollListener

    /**
     * Results count only when RESULT_OK. A published post reloads the whole feed, and a finished
     * adoption leaves for the all-pets screen.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                REQ_CODE_PUBLISH_POST -> {
                    feedViewModel.load()
                }
                REQ_CODE_ADOPTION -> {
                    appNavigator.navigateTo(PetsRoute.ALL_PETS)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_profile, container, false)

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: PostDeletedEvent) {
        removeNewsItem(event.post)
    }

    /**
     * The ratio is how far the app bar has scrolled, from 0 when fully expanded to 1 when fully
     * collapsed. For example, a range of 400 and an offset of -240 give 0.6: the profile info
     * fades out, but the collapsed bar stays hidden until 0.7, at an offset of -280.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalScrollRange = appBarLayout.totalScrollRange
        val offsetRatio = Math.abs(verticalOffset).toFloat() / totalScrollRange

        // Between 0.5 and 0.7 neither view is shown, so the header never shows both at once.
        if (offsetRatio >= HALF_OFFSET_RATIO) {
            if (isProfileInfoVisible) {
                animateFade(profileInfoContainer, FADE_DURATION, View.INVISIBLE)
                isProfileInfoVisible = false
            }
        } else {
            if (!isProfileInfoVisible) {
                animateFade(profileInfoContainer, FADE_DURATION, View.VISIBLE)
                isProfileInfoVisible = true
            }
        }

        if (offsetRatio >= COLLAPSED_RATIO_TRESHOLD) {
            if (!isCollapsed) {
                animateFade(collapsedProfileInfo, FADE_DURATION, View.VISIBLE)
                // The cast fails if the host activity is not an AppCompatActivity.
                ViewUtils.setCollapsedStatusBar(activity as AppCompatActivity)
                isCollapsed = true
            }
        } else {
            if (isCollapsed) {
                animateFade(collapsedProfileInfo, FADE_DURATION, View.INVISIBLE)
                ViewUtils.setExpandedStatusBar(activity as AppCompatActivity)
                isCollapsed = false
            }
        }
    }

    /**
     * onStart runs again after each onStop without the view being destroyed, so the check avoids a
     * second registration, which EventBus rejects.
     */
    override fun onStart() {
        super.onStart()
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this)
        }
    }

    /** Registered until the view goes: other screens post their changes while this tab is stopped. */
    override fun onDestroyView() {
        super.onDestroyView()
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pads the app bar by the status bar height. Returning the insets unchanged lets other
        // views still receive them.
        rootLayout.setOnApplyWindowInsetsListener { _, insets ->
            appBar.setPadding(0, insets.systemWindowInsetTop, 0, 0)
            insets
        }

        // Placeholder values shown until the feed and favorites arrive.
        setPostsCount(0)
        favoriteDescription.text =
            getString(R.string.profile_logged_favorites_empty_description)
        appBar.addOnOffsetChangedListener(this)
        // A zero-length fade hides the collapsed info at once. fillAfter keeps the alpha at 0,
        // while the view's visibility property is left unchanged.
        animateFade(
            collapsedProfileInfo,
            duration = 0,
            visibility = View.INVISIBLE
        )
        newsFeedRecyclerView.adapter = adapter

        val linearLayoutManager = LinearLayoutManager(context)
        newsFeedRecyclerView.layoutManager = linearLayoutManager
        scrollListener = object : ScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                feedViewModel.loadMore(page)
            }
        }

        newsFeedRecyclerView.addOnScrollListener(scrollListener)
        ViewUtils.setExpandedStatusBar(activity as AppCompatActivity)

        settingsAction.setOnClickListener(
            throttle<View>(1000) {
                appNavigator.openSettings(this)
            })

        profileSponsor.setOnClickListener(
            throttle<View>(1000) {
                appNavigator.openSection(FutureFeature.SPONSORS)
            })

        profileFavorites.setOnClickListener(
            throttle<View>(1000) {
                openMyPets()
            }
        )

        // Observers are attached before the three loads below start, so no result is missed.
        viewModel.profileInfoState.observe(viewLifecycleOwner, Observer { profileInfoState ->
            bindUserInfo(profileInfoState)
        })

        // Loading the user failed: no connection or a server error.
        viewModel.events.observe(viewLifecycleOwner, Observer { state ->
            if (state is NoInternet) ViewUtils.showSnackbar(getString(R.string.error_no_internet), rootLayout)
            if (state is ServerError) ViewUtils.showSnackbar(getString(R.string.server_error), rootLayout)
        })

        feedViewModel.resultLiveData.observe(viewLifecycleOwner, Observer { postsState ->
            bindPostsState(postsState)
        })

        feedViewModel.errorLiveData.observe(viewLifecycleOwner, Observer { feedEffect ->
            handleNewsFeedState(feedEffect)
        })

        myPetsViewModel.state.observe(viewLifecycleOwner, Observer { favoritesState ->
            bindFavoriteDogs(favoritesState)
        })

        // These are the initial loads of the profile, the posts and the favorite dogs. The sticky
        // events below repeat the first and third.
        viewModel.loadMe()
        feedViewModel.load()
        myPetsViewModel.onActionClick()

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: ProfileChangedEvent) {
        viewModel.loadMe()
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: FeedEvent) {
        myPetsViewModel.onActionClick()
    }

    /**
     * Only a success and NoInternet are handled; any other state leaves the list as it is. A
     * success replaces the whole list, unlike FeedLoaded, which appends.
     */
    private fun bindPostsState(postsState: DataState<*>) {
        when (postsState) {
            is SuccessResult<*> -> {
                // Unchecked cast: the data is assumed to be a list of NewsItem.
                val data = postsState.data as List<NewsItem>
                adapter.setPosts(data)
            }
            is NoInternet -> ViewUtils.showSnackbar(getString(R.string.error_no_internet), rootLayout)
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: CommentsUpdatedEvent) {
        adapter.setCommentsFor(event.postId, event.comments)
    }

    private fun setPostsCount(count: Int) {
        postsCount.text =
            String.format(getString(R.string.profile_my_posts_count), count)
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(event: LikesUpdatedEvent) {
        adapter.updateLikes(event.postId, event.users)
    }

    private fun bindFavoriteDogs(favoritesState: DataState<*>) {
        when (favoritesState) {
            is SuccessResult<*> -> {
                val favoriteDogs = favoritesState.data as List<Dog>
                setupFavoriteDogViews(favoriteDogs)
            }
        }
    }

    private fun bindUserInfo(profileInfoState: ProfileInfoState) {
        when (profileInfoState) {
            is UsernameState -> {
                val username = profileInfoState.username
                this.username.text = username
                toolbarUsername.text = username
            }
            is AvatarState -> {
                val avatarUrl = profileInfoState.avatarUrl
                ViewUtils.loadImage(
                    profileImage,
                    avatarUrl,
                    R.drawable.icn_avatar
                )
            }
            // Logged out or the session expired: the logged-out profile takes this tab's place.
            LoggedOut, SessionExpired -> parentFragmentManager.beginTransaction().replace(id, ProfileLoggedOutFragment()).commit()
        }
    }

    /**
     * Every slot is first reset to the paw placeholder, so a slot whose dog was removed does not
     * keep an old image.
     */
    private fun setupFavoriteDogViews(dogs: List<Dog>) {
        val places = arrayOf<ImageView>(
            favoriteImage1,
            favoriteImage2,
            favoriteImage3,
            favoriteImage4
        )
        for (place in places) {
            place.scaleType = ImageView.ScaleType.CENTER_INSIDE
            place.setBackgroundResource(R.drawable.favorite_dashed)
            place.setImageResource(R.drawable.icn_paw)
        }

        if (dogs.isEmpty()) {
            favoriteDescription.text =
                getString(R.string.profile_logged_favorites_empty_description)
        } else {
            favoriteDescription.text =
                getString(R.string.profile_logged_favorites_description)
        }

        // Only four slots exist, so any extra dogs show as a count over the last image. For
        // example, 6 dogs load the first four and pass 2 to the format string.
        if (dogs.size > 4) {
            overlayImage.show()
            imagesCount.show()
            imagesCount.text =
                String.format(getString(R.string.format_more_images), dogs.size - 4)
        } else {
            overlayImage.hide()
            imagesCount.hide()
        }

        // Null when the fragment is detached. In that case 6 is used as the corner radius.
        val corners = context?.resources?.getDimension(R.dimen.rounded_corner_radius)?.toInt()

        // Indices past 3 match no branch and are skipped.
        dogs.forEachIndexed { index, dog ->

            when (index) {
                0 -> loadDogImage(favoriteImage1, dog, corners ?: 6)
                1 -> loadDogImage(favoriteImage2, dog, corners ?: 6)
                2 -> loadDogImage(favoriteImage3, dog, corners ?: 6)
                3 -> loadDogImage(favoriteImage4, dog, corners ?: 6)
            }
        }
    }

    /**
     * The cover image is preferred, then the first photo. If both are empty, the slot keeps the
     * paw placeholder set earlier.
     */
    private fun loadDogImage(imageView: ImageView, dog: Dog, corners: Int) {
        if (dog.coverImage.isNotEmpty()) {
            ViewUtils.loadImage(
                imageView,
                dog.coverImage,
                R.drawable.dog_grey,
                corners
            )
        } else if (dog.photo.isNotEmpty()) {
            ViewUtils.loadImage(
                imageView,
                dog.photo[0],
                R.drawable.dog_grey,
                corners
            )
        }
    }

    private fun handleNewsFeedState(feedEffect: NewsPostEvent) {
        when (feedEffect) {
            is FeedLoaded -> {
                // Appends a loaded page to the existing posts and redraws the whole list.
                adapter.posts.addAll(feedEffect.news)
                adapter.notifyDataSetChanged()
            }

            is ToggleNoDataLayout -> {
                ViewUtils.setVisible(noDataLayoutNews, feedEffect.visible)
            }

            is PostsCountState -> {
                setPostsCount(feedEffect.count)
            }

            is NewsPostLikedEvent -> adapter.updateLikes(feedEffect.postId, feedEffect.likedBy)

            // Puts each paging field of the scroll listener back to fixed start values: page 1, a
            // previous count of 0 and a threshold of 5.
            RefreshEffect.INSTANCE -> {
                scrollListener.visibleThreshold = 5
                scrollListener.currentPage = 1
                scrollListener.previousTotalItemCount = 0
                scrollListener.loading = true
                scrollListener.startingPageIndex = 1
            }
        }
    }

    private fun openNewsDetail(item: NewsItem) {
        appNavigator.openNewsItem(item)
    }

    private fun openNewsComments(item: NewsItem) {
        appNavigator.openNewsItem(item, showComments = true)
    }

    private fun openPostOptions(item: NewsItem) {
        // Sets the flag on the shared item itself, so the adapter's copy is changed too. The
        // dialog's first callback removes the post from this list.
        item.isMyPost = true
        val fragment = NewsMoreOptionsDialog.create(
            NewsMoreType.FEED,
            item,
            { removeNewsItem(it) },
            { }
        )
        // Added without a container view, as a dialog owned by this fragment.
        childFragmentManager.beginTransaction().add(fragment, fragment.tag).commit()
    }

    private fun openMyPets() {
        appNavigator.openMyPets(this)
    }

    /**
     * The new count and the empty state go through feedState, so the same observer that handles
     * loaded data updates the UI. ToggleNoDataLayout is only posted when the last post is removed.
     */
    private fun removeNewsItem(item: NewsItem) {
        // The count is read after the removal, so removing the last of 1 post sends a count of 0
        // and then shows the empty layout.
        adapter.removePost(item)
        val posts = adapter.posts
        feedViewModel.errorLiveData.value =
            PostsCountState(
                posts.size
            )
        if (posts.isEmpty()) {
            feedViewModel.errorLiveData.value =
                ToggleNoDataLayout(
                    true
                )
        }
    }

    /**
     * The visibility argument only chooses the direction of the fade. The view's visibility is
     * never set, and fillAfter holds the final alpha.
     */
    private fun animateFade(view: View, duration: Long, visibility: Int) {
        val fade = when (visibility) {
            View.VISIBLE -> AlphaAnimation(0.0f, 1.0f)
            else -> AlphaAnimation(1.0f, 0.0f)
        }
        fade.duration = duration
        fade.fillAfter = true
        view.startAnimation(fade)
    }


    /**
     * The two ratios are compared in onOffsetChanged, and the request codes are matched in
     * onActivityResult.
     */
    companion object {
        private const val HALF_OFFSET_RATIO = 0.5F
        private const val COLLAPSED_RATIO_TRESHOLD = 0.7F
        private const val FADE_DURATION = 200L
        private const val REQ_CODE_PUBLISH_POST = 101
        private const val REQ_CODE_ADOPTION = 121
    }
}
