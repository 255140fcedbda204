/*
 * The three extra actions offered for a pet, each pairing a drawable for its icon with a string
 * resource for its label.
 */
package unnamed;

import com.elvera.azil.R;

public enum PetMoreOption {

    SPONSOR(R.drawable.icn_dog_sponsor, R.string.pet_more_options_sponsor),
    DONATE(R.drawable.icn_heart, R.string.pet_more_options_donate),
    VOLUNTEER(R.drawable.icn_profile, R.string.pet_more_options_volunteer);

    public final int iconRes;
    public final int labelRes;

    PetMoreOption(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }
}
