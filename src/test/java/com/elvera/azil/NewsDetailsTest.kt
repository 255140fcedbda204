package com.elvera.azil

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity
import com.elvera.azil.ui.gallery.view.FullScreenActivity
import com.elvera.backend.BackendStandIn
import com.elvera.domain.model.ImagesData
import com.elvera.domain.model.Success
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.LikesUpdatedEvent
import unnamed.NewsApi
import unnamed.NewsInteractor
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NewsDetailsTest {
    @get:Rule
    val app = AppTestRule()

    private val koin get() = KoinContextHandler.get()
    private lateinit var activity: NewsDetailsActivity

    /** The details of a post, as a notification or the feed opens them, once the post is shown. */
    private fun open(postId: String, fromNotification: Boolean = false, shown: Boolean = true) {
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity::class.java)
            .putExtra("postId", postId).putExtra("isFromNotification", fromNotification)
        activity = Robolectric.buildActivity(NewsDetailsActivity::class.java, intent).setup().get()
        if (shown) waitUntil { text(R.id.postLongDescription).isNotEmpty() }
    }

    /** A shared post's link, as Firebase Dynamic Links hands it to the screen. */
    private fun linkTo(postId: String) = Intent(Intent.ACTION_VIEW, Uri.parse("http://shelter.example/post?post_id=$postId"))
        .setClass(RuntimeEnvironment.getApplication(), NewsDetailsActivity::class.java)
        .withDynamicLink("http://shelter.example/post?post_id=$postId")

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun click(id: Int) {
        activity.findViewById<View>(id).performClick()
    }

    /**
     * A getter, so the list is looked up on whichever activity is current.
     */
    private val comments get() = activity.findViewById<RecyclerView>(R.id.commentsList)

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** Runs the main looper with time going on (animations, delayed scrolls). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun sendComment(text: String) {
        activity.findViewById<EditText>(R.id.inputComment).setText(text)
        click(R.id.buttonSend)
    }

    /** Long-press on a comment, then one of its options. */
    private fun commentOption(position: Int, name: String) {
        // A holder exists only once the list has laid out that position.
        waitUntil { comments.findViewHolderForAdapterPosition(position) != null }
        comments.findViewHolderForAdapterPosition(position)!!.itemView.performLongClick()
        // A comment's options sheet shows three options; chooseOption waits for all three and then
        // for the sheet to close.
        chooseOption(activity, 3, name)
    }

    @Test
    fun theDetailsShowThePostAndItsCommentsAndAnImageOpensTheGallery() {
        open("n2")
        assertEquals("Azil Elvera", text(R.id.author))
        assertEquals("2 comments", text(R.id.detailsCommentsNumbers))
        assertEquals("3", text(R.id.detailsPawNumbers))
        assertEquals(2, comments.adapter!!.itemCount)
        val pager = activity.findViewById<ViewPager>(R.id.imagesPagerNewsDetails)
        assertEquals(2, pager.adapter!!.count)
        // The pager's pages are added during layout, so the test waits for the first child before
        // tapping it.
        waitUntil { pager.childCount > 0 }
        pager.getChildAt(0).performClick()
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(FullScreenActivity::class.java.name, gallery.component!!.className)
        // The gallery gets all of the post's images, not only the one tapped.
        assertEquals(2, (gallery.getSerializableExtra("image_data") as ImagesData).images.size)
    }

    @Test
    fun openedFromTheCommentsCountThePostIsScrolledToItsComments() {
        // The post is fetched through the interactor and passed whole as the post extra, instead
        // of as a postId.
        val post = (runBlocking { koin.get<NewsInteractor>().getNewsItem("n2") } as Success).data
        val intent = Intent(RuntimeEnvironment.getApplication(), NewsDetailsActivity::class.java)
            .putExtra("post", post).putExtra("shouldScrollToTheComments", true)
        activity = Robolectric.buildActivity(NewsDetailsActivity::class.java, intent).setup().get()
        val scroll = activity.findViewById<View>(R.id.scrollViewNewsDetails)
        val title = activity.findViewById<View>(R.id.commentsTitle)
        // the smooth scroll goes on as the screen is drawn
        waitUntil { settle(); scroll.computeScroll(); scroll.scrollY > 0 }
        // The second wait holds once the comments title's top lies in the visible window, between
        // scrollY and scrollY plus the view's height.
        waitUntil { settle(); scroll.computeScroll(); title.top - scroll.scrollY in 0 until scroll.height }
    }

    @Test
    fun aSecondLinkToTheOpenScreenShowsItsPost() {
        val controller = Robolectric.buildActivity(NewsDetailsActivity::class.java, linkTo("n1")).setup()
        activity = controller.get()
        waitUntil { text(R.id.detailsCommentsNumbers) == "1 comment" }
        // newIntent hands a second link to the same open activity. The count changing from one
        // comment to two shows that n2 replaced n1.
        controller.newIntent(linkTo("n2"))
        waitUntil { text(R.id.detailsCommentsNumbers) == "2 comments" }
    }

    @Test
    fun openedFromANotificationBackGoesToTheMainScreen() {
        open("n1", fromNotification = true)
        activity.onBackPressed()
        val main = shadowOf(activity).nextStartedActivity
        assertEquals("com.elvera.azil.ui.main.view.MainActivity", main.component!!.className)
        // previous_state 3 is the value this screen passes on to the main screen when it was
        // opened from a notification.
        assertEquals(3, main.getIntExtra("previous_state", 0))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aSignedInUserLikesSeesWhoLikedAndUnlikes() {
        signIn("ana@example.com", "ana12345")
        open("n4")
        click(R.id.iconLikeHolder)
        // n4 starts with no likes, so one tap brings the count to 1.
        waitUntil { text(R.id.detailsPawNumbers) == "1" }
        // The like is also posted as a sticky event on the default EventBus. AppTestRule clears
        // the default instance before each test, so this event comes from this test.
        assertEquals("n4", EventBus.getDefault().getStickyEvent(LikesUpdatedEvent::class.java).postId)
        // Tapping the count opens a dialog listing who liked the post.
        click(R.id.detailsPawNumbers)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        assertEquals("Ana Horvat", latestDialog().listView.adapter.getItem(0))
        // Keeps the two taps on the like icon more than a second apart in real time.
        Thread.sleep(1100)
        click(R.id.iconLikeHolder)
        waitUntil { text(R.id.detailsPawNumbers) == "0" }
    }

    @Test
    fun aCommentAddedShowsInTheListAndTheCount() {
        signIn("ivan@example.com", "ivan12345")
        open("n1")
        val send = activity.findViewById<View>(R.id.buttonSend)
        assertEquals(View.GONE, send.visibility)
        // An empty comment adds nothing, so n1 keeps its single comment.
        sendComment("")
        waitUntil { true }
        assertEquals(1, comments.adapter!!.itemCount)
        Thread.sleep(1100)
        sendComment("Count me in")
        // Once text has been entered, the send button shows.
        assertEquals(View.VISIBLE, send.visibility)
        waitUntil { comments.adapter!!.itemCount == 2 }
        assertEquals("2 comments", text(R.id.detailsCommentsNumbers))
        assertEquals("", text(R.id.inputComment))
    }

    @Test
    fun onesOwnCommentIsEditedAndDeleted() {
        signIn("ana@example.com", "ana12345")
        open("n2")
        // Edit puts the comment's text into the input; sending then changes the first comment on
        // the server, which the next wait reads back through NewsApi.
        commentOption(0, "Edit")
        waitUntil { text(R.id.inputComment) == "So happy for him!" }
        sendComment("So very happy for him!")
        waitUntil { runBlocking { koin.get<NewsApi>().postById("n2").body()!!.comments[0].commentText } == "So very happy for him!" }

        commentOption(0, "Delete")
        // Delete asks for confirmation before the comment is removed.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { comments.adapter!!.itemCount == 1 }
        assertEquals("1 comment", text(R.id.detailsCommentsNumbers))
    }

    @Test
    fun likingOrCommentingWhenLoggedOutAsksToLogIn() {
        open("n1")
        click(R.id.iconLikeHolder)
        // Logged out, tapping like shows a dialog whose positive button opens the sign-in screen.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // peek leaves the recorded start in place, so the next line can consume it before the
        // comment step's own check.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.elvera.azil.ui.authorization.view.activity.AuthorizationActivity",
            shadowOf(activity).nextStartedActivity.component!!.className)
        sendComment("Hello")
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // nextStartedActivity consumes the second start inside the wait.
        waitUntil { shadowOf(activity).nextStartedActivity != null }
        // Neither the like nor the comment went through, so the counts stay at two and one.
        assertEquals("2", text(R.id.detailsPawNumbers))
        assertEquals(1, comments.adapter!!.itemCount)
    }

    @Test
    fun aPostThatNoLongerExistsIsToldAndTheScreenCloses() {
        open("gone", shown = false)
        waitUntil { ShadowDialog.getLatestDialog() != null }
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { activity.isFinishing }
    }

    @Test
    fun aServerErrorShowsTheRetryLayoutAndRetryLoadsThePost() {
        val port = app.backend.port()
        app.backend.stop()
        open("n1", shown = false)
        waitUntil { settle(); activity.findViewById<View>(R.id.emptyLayout).visibility == View.VISIBLE }
        // Assigned back to app.backend, so the rule's after() stops this new instance.
        app.backend = BackendStandIn.start(port)
        click(R.id.returnButton)
        waitUntil { text(R.id.postLongDescription).isNotEmpty() }
    }
}
