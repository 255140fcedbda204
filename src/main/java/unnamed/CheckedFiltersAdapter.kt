/*
 * Shows the ticked filters as removable chips. A tap only calls onRemove with the filter's key;
 * the list itself changes only when setFilters or removeFilter is called. CheckedFilterListener is
 * one such callback, and it forwards the key to PlacesViewModel.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elvera.azil.R
import com.elvera.domain.model.filter.FilterModel

/** The checked filters as chips; a tap on a chip removes that filter. */
class CheckedFiltersAdapter(private val onRemove: (String) -> Unit) : RecyclerView.Adapter<CheckedFiltersAdapter.ChipHolder>() {

    private val filters = ArrayList<FilterModel>()

    /**
     * Copies the given filters into the adapter's own list, so later changes to the caller's list
     * do not reach it.
     */
    fun setFilters(filters: List<FilterModel>) {
        this.filters.clear()
        this.filters.addAll(filters)
        notifyDataSetChanged()
    }

    fun removeFilter(filterId: String) {
        // Drops every filter with that key; an unknown key leaves the list as it is but still
        // redraws.
        filters.removeAll { it.filterValueKey == filterId }
        notifyDataSetChanged()
    }

    override fun getItemCount() = filters.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChipHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_checked_filter, parent, false))

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val filter = filters[position]
        holder.chip.text = filter.filterValue
        holder.chip.setOnClickListener { onRemove(filter.filterValueKey) }
    }

    class ChipHolder(view: View) : RecyclerView.ViewHolder(view) {
        val chip: TextView = view.findViewById(R.id.checkedFilter)
    }
}

/** Removes a filter through the places view model. */
class CheckedFilterListener(private val viewModel: PlacesViewModel) : (String) -> Unit {
    override fun invoke(filterId: String) = viewModel.removeFilter(filterId)
}
