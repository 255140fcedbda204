/*
 * Drives the news feed screen under Robolectric. Each test hosts NewsFeedFragment in a bare
 * AppCompatActivity, waits on its view model's result, and then checks rows, dialogs and started
 * activities against the backend that AppTestRule provides. openFeed must run before row, list and
 * the dialog helpers, because they read the lateinit controller and fragment that it sets.
 * Expected counts follow from the seeded feed: six adapter items are the leading add-post row plus
 * the five posts n1 to n5. Adding a post or deleting one therefore moves the count to seven or to
 * five.
 */
package com.elvera.azil

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvera.domain.model.Failure
import com.elvera.domain.model.Success
import com.elvera.domain.model.newsfeed.NewsItem
import com.elvera.domain.model.newsfeed.request.NewPostRequest
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import unnamed.DynamicLinkFactory
import unnamed.NewsApi
import unnamed.LikesUpdatedEvent
import unnamed.NewsFeedAdapter
import unnamed.NewsFeedFragment
import unnamed.NewsFeedMoreViewModel
import unnamed.NewsFeedRepository
import unnamed.ServerError
import unnamed.SuccessResult

/**
 * The Robolectric runner makes the Android views and framework services work on the local JVM.
 */
@RunWith(RobolectricTestRunner::class)
class NewsFeedTest {
    /**
     * JUnit creates this rule for each test, and its backend is the one stopped in
     * aServerErrorLeavesTheFeedAndTellsTheUser.
     */
    @get:Rule
    val app = AppTestRule()

