/*
 * Robolectric tests for the places tab: the list fragment, the tab that toggles between list and
 * map, the filter screen and the map fragment. Each fragment is shown in a plain AppCompatActivity
 * built by host(). host() records every controller in hosts so that closeScreens can take it down
 * after the test. noOldEvents clears EventBus sticky events first, so events posted in one test
 * cannot reach the next. Lists are read by forcing measure and layout on the RecyclerView and
 * collecting each row's title. Map tests give a renderer's map to onMapReady and then check the
 * markers, info windows and camera position that the renderer records.
 */
package com.elvera.azil

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.ui.filter.view.activity.FilterPlacesActivity
import com.elvera.domain.model.filter.FilterData
import com.elvera.domain.model.filter.FilterModel
import com.elvera.domain.model.places.Place
import com.elvera.domain.model.places.PlaceAddress
import com.google.android.gms.maps.MapRendererStandIn
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.DogFriendlyPlacesFragment
import unnamed.PlacesListFragment
import unnamed.PlacesMapFragment
import unnamed.ViewUtils

@RunWith(RobolectricTestRunner::class)
class PlacesTest {
    @get:Rule
    val app = AppTestRule()

    /**
     * Controllers of every activity built by host(). JUnit 4 creates a new test instance for each
     * test method, so the list starts empty for every test.
     */
    private val hosts = ArrayList<ActivityController<*>>()

    @Before
    fun noOldEvents() = EventBus.getDefault().removeAllStickyEvents()

    /**
     * Steps each activity through pause, stop and destroy in lifecycle order, so its fragments end
     * with the test that created them.
     */
    @After
    fun closeScreens() = hosts.forEach { it.pause().stop().destroy() }

