/*
 * Check-change listener on the adopt-pet screen that stores the checked state as brochure
 * acceptance on the view model's adoption request, then revalidates the form.
 */
package unnamed;

import android.widget.CompoundButton;

import com.elvera.azil.ui.pets.adopt.view.AdoptPetActivity;

public final class BrochureCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AdoptPetActivity activity;

    public BrochureCheckListener(AdoptPetActivity adoptPetActivity) {
        this.activity = adoptPetActivity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AdoptPetViewModel viewModel = AdoptPetActivity.accessViewModel(this.activity);
        viewModel.adoptionRequest.setAcceptBrochure(isChecked);
        // Runs after the flag is set, so validation sees the new value.
        viewModel.validateForm();
    }
}
