package unnamed;

import android.widget.TextView;

import com.elvera.azil.ui.pets.details.view.PetDetailsActivity;

/**
 * One class serves four pet-detail text bindings chosen by id: 0 name, 1 size, 2 age, 3
 * description; any other id throws.
 */
public final class PetDetailsTextUpdater extends BaseLambda implements UnaryFunction {

    public final int id;

    public final Object activity;

    public PetDetailsTextUpdater(int id, Object activity) {
        super(1);
        this.id = id;
        this.activity = activity;
    }

    public final Object invoke(Object text) {

        String currentAge;
        String currentSize;
        switch (this.id) {
            case 0:
                // Null text throws instead of clearing the views.
                String petFirstName = (String) text;
                if (petFirstName == null) {
                    NullChecks.throwParameterIsNull("it");
                    throw null;
                }
                // The name is written to both the header and the details section so the two stay
                // in sync.
                TextView petName = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petName);
                NullChecks.checkExpressionNotNull(petName, "petName");
                petName.setText(petFirstName);
                TextView petDetailsName = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petDetailsName);
                NullChecks.checkExpressionNotNull(petDetailsName, "petDetailsName");
                petDetailsName.setText(petFirstName);
                return EmptyResult.INSTANCE;
            case 1:
                String size = (String) text;
                if (size == null) {
                    NullChecks.throwParameterIsNull("it");
                    throw null;
                }
                TextView petDetailsSize = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petDetailsSize);
                NullChecks.checkExpressionNotNull(petDetailsSize, "petDetailsSize");
                // Switching on hashCode narrows the match, and equals confirms it; a colliding
                // string that is not the real value falls back to no_data.
                switch (size.hashCode()) {
                    case -1078030475:

                        // "medium" maps to the midi label. Any unknown size shows no_data.
                        currentSize = size.equals("medium") ? ViewUtils.getString(com.elvera.azil.R.string.all_pets_size_midi) : ViewUtils.getString(com.elvera.azil.R.string.no_data);
                        petDetailsSize.setText(currentSize);
                        return EmptyResult.INSTANCE;


                    case 102742843:
                        if (size.equals("large")) {
                            currentSize = ViewUtils.getString(com.elvera.azil.R.string.all_pets_size_big);
                        } else {
                            currentSize = ViewUtils.getString(com.elvera.azil.R.string.no_data);
                        }
                        petDetailsSize.setText(currentSize);
                        return EmptyResult.INSTANCE;


                    case 109548807:
                        if (size.equals("small")) {
                            currentSize = ViewUtils.getString(com.elvera.azil.R.string.all_pets_size_small);
                        } else {
                            currentSize = ViewUtils.getString(com.elvera.azil.R.string.no_data);
                        }
                        petDetailsSize.setText(currentSize);
                        return EmptyResult.INSTANCE;

                    default:
                        currentSize = ViewUtils.getString(com.elvera.azil.R.string.no_data);
                        petDetailsSize.setText(currentSize);
                        return EmptyResult.INSTANCE;
                }
            case 2:
                String age = (String) text;
                if (age == null) {
                    NullChecks.throwParameterIsNull("it");
                    throw null;
                }
                TextView petDetailsAge = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petDetailsAge);
                NullChecks.checkExpressionNotNull(petDetailsAge, "petDetailsAge");
                // Age keys map to shifted labels: "adult" to the senior text and "young" to the
                // adult text. Keep that mapping if the strings change.
                switch (age.hashCode()) {
                    case 92676538:
                        currentAge = age.equals("adult") ? ViewUtils.getString(com.elvera.azil.R.string.all_pets_age_senior) : ViewUtils.getString(com.elvera.azil.R.string.no_data);
                        petDetailsAge.setText(currentAge);
                        return EmptyResult.INSTANCE;



                    case 107031124:
                        currentAge = age.equals("puppy") ? ViewUtils.getString(com.elvera.azil.R.string.all_pets_age_puppy) : ViewUtils.getString(com.elvera.azil.R.string.no_data);
                        petDetailsAge.setText(currentAge);
                        return EmptyResult.INSTANCE;

                    case 115168792:
                        if (age.equals("young")) {
                            currentAge = ViewUtils.getString(com.elvera.azil.R.string.all_pets_age_adult);
                        } else {
                            currentAge = ViewUtils.getString(com.elvera.azil.R.string.no_data);
                        }
                        petDetailsAge.setText(currentAge);
                        return EmptyResult.INSTANCE;

                    // Unrecognized ages show no_data rather than the raw value.
                    default:
                        currentAge = ViewUtils.getString(com.elvera.azil.R.string.no_data);
                        petDetailsAge.setText(currentAge);
                        return EmptyResult.INSTANCE;
                }

            case 3:
                String description = (String) text;
                if (description == null) {
                    NullChecks.throwParameterIsNull("it");
                    throw null;
                }
                TextView descriptionTextView = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petDetailsDescription);
                NullChecks.checkExpressionNotNull(descriptionTextView, "petDetailsDescription");
                descriptionTextView.setText(description);
                return EmptyResult.INSTANCE;

            default:
                throw null;
        }
    }
}
