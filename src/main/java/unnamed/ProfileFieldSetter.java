/*
 * Copies a string typed into the adopt-pet form into the view model's adoption request, with kind
 * choosing the field: 0 sets the name, 1 the email and 2 the message. For the name and email it
 * also publishes a focus event with false and runs form validation again. The message is stored
 * with neither step. A null string, or any other kind, throws.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.elvera.azil.ui.pets.adopt.view.AdoptPetActivity;

public final class ProfileFieldSetter extends Lambda implements Function1 {
    /**
     * Fixed at construction; it picks which request field invoke writes.
     */
    public final int kind;
    /**
     * Cast to AdoptPetActivity on every call to reach its view model.
     */
    public final Object owner;

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    String str = (String) obj;
                    if (str != null) {
                        AdoptPetViewModel viewModel = AdoptPetActivity.accessViewModel((AdoptPetActivity) this.owner);
                        viewModel.adoptionRequest.setMessage(str);
                        return Unit.INSTANCE;
                    }
                    Intrinsics.checkNotNullParameter(null, "it");
                    throw null;
                }
                // A kind other than 0, 1 or 2 throws a NullPointerException.
                throw null;
            } else {
                String str = (String) obj;
                if (str != null) {
                    AdoptPetViewModel viewModel = AdoptPetActivity.accessViewModel((AdoptPetActivity) this.owner);
                    viewModel.adoptionRequest.setEmail(str);
                    viewModel.effects.setValue(new EmailFocusEvent(false));
                    viewModel.validateForm();
                    return Unit.INSTANCE;
                }
                Intrinsics.checkNotNullParameter(null, "it");
                throw null;
            }
        } else {
            String str = (String) obj;
            if (str != null) {
                AdoptPetViewModel viewModel = AdoptPetActivity.accessViewModel((AdoptPetActivity) this.owner);
                viewModel.adoptionRequest.setName(str);
                viewModel.effects.setValue(new NameFocusEvent(false));
                viewModel.validateForm();
                return Unit.INSTANCE;
            }
            Intrinsics.checkNotNullParameter(null, "it");
            throw null;
        }
    }

    /**
     * i becomes kind and obj becomes the owning activity. The arity 1 passed to the superclass
     * matches the single argument of Function1.
     */
    public ProfileFieldSetter(int i, Object obj) {
        super(1);
        this.kind = i;
        this.owner = obj;
    }
}
