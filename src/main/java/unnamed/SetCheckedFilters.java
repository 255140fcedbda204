/*
 * Places state holding the list of filters marked as checked, with equality, hashing and text form
 * all based on that list.
 */
package unnamed;

import com.elvera.domain.model.filter.FilterModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SetCheckedFilters extends PlacesState {

    public final List<FilterModel> filters;

    public SetCheckedFilters(List<FilterModel> filters) {
        super(null);
        // The Kotlin null-check helper throws for a null list, naming the parameter filters.
        if (filters == null) {
            Intrinsics.checkNotNullParameter(null, "filters");
            throw null;
        }
        this.filters = filters;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof SetCheckedFilters) {
                SetCheckedFilters other = (SetCheckedFilters) o;
                // Two states are equal when their lists are equal element by element, even if they
                // are different list instances.
                if (Intrinsics.areEqual(this.filters, other.filters)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<FilterModel> filters = this.filters;
        return filters != null ? filters.hashCode() : 0;
    }

    @Override
    public String toString() {
        // An empty list prints as SetCheckedFilters(filters=[]).
        return new StringBuilder("SetCheckedFilters(filters=").append(this.filters).append(")").toString();
    }
}
