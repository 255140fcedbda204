/*
 * Marks or unmarks the filters whose value key matches a given key, then reports the full list as
 * a FiltersLoaded event. Subclasses supply the list through getFilters, which each method calls
 * more than once. The marks show up in the posted event only when those calls return the same
 * model objects.
 */
package unnamed;

import com.elvera.domain.model.filter.FilterModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class FilterPresenter extends BaseViewModel<Unit, FilterEvent> {

    public abstract List<FilterModel> getFilters();

    /**
     * Checks every filter whose key equals filterValueKey, then posts the filters even if nothing
     * matched. A null key throws.
     */
    public final void checkByKey(String filterValueKey) {
        ArrayList filteredList;

        if (filterValueKey == null) {
            Intrinsics.checkNotNullParameter(null, "filterValueKey");
            throw null;
        }
        Iterable filters = this.getFilters();
        // Matches are gathered first and marked in a second pass; several filters can share a key,
        // and all of them change.
        filteredList = new ArrayList<>();
        for (Object data : filters) {
            // areEqual is null-safe, so a model whose key is null never matches the non-null key.
            if (Intrinsics.areEqual(((FilterModel) data).getFilterValueKey(), filterValueKey))
                filteredList.add(data);
        }
        Iterator iterator = filteredList.iterator();
        while (iterator.hasNext()) {
            ((FilterModel) iterator.next()).setChecked(true);
        }
        errorLiveData.setValue(new FiltersLoaded(getFilters()));
    }

    /**
     * Unlike checkByKey, a blank key or an empty filter list skips the matching step. The filters are
     * still posted either way.
     */
    public final void uncheckByKey(String filterValueKey) {
        ArrayList filteredList;

        if (filterValueKey == null) {
            Intrinsics.checkNotNullParameter(null, "filterValueKey");
            throw null;
        }

        // For example, a key of three spaces is blank, so nothing is unmarked, but the event is
        // still posted.
        if (!StringsKt.isBlank(filterValueKey) && !this.getFilters().isEmpty()) {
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
        errorLiveData.setValue(new FiltersLoaded(getFilters()));
    }
}
