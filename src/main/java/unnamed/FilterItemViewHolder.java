/*
 * The tap listener is set once in the constructor and reads filterModel at tap time, so binding
 * only has to assign filterModel before the row can be tapped.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.domain.model.filter.FilterModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An option of a filter screen: a tap ticks it, or unticks it when ticked. */
public final class FilterItemViewHolder extends RecyclerView.ViewHolder {
    public FilterModel filterModel;

    public FilterItemViewHolder(View view, Function1<String, Unit> onAdd, Function1<String, Unit> onRemove) {
        super(view);
        findCachedViewById(ViewIds.filterOption).setOnClickListener(v -> {
            if (filterModel.isChecked()) onRemove.invoke(filterModel.getFilterValueKey());
            else onAdd.invoke(filterModel.getFilterValueKey());
        });
    }

    public View findCachedViewById(int id) {
        // Searches itemView on every call; nothing is kept between calls.
        return itemView.findViewById(id);
    }
}
