package com.elvera.azil.ui.feed.allstories.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvera.azil.R
import com.elvera.azil.ui.gallery.view.FullScreenActivity
import com.elvera.azil.ui.main.view.MainActivity
import com.elvera.domain.model.ImagesData
import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.newsfeed.NewsItem

import kotlinx.android.synthetic.main.activity_news_details.*

import unnamed.BaseActivity
import unnamed.ClearCommentEffect
import unnamed.CloseEffect
import unnamed.CommentOptionsDialog
import unnamed.CommentsAdapter
import unnamed.CommentsCountEffect
import unnamed.CommentsEffect
import unnamed.CommentsTitleVisibilityEffect
import unnamed.CommentsUpdatedEffect
import unnamed.CommentsUpdatedEvent
import unnamed.DetailsDialogFactory
import unnamed.EmptyState
import unnamed.EventBus
import unnamed.FeedSource
import unnamed.FirebaseDynamicLinks
import unnamed.HideImagesEffect
import unnamed.HideKeyboardEffect
import unnamed.ImagePagerAdapter
import unnamed.ImagesEffect
import unnamed.InfoDialogEffect
import unnamed.LikeStateEffect
import unnamed.LikesUpdatedEffect
import unnamed.LikesUpdatedEvent
import unnamed.LoadingState
import unnamed.LoginRequiredEffect
import unnamed.NavigateToMainEffect
import unnamed.NewsDetailsEffect
import unnamed.NewsFeedDetailsViewModel
import unnamed.NewsFeedMoreViewModel
import unnamed.NewsMoreDialog
import unnamed.NoInternetState
import unnamed.PageIndicatorEffect
import unnamed.PawsCountEffect
import unnamed.PostDeletedEvent
import unnamed.SendButtonVisibilityEffect
import unnamed.ShowDialogEffect
import unnamed.StopRefreshingEffect
import unnamed.SuccessState
import unnamed.TextWatcherAdapter
import unnamed.ViewState
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.formatCount
import unnamed.formatDate
import unnamed.gone
import unnamed.hideKeyboard
import unnamed.invisible
import unnamed.loadImage
import unnamed.onClick
import unnamed.showInfoDialog
import unnamed.showLoginDialog
import unnamed.showSnackbar
import unnamed.viewModel
import unnamed.visibleIf

class NewsDetailsActivity : BaseActivity() {

    //region private fields
    private val viewModel: NewsFeedDetailsViewModel by viewModel()
    private val moreViewModel: NewsFeedMoreViewModel by viewModel()
    private val imagesPagerAdapter by lazy { ImagePagerAdapter { openFullScreen(it) } }
    private val commentsAdapter by lazy { CommentsAdapter { showCommentOptions(it) } }
    private var shouldScrollToComments: Boolean = false
    //endregion

    override fun onBackPressed() {
        // Back is routed through the view model, which decides whether to close or to navigate
        // elsewhere through an effect.
        viewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news_details)

        imagesPagerNewsDetails.adapter = imagesPagerAdapter
        commentsList.layoutManager = LinearLayoutManager(this)
        commentsList.adapter = commentsAdapter
        commentsList.isNestedScrollingEnabled = false

        // onCreate calls onNewIntent directly so a dynamic link in the launching intent is handled
        // on first start, not only on later deliveries.
        onNewIntent(intent)

        swipeRefreshLayoutDetails.setOnRefreshListener { viewModel.refresh() }

        // The toolbar back icon finishes directly and does not go through viewModel.goBack like
        // the system back does.
        iconBack.onClick { finish() }
        moreButton.onClick { showMoreOptions() }
        iconLikeHolder.onClick { viewModel.likePost() }

        inputComment.addTextChangedListener(TextWatcherAdapter { viewModel.onCommentTextChanged(it) })
        rootLayoutDetails.setOnTouchListener { _, _ ->
            viewModel.onRootTouched()
            // Returning false leaves the touch unconsumed, so child views still get their events.
            false
        }

        // An empty input sends nothing, even if the send button is visible.
        buttonSend.onClick { if (inputComment.text.isNotEmpty()) viewModel.sendComment(inputComment.text.toString()) }
        detailsPawNumbers.onClick { viewModel.showLikes() }
        returnButton.onClick { viewModel.retry() }
        noInternetLayout.onClick { viewModel.retry() }

