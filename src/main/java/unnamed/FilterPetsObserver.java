/*
 * LiveData observer that passes every emitted value, cast to FilterPetsState, to
 * FilterPetsActivity.handleState together with the activity it was built for.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.elvera.azil.ui.filter.view.activity.FilterPetsActivity;

public final class FilterPetsObserver<T> implements Observer<T> {

    public final FilterPetsActivity activity;

    public FilterPetsObserver(FilterPetsActivity activity) {

        this.activity = activity;
    }

    @Override
    public final void onChanged(T t) {

        // A value of any other type fails this cast with ClassCastException.
        FilterPetsActivity.handleState(this.activity, (FilterPetsState) t);
    }
}
