package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.R
import com.elvera.azil.ui.filter.view.activity.FilterPlacesActivity
import com.elvera.domain.model.filter.FilterData
import com.elvera.domain.model.places.Place
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * This fragment serves as a container for the places fragments and handles the navigation
 * between them. It also takes care of filter logic, as well as of map/list toggle.
 */
class DogFriendlyPlacesFragment : AnalyticsFragment() {

	private val eventBus: EventBus = EventBus.getDefault()
	private val viewModel: PlacesViewModel by viewModel()
	private val checkedFiltersAdapter: CheckedFiltersAdapter by lazy {
		// Lazy, so the adapter is built on first use, after the view model is available.
		CheckedFiltersAdapter(CheckedFilterListener(viewModel))
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Result of the filter screen
		if (requestCode == 10
				&& resultCode == Activity.RESULT_OK) {

			val filterData = data?.extras?.get("filter_data") as FilterData
			applyFilters(filterData)
		}
	}

	/**
	 * Observes updates from the [PlacesViewModel] and handles them accordingly.
	 */
	fun handleEvent(event: PlacesState) {
		when (event) {
			is ShowMapState -> {
				initPlacesMapFragment(event.filterData)
				setToggleText(listMode = true)
				setMapToggleIcon(listMode = true)
			}
			is OpenFilterState -> startActivityForResult(
					Intent(context, FilterPlacesActivity::class.java).putExtra("filter_data", event.filterData), 10)
			is SetCheckedFilters -> checkedFiltersAdapter.setFilters(event.filters)
			is FilterRemovedState -> {
				checkedFiltersAdapter.removeFilter(event.filterId)
				// Removing a chip re-filters with the view model's current filter data so the list
				// stays in sync.
				applyFilters(viewModel.filterData)
			}
		}
	}

	/**
	 * Receives sticky events about a selected place and shows the [PlacesMapFragment] for it.
	 *
	 * @param event Holds the selected place.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
	fun onEvent(event: PlaceSelectedEvent) {
		// The map is shown now, whatever was shown before
		viewModel.isMapShown = true
		initPlacesMapFragment(viewModel.filterData, event.place)
		setToggleText(listMode = true)
		setMapToggleIcon(listMode = true)
	}

	override fun onCreateView(
			inflater: LayoutInflater,
			container: ViewGroup?,
			savedInstanceState: Bundle?
	): View = inflater.inflate(R.layout.fragment_dog_friendly_places, container, false)

	override fun onDestroyView() {
		super.onDestroyView()
		// Clear sticky events and stop listening to the event bus
		if (eventBus.isRegistered(this)) {
			// Sticky events are cleared here so an old place or filter is not delivered again when
			// the fragment registers later.
			eventBus.removeAllStickyEvents()
			eventBus.unregister(this)
		}
	}

	override fun onStart() {
		super.onStart()
		// Register listener to updates from PlaceSelectedEvent
		if (!eventBus.isRegistered(this)) {
			eventBus.register(this)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// The filter screen opens first with no data, and the toggle starts in map-offer mode.
		trackScreen("dog_friendly_places")
		// Open the default sub-screen without filter data
		openFilter()

		// Set up the recycler view for filter items chips in the header
		view.findViewById<RecyclerView>(R.id.checkedFiltersList).run {
			layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
			adapter = checkedFiltersAdapter
		}

		// Toggle logic handling
		view.findViewById<TextView>(R.id.listMapToggle)
				.setOnClickListener(
						throttle<TextView>(1000L) {
							viewModel.isMapShown = !viewModel.isMapShown
							if (viewModel.isMapShown) {
								setToggleText(listMode = true)
								setMapToggleIcon(listMode = true)
								initPlacesMapFragment(viewModel.filterData)
							} else {
								setToggleText(listMode = false)
								setMapToggleIcon(listMode = false)
								initPlacesFragment()
							}
						}
				)

		// Filter icon click handler
		view.findViewById<ImageView>(R.id.filter)
				.setOnClickListener(
						throttle(1000L, viewModel::onEvent)
				)

		// The view model's state reaches handleEvent through this observer, tied to this
		// fragment's lifecycle.
		viewModel.viewState.observe(this, Observer { handleEvent(it) })

	}

	/**
	 * Applies the given filters and updates the list of checked filter item chips at the top
	 * of the UI.
	 *
	 * @param filterData Holds the filter model data and an array of currently checked items (if any).
	 */
	private fun applyFilters(filterData: FilterData?) {
		filterData?.let {
			viewModel.publishFilteredPlaces(it)
			// The filters are posted sticky so a fragment created later still receives the current
			// filters.
			eventBus.postSticky(PlacesFilterEvent(it.filters))
		}
	}

	/**
	 * Creates an instance of [PlacesListFragment] and invokes it on the container.
	 *
	 * @param filterData Holds the currently available filter models, or null when there is
	 * no filter data yet.
	 */
	private fun openFilter(filterData: FilterData? = null) {
		// A fragment given non-null data receives it under "filter_data"; otherwise a bare
		// instance is created.
		if (filterData != null) {
			// Pass the latest filter data to the fragment
			ViewUtils.replaceFragment(
					this,
					R.id.dogFriendlyPlacesContainer,
					PlacesListFragment.newInstance(Bundle().apply {
						putSerializable("filter_data", filterData)
					})
			)
		} else {
			// No filter data yet
			ViewUtils.replaceFragment(
					this,
					R.id.dogFriendlyPlacesContainer,
					PlacesListFragment()
			)
		}
		setToggleText(listMode = false)
		setMapToggleIcon(listMode = false)
	}

	/**
	 * Creates an instance of [PlacesListFragment] and invokes it on the container.
	 */
	private fun initPlacesFragment() {
		ViewUtils.replaceFragment(
				this,
				R.id.dogFriendlyPlacesContainer,
				PlacesListFragment.newInstance(Bundle().apply {
					putSerializable("filter_data", viewModel.filterData)
				})
		)
	}

	/**
	 * Creates an instance of [PlacesMapFragment] and invokes it on the container.
	 *
	 * @param filterData Holds the currently available filter models.
	 * @param place Nullable parameter that determines if this place will be centered on the map.
	 */
	private fun initPlacesMapFragment(filterData: FilterData, place: Place? = null) {
		val args = Bundle().apply {
			// "place" is added only when a place is given, so the map fragment can tell whether to
			// centre on one.
			place?.let {
				putSerializable("place", it)
			}
			putSerializable("filter_data", filterData)
		}
		ViewUtils.replaceFragment(
				this,
				R.id.dogFriendlyPlacesContainer,
				PlacesMapFragment.newInstance(args)
		)
	}

	/**
	 * Changes the text of the toggle button depending on the active fragment in the container.
	 *
	 * @param listMode Indicates whether the map is currently displayed in the container.
	 */
	private fun setToggleText(listMode: Boolean) {
		// requireView throws if called before onCreateView or after onDestroyView.
		requireView().findViewById<TextView>(R.id.listMapToggle)
				.also {
					with(it) {
						text = getString(
								if (listMode) R.string.show_list else R.string.show_map
						)
					}
				}
	}

	/**
	 * Changes the icon at the start of the toggle text depending on the active fragment in
	 * the container.
	 *
	 * @param listMode Indicates whether the map is currently displayed in the container.
	 */
	private fun setMapToggleIcon(listMode: Boolean) {
		requireView().findViewById<TextView>(R.id.listMapToggle)
				.also {
					it.setCompoundDrawablesRelativeWithIntrinsicBounds(
							if (listMode) R.drawable.icn_list else R.drawable.icn_map, 0, 0, 0
					)
				}
	}

	companion object
}
