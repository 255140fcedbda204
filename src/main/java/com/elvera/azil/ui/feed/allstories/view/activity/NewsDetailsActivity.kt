/*
 * Shows one news post with its images, like count and comments, and lets the user like it, comment
 * on it and open more options. onCreate binds the views and user actions to
 * NewsFeedDetailsViewModel, then observes two LiveData streams: resultLiveData carries a DataState
 * handled by handleState, and errorLiveData carries one-off NewsPostEvent effects handled by
 * handleEffect. The post id comes either from a Firebase dynamic link, read in onNewIntent, or
 * from intent extras, read on every onResume. Likes, comments and deletion are re-broadcast as
 * sticky EventBus events.
 */
package com.elvera.azil.ui.feed.allstories.view.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.elvera.azil.R
import com.elvera.azil.ui.main.view.MainActivity
import com.elvera.azil.ui.gallery.view.FullScreenActivity
import com.elvera.domain.model.ImagesData
import com.elvera.domain.model.newsfeed.CommentItem
import com.elvera.domain.model.newsfeed.NewsItem

import kotlinx.android.synthetic.main.activity_news_details.*

import org.greenrobot.eventbus.EventBus
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.DataState
import unnamed.BaseActivity
import unnamed.ClearCommentEffect
import unnamed.CloseEffect
import unnamed.CommentOptionsDialog
import unnamed.CommentAdapter
import unnamed.EditCommentEffect
import unnamed.ShowNumberOfComments
import unnamed.CommentsEffect
import unnamed.ToggleCommentsTitleCommand
import unnamed.NewsPostCommented
import unnamed.CommentsUpdatedEvent
import unnamed.LikesDialogFactory
import unnamed.ServerError
import unnamed.NewsMoreType
import unnamed.NoImagesEffect
import unnamed.HideKeyboardEffect
import unnamed.ImagePagerAdapter
import unnamed.ImagesEffect
import unnamed.InfoDialogEffect
import unnamed.SetIsLiked
import unnamed.NewsPostLikedEvent
import unnamed.LikesUpdatedEvent
import unnamed.Loading
import unnamed.LoginRequiredEffect
import unnamed.NavigateToMainEffect
import unnamed.NewsPostEvent
import unnamed.NewsFeedDetailsViewModel
import unnamed.NewsFeedMoreViewModel
import unnamed.NewsMoreOptionsDialog
import unnamed.NoInternet
import unnamed.ShowPageIndicator
import unnamed.ShowNumberOfLikes
import unnamed.PostDeletedEvent
import unnamed.SendCommentToggleState
import unnamed.ShowLikesEffect
import unnamed.StopRefreshingEffect
import unnamed.SuccessResult
import unnamed.TextWatcherAdapter
import unnamed.fadeIn
import unnamed.fadeOut
import unnamed.ViewUtils.formatCount
import unnamed.ViewUtils.formatDate
import unnamed.ViewUtils.gone
import unnamed.hideKeyboard
import unnamed.ViewUtils.invisible
import unnamed.loadImage
import unnamed.ViewUtils.onClick
import unnamed.ViewUtils.showInfoDialog
import unnamed.ViewUtils.showLoginDialog
import unnamed.ViewUtils.showSnackbar
import unnamed.ViewUtils.visibleIf

class NewsDetailsActivity : BaseActivity() {

    //region private fields
    private val viewModel: NewsFeedDetailsViewModel by viewModel()
    /**
     * Gets the post through setPost in handleState on each successful load.
     */
    private val moreViewModel: NewsFeedMoreViewModel by viewModel()
    /**
     * The pager's click callback receives the tapped ImagesData and opens it in full screen.
     */
    private val imagesPagerAdapter by lazy { ImagePagerAdapter { openFullScreen(it) } }
    /**
     * The callback receives the long-pressed or tapped CommentItem and opens the options dialog
     * for it.
     */
    private val commentsAdapter by lazy { CommentAdapter { showCommentOptions(it) } }
    /**
     * Set from the "shouldScrollToTheComments" extra in onResume and checked each time a
     * CommentsEffect arrives; it is never reset here, so every comment refresh scrolls again while
     * it is true.
     */
    private var shouldScrollToComments: Boolean = false
    //endregion

    override fun onBackPressed() {
        // super.onBackPressed is not called, so the activity does not finish here; closing is left
        // to effects such as CloseEffect or NavigateToMainEffect.
        viewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_news_details)

