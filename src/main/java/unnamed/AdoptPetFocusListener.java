/*
 * Focus listener for the adopt-pet form. When a field loses focus, it validates that field's value
 * from the activity's view model and posts a focus event whose flag is true when the value is
 * invalid. The mode chosen at construction selects the field: 0 checks the name and 1 checks the
 * email.
 */
package unnamed;

import android.view.View;

import com.elvera.azil.ui.pets.adopt.view.AdoptPetActivity;

public final class AdoptPetFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final Object target;

    public AdoptPetFocusListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        AdoptPetViewModel viewModelOf;
        switch (this.mode) {
            case 0:
                viewModelOf = AdoptPetActivity.accessViewModel((AdoptPetActivity) this.target);
                if (viewModelOf != null) {
                    // Gaining focus does nothing; only leaving the field triggers validation.
                    if (!hasFocus) {
                        // For example, an invalid name posts NameFocusEvent(true) and a valid one
                        // posts NameFocusEvent(false).
                        viewModelOf.effects.setValue(new NameFocusEvent(!ViewUtils.isValidName(viewModelOf.adoptionRequest.getName())));
                        return;
                    }
                    return;
                }
                throw null;
            case 1:
                viewModelOf = AdoptPetActivity.accessViewModel((AdoptPetActivity) this.target);
                if (viewModelOf != null) {
                    if (!hasFocus) {
                        viewModelOf.effects.setValue(new EmailFocusEvent(!ViewUtils.isValidEmail(viewModelOf.adoptionRequest.getEmail())));
                        return;
                    }
                    return;
                }
                throw null;
            default:
                // Any mode other than 0 or 1 throws.
                throw null;
        }
    }
}
