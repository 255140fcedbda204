/*
 * Observer that passes each value to one of two static handlers on AdoptPetActivity, chosen by the
 * index fixed at construction: index 0 casts the value to DataState for handleAdoptionState, index
 * 1 casts it to PetEffect for handleEffect, and any other index throws a NullPointerException.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.elvera.azil.ui.pets.adopt.view.AdoptPetActivity;

public final class AdoptPetConsumer<T> implements Observer<T> {
    public final int index;
    public final Object activity;

    @Override
    public final void onChanged(T value) {
        int index = this.index;
        if (index != 0) {
            if (index != 1) {
                throw null;
            } else {
                PetEffect api = (PetEffect) value;
                AdoptPetActivity.handleEffect((AdoptPetActivity) this.activity, api);
            }
        } else {
            DataState state = (DataState) value;
            AdoptPetActivity.handleAdoptionState((AdoptPetActivity) this.activity, state);
        }
    }

    public AdoptPetConsumer(int index, Object activity) {
        this.index = index;
        this.activity = activity;
    }
}
