package unnamed;

import com.elvera.domain.model.filter.FilterModel;

import java.util.ArrayList;

public final class ClearFilterValueFunction extends BaseLambda implements SingleArgFunction {
    public final FilterChipHandler parent;

    public ClearFilterValueFunction(FilterChipHandler handler) {
        super(1);
        this.parent = handler;
    }

    @Override
    public Object invoke(Object obj) {
        String str = (String) obj;
        if (str != null) {
            AllDogsViewModel viewModel = this.parent.this$0.getViewModel();
            Iterable filters = viewModel.filterData.getFilters();
            ArrayList<FilterModel> matching = new ArrayList<>();
            for (Object item : filters) {
                FilterModel model = (FilterModel) item;
                if (RuntimeChecks.areEqual((Object) model.getFilterValueKey(), (Object) str)) {
                    matching.add(model);
                }
            }
            for (FilterModel next : matching) {
                next.setChecked(false);
            }
            viewModel.events.emit(new FilterValueRemovedEvent(str));
            viewModel.applyFilters();
            return UnitResult.INSTANCE;
        }
        RuntimeChecks.reportNullParameter("");
        throw null;
    }
}
