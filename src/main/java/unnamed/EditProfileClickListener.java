/*
 * Handles clicks for the profile editing screen's image, back and save controls. The type selects
 * the branch, and a LongRef timestamp gates repeated clicks.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;

import com.elvera.azil.ui.profile.view.editprofile.EditProfileActivity;

// Each type ignores clicks that come within the debounce interval of the last one.
public final class EditProfileClickListener implements View.OnClickListener {
    /**
     * The type picks the action (0 image chooser, 1 back, 2 save); any other value throws.
     */
    public final int type;
    /**
     * Milliseconds added to the last accepted click time. With 500 and a last click at 10,000,
     * clicks at 10,400 and at exactly 10,500 are ignored, and a click at 10,501 runs.
     */
    public final long debounceInterval;
    /**
     * A LongRef holding the last accepted click time. It is written only after an action has run,
     * so ignored clicks do not push the window further out, and listeners given the same LongRef
     * share one window.
     */
    public final Object state;
    /**
     * The EditProfileActivity, cast on each click.
     */
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    EditProfileActivity.showFragment((EditProfileActivity) this.activity);
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            case 1:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    ((EditProfileActivity) this.activity).getNavigator().close();
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            case 2:
                if (System.currentTimeMillis() > ((LongRef) this.state).element + this.debounceInterval) {
                    EditProfileViewModel viewModel = EditProfileActivity.getViewModelFor((EditProfileActivity) this.activity);
                    if (viewModel == null) {
                        // A missing view model throws here, before save runs and before the
                        // timestamp is updated.
                        throw null;
                    }
                    viewModel.save();
                    ((LongRef) this.state).element = System.currentTimeMillis();
                }
                break;
            default:
                throw null;
        }
    }

    public EditProfileClickListener(int type, long debounceInterval, Object state, Object activity) {
        this.type = type;
        this.debounceInterval = debounceInterval;
        this.state = state;
        this.activity = activity;
    }
}