    /** The fragment in a plain activity, as MainActivity hosts its tabs. */
    private fun <F : Fragment> host(fragment: F): F {
        // setup() runs create, start and resume, so a fragment added afterwards moves straight to
        // the resumed state.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        hosts += controller
        // commitNow adds the fragment synchronously, so requireView() works as soon as host()
        // returns.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun Fragment.listNames(): List<String> {
        val list = requireView().findViewById<RecyclerView>(R.id.listPlaces)
        // A RecyclerView attaches no child views until it is laid out. measure(0, 0) passes
        // UNSPECIFIED specs, and the 1000×5000 layout box decides which rows are attached.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Returns the titles in on-screen order. It counts only the attached child views, not the
        // adapter's items.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }

    /**
     * Checks each default filter only when its filterValueKey is among the given keys. For
     * example, filterData("cafe") ticks only the filter keyed "cafe", and calling it with no keys
     * unticks them all.
     */
    private fun filterData(vararg checkedKeys: String) =
        FilterData(ViewUtils.defaultFilters().onEach { it.isChecked = it.filterValueKey in checkedKeys })

    /**
     * Passing null leaves out the "filter_data" argument, so the fragment receives an empty
     * Bundle.
     */
    private fun listWith(filterData: FilterData?) = host(PlacesListFragment.newInstance(Bundle().apply {
        if (filterData != null) putSerializable("filter_data", filterData)
    }))

    @Test
    fun theListShowsEveryPlace() {
        val list = listWith(null)
        waitUntil { list.listNames().size == 5 }
        // The expected titles are in the order the list shows them, so changing the sort order
        // breaks this test.
        assertEquals(listOf("Bistro Lapa", "Cafe Njuska", "Park Maksimir", "Bundek", "Kava i Rep"), list.listNames())
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id.progressBar).visibility)
    }

    @Test
    fun aFilterWithNoMatchShowsTheEmptyMessage() {
        // Only one filter is ticked, of type "zoo", and none of the places listed above have that
        // type.
        val list = listWith(FilterData(listOf(FilterModel("type", "Type", "Zoos", "zoo", isChecked = true))))
        waitUntil { list.requireView().findViewById<View>(R.id.errorFullLayout).visibility == View.VISIBLE }
    }

    @Test
    fun offlineTheListAsksToRetryAndATapLoadsIt() {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Keeps the current network info so that it can be restored before the retry.
        val network = connectivity.activeNetworkInfo
        // Setting the active network info to null makes the device read as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val list = listWith(null)
        val noInternet = list.requireView().findViewById<View>(R.id.noInternetLayout)
        waitUntil { noInternet.visibility == View.VISIBLE }

        // The network comes back before the tap, so the retry finds a connection and loads all
        // five places.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        noInternet.performClick()
        waitUntil { list.listNames().size == 5 }
        assertEquals(View.GONE, noInternet.visibility)
    }

    @Test
    fun theTabTogglesBetweenListAndMapAndATappedPlaceOpensTheMap() {
        val tab = host(DogFriendlyPlacesFragment())
        val toggle = tab.requireView().findViewById<TextView>(R.id.listMapToggle)
        // Looks the child up again on each call, because every toggle replaces the fragment in the
        // container.
        fun child() = tab.childFragmentManager.findFragmentById(R.id.dogFriendlyPlacesContainer)
        // Checks view != null before calling listNames, because requireView() throws while the new
        // child has no view yet.
        waitUntil { child() is PlacesListFragment && child()!!.view != null && child()!!.listNames().size == 5 }
        assertEquals("Show map", toggle.text)

        toggle.performClick()
        waitUntil { child() is PlacesMapFragment }
        assertEquals("Show list", toggle.text)
        Thread.sleep(1100) // the toggle takes one tap a second
        toggle.performClick()
        waitUntil { child() is PlacesListFragment && child()!!.view != null && child()!!.listNames().size == 5 }
        assertEquals("Show map", toggle.text)

        val list = child()!!.requireView().findViewById<RecyclerView>(R.id.listPlaces)
        // Taps the third attached row. With the list order above, that row is Park Maksimir.
        list.getChildAt(2).performClick()
        waitUntil { child() is PlacesMapFragment }
        // The map fragment receives the tapped place under the "place" argument.
        assertEquals("Park Maksimir", (child()!!.arguments!!.getSerializable("place") as Place).name)
        assertEquals("Show list", toggle.text)
    }

    @Test
    fun theFilterIconOpensTheFilterScreenAndItsResultBecomesChipsAndFiltersTheList() {
        val tab = host(DogFriendlyPlacesFragment())
        val activity = tab.requireActivity()
        fun child() = tab.childFragmentManager.findFragmentById(R.id.dogFriendlyPlacesContainer)
        waitUntil { child()?.view != null && child()!!.listNames().size == 5 }

        tab.requireView().findViewById<View>(R.id.filter).performClick()
        // peek does not consume the recorded start, so the next line can still take it.
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(FilterPlacesActivity::class.java.name, started.component!!.className)
        // The filter screen is opened with all five default filters.
        assertEquals(5, (started.getSerializableExtra("filter_data") as FilterData).filters.size)

        // Delivers the result to the hosting activity as if the filter screen had returned it.
        // Here only the "cafe" filter is ticked.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, Intent().putExtra("filter_data", filterData("cafe")))
        waitUntil { child()!!.listNames() == listOf("Cafe Njuska", "Kava i Rep") }
        val chips = tab.requireView().findViewById<RecyclerView>(R.id.checkedFiltersList)
        // The chips RecyclerView also needs a layout pass before its children exist.
        chips.measure(0, 0); chips.layout(0, 0, 1000, 100)
        assertEquals("Cafes", (chips.getChildAt(0) as TextView).text)

        // a tap on the chip removes that filter: every place again
        chips.getChildAt(0).performClick()
        waitUntil { child()!!.listNames().size == 5 }
        // Tapping the only chip empties the chips adapter.
        assertEquals(0, chips.adapter!!.itemCount)
    }

    @Test
    fun theFilterScreenHandsBackTheTickedTypes() {
        // Starts the filter screen directly with the default filters, as the tab would.
        val intent = Intent(RuntimeEnvironment.getApplication(), FilterPlacesActivity::class.java)
            .putExtra("filter_data", FilterData(ViewUtils.defaultFilters()))
        val controller = Robolectric.buildActivity(FilterPlacesActivity::class.java, intent).setup()
        hosts += controller
        val screen = controller.get()
        val rows = screen.findViewById<RecyclerView>(R.id.filtersList)
        // Lays out enough height for the rows read below to be attached.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // The fourth row is the "Outdoors" label.
        assertEquals("Outdoors", (rows.getChildAt(3) as TextView).text)

        // The fifth row is the one that is tapped and later comes back ticked as "park".
        rows.getChildAt(4).performClick() // Parks
        screen.findViewById<View>(R.id.filterButton).performClick()
        waitUntil { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val result = shadowOf(screen).resultIntent.getSerializableExtra("filter_data") as FilterData
        // Only the tapped row comes back ticked, so exactly one key, "park", is returned.
        assertEquals(listOf("park"), result.filters.filter { it.isChecked }.map { it.filterValueKey })
    }

    /**
     * Hands the renderer's map to onMapReady directly and waits for all five markers. The renderer
     * stays available so tests can tap markers and read the camera.
     */
    private fun mapWith(args: Bundle): Pair<PlacesMapFragment, MapRendererStandIn> {
        val map = host(PlacesMapFragment.newInstance(args))
        val renderer = MapRendererStandIn()
        map.onMapReady(renderer.map)
        waitUntil { renderer.markers.size == 5 }
        return map to renderer
    }

    @Test
    fun theMapShowsAMarkerPerPlaceAndEachInfoWindowOpensItsPlaceInGoogleMaps() {
        val (map, renderer) = mapWith(Bundle())
        val first = renderer.markers[0]
        assertEquals("Bistro Lapa", first.title)
        // The marker snippet joins the address and the city.
        assertEquals("Ilica 12, Zagreb", first.snippet)

        renderer.clickMarker(0)
        assertTrue(first.isInfoWindowShown)
        val window = renderer.infoWindow(0)
        assertEquals("Bistro Lapa", window.findViewById<TextView>(R.id.title).text)
        assertEquals("Ilica 12", window.findViewById<TextView>(R.id.address).text)
        // The info window splits the same text into its address and zip code fields.
        assertEquals("Zagreb", window.findViewById<TextView>(R.id.zipCode).text)

        // not only the last marker: the first one's window opens the first place
        renderer.clickInfoWindow(0)
        val opened = shadowOf(map.requireActivity()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The view intent searches by the first place's latitude and longitude plus its place id
        // "loc-p1".
        assertEquals("https://www.google.com/maps/search/?api=1&query=45.8131,15.9775&query_place_id=loc-p1", opened.dataString)
    }

    @Test
    fun aChosenPlaceIsSelectedAndCentred() {
        val parks = Bundle().apply {
            // The Place constructor takes 16.0172 before 45.8287. The camera latitude checked
            // below is 45.8287, so the later of the two numbers is the one used as latitude.
            putSerializable("place", Place("p3", "Park Maksimir",
                PlaceAddress("Maksimirski perivoj", "1", "Zagreb"), 16.0172, 45.8287, "loc-p3", "park"))
        }
        val (_, renderer) = mapWith(parks)
        // The chosen place is the third marker, index 2, and its info window opens without a tap.
        waitUntil { renderer.markers[2].isInfoWindowShown }
        assertEquals(45.8287, renderer.cameraTarget!!.latitude, 1e-9)
        assertEquals(16.5f, renderer.cameraZoom)
        // The selected marker gets a different icon from the others, shown by comparing marker 0
        // with marker 2.
        assertNotEquals(renderer.iconOf(0), renderer.iconOf(2))
    }
}
