/*
 * Click listener whose behavior is chosen by id: 0 closes the filter places activity and 1 posts
 * an ApplyFilterEffect carrying a FilterData built from the view model's filter. Both branches are
 * debounced through a MutableLong holding the time of the last accepted click.
 */
package unnamed;

import android.view.View;

import com.elvera.azil.ui.filter.view.activity.FilterPlacesActivity;
import com.elvera.domain.model.filter.FilterData;

public final class FilterPlacesClickListener implements View.OnClickListener {

    public final int id;
    public final long debounceMillis;
    public final Object lastClick;
    /**
     * Typed as Object and cast on each click; lastClick must be a MutableLong and activity a
     * FilterPlacesActivity.
     */
    public final Object activity;

    public FilterPlacesClickListener(int id, long j, Object obj, Object obj2) {
        this.id = id;
        this.debounceMillis = j;
        this.lastClick = obj;
        this.activity = obj2;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        if (id != 0) {
            if (id != 1) {
                // Any id other than 0 or 1 throws NullPointerException.
                throw null;
            }
            // Example: with debounceMillis 500 and the last click at 1000, a click at 1400 is
            // ignored and one at 1501 is accepted; the timestamp moves only when a click is
            // accepted.
            if (System.currentTimeMillis() > ((MutableLong) this.lastClick).value + this.debounceMillis) {

                FilterPlacesViewModel viewModel = FilterPlacesActivity.viewModelOf((FilterPlacesActivity) this.activity);
                viewModel.events.post(new ApplyFilterEffect(new FilterData(viewModel.filter)));
                ((MutableLong) this.lastClick).value = System.currentTimeMillis();
            }
            return;
        }
        if (System.currentTimeMillis() > ((MutableLong) this.lastClick).value + this.debounceMillis) {
            ((FilterPlacesActivity) this.activity).finish();
            ((MutableLong) this.lastClick).value = System.currentTimeMillis();
        }
    }
}
