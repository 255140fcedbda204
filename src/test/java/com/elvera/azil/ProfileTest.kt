package com.elvera.azil

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.elvera.azil.ui.authorization.view.activity.AuthorizationActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ProfileLoggedOutFragment

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule
    val app = AppTestRule()

    /** A tab of MainActivity, hosted in a plain activity. */
    private fun host(fragment: Fragment): AppCompatActivity {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun theLoggedOutProfileLeadsToSignInAndToTheFavourites() {
        val activity = host(ProfileLoggedOutFragment())

        activity.findViewById<View>(R.id.profileRegister).performClick()
        assertEquals(AuthorizationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        activity.findViewById<View>(R.id.profileFavorites).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals("com.elvera.azil.ui.pets.mypets.view.MyPetsActivity", started.intent.component!!.className)
        assertEquals(121, started.requestCode and 0xffff)
    }
}