        imagesPagerNewsDetails.adapter = imagesPagerAdapter
        commentsList.layoutManager = LinearLayoutManager(this)
        commentsList.adapter = commentsAdapter
        // The list sits inside scrollViewNewsDetails, so its own nested scrolling is off and the
        // outer view does all scrolling.
        commentsList.isNestedScrollingEnabled = false

        // Treats the launching intent like a newly delivered one, so a cold start from a dynamic
        // link is handled by the same code.
        onNewIntent(intent)

        swipeRefreshLayoutDetails.setOnRefreshListener { viewModel.refresh() }

        iconBack.onClick { viewModel.goBack() }
        moreButton.onClick { showMoreOptions() }
        iconLikeHolder.onClick { viewModel.likePost() }

        inputComment.addTextChangedListener(TextWatcherAdapter { viewModel.onCommentTextChanged(it) })
        rootLayoutDetails.setOnTouchListener { _, _ ->
            viewModel.onRootTouched()
            // Returning false leaves the touch unconsumed, so child views still receive it.
            false
        }

        // A null or empty input is ignored.
        buttonSend.onClick { if (!inputComment.text.isNullOrEmpty()) viewModel.sendComment(inputComment.text.toString()) }
        detailsPawNumbers.onClick { viewModel.showLikes() }
        returnButton.onClick { viewModel.refresh() }
        noInternetLayout.onClick { viewModel.refresh() }

        // Observing with this activity as owner means updates arrive only while it is at least
        // started.
        viewModel.resultLiveData.observe(this, Observer { handleState(it) })
        viewModel.errorLiveData.observe(this, Observer { handleEffect(it) })

        trackScreen("news_details")
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes both the dynamic-link lookup below and onResume read
        // the newest extras.
        setIntent(intent)

