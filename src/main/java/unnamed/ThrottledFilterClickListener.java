/*
 * Click handler for the pet filter screen that ignores rapid repeat taps. Kind 0 finishes the
 * activity. Kind 1 posts a FilterChangedEvent built from the view model's current filters. A click
 * runs only if more than intervalMs has passed since the time stored in the shared LongRef. Each
 * handled click stores the current time after its action.
 */
package unnamed;

import android.view.View;

import com.elvera.azil.ui.filter.view.activity.FilterPetsActivity;
import com.elvera.domain.model.filter.FilterData;

public final class ThrottledFilterClickListener implements View.OnClickListener {
    public final int kind;
    public final long intervalMs;
    public final Object state;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.intervalMs) {
                    ((FilterPetsActivity) this.target).finish();
                    ((LongRef) this.state).element = System.currentTimeMillis();
                    return;
                }
                return;
            case 1:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.intervalMs) {
                    FilterPetsViewModel filterPetsViewModel = FilterPetsActivity.viewModelOf((FilterPetsActivity) this.target);
                    // Wraps the view model's current filters in a FilterData and posts the event
                    // on filterEvents.
                    filterPetsViewModel.filterEvents.post(new FilterChangedEvent(new FilterData(filterPetsViewModel.filters)));
                    ((LongRef) this.state).element = System.currentTimeMillis();
                    return;
                }
                return;
            default:
                // Any kind other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    public ThrottledFilterClickListener(int kind, long intervalMs, Object state, Object target) {
        this.kind = kind;
        this.intervalMs = intervalMs;
        this.state = state;
        this.target = target;
    }
}
