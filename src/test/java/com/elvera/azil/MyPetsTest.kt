package com.elvera.azil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.elvera.azil.ui.pets.details.view.PetDetailsActivity
import com.elvera.azil.ui.pets.mypets.view.MyPetsActivity
import com.elvera.domain.model.Success
import kotlinx.coroutines.runBlocking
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
import unnamed.DogRepository
import unnamed.ViewUtils

@RunWith(RobolectricTestRunner::class)
class MyPetsTest {
    @get:Rule
    val app = AppTestRule()

    private val koin get() = KoinContextHandler.get()
    private val dogs get() = koin.get<DogRepository>()

    /** Ana, signed in, with Luna and Rex as favourites. */
    private fun signInWithFavourites() = runBlocking {
        signIn("ana@example.com", "ana12345")
        dogs.toggleFavorite("d1")
        dogs.toggleFavorite("d2")
    }

    /**
     * Reads page 1 of the user's favourites from the repository; the cast fails the test if the
     * result is not Success.
     */
    private fun favourites(): List<String> = runBlocking { (dogs.getMyDogs(ViewUtils.pageParams(1)) as Success).data.map { it.id } }

    private fun listed(screen: MyPetsActivity) = screen.getAdapter().dogs.map { it.id }

    private fun rows(screen: MyPetsActivity) = screen.findViewById<RecyclerView>(R.id.recyclerView)

    @Test
    fun myPetsListsTheFavouritesAndRemovesOneAfterAsking() {
        signInWithFavourites()
        val screen = Robolectric.buildActivity(MyPetsActivity::class.java).setup().get()
        // Both conditions are needed, since getChildAt only works on rows that have been laid out.
        waitUntil { listed(screen) == listOf("d1", "d2") && rows(screen).childCount == 2 }

        // The first row is d1. Its favourite icon asks for confirmation in an AlertDialog before
        // removing it.
        rows(screen).getChildAt(0).findViewById<View>(R.id.iconFavoriteHolder).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()

        waitUntil { listed(screen) == listOf("d2") }
        // The server's list matches the screen's afterwards.
        assertEquals(listOf("d2"), favourites())
    }

    @Test
    fun aFavouriteTakenOffOnTheDetailsIsGoneOnReturn() {
        signInWithFavourites()
        val controller = Robolectric.buildActivity(MyPetsActivity::class.java).setup()
        val screen = controller.get()
        waitUntil { rows(screen).childCount == 2 }
        // The second row is d2, which is the id the details screen is opened with.
        rows(screen).getChildAt(1).performClick()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals("d2", opened.getStringExtra("dog_id"))
        // The list screen is paused and stopped as if the details screen covered it. The later
        // start and resume are what bring the return.
        controller.pause().stop()

        val details = Robolectric.buildActivity(PetDetailsActivity::class.java,
            Intent(screen, PetDetailsActivity::class.java).putExtras(opened)).setup().get()
        waitUntil { details.findViewById<TextView>(R.id.petName).text == "Rex" }
        details.findViewById<View>(R.id.iconFavoriteHolder).performClick()
        // Waits for the server to drop d2 before returning, so the list's reload sees the change.
        waitUntil { favourites() == listOf("d1") }
        controller.start().resume()

        waitUntil { listed(screen) == listOf("d1") }
    }

    @Test
    fun withNoFavouritesTheScreenOffersAllPets() {
        signIn("ana@example.com", "ana12345")
        val screen = Robolectric.buildActivity(MyPetsActivity::class.java).setup().get()
        waitUntil { screen.findViewById<View>(R.id.noDataLayout).visibility == View.VISIBLE }
        screen.findViewById<View>(R.id.showAllPets).performClick()

        // Tapping show all pets sets RESULT_OK as this screen's result.
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
    }

    @Test
    fun aRetryAfterBeingOfflineTurnsPullToRefreshBackOn() {
        signInWithFavourites()
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so it can be restored after the offline part.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val screen = Robolectric.buildActivity(MyPetsActivity::class.java).setup().get()
        val noInternet = screen.findViewById<View>(R.id.noInternetLayout)
        waitUntil { noInternet.visibility == View.VISIBLE }

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Tapping the no-internet layout retries the load once the network is back.
        noInternet.performClick()
        waitUntil { listed(screen) == listOf("d1", "d2") }
        // After the retry succeeds, pull to refresh is enabled again.
        assertTrue(screen.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled)
    }
}