    /**
     * Reads the global Koin context on every access, so NewsApi and NewsFeedRepository always come
     * from the graph that is current at that moment.
     */
    private val koin get() = KoinContextHandler.get()
    /**
     * Set by openFeed or by a test's own setup; reading either field before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var controller: ActivityController<AppCompatActivity>
    private lateinit var fragment: NewsFeedFragment
    /**
     * Calls controller.get() each time, so after controller.recreate() it returns the new activity
     * instance and not the destroyed one.
     */
    private val activity get() = controller.get()
    /**
     * Looked up on every access rather than stored, so it follows the fragment's current view
     * after a detach and attach.
     */
    private val list get() = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerViewNews)

    /** The feed tab hosted in a plain activity, once its first page is shown. */
    private fun openFeed() {
        // setup() takes the activity through create, start, resume and visible before the fragment
        // is added.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        fragment = NewsFeedFragment()
        // commitNow adds the fragment synchronously, so its view exists before the wait below
        // starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The wait ends only when the LiveData holds a SuccessResult, and row() relies on that
        // when it casts the value.
        waitUntil { fragment.viewModel.resultLiveData.value is SuccessResult<*> }
    }

    /** The row of the post with this id. */
    private fun row(postId: String): View {
        // Adapter position 0 is the add-post row, so the post's index in the view model's list is
        // shifted by one: n1 at index 0 is position 1. An unknown id gives -1 + 1 = 0, which is
        // the add-post row itself.
        val position = fragment.viewModel.resultLiveData.value.let { (it as SuccessResult<*>).data as List<*> }
            .indexOfFirst { (it as NewsItem).id == postId } + 1
        // Scrolling first makes the RecyclerView lay out and bind that position, since view
        // holders exist only for laid-out rows.
        list.scrollToPosition(position)
        waitUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /**
     * The cast throws when no dialog has been shown or the latest one is not an androidx
     * AlertDialog, so the helper also works as an assertion.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * The options sheet lives in the fragment's child manager, and single() fails unless exactly
     * one DialogFragment is attached there.
     */
    private fun optionsDialog() = fragment.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()

    /**
     * Waits until the options list has bound rows, then taps the row whose text equals name;
     * single() fails if no row or several rows match.
     */
    private fun chooseOption(name: String) {
        val options = optionsDialog().requireView().findViewById<RecyclerView>(R.id.profileOptions)
        waitUntil { options.childCount > 0 }
        (0 until options.childCount).map { options.getChildAt(it) as TextView }.single { it.text == name }.performClick()
        waitUntil { true }
    }

    @Test
    fun theFeedShowsTheAddPostRowAndThenTheNewestPosts() {
        openFeed()
        // Six items: the add-post row plus the five seeded posts.
        assertEquals(6, list.adapter!!.itemCount)
        val first = row("n1")
        // n1 starts with two likes and one comment, and likingWhenLoggedOutAsksToLogIn relies on
        // that count of 2 staying unchanged.
        assertEquals("2", text(first, R.id.likesNumber))
        assertEquals("1 comment", text(first, R.id.commentsNumber))
    }

    @Test
    fun offlineTheFeedShowsTheNoInternetLayoutAndRetryLoadsIt() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the same network can be restored before the retry.
        val network = connectivity.activeNetworkInfo
        // With no active network info, the app reports itself as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Set up by hand rather than through openFeed, because openFeed waits for a SuccessResult
        // that this test expects only after the retry.
        controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        fragment = NewsFeedFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val noInternet = fragment.requireView().findViewById<View>(R.id.noInternetLayout)
        waitUntil { noInternet.visibility == View.VISIBLE }

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // The tap on the no-internet layout reloads the feed, which then fills to the usual six
        // items while the layout is hidden.
        noInternet.performClick()
        waitUntil { list.adapter!!.itemCount == 6 }
        assertEquals(View.GONE, noInternet.visibility)
    }

    @Test
    fun scrollingToTheEndLoadsTheNextPageUntilAPageIsEmpty() {
        signIn("ana@example.com", "ana12345")
        // Eleven extra posts plus the five seeded ones make sixteen posts.
        runBlocking { repeat(11) { koin.get<NewsApi>().addStory(NewPostRequest("Post $it"), emptyList()) } }
        openFeed()
        // 16 items: the add-post row plus a first page of 15 of the 16 posts.
        assertEquals(16, list.adapter!!.itemCount)
        list.scrollToPosition(15)
        // Reaching position 15, the last one, loads the second page, which holds the one remaining
        // post, giving 17 items.
        waitUntil { list.adapter!!.itemCount == 17 }
        // A scroll to the new end asks for a further page, which comes back empty, so the count
        // must stay at 17.
        list.scrollToPosition(16)
        waitUntil { true }
        assertEquals(17, list.adapter!!.itemCount)
    }

    @Test
    fun theFeedsViewMadeAgainShowsThePostsOnce() {
        signIn("ana@example.com", "ana12345")
        runBlocking { repeat(11) { koin.get<NewsApi>().addStory(NewPostRequest("Post $it"), emptyList()) } }
        openFeed()
        list.scrollToPosition(15)
        waitUntil { list.adapter!!.itemCount == 17 }
        // Detach and attach destroy and recreate the fragment's view while keeping the fragment
        // and its view model.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // Taken from the newly made view, and the waits below watch this same posts list grow.
        val posts = (list.adapter as NewsFeedAdapter).posts
        waitUntil { posts.size == 16 }
        list.scrollToPosition(15)
        waitUntil { posts.size >= 17 }
        // A distinct count equal to the total count means no post was added twice when the new
        // view reloaded and paged.
        assertEquals(17, posts.distinct().size)
        assertEquals(17, posts.size)
    }

    @Test
    fun pullToRefreshShowsNewPostsAndStopsTheSpinner() {
        openFeed()
        signIn("ana@example.com", "ana12345")
        // The post is added after the feed has loaded, so only a refresh can show it.
        runBlocking { koin.get<NewsApi>().addStory(NewPostRequest("Fresh news"), emptyList()) }
        val swipe = fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutNews)
        // The spinner is switched on by hand; the test checks that the result of refresh() turns
        // it off.
        swipe.isRefreshing = true
        fragment.viewModel.refresh()
        // Seven items: the add-post row plus six posts.
        waitUntil { list.adapter!!.itemCount == 7 }
        assertTrue(!swipe.isRefreshing)
    }

    @Test
    fun aSignedInUserLikesAndUnlikesAPost() {
        signIn("ana@example.com", "ana12345")
        openFeed()
        // n4 starts at zero likes; the first tap makes it 1 and the second tap takes it back to 0.
        row("n4").findViewById<View>(R.id.iconLikeHolder).performClick()
        // row() is called again inside the wait because a rebind can put the post in a different
        // view.
        waitUntil { text(row("n4"), R.id.likesNumber) == "1" }
        Thread.sleep(1100)
        row("n4").findViewById<View>(R.id.iconLikeHolder).performClick()
        waitUntil { text(row("n4"), R.id.likesNumber) == "0" }
    }

    @Test
    fun likingWhenLoggedOutAsksToLogIn() {
        openFeed()
        row("n1").findViewById<View>(R.id.iconLikeHolder).performClick()
        // While signed out, the tap shows a login prompt instead of liking, and the prompt's
        // positive button starts the authorization screen.
        waitUntil { ShadowDialog.getLatestDialog() != null }
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.elvera.azil.ui.authorization.view.activity.AuthorizationActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        // n1 still shows its seeded 2 likes, so nothing was sent.
        assertEquals("2", text(row("n1"), R.id.likesNumber))
    }

    @Test
    fun tappingAPostOpensItsDetailsAndItsCommentCountOpensTheComments() {
        openFeed()
        // Tapping the row starts the details screen, with the whole NewsItem as the serializable
        // extra post.
        row("n2").performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals("com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity", details.component!!.className)
        assertEquals("n2", (details.getSerializableExtra("post") as NewsItem).id)
        // Tapping the comment count starts an intent whose shouldScrollToTheComments extra is
        // true.
        row("n2").findViewById<View>(R.id.commentsNumber).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.getBooleanExtra("shouldScrollToTheComments", false))
    }

    @Test
    fun theOptionsOfOnesOwnPostOfferDeleteAndOthersOfferReport() {
        signIn("ana@example.com", "ana12345")
        openFeed()
        // n3's sheet is expected to end with Delete because it belongs to the signed-in account;
        // n1's third option is expected to be Report.
        row("n3").findViewById<View>(R.id.moreButton).performClick()
        waitUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        val options = optionsDialog().requireView().findViewById<RecyclerView>(R.id.profileOptions)
        waitUntil { options.childCount == 3 }
        assertEquals(listOf("Share", "Open", "Delete"), (0 until 3).map { (options.getChildAt(it) as TextView).text.toString() })
        // The first sheet is dismissed and its removal awaited, so optionsDialog() later finds
        // only the second sheet.
        optionsDialog().dismiss()
        waitUntil { fragment.childFragmentManager.fragments.isEmpty() }
        Thread.sleep(1100)
        row("n1").findViewById<View>(R.id.moreButton).performClick()
        waitUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        val others = optionsDialog().requireView().findViewById<RecyclerView>(R.id.profileOptions)
        waitUntil { others.childCount == 3 && (others.getChildAt(2) as TextView).text == "Report" }
    }

    @Test
    fun theOptionsStayOpenWhenTheScreenTurns() {
        openFeed()
        row("n1").findViewById<View>(R.id.moreButton).performClick()
        waitUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        // recreate() destroys the activity and builds a new one that restores its fragments, so
        // the fragment reference must be fetched again.
        controller.recreate()
        fragment = activity.supportFragmentManager.fragments.filterIsInstance<NewsFeedFragment>().single()
        // view can be null until the restored sheet creates it, hence the safe calls; the wait
        // ends when the restored sheet shows its three options.
        waitUntil { optionsDialog().view?.findViewById<RecyclerView>(R.id.profileOptions)?.childCount == 3 }
    }

    @Test
    fun shareSendsThePostsLinkAndTheLinkCarriesThePostId() {
        openFeed()
        row("n1").findViewById<View>(R.id.moreButton).performClick()
        waitUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        // the short link as Firebase Dynamic Links would answer it
        val viewModel = activity.getViewModel<NewsFeedMoreViewModel>()
        viewModel.imageUri = Uri.parse("https://shelter.page.link/abc")
        chooseOption("Share")
        val chooser = shadowOf(activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text is the post's text, one space, and then that uri.
        assertEquals("Open day this Saturday https://shelter.page.link/abc", shared.getStringExtra(Intent.EXTRA_TEXT))

        // Checked on its own: the built share link carries the app link as its link query
        // parameter, and that inner URL carries the post id as post_id.
        val link = DynamicLinkFactory.createShareLink(66, "n1", emptyList(), "t", "d")
        assertEquals("n1", Uri.parse(link.getQueryParameter("link")).getQueryParameter("post_id"))
    }

    @Test
    fun reportingAPostTellsTheServerAndASecondReportIsRefused() {
        signIn("ana@example.com", "ana12345")
        openFeed()
        row("n1").findViewById<View>(R.id.moreButton).performClick()
        waitUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        chooseOption("Report")
        // Confirming the report dialog sends the report and closes the sheet.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { fragment.childFragmentManager.fragments.isEmpty() }
        // The server now lists at least one reporter for n1.
        assertTrue(runBlocking { koin.get<NewsApi>().postById("n1").body()!!.reportedBy.isNotEmpty() })

        Thread.sleep(1100)
        row("n1").findViewById<View>(R.id.moreButton).performClick()
        waitUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        chooseOption("Report")
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The second report is refused: n1 is still served with code 200, and the options sheet
        // stays added.
        waitUntil { runBlocking { koin.get<NewsApi>().postById("n1").code() } == 200 && optionsDialog().isAdded }
    }

    @Test
    fun reportingWhenLoggedOutAsksToLogIn() {
        openFeed()
        row("n1").findViewById<View>(R.id.moreButton).performClick()
        waitUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        chooseOption("Report")
        // While signed out, confirming leads to the authorization screen instead of a report.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.elvera.azil.ui.authorization.view.activity.AuthorizationActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletingOnesOwnPostRemovesItFromTheFeedAndTheServer() {
        signIn("ana@example.com", "ana12345")
        openFeed()
        row("n3").findViewById<View>(R.id.moreButton).performClick()
        waitUntil { fragment.childFragmentManager.fragments.isNotEmpty() }
        chooseOption("Delete")
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Five items: the add-post row plus the four posts left.
        waitUntil { list.adapter!!.itemCount == 5 }
        // For the deleted post, the backend now answers postById with code 417.
        assertEquals(417, runBlocking { koin.get<NewsApi>().postById("n3").code() })
    }

    @Test
    fun likesChangedInTheDetailsReachTheFeedWhenItComesBack() {
        signIn("ana@example.com", "ana12345")
        openFeed()
        // Pausing and stopping takes the screen out of the started state before the like changes.
        controller.pause().stop()
        // The like is toggled through the repository and not the screen, so the feed can learn of
        // it only from the event.
        val likes = runBlocking { koin.get<NewsFeedRepository>().addRemoveFavorite("n5") }
        // EventBus keeps the latest sticky event of each type and delivers it to subscribers that
        // register after it was posted.
        EventBus.getDefault().postSticky(LikesUpdatedEvent("n5", (likes as Success).data.likes))
        controller.start().resume()
        // n5 started at zero likes, so the count from the event shows as 1.
        waitUntil { text(row("n5"), R.id.likesNumber) == "1" }
    }

    @Test
    fun aServerErrorLeavesTheFeedAndTellsTheUser() {
        openFeed()
        // Stopping the backend makes the next load fail.
        app.backend.stop()
        fragment.viewModel.loadPosts()
        waitUntil { fragment.viewModel.resultLiveData.value is ServerError }
        // The six items already shown stay in the list after the error.
        assertEquals(6, list.adapter!!.itemCount)
        // Calling the repository directly confirms that the same request fails below the screen
        // too.
        assertTrue(runBlocking { koin.get<NewsFeedRepository>().getLatestNews(1, "") } is Failure)
    }
}
