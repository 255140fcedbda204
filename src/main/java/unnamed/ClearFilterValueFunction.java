/*
 * Callback given a filter value key: it unchecks every filter in the view model whose key matches,
 * emits a FilterValueRemovedEvent for that key and reapplies the filters.
 */
package unnamed;

import com.elvera.domain.model.filter.FilterModel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearFilterValueFunction extends Lambda implements Function1 {
    public final AllPetsFragment parent;

    public ClearFilterValueFunction(AllPetsFragment handler) {
        super(1);
        this.parent = handler;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        if (str != null) {
            AllPetsViewModel viewModel = this.parent.getViewModel();
            Iterable filters = viewModel.filterData.getFilters();
            ArrayList<FilterModel> matching = new ArrayList<>();
            // Every filter with an equal key is collected, so duplicates are all cleared; with no
            // match the event is still emitted and the filters reapplied.
            for (Object item : filters) {
                FilterModel model = (FilterModel) item;
                if (Intrinsics.areEqual((Object) model.getFilterValueKey(), (Object) str)) {
                    matching.add(model);
                }
            }
            for (FilterModel next : matching) {
                next.setChecked(false);
            }
            viewModel.events.emit(new FilterValueRemovedEvent(str));
            // Runs after the checked flags change, so filtering uses the updated selection.
            viewModel.applyFilters();
            return Unit.INSTANCE;
        }
        // A null key never reaches the view model: checkNotNullParameter throws a
        // NullPointerException here.
        Intrinsics.checkNotNullParameter(null, "");
        throw null;
    }
}
