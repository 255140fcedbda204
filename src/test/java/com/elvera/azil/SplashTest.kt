/*
 * Tests of where the splash screen sends the user: onboarding for a new user, and the main screen
 * once onboarded, whether signed in or not. A launch carrying a "newsItemId" extra opens that
 * post's details, with the id passed on as "postId". Any state the splash decides on, such as the
 * onboarded flag or a sign-in, is set before `splashGoesTo` launches it. Routing is awaited by
 * polling for a started intent, and target screens are compared by class name as strings.
 */
package com.elvera.azil

import android.content.Intent
import com.elvera.azil.ui.splash.view.SplashActivity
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
import unnamed.SharedPrefs

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Looked up on each use from the Koin context that is current at that moment.
     */
    private val sharedPrefs get() = KoinContextHandler.get().get<SharedPrefs>()

    /** Launches the splash and returns the screen it goes on to. */
    private fun splashGoesTo(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)): Pair<SplashActivity, Intent> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        // `peekNextStartedActivity` leaves the intent in place, so the `nextStartedActivity` call
        // below returns that same intent.
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        return splash to shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aNewUserIsShownTheOnboarding() {
        val (splash, next) = splashGoesTo()
        assertEquals("com.elvera.azil.ui.onboarding.view.OnboardingActivity", next.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun anOnboardedUserGoesToTheMainScreen() {
        sharedPrefs.setOnboarded()
        val (_, next) = splashGoesTo()
        assertEquals("com.elvera.azil.ui.main.view.MainActivity", next.component!!.className)
    }

    @Test
    fun aSignedInUserWithNoNewTermsGoesOnAsUsual() {
        sharedPrefs.setOnboarded()
        signIn("ana@example.com", "ana12345")
        val (_, next) = splashGoesTo()
        assertEquals("com.elvera.azil.ui.main.view.MainActivity", next.component!!.className)
    }

    @Test
    fun aLaunchFromANotificationOpensThatPost() {
        // The onboarded flag is left unset, so the post is opened even for a user who has not been
        // onboarded.
        val intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("newsItemId", "n1")
        val (splash, next) = splashGoesTo(intent)
        assertEquals("com.elvera.azil.ui.feed.allstories.view.activity.NewsDetailsActivity", next.component!!.className)
        assertEquals("n1", next.getStringExtra("postId"))
        assertTrue(splash.isFinishing)
    }
}
