/*
 * One Kotlin function object whose id decides which pet detail it writes into PetDetailsActivity:
 * 0 the name, 1 the size, 2 the age and 3 the description. Each branch casts the argument to a
 * non-null String and writes to a view found through findCachedView, throwing if the lookup
 * returns null. Size and age are translated from fixed English keys into localized strings, with
 * the no_data string for any other value. Any other id throws NullPointerException.
 */
package unnamed;

import android.widget.TextView;

import com.elvera.azil.ui.pets.details.view.PetDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PetDetailsTextUpdater extends Lambda<Unit> implements Function1<Object, Unit> {

    /**
     * Chooses the branch inside invoke; fixed at construction, so each instance does one job.
     */
    public final int id;

    /**
     * Cast to PetDetailsActivity on every call, so it must be that activity.
     */
    public final Object activity;

    public PetDetailsTextUpdater(int id, Object activity) {
        // The 1 passed up is the function's arity, matching Function1.
        super(1);
        this.id = id;
        this.activity = activity;
    }

    /**
     * Must be called with a String; a null throws Kotlin's parameter exception and any other type
     * throws ClassCastException.
     */
    public final Unit invoke(Object text) {

        String currentAge;
        String currentSize;
        switch (this.id) {
            case 0:
                String petFirstName = (String) text;
                if (petFirstName == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // The same name is written into two views, petName and petDetailsName.
                TextView petName = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petName);
                Intrinsics.checkNotNullExpressionValue(petName, "petName");
                petName.setText(petFirstName);
                TextView petDetailsName = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petDetailsName);
                Intrinsics.checkNotNullExpressionValue(petDetailsName, "petDetailsName");
                petDetailsName.setText(petFirstName);
                return Unit.INSTANCE;
            case 1:
                String size = (String) text;
                if (size == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                TextView petDetailsSize = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petDetailsSize);
                Intrinsics.checkNotNullExpressionValue(petDetailsSize, "petDetailsSize");
                // The hash picks one candidate word and equals then confirms it, because different
                // strings can share a hash; a hash hit with a different string still shows
                // no_data.
                switch (size.hashCode()) {
                    case -1078030475:

                        // Matching is case-sensitive: "Medium" does not equal "medium" and so
                        // shows no_data.
                        currentSize = size.equals("medium") ? ViewUtils.stringOf(com.elvera.azil.R.string.all_pets_size_midi) : ViewUtils.stringOf(com.elvera.azil.R.string.no_data);
                        petDetailsSize.setText(currentSize);
                        return Unit.INSTANCE;


                    case 102742843:
                        // Example: "large" shows all_pets_size_big.
                        if (size.equals("large")) {
                            currentSize = ViewUtils.stringOf(com.elvera.azil.R.string.all_pets_size_big);
                        } else {
                            currentSize = ViewUtils.stringOf(com.elvera.azil.R.string.no_data);
                        }
                        petDetailsSize.setText(currentSize);
                        return Unit.INSTANCE;


                    case 109548807:
                        if (size.equals("small")) {
                            currentSize = ViewUtils.stringOf(com.elvera.azil.R.string.all_pets_size_small);
                        } else {
                            currentSize = ViewUtils.stringOf(com.elvera.azil.R.string.no_data);
                        }
                        petDetailsSize.setText(currentSize);
                        return Unit.INSTANCE;

                    // Any size other than small, medium or large shows no_data.
                    default:
                        currentSize = ViewUtils.stringOf(com.elvera.azil.R.string.no_data);
                        petDetailsSize.setText(currentSize);
                        return Unit.INSTANCE;
                }
            case 2:
                String age = (String) text;
                if (age == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                TextView petDetailsAge = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petDetailsAge);
                Intrinsics.checkNotNullExpressionValue(petDetailsAge, "petDetailsAge");
                // Same hash-then-equals lookup as for size, over the age keys adult, puppy and
                // senior.
                switch (age.hashCode()) {
                    case 92676538:
                        // Example: "adult" shows all_pets_age_adult; any other string in this hash
                        // bucket shows no_data.
                        currentAge = age.equals("adult") ? ViewUtils.stringOf(com.elvera.azil.R.string.all_pets_age_adult) : ViewUtils.stringOf(com.elvera.azil.R.string.no_data);
                        petDetailsAge.setText(currentAge);
                        return Unit.INSTANCE;



                    case 107031124:
                        currentAge = age.equals("puppy") ? ViewUtils.stringOf(com.elvera.azil.R.string.all_pets_age_puppy) : ViewUtils.stringOf(com.elvera.azil.R.string.no_data);
                        petDetailsAge.setText(currentAge);
                        return Unit.INSTANCE;

                    case -905957840:
                        if (age.equals("senior")) {
                            currentAge = ViewUtils.stringOf(com.elvera.azil.R.string.all_pets_age_senior);
                        } else {
                            currentAge = ViewUtils.stringOf(com.elvera.azil.R.string.no_data);
                        }
                        petDetailsAge.setText(currentAge);
                        return Unit.INSTANCE;

                    // Any age other than the three keys shows no_data.
                    default:
                        currentAge = ViewUtils.stringOf(com.elvera.azil.R.string.no_data);
                        petDetailsAge.setText(currentAge);
                        return Unit.INSTANCE;
                }

            case 3:
                String description = (String) text;
                if (description == null) {
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                TextView descriptionTextView = (TextView) ((PetDetailsActivity) this.activity).findCachedView(ViewIds.petDetailsDescription);
                Intrinsics.checkNotNullExpressionValue(descriptionTextView, "petDetailsDescription");
                // The description is shown as given, without translation.
                descriptionTextView.setText(description);
                return Unit.INSTANCE;

            // Ids outside 0 to 3 throw NullPointerException.
            default:
                throw null;
        }
    }
}