        viewModel.viewState.observe(this, Observer { handleState(it) })
        viewModel.viewEffect.observe(this, Observer { handleEffect(it) })

        trackScreen("news_details")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // handle dynamic link click
        FirebaseDynamicLinks.getInstance().getDynamicLink(this.intent)
            .addOnSuccessListener(this) { data ->
                val postId = data?.link?.getQueryParameter("post_id")
                // A link without a post_id query parameter loads nothing; failures are ignored.
                if (postId != null) {
                    viewModel.loadPost(postId, false)
                }
            }
            .addOnFailureListener(this) { }
    }

    override fun onResume() {
        super.onResume()

        // Extras are read in onResume, so the post is loaded again every time the screen returns
        // to the foreground, such as after the full screen gallery closes.
        intent.apply {
            val isFromNotification = getBooleanExtra("isFromNotification", false)
            shouldScrollToComments = getBooleanExtra("shouldScrollToTheComments", false)
            // A postId extra takes priority over a serialized post; if neither is present, nothing
            // is loaded from the extras.
            when {
                getStringExtra("postId") != null -> {
                    // The cast is needed because getStringExtra returns a nullable String; the
                    // null check above keeps it from failing.
                    viewModel.loadPost(getStringExtra("postId") as String, isFromNotification)
                }
                getSerializableExtra("post") != null -> {
                    val post = getSerializableExtra("post") as NewsItem

                    with(viewModel) {
                        postId = post.id
                        // With a connection the post is fetched fresh by id; offline, the
                        // serialized copy from the intent is shown as it is.
                        if (networkManager.isConnected())
                            loadPost(postId, false)
                        else
                            showPost(post)
                    }
                }
            }
        }
    }

    //region private methods
    private fun handleState(state: ViewState) {
        when (state) {
            is SuccessState -> {
                hideProgress(progressBarNewsDetails)
                val post = state.data as NewsItem
                emptyLayout.fadeOut()
                scrollViewNewsDetails.fadeIn()
                commentContainer.fadeIn()
                toolbar.fadeIn()
                noInternetLayout.fadeOut()
                progressBarNewsDetails.gone()
                postDate.text = formatDate(post.createdAt)
                postLongDescription.text = post.text
                author.text = post.publisher.name
                authorPhoto.loadImage(post.publisher.image, R.drawable.icn_avatar)
                // The more options view model receives each loaded post, so its data follows the
                // latest SuccessState.
                moreViewModel.onPostLoaded(post)
                // Likes are hidden on the user's own post; the holder is never made visible again
                // here, so it stays hidden for the life of this screen.
                if (post.isMyPost) {
                    iconLikeHolder.invisible()
                }
            }
            is EmptyState -> {
                emptyLayout.fadeIn()
                scrollViewNewsDetails.fadeOut()
                commentContainer.fadeOut()
                toolbar.fadeOut()
                noInternetLayout.fadeOut()
                hideProgress(progressBarNewsDetails)
            }
            is LoadingState -> {
                showProgress(progressBarNewsDetails)
            }
            is NoInternetState -> {
                emptyLayout.fadeOut()
                scrollViewNewsDetails.fadeOut()
                commentContainer.fadeOut()
                toolbar.fadeOut()
                noInternetLayout.fadeIn()
                hideProgress(progressBarNewsDetails)
            }
        }
    }

    private fun handleEffect(effect: NewsDetailsEffect) {
        when (effect) {
            is LikesUpdatedEffect -> {
                EventBus.getDefault().post(LikesUpdatedEvent(effect.postId, effect.users))
            }
            is LikeStateEffect -> {
                // The third argument is passed as true on every like state change; only isLiked
                // and animate vary.
                iconLike.setChecked(effect.isLiked, effect.animate, true)
            }
            is InfoDialogEffect -> {
                showInfoDialog(getString(effect.titleRes), getString(effect.messageRes)) { viewModel.goBack() }
            }
            StopRefreshingEffect -> {
                // Resetting only while refreshing avoids touching the indicator when the update
                // did not come from a pull to refresh.
                if (swipeRefreshLayoutDetails.isRefreshing) {
                    swipeRefreshLayoutDetails.isRefreshing = false
                }
            }
            LoginRequiredEffect -> {
                showLoginDialog { router.openLogin() }
            }
            is ShowDialogEffect -> {
                val fragment = DetailsDialogFactory.create(effect.value)
                supportFragmentManager.beginTransaction().add(fragment, fragment.tag).commit()
            }
            is NavigateToMainEffect -> {
                // start the main screen in a fresh task
                val mainIntent = Intent(router.activity, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, so back
                // from main cannot return here.
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                mainIntent.putExtra("previous_state", effect.previousState)
                // router.activity may be null, in which case neither start nor finish happens.
                router.activity?.startActivity(mainIntent)
                router.activity?.finish()
            }
            is CommentsEffect -> {
                // The list is replaced in full on each CommentsEffect, so an empty list clears all
                // shown comments.
                commentsAdapter.items.clear()
                commentsAdapter.items.addAll(effect.comments)
                commentsAdapter.notifyDataSetChanged()
                // The 300 ms delay leaves time for the list to lay out the new items so
                // commentsTitle.top has its final value before scrolling.
                Handler().postDelayed({
                    // The flag is checked when the delayed task runs, not when it is posted, so it
                    // holds whatever value onResume last set.
                    if (shouldScrollToComments) {
                        scrollViewNewsDetails.smoothScrollTo(0, commentsTitle.top)
                    }
                }, 300L)
            }
            is PawsCountEffect -> {
                detailsPawNumbers.text = formatCount(effect.count)
            }
            is CommentsCountEffect -> {
                // The count is passed twice: once to pick the plural form and once as the format
                // argument, for example 1 gives the singular string and 5 the plural.
                detailsCommentsNumbers.text =
                    resources.getQuantityString(R.plurals.quantity_comments, effect.count, effect.count)
            }
            is CommentsUpdatedEffect -> {
                EventBus.getDefault().post(CommentsUpdatedEvent(effect.postId, effect.comments))
            }
            is SendButtonVisibilityEffect -> {
                buttonSend.visibleIf(effect.visible)
            }
            is CommentsTitleVisibilityEffect -> {
                commentsTitle.visibleIf(effect.visible)
            }
            is ImagesEffect -> {
                imagesPagerAdapter.setImages(effect.images, effect.postId)
                postImagesLayout.fadeIn()
            }
            CloseEffect -> {
                finish()
            }
            HideKeyboardEffect -> {
                inputComment.clearFocus()
                rootLayoutDetails.requestFocus()
                rootLayoutDetails.hideKeyboard()
            }
            ClearCommentEffect -> {
                inputComment.setText("")
            }
            PageIndicatorEffect -> {
                circlePageIndicatorNewsDetails.setViewPager(imagesPagerNewsDetails)
            }
            HideImagesEffect -> {
                postImagesLayout.fadeOut()
            }
        }
    }

    private fun showMoreOptions() {
        val fragment = NewsMoreDialog.newInstance(
            FeedSource.DETAILS,
            viewModel.post,
            { post -> onPostDeleted(post) },
            { showPostReported() }
        )
        supportFragmentManager.beginTransaction().add(fragment, fragment.tag).commit()
    }

    private fun showPostReported() {
        showSnackbar(getString(R.string.post_reported), rootLayoutDetails)
    }

    private fun showCommentOptions(comment: CommentItem) {
        val bundle = Bundle()
        bundle.putSerializable("bundle_item", comment)
        // Deleting goes through the view model with the tapped comment; reporting only shows a
        // snackbar here.
        val fragment = CommentOptionsDialog({ viewModel.deleteComment(comment) }, { showPostReported() })
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().add(fragment, fragment.tag).commit()
    }

    private fun onPostDeleted(post: NewsItem) {
        // goBack runs before the deletion event is posted.
        viewModel.goBack()
        // The event bus tells other screens that the post was deleted.
        EventBus.getDefault().post(PostDeletedEvent(post))
    }

    private fun openFullScreen(images: ImagesData) {
        startActivity(FullScreenActivity.newIntent(this, images))
    }
    //endregion

    companion object
}
