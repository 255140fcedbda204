/*
 * Shows a grid of place filters from the caller's filter_data extra and returns the edited
 * selection as a RESULT_OK activity result. It follows the same flow as the pet filter screen:
 * adapter callbacks update the view model, and the view model's events LiveData drives loading,
 * the filter button fade and the final result.
 */
package com.elvera.azil.ui.filter.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.elvera.azil.R
import com.elvera.domain.model.filter.FilterData
import kotlinx.android.synthetic.main.activity_filter_places.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivity
import unnamed.FilterAdapter
import unnamed.FilterButtonAnimation
import unnamed.FilterEvent
import unnamed.FilterPlacesViewModel
import unnamed.FilterResult
import unnamed.FiltersLoaded
import unnamed.ViewUtils
import unnamed.fadeOut
import unnamed.singleClick

class FilterPlacesActivity : BaseActivity() {

    private val viewModel: FilterPlacesViewModel by viewModel()
    private val filtersAdapter by lazy {
        FilterAdapter(
            viewModel::checkByKey,
            viewModel::uncheckByKey
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_filter_places)
        filtersList.layoutManager = GridLayoutManager(this, 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                // Items of view type 1 take the full row of three columns, and all others take
                // one.
                override fun getSpanSize(position: Int) = if (filtersAdapter.getItemViewType(position) == 1) 3 else 1
            }
        }
        filtersList.adapter = filtersAdapter
        closeButton.singleClick { finish() }
        filterButton.singleClick {
            viewModel.onFiltersApplied(true)
        }

        viewModel.events.observe(this, Observer { state -> handleState(state) })

        trackScreen("filter_places")

        val filterData = intent.extras?.get("filter_data") as FilterData
        // A null filter list in the extra falls back to ViewUtils.defaultFilters.
        val filters = filterData.filters?.toList() ?: ViewUtils.defaultFilters()
        viewModel.filters = filters
        // Posting FiltersLoaded through the same LiveData lets handleState populate the adapter
        // once the activity is started.
        viewModel.events.value = FiltersLoaded(filters)
    }

    private fun handleState(state: FilterEvent) {
        when (state) {
            is FiltersLoaded -> {
                filtersAdapter.setFilters(state.filters)
            }
            is FilterButtonAnimation -> {
                filterButton.fadeOut()
            }
            is FilterResult -> {
                val intent = Intent()
                intent.putExtra("filter_data", state.data)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {}
        }
    }
}