        // handle dynamic link click
        FirebaseDynamicLinks.getInstance().getDynamicLink(this.intent)
            .addOnSuccessListener(this) { data ->
                val postId = data?.link?.getQueryParameter("post_id")
                // Links without a post_id parameter are ignored, and the empty failure listener
                // makes lookup failures silent.
                if (postId != null) {
                    viewModel.loadPost(postId, false)
                }
            }
            .addOnFailureListener(this) { }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the post is reloaded each time the screen comes back to the
        // foreground. A "postId" extra wins over a serialized "post" extra; with neither, nothing
        // is loaded here.
        intent.apply {
            val isFromNotification = getBooleanExtra("isFromNotification", false)
            shouldScrollToComments = getBooleanExtra("shouldScrollToTheComments", false)
            when {
                getStringExtra("postId") != null -> {
                    viewModel.loadPost(getStringExtra("postId") as String, isFromNotification)
                }
                getSerializableExtra("post") != null -> {
                    val post = getSerializableExtra("post") as NewsItem

                    with(viewModel) {
                        postId = post.id
                        // Online, the post is fetched fresh by id; offline, the serialized copy
                        // from the intent is shown as is.
                        if (connectivity.isConnected())
                            loadPost(postId, false)
                        else
                            showPost(post)
                    }
                }
            }
        }
    }

    //region private methods
    private fun handleState(state: DataState<NewsItem>) {
        when (state) {
            is SuccessResult<*> -> {
                hideProgress(progressBarNewsDetails)
                // The generic SuccessResult is cast back to NewsItem; any other payload type would
                // throw here.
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
                moreViewModel.setPost(post)
                // The like control is hidden for the user's own posts; invisible keeps its layout
                // space.
                if (post.isMyPost) {
                    iconLikeHolder.invisible()
                }
            }
            is ServerError -> {
                // A server error shows the empty layout and hides the content, toolbar and comment
                // input.
                emptyLayout.fadeIn()
                scrollViewNewsDetails.fadeOut()
                commentContainer.fadeOut()
                toolbar.fadeOut()
                noInternetLayout.fadeOut()
                hideProgress(progressBarNewsDetails)
            }
            is Loading -> {
                showProgress(progressBarNewsDetails)
            }
            NoInternet -> {
                emptyLayout.fadeOut()
                scrollViewNewsDetails.fadeOut()
                commentContainer.fadeOut()
                toolbar.fadeOut()
                // The no-internet layout is clickable and triggers refresh, so the user can retry
                // from here.
                noInternetLayout.fadeIn()
                hideProgress(progressBarNewsDetails)
            }
        }
    }

    private fun handleEffect(effect: NewsPostEvent) {
        when (effect) {
            is NewsPostLikedEvent -> {
                // Sticky posting lets subscribers that register later still receive the latest
                // like state.
                EventBus.getDefault().postSticky(LikesUpdatedEvent(effect.postId, effect.likedBy))
            }
            is SetIsLiked -> {
                iconLike.setChecked(effect.isFavorite, effect.withAnimation)
            }
            is InfoDialogEffect -> {
                // Dismissing the info dialog also goes back.
                showInfoDialog(getString(effect.titleRes), getString(effect.messageRes)) { viewModel.goBack() }
            }
            StopRefreshingEffect -> {
                // Only turns the spinner off when it is actually showing.
                if (swipeRefreshLayoutDetails.isRefreshing) {
                    swipeRefreshLayoutDetails.isRefreshing = false
                }
            }
            LoginRequiredEffect -> {
                showLoginDialog { navigator.openLogin() }
            }
            is ShowLikesEffect -> {
                val fragment = LikesDialogFactory.create(effect.value)
                // Added without a container, as a dialog fragment.
                supportFragmentManager.beginTransaction().add(fragment, fragment.tag).commit()
            }
            is NavigateToMainEffect -> {
                // start the main screen in a fresh task
                val mainIntent = Intent(navigator.activity, MainActivity::class.java)
                // NEW_TASK with CLEAR_TASK discards the current task, so MainActivity becomes its
                // only activity.
                mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                mainIntent.putExtra("previous_state", effect.previousState)
                // navigator.activity may be null, in which case neither start nor finish happens.
                navigator.activity?.startActivity(mainIntent)
                navigator.activity?.finish()
            }
            is CommentsEffect -> {
                // The adapter list is fully replaced, not merged, then redrawn as a whole.
                commentsAdapter.comments.clear()
                commentsAdapter.comments.addAll(effect.comments)
                commentsAdapter.notifyDataSetChanged()
                // The 300 ms delay lets the new rows lay out first, so commentsTitle.top gives its
                // final y position inside the scroll view.
                Handler().postDelayed({
                    if (shouldScrollToComments) {
                        scrollViewNewsDetails.smoothScrollTo(0, commentsTitle.top)
                    }
                }, 300L)
            }
            is ShowNumberOfLikes -> {
                detailsPawNumbers.text = formatCount(effect.likes)
            }
            is ShowNumberOfComments -> {
                // The plural form is chosen by the count and the count is also the format
                // argument, e.g. 1 picks the "one" string and 5 the "other" string in English.
                detailsCommentsNumbers.text =
                    resources.getQuantityString(R.plurals.quantity_comments, effect.comments, effect.comments)
            }
            is NewsPostCommented -> {
                EventBus.getDefault().postSticky(CommentsUpdatedEvent(effect.postId, effect.comments))
            }
            is SendCommentToggleState -> {
                buttonSend.visibleIf(effect.enabled)
            }
            is ToggleCommentsTitleCommand -> {
                commentsTitle.visibleIf(effect.enabled)
            }
            is ImagesEffect -> {
                // The post id is passed with the images, and the image block fades in after the
                // update.
                imagesPagerAdapter.updateImages(effect.images, effect.postId)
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
            is EditCommentEffect -> inputComment.setText(effect.text)
            is ShowPageIndicator -> {
                // Binds the page dots to the image pager so they follow its current page.
                circlePageIndicatorNewsDetails.setViewPager(imagesPagerNewsDetails)
            }
            is NoImagesEffect -> {
                postImagesLayout.fadeOut()
            }
        }
    }

    private fun showMoreOptions() {
        // The first callback handles deletion through onPostDeleted; the second shows the reported
        // snackbar.
        val fragment = NewsMoreOptionsDialog.create(
            NewsMoreType.DETAILS,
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
        // Delete goes through the view model; reporting a comment shows the same snackbar as
        // reporting a post.
        val fragment = CommentOptionsDialog({ viewModel.deleteComment(comment) }, { showPostReported() })
        // The comment travels in the arguments under "bundle_item" so the dialog can read it.
        fragment.arguments = bundle
        supportFragmentManager.beginTransaction().add(fragment, fragment.tag).commit()
    }

    private fun onPostDeleted(post: NewsItem) {
        // Navigation is requested first, then the sticky PostDeletedEvent lets other screens drop
        // the post.
        viewModel.goBack()
        EventBus.getDefault().postSticky(PostDeletedEvent(post))
    }

    private fun openFullScreen(images: ImagesData) {
        startActivity(FullScreenActivity.Companion.newIntent(this, images))
    }
    //endregion

    companion object
}
