/*
 * Kotlin no-argument function object that asks the given EditProfileActivity's navigator to
 * navigate up and then returns Unit.
 */
package unnamed;

import com.elvera.azil.ui.profile.view.editprofile.EditProfileActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EditProfileAction extends Lambda implements Function0 {
    public final EditProfileActivity $activity;

    @Override
    public Object invoke() {
        EditProfileActivity.getNavigator(this.$activity).navigateUp();
        return Unit.INSTANCE;
    }

    public EditProfileAction(EditProfileActivity activity) {
        // Arity 0 matches the Function0 interface.
        super(0);
        this.$activity = activity;
    }
}
