package unnamed;

import com.elvera.domain.model.filter.FilterModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class FilterPresenter extends BaseViewModel<Unit, FilterViewState> {

    public abstract List<FilterModel> getFilters();

    /**
     * Checks every filter whose key equals filterValueKey, then posts UPDATED even if nothing
     * matched. A null key throws.
     */
    public final void checkByKey(String filterValueKey) {
        ArrayList filteredList;

        if (filterValueKey == null) {
            Intrinsics.checkNotNullParameter(null, "filterValueKey");
            throw null;
        }
        // Matches are collected first and changed afterwards, so setChecked never runs while
        // getFilters() is being iterated.
        Iterable filters = this.getFilters();
        filteredList = new ArrayList<>();
        for (Object data : filters) {
            if (Intrinsics.areEqual(((FilterModel) data).getFilterValueKey(), filterValueKey))
                filteredList.add(data);
        }
        Iterator iterator = filteredList.iterator();
        while (iterator.hasNext()) {
            ((FilterModel) iterator.next()).setChecked(true);
        }
        state.post(FilterEvents.UPDATED);
    }

    /**
     * Unlike checkByKey, a blank key or an empty filter list skips the matching step. UPDATED is
     * still posted either way.
     */
    public final void uncheckByKey(String filterValueKey) {
        ArrayList filteredList;

        if (filterValueKey == null) {
            Intrinsics.checkNotNullParameter(null, "filterValueKey");
            throw null;
        }

        if (ViewUtils.isNotBlank(filterValueKey) && !this.getFilters().isEmpty()) {
            Iterable filters = this.getFilters();
            filteredList = new ArrayList<>();
            for (Object data : filters) {
                if (Intrinsics.areEqual(((FilterModel) data).getFilterValueKey(), filterValueKey))
                    filteredList.add(data);
            }
            Iterator iterator = filteredList.iterator();
            while (iterator.hasNext()) {
                ((FilterModel) iterator.next()).setChecked(false);
            }
        }
        state.post(FilterEvents.UPDATED);
    }
}
