/*
 * Shows the dog list in a two-column grid and wires search, sort and filter to AllPetsViewModel.
 * The view model answers on two streams. resultState replaces the list and drives the progress bar
 * and error text. viewState appends further pages, redraws a dog whose favourite changed, and
 * shows filter chips and empty messages. Filtering round-trips through FilterPetsActivity: the
 * current filterData goes out, and the returned data is stored back before applyFilters runs.
 * Favouriting needs a signed-in user; otherwise an alert offers to sign in.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.elvera.azil.R
import com.elvera.azil.ui.filter.view.activity.FilterPetsActivity
import com.elvera.domain.model.dogs.Dog
import com.elvera.domain.model.dogs.DogsDomain
import com.elvera.domain.model.filter.FilterData
import com.elvera.domain.model.filter.FilterModel
import com.google.android.material.chip.Chip
import kotlinx.android.synthetic.main.fragment_all_pets.*
import org.koin.androidx.viewmodel.ext.android.viewModel

/** The all-pets tab: the shelter's dogs, searched, sorted and filtered, a page at a time. */
class AllPetsFragment : AnalyticsFragment() {

    val viewModel: AllPetsViewModel by viewModel()

    /**
     * Lazy, so the adapter is built on its first use in onViewCreated. It receives three
     * callbacks: one that loads more dogs, one that opens a pet, and one that handles a favourite
     * tap.
     */
    private val adapter by lazy { DogListAdapter({ viewModel.loadMoreDogs() }, ::openPet, ::onFavoriteClicked) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_all_pets, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dogsList.layoutManager = GridLayoutManager(context, 2)
        dogsList.adapter = adapter
        // The actionId is ignored, so any editor action runs a search with the current text.
        // Returning true marks the action as handled.
        searchInput.setOnEditorActionListener { input, _, _ ->
            viewModel.search(input.text.toString())
            true
        }
        sortDogList.setOnClickListener { showSortDialog() }
        iconFilter.setOnClickListener {
            startActivityForResult(Intent(context, FilterPetsActivity::class.java).putExtra("filter_data", viewModel.filterData), REQUEST_FILTER)
        }
        viewModel.resultState.observe(viewLifecycleOwner, Observer { renderResult(it) })
        viewModel.viewState.observe(viewLifecycleOwner, Observer { renderState(it) })
        trackScreen("all_pets")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three checks must pass. A cancelled return, or one without data, leaves the filters
        // as they were.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK && data != null) {
            // Stored before applyFilters so that applyFilters works on the returned set.
            viewModel.filterData = data.getSerializableExtra("filter_data") as FilterData
            viewModel.applyFilters()
        }
    }

    private fun renderResult(state: DataState<DogsDomain>) {
        progressBar.visibility = if (state is Loading) View.VISIBLE else View.GONE
        // Loading, and any state not named here, only moves the progress bar.
        when (state) {
            is SuccessResult -> adapter.setDogs(state.data.dogs)
            is ServerError -> showMessage(R.string.server_error)
            NoInternet -> showMessage(R.string.error_no_internet)
        }
    }

    private fun renderState(state: AllDogsViewState) {
        when (state) {
            is AllDogsViewState.FilterApplied -> showChips(state.filters)
            AllDogsViewState.NoFilterResults -> {
                showChips(emptyList())
                showMessage(R.string.all_pets_no_filter_results)
            }
            is AllDogsViewState.Dogs -> if (state.isEmpty) showMessage(R.string.all_pets_no_results) else ViewUtils.hide(allPetsMessage)
            is AllDogsViewState.MoreDogs -> {
                // start is taken before the new dogs are added. For example, 20 existing rows plus
                // 10 new ones notify positions 20 to 29.
                val start = adapter.dogs.size
                adapter.dogs.addAll(state.dogs)
                adapter.notifyItemRangeInserted(start, state.dogs.size)
            }
            is AllDogsViewState.FavoriteChanged -> {
                adapter.favoriteChanged = true
                adapter.notifyItemChanged(adapter.dogs.indexOf(state.dog))
            }
            else -> Unit
        }
    }

    private fun showMessage(text: Int) {
        allPetsMessage.setText(text)
        ViewUtils.show(allPetsMessage)
    }

    /** One chip per checked filter; closing it takes that filter off. */
    private fun showChips(filters: List<FilterModel>) {
        // Old chips are removed first, so the row always matches the latest list. An empty list,
        // as sent for NoFilterResults, clears it.
        filterChips.removeAllViews()
        filters.forEach { filter ->
            filterChips.addView(Chip(context).apply {
                text = filter.filterValue
                isCloseIconVisible = true
                setOnCloseIconClickListener { ClearFilterValueFunction(this@AllPetsFragment).invoke(filter.filterValueKey) }
            })
        }
    }

    private fun showSortDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.all_pets_sort)
            .setItems(R.array.all_pets_sort_orders) { _, which -> viewModel.setSortOrder(SortOrder.values()[which]) }
            .show()
    }

    private fun openPet(dog: Dog) = appNavigator.navigateToPet(dog.id)

    private fun onFavoriteClicked(dog: Dog) {
        // Only a signed-in user reaches the view model. Anyone else gets the alert, and the
        // favourite is left unchanged.
        if (viewModel.sharedPrefs.isLoggedIn()) {
            viewModel.toggleFavorite(dog)
        } else {
            ViewUtils.showAlert(requireActivity(), getString(R.string.add_to_favorites_login_required_alert_title),
                getString(R.string.add_to_favorites_login_required_alert_message), LoginDialogListener(requireActivity()))
        }
    }

    private companion object {
        /**
         * Request code that onActivityResult uses to pick out the filter screen's answer.
         */
        const val REQUEST_FILTER = 11
    }
}
