package com.elvera.azil

import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.elvera.azil.ui.main.view.MainActivity
import com.elvera.azil.ui.onboarding.view.OnboardingActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import org.robolectric.shadows.ShadowLog
import unnamed.AllPetsFragment
import unnamed.DogFriendlyPlacesFragment
import unnamed.InfoDeskFragment
import unnamed.NewsFeedFragment
import unnamed.ProfileFragment
import unnamed.ProfileLoggedOutFragment
import unnamed.SharedPrefs
import java.io.ByteArrayOutputStream
import java.io.PrintStream

/** Onboarding and the main screen's tabs. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val app = AppTestRule()

    private val sharedPrefs get() = KoinContextHandler.get().get<SharedPrefs>()

    /**
     * The default previousState of 0 opens the news tab, as theBottomMenuSwitchesTabs shows.
     */
    private fun main(previousState: Int = 0) = Robolectric.buildActivity(
        MainActivity::class.java, MainActivity.newIntent(RuntimeEnvironment.getApplication(), previousState)
    ).setup().get().also { waitUntil { true } }

    /**
     * The !! fails the test if no fragment is attached to the container.
     */
    private fun MainActivity.shownTab() = supportFragmentManager.findFragmentById(R.id.mainContainer)!!

    @Test
    fun onboardingPagesThroughToTheMainScreenAndIsRemembered() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        val pager = onboarding.findViewById<ViewPager>(R.id.viewpager)
        val next = onboarding.findViewById<TextView>(R.id.next)
        // There are four pages, so three taps on next reach the last index, 3.
        assertEquals(4, pager.adapter!!.count)
        repeat(3) {
            next.performClick()
            // Keeps the taps more than a second apart in real time before the looper runs the page
            // change.
            Thread.sleep(1001)
            waitUntil { true }
        }
        assertEquals(3, pager.currentItem)
        // On the last page, the next button reads the begin text.
        assertEquals(onboarding.getString(R.string.begin), next.text)

        next.performClick()
        val started = shadowOf(onboarding).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // State 6 is the one that theScreenThatOpensMainChoosesTheTab shows selecting the info
        // desk tab.
        assertEquals(6, started.getIntExtra("previous_state", 0))
        assertTrue(onboarding.isFinishing)
        assertTrue(sharedPrefs.isOnboarded())
    }

    @Test
    fun skippingTheOnboardingOpensTheMainScreen() {
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        onboarding.findViewById<View>(R.id.skip).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(onboarding).nextStartedActivity.component!!.className)
        // Skipping marks onboarding as done, just as finishing it does.
        assertTrue(sharedPrefs.isOnboarded())
    }

    @Test
    fun theBottomMenuSwitchesTabs() {
        val main = main()
        assertTrue(main.shownTab() is NewsFeedFragment)
        val menu = main.findViewById<BottomNavigationView>(R.id.bottomMenu)
        // mapOf keeps insertion order. The tabs are visited in this order, so the news tab, shown
        // at start, is selected last, after the screen has moved away from it.
        val expected = mapOf(
            R.id.allPetsTab to AllPetsFragment::class.java,
            R.id.mapTab to DogFriendlyPlacesFragment::class.java,
            R.id.profileTab to ProfileLoggedOutFragment::class.java,
            R.id.infodesk to InfoDeskFragment::class.java,
            R.id.newsTab to NewsFeedFragment::class.java
        )
        for ((item, tab) in expected) {
            menu.selectedItemId = item
            waitUntil { true }
            assertEquals(tab, main.shownTab().javaClass)
        }
    }

    @Test
    fun aSignedInUserSeesTheirProfileTab() {
        // Signing in before the activity is built means the main screen starts with the session
        // already stored.
        signIn("ana@example.com", "ana12345")
        val main = main()
        main.findViewById<BottomNavigationView>(R.id.bottomMenu).selectedItemId = R.id.profileTab
        waitUntil { true }
        assertTrue(main.shownTab() is ProfileFragment)
    }

    @Test
    fun aTabsScreenReportReachesAnalyticsAsAScreenView() {
        val log = ByteArrayOutputStream()
        // ShadowLog writes log lines into the buffer. Making the "FA" tag verbose lets that tag's
        // screen view message through.
        ShadowLog.stream = PrintStream(log, true)
        ShadowLog.setLoggable("FA", Log.VERBOSE)
        main().findViewById<BottomNavigationView>(R.id.bottomMenu).selectedItemId = R.id.allPetsTab
        waitUntil { "Logging screen view with name, class: all_pets" in log.toString() }
        // Resetting the stream stops later tests from writing into this buffer.
        ShadowLog.stream = null
    }

    @Test
    fun theScreenThatOpensMainChoosesTheTab() {
        // previous_state maps to tabs: 1 opens all pets, 3 the places map and 6 the info desk.
        assertTrue(main(1).shownTab() is AllPetsFragment)
        assertTrue(main(3).shownTab() is DogFriendlyPlacesFragment)
        assertTrue(main(6).shownTab() is InfoDeskFragment)
    }
}
