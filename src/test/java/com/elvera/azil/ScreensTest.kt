/*
 * Robolectric tests that check where the info desk tab and the gallery lead, all run on the JVM.
 * Started activities are only recorded by Robolectric, not launched. Each test pops the recorded
 * intent and checks its target and extras. Where the next screen's behaviour matters, the test
 * builds that screen from the popped intent. The helpers `infoDesk` and `tapOption` must run in
 * that order, since a row can only be tapped once the list has been laid out.
 */
package com.elvera.azil

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elvera.azil.ui.futurefeature.view.activity.FutureFeatureActivity
import com.elvera.azil.ui.gallery.view.FullScreenActivity
import com.elvera.azil.ui.webview.view.WebViewActivity
import com.elvera.domain.model.ImagesData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FutureFeature
import unnamed.InfoDeskFragment

/** The info desk tab and the screens it opens; the full-screen gallery. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    /**
     * The gallery test builds its image URLs from the port of this rule's backend.
     */
    @get:Rule
    val app = AppTestRule()

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The fragment sits on a bare `AppCompatActivity`, and `commitNow` attaches it synchronously
     * so that its list can be found at once. The list gets an unspecified measure and a 1080x1920
     * layout, and only that layout makes the `RecyclerView` create and bind its rows. Without it,
     * `childCount` would be 0 and no option could be tapped.
     */
    private fun infoDesk(): Pair<AppCompatActivity, RecyclerView> {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, InfoDeskFragment()).commitNow()
        val list = host.findViewById<RecyclerView>(R.id.infoDeskList)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return host to list
    }

    /**
     * Searches only the rows that are currently laid out. `first` throws `NoSuchElementException`
     * when no bound row shows the title, for example an option that lies below the 1920-pixel
     * area.
     */
    private fun tapOption(list: RecyclerView, title: Int) {
        val text = list.context.getString(title)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.titleInfo).text == text }.performClick()
    }

    @Test
    fun infoDeskSectionsOpenTheComingSoonScreen() {
        val (host, list) = infoDesk()
        tapOption(list, R.string.volunteer_title)
        // `nextStartedActivity` removes the recorded intent, so each tap's intent can be read only
        // once.
        val next = shadowOf(host).nextStartedActivity
        assertEquals(FutureFeatureActivity::class.java.name, next.component!!.className)
        // The extra key "feature_type" must match what the coming-soon screen reads, as the test
        // below also relies on.
        assertEquals(FutureFeature.VOLUNTEER, next.getSerializableExtra("feature_type"))
    }

    @Test
    fun infoDeskPrivacyAndTermsOpenTheirWebPages() {
        val (host, list) = infoDesk()
        // `map` keeps the order of the options, so the result lists the privacy URL first and then
        // the terms URL. Each tap's intent is popped before the next tap, and the page built from
        // it reports the URL its `WebView` last loaded.
        val urls = listOf(R.string.privacy_policy, R.string.terms).map { option ->
            tapOption(list, option)
            val intent = shadowOf(host).nextStartedActivity
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            val page = Robolectric.buildActivity(WebViewActivity::class.java, intent).setup().get()
            shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl
        }
        assertEquals(listOf(context.getString(R.string.privacy_policy_url), context.getString(R.string.terms_url)), urls)
    }

    @Test
    fun comingSoonScreenShowsItsFeatureAndOpensItsPage() {
        // The loop covers every `FutureFeature` constant. Each one therefore needs a title, a
        // button label and a URL string that resolve, and its button must open that URL with
        // `ACTION_VIEW`.
        for (feature in FutureFeature.values()) {
            val intent = Intent(context, FutureFeatureActivity::class.java).putExtra("feature_type", feature)
            val screen = Robolectric.buildActivity(FutureFeatureActivity::class.java, intent).setup().get()
            assertEquals(context.getString(feature.titleRes), screen.findViewById<TextView>(R.id.futureFeatureTitle).text)
            val button = screen.findViewById<TextView>(R.id.actionBtn)
            assertEquals(context.getString(feature.buttonRes), button.text)
            button.performClick()
            val opened = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(Uri.parse(context.getString(feature.urlRes)), opened.data)
        }
    }

    @Test
    fun galleryStartsAtTheChosenImageAndCloses() {
        // The first argument of `ImagesData` is expected to be the starting page. With 1, the
        // pager must open on dog2.png, the second of three pages.
        val images = listOf("dog1.png", "dog2.png", "dog3.png").map { "http://localhost:${app.backend.port()}/images/$it" }
        val intent = FullScreenActivity.Companion.newIntent(context, ImagesData(1, images))
        val gallery = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup().get()
        val pager = gallery.findViewById<ViewPager>(R.id.imagesPager)
        assertEquals(3, pager.adapter!!.count)
        assertEquals(1, pager.currentItem)

        // Tapping the close icon must finish the activity, which `isFinishing` reports right after
        // the click.
        gallery.findViewById<View>(R.id.iconClose).performClick()
        assertTrue(gallery.isFinishing)
    }
}
