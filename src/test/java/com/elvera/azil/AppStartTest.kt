/*
 * Checks app startup under Robolectric. The running application must be the App singleton, and
 * Koin must be able to supply a SplashViewModel. The splash activity must set exactly one content
 * view, its navigator must point back at it, and it must finish on its own.
 */
package com.elvera.azil

import android.view.ViewGroup
import com.elvera.azil.ui.splash.view.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.SplashViewModel

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @get:Rule
    val app = AppTestRule()

    @Test
    fun appStartsKoinAndTheSplashShowsItsLayout() {
        // This local shadows the rule field of the same name.
        val app = RuntimeEnvironment.getApplication()
        assertSame(app, App.getInstance())
        assertNotNull(KoinContextHandler.get().getOrNull<SplashViewModel>())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val content = splash.findViewById<ViewGroup>(android.R.id.content)
        // One child under android.R.id.content means exactly one layout was set.
        assertEquals(1, content.childCount)
        assertSame(splash.navigator.activity, splash)
        // it goes on by itself
        waitUntil { splash.isFinishing }
    }
}
