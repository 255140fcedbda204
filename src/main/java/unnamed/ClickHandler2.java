/*
 * Handles one click action for DogFriendlyPlacesFragment behind a debounce held in a LongRef
 * timestamp. A click counts only when the current time is strictly greater than that timestamp
 * plus debounceMillis, and only a counted click rewrites the timestamp. For example, with
 * debounceMillis 500 and a stored 1000, a click at 1400 is ignored and a click at 1501 is handled,
 * so ignored clicks never extend the window.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.elvera.azil.ui.filter.view.activity.FilterPlacesActivity;
import com.elvera.domain.model.filter.FilterData;

/**
 * Debounced click handler of the places screen: action 0 toggles the map, action 1 opens the filters.
 */
public final class ClickHandler2 implements View.OnClickListener {
    public final int action;
    public final long debounceMillis;
    /**
     * Typed as Object but cast to LongRef at each use; because it is a reference, the debounce
     * state lives outside this handler.
     */
    public final Object lastTimeStamp;
    public final Object target;

    @Override
    public final void onClick(View view) {
        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                // Any action value other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            if (System.currentTimeMillis() > ((LongRef) lastTimeStamp).element + debounceMillis) {
                PlacesNavigator navigator = DogFriendlyPlacesFragment.getNavigator((DogFriendlyPlacesFragment) this.target);
                DogFriendlyPlacesFragment fragment = (DogFriendlyPlacesFragment) this.target;
                FilterData filterData = fragment.getFilterViewModel().filterData;
                if (navigator == null) {
                    throw null;
                }
                // A missing filterData throws instead of opening the filter screen without it.
                if (filterData == null) {
                    Intrinsics.checkNotNullParameter(null, "filterData");
                    throw null;
                }
                Intent intent = new Intent(navigator.context, FilterPlacesActivity.class);
                intent.putExtra("filter_data", filterData);
                // Started from the fragment with request code 10, so the result is delivered to
                // the fragment rather than only to the activity.
                fragment.startActivityForResult(intent, 10, null);
                ((LongRef) lastTimeStamp).element = System.currentTimeMillis();
            }
            return;
        }
        if (System.currentTimeMillis() > ((LongRef) lastTimeStamp).element + debounceMillis) {
            PlacesViewModel placesModel = DogFriendlyPlacesFragment.getPlacesModel((DogFriendlyPlacesFragment) this.target);
            // The assignment flips mapToggled and tests the new value: true posts MapVisibleEvent
            // and false posts MapHiddenEvent.
            if (placesModel.mapToggled = !placesModel.mapToggled) {
                placesModel.eventBus.post(new MapVisibleEvent(placesModel.resources));
            } else {
                placesModel.eventBus.post(new MapHiddenEvent(placesModel.resources));
            }
            ((LongRef) lastTimeStamp).element = System.currentTimeMillis();
        }
    }

    public ClickHandler2(int action, long debounceMillis, Object lastTimeStamp, Object target) {
        this.action = action;
        this.debounceMillis = debounceMillis;
        this.lastTimeStamp = lastTimeStamp;
        this.target = target;
    }
}
