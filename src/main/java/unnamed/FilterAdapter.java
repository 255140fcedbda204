/*
 * Shows a list of filter models as a RecyclerView with header rows and checkable option rows.
 * setFilters copies a new list in and redraws everything. getItemViewType makes fixed positions
 * headers (type 1) and the rest options (type 2). onCreateViewHolder inflates the matching layout
 * and gives option holders the add and remove callbacks. onBindViewHolder writes the name, or the
 * value, icon, colours and check state, from the model at that position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.azil.R;
import com.elvera.domain.model.filter.FilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Passed unchanged to every FilterItemViewHolder built in onCreateViewHolder; the adapter
     * never calls them itself.
     */
    public final Function1<String, Unit> onAddFilter;
    public final Function1<String, Unit> onRemoveFilter;
    /**
     * Owned by the adapter, so a caller changing its own list later has no effect until setFilters
     * is called again.
     */
    public final List<FilterModel> filters;

    public FilterAdapter(Function1<? super String, Unit> onAddFilter, Function1<? super String,
            Unit> onRemoveFilter) {
        // Intrinsics.checkNotNullParameter is given null here, so it throws an exception naming
        // the missing argument.
        if (onAddFilter == null) Intrinsics.checkNotNullParameter(null, "onAddFilter");
        if (onRemoveFilter == null) Intrinsics.checkNotNullParameter(null, "onRemoveFilter");
        // The unchecked cast narrows the wildcard: a function accepting any supertype of String
        // also accepts a String.
        this.onAddFilter = (Function1<String, Unit>) onAddFilter;
        this.onRemoveFilter = (Function1<String, Unit>) onRemoveFilter;
        this.filters = new ArrayList<>();
    }

    public final void setFilters(List<FilterModel> filters) {
        if (filters == null) Intrinsics.checkNotNullParameter(null, "filters");
        this.filters.clear();
        this.filters.addAll(filters);
        // Every row is rebound, since no per-item change is reported.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.filters.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder == null) Intrinsics.checkNotNullParameter(null, "holder");
        // The holder's class follows from the view type chosen in getItemViewType and built in
        // onCreateViewHolder.
        if (holder instanceof FilterItemViewHolder) {
            FilterItemViewHolder itemHolder = (FilterItemViewHolder) holder;
            FilterModel filterModel = this.filters.get(position);
            View itemView = itemHolder.itemView;
            // The holder keeps the bound model, and the icon below is read back through this
            // field.
            itemHolder.filterModel = filterModel;
            CheckedTextView filterOption = (CheckedTextView) itemHolder.findCachedViewById(ViewIds.filterOption);
            filterOption.setText(filterModel.getFilterValue());
            ((CheckedTextView) itemHolder.findCachedViewById(ViewIds.filterOption))
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, itemHolder.filterModel.getFilterIcon(), 0, 0);
            // Each branch sets text colour, icon tint and check state. A recycled holder therefore
            // never keeps the look of the row it showed before.
            if (filterModel.isChecked()) {
                ((CheckedTextView) itemHolder.findCachedViewById(ViewIds.filterOption))
                        .setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
                ViewTints.tintDrawables((CheckedTextView) itemHolder.findCachedViewById(ViewIds.filterOption), R.color.white);
                ((CheckedTextView) itemHolder.findCachedViewById(ViewIds.filterOption)).setChecked(true);
            } else {
                ((CheckedTextView) itemHolder.findCachedViewById(ViewIds.filterOption))
                        .setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary));
                ViewTints.tintDrawables((CheckedTextView) itemHolder.findCachedViewById(ViewIds.filterOption), R.color.secondary);
                ((CheckedTextView) itemHolder.findCachedViewById(ViewIds.filterOption)).setChecked(false);
            }
        } else if (holder instanceof FilterHeaderViewHolder) {
            FilterHeaderViewHolder headerHolder = (FilterHeaderViewHolder) holder;
            FilterModel filter = this.filters.get(position);
            int filterNameId = ViewIds.filterName;
            // Views are looked up once per holder and kept in its cache
            if (headerHolder.viewCache == null) {
                headerHolder.viewCache = new HashMap<>();
            }
            // The cache is keyed by view id, so findViewById runs only on the first bind of this
            // holder.
            View view = (View) headerHolder.viewCache.get(filterNameId);
            if (view == null) {
                View containerView = headerHolder.containerView;
                if (containerView != null) {
                    view = containerView.findViewById(filterNameId);
                    headerHolder.viewCache.put(filterNameId, view);
                }
            }
            TextView filterName = (TextView) view;
            filterName.setText(filter.getFilterName());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) Intrinsics.checkNotNullParameter(null, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the value from getItemViewType for the row being created.
        switch (viewType) {
            case 1:
                return new FilterHeaderViewHolder(inflater.inflate(R.layout.list_item_filter_title,
                        parent, false));
            case 2:
                return new FilterItemViewHolder(inflater.inflate(R.layout.list_item_filter, parent,
                        false), this.onAddFilter, this.onRemoveFilter);
            default:
                // Not reached through this adapter's getItemViewType, which only returns 1 or 2.
                return new FilterHeaderViewHolder(new View(parent.getContext()));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Header positions are fixed. For 10 filters, headers are 0, 3 and 7, and options are 1–2,
        // 4–6 and 8–9. Header rows still read filters.get(position), so the list needs a model at
        // those positions as well.
        return position == 0 || position == 3 || position == 7 ? 1 : 2;
    }
}
