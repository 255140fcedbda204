/*
 * Drives the all-pets tab by hosting AllPetsFragment in a bare activity and reading the dogs list
 * of its DogListAdapter directly. Search, sort and filter are triggered through their real views.
 * The filter screen is run as a separate activity, and filterBy feeds its result back by hand. The
 * seeded data sets the expected numbers: sixteen dogs over two pages, eight of them male.
 */
package com.elvera.azil

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.ui.filter.view.activity.FilterPetsActivity
import com.elvera.domain.model.Success
import com.elvera.domain.model.dogs.Dog
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import unnamed.AllPetsFragment
import unnamed.AllPetsViewModel
import unnamed.DogListAdapter
import unnamed.DogRepository
import unnamed.ViewUtils

@RunWith(RobolectricTestRunner::class)
class PetsTest {
    @get:Rule
    val app = AppTestRule()

    private val koin get() = KoinContextHandler.get()

    /**
     * Names, not ids, of the first page of the signed-in user's dogs, so list entries are compared
     * with it by name.
     */
    private fun myDogs(): List<String> = runBlocking {
        (koin.get<DogRepository>().getMyDogs(ViewUtils.pageParams(1)) as Success).data.map { it.name }
    }

    /**
     * Returns once the adapter holds dogs, so callers can read the first page straight away.
     */
    private fun allPetsTab(): AllPetsFragment {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = AllPetsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { dogs(fragment).isNotEmpty() }
        return fragment
    }

    private fun list(fragment: AllPetsFragment) = fragment.requireView().findViewById<RecyclerView>(R.id.dogsList)

    /**
     * The cast fails if the list's adapter is not a DogListAdapter.
     */
    private fun dogs(fragment: AllPetsFragment): List<Dog> = (list(fragment).adapter as DogListAdapter).dogs

    private fun names(fragment: AllPetsFragment) = dogs(fragment).map { it.name }

    private fun chips(fragment: AllPetsFragment) = fragment.requireView().findViewById<ChipGroup>(R.id.filterChips)

    private fun message(fragment: AllPetsFragment) = fragment.requireView().findViewById<TextView>(R.id.allPetsMessage)

    /** Ticks the given options on the filter screen the tab opens, and hands its answer back. */
    private fun filterBy(fragment: AllPetsFragment, vararg options: String) {
        // The filter icon starts FilterPetsActivity for a result, and Robolectric records that
        // intent instead of launching it.
        fragment.requireView().findViewById<View>(R.id.iconFilter).performClick()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivityForResult
        assertEquals(FilterPetsActivity::class.java.name, started.intent.component!!.className)
        // Built from the recorded intent, so the filter screen gets the same extras the tab sent.
        val filterScreen = Robolectric.buildActivity(FilterPetsActivity::class.java, started.intent).setup().get()
        val rows = filterScreen.findViewById<RecyclerView>(R.id.filtersRecyclerView)
        // Each option waits until its row is bound, and then the first row with exactly that text
        // is tapped.
        options.forEach { option ->
            waitUntil { (0 until rows.childCount).any { (rows.getChildAt(it) as TextView).text == option } }
            (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text == option }.performClick()
        }
        filterScreen.findViewById<View>(R.id.filterButton).performClick()
        // Pressing the filter button makes the screen finish with its result.
        waitUntil { filterScreen.isFinishing }
        // receiveResult hands the finished screen's result code and intent to the host as the
        // answer to the recorded request; this is how the tab learns the choice.
        shadowOf(fragment.requireActivity()).receiveResult(started.intent, shadowOf(filterScreen).resultCode, shadowOf(filterScreen).resultIntent)
    }

    @Test
    fun theTabListsAPageOfDogsAndTheNextWhenScrolledToTheEnd() {
        val tab = allPetsTab()
        // The first page holds exactly PAGE_SIZE dogs.
        assertEquals(ViewUtils.PAGE_SIZE, dogs(tab).size)

        // Scrolling to the last row of the first page loads the next page, bringing the list to 16
        // dogs with 16 different names.
        list(tab).scrollToPosition(ViewUtils.PAGE_SIZE - 1)
        waitUntil { dogs(tab).size == 16 }
        assertEquals(16, names(tab).toSet().size)
        // the empty page after the last one asks for no more
        repeat(20) { waitUntil { true }; Thread.sleep(25) }
        // After the loop has given any further loads time to run, the view model's currentPage
        // backing field, read by reflection, must be 3.
        assertEquals(3, AllPetsViewModel::class.java.getDeclaredField("currentPage").apply { isAccessible = true }.get(tab.viewModel))
    }

