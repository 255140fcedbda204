/*
 * GridLayoutManager span lookup for the places filter list. Items whose view type in the
 * activity's filters adapter is 1 take 3 spans, and all others take 1.
 */
package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;

import com.elvera.azil.ui.filter.view.activity.FilterPlacesActivity;

public final class PlacesSpanSizeLookup
  extends GridLayoutManager.SpanSizeLookup {
    public final FilterPlacesActivity activity;

    @Override
    public int getSpanSize(int position) {
        int spanSize;
        // The adapter is fetched from the activity on every call, so the span always follows its
        // current view types. For example, a type-1 item at position 0 gets 3, while items of any
        // other type get 1 each.
        if (FilterPlacesActivity.filtersAdapterOf(this.activity).getItemViewType(position) == 1) {
            spanSize = 3;
        } else {
            spanSize = 1;
        }

        return spanSize;
    }


    public PlacesSpanSizeLookup(FilterPlacesActivity activity) {
        this.activity = activity;
    }
}