    @Test
    fun searchingListsTheDogsWhoseNameMatches() {
        val tab = allPetsTab()
        val search = tab.requireView().findViewById<EditText>(R.id.searchInput)
        // The lower-case query must still match the dog whose name starts with a capital letter.
        search.setText("rex")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)

        waitUntil { names(tab) == listOf("Rex") }

        search.setText("nobody")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitUntil { message(tab).visibility == View.VISIBLE }
        // A query with no match shows the no-results message instead of a list.
        assertEquals(tab.getString(R.string.all_pets_no_results), message(tab).text)
    }

    @Test
    fun sortingAlphabeticallyOrdersTheDogsByName() {
        val tab = allPetsTab()
        tab.requireView().findViewById<View>(R.id.sortDogList).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Picks the third entry of the sort dialog; the list must then be ordered by name,
        // starting with Ares.
        dialog.listView.performItemClick(null, 2, 2)

        waitUntil { names(tab).size > 1 && names(tab) == names(tab).sorted() }
        assertEquals("Ares", names(tab).first())
    }

    @Test
    fun filteringByMaleListsOnlyMaleDogsAndClosingTheChipListsAllAgain() {
        val tab = allPetsTab()
        filterBy(tab, "Male")

        // Eight of the sixteen dogs are male.
        waitUntil { dogs(tab).size == 8 }
        assertTrue(dogs(tab).all { it.gender == "male" })
        val chip = chips(tab).getChildAt(0) as Chip
        assertEquals("Male", chip.text)

        // Closing the chip clears the filter: the list returns to a full first page, and the chip
        // group is left empty.
        chip.performCloseIconClick()
        waitUntil { dogs(tab).size == ViewUtils.PAGE_SIZE }
        assertEquals(0, chips(tab).childCount)
    }

    @Test
    fun filtersThatMatchNoDogAreClearedAndTheTabSaysSo() {
        val tab = allPetsTab()
        // No dog matches all three options, so the tab clears them, with no chips, no checked
        // filters and the no-filter-results message.
        filterBy(tab, "Male", "Puppy", "Small")

        waitUntil { message(tab).visibility == View.VISIBLE }
        assertEquals(tab.getString(R.string.all_pets_no_filter_results), message(tab).text)
        assertEquals(0, chips(tab).childCount)
        assertTrue(tab.viewModel.filterData.filters.none { it.isChecked })
    }

    @Test
    fun withoutInternetTheTabSaysSo() {
        // An activity built without setup is used only to reach the ConnectivityManager and set no
        // active network before the tab loads.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // A separate host is set up afterwards, so the tab starts loading while already offline.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = AllPetsFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()

        waitUntil { message(tab).visibility == View.VISIBLE }
        assertEquals(tab.getString(R.string.error_no_internet), message(tab).text)
    }

    @Test
    fun aSignedInUserFavouritesADogFromTheList() {
        signIn("ana@example.com", "ana12345")
        val tab = allPetsTab()
        // This Dog object is held from before the tap, so the wait passes only if that same
        // instance's isFavorite becomes true.
        val first = dogs(tab).first()
        // A row must be laid out before its heart can be tapped.
        waitUntil { list(tab).childCount > 0 }
        list(tab).getChildAt(0).findViewById<View>(R.id.iconFavoriteHolder).performClick()

        waitUntil { first.isFavorite }
        assertTrue(first.name in myDogs())
    }

    @Test
    fun aSignedOutUserIsAskedToSignInFirst() {
        val tab = allPetsTab()
        waitUntil { list(tab).childCount > 0 }
        list(tab).getChildAt(0).findViewById<View>(R.id.iconFavoriteHolder).performClick()

        // While signed out, the tap shows the login-required message, and its positive button
        // starts the authorization screen.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(tab.getString(R.string.add_to_favorites_login_required_alert_message),
            dialog.findViewById<TextView>(android.R.id.message)!!.text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitUntil { shadowOf(tab.requireActivity()).peekNextStartedActivity() != null }
        assertEquals(".ui.authorization.view.activity.AuthorizationActivity",
            shadowOf(tab.requireActivity()).nextStartedActivity.component!!.shortClassName)
    }
}
