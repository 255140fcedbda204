package unnamed;

import android.view.View;

import com.elvera.azil.ui.profile.view.editprofile.EditProfileActivity;

// Each type ignores clicks that come within the debounce interval of the last one.
public final class EditProfileClickListener implements View.OnClickListener {
    /**
     * The type picks the action; any value other than 0 to 2 throws.
     */
    public final int type;
    public final long debounceInterval;
    public final Object state;
    public final Object activity;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                // The last-click time is shared through the state object, so listeners built on
                // one state debounce together.
                if (System.currentTimeMillis() > ((uh2) this.state).e + this.debounceInterval) {
                    EditProfileActivity.showFragment((EditProfileActivity) this.activity);
                    ((uh2) this.state).e = System.currentTimeMillis();
                }
                break;
            case 1:
                if (System.currentTimeMillis() > ((uh2) this.state).e + this.debounceInterval) {
                    ((EditProfileActivity) this.activity).pictureDialog.show();
                    ((uh2) this.state).e = System.currentTimeMillis();
                }
                break;
            case 2:
                if (System.currentTimeMillis() > ((uh2) this.state).e + this.debounceInterval) {
                    ProfileViewModel viewModel = EditProfileActivity.getViewModelFor((EditProfileActivity) this.activity);
                    // A missing view model ends in a NullPointerException before any work starts.
                    if (viewModel == null) {
                        throw null;
                    }
                    lg2 main = new CoroutineDispatchers().getMain2();
                    k11.a(ViewModelScopes.of(viewModel), main, null, new ProfileViewModelTask(null, viewModel), 2, null);
                    ((uh2) this.state).e = System.currentTimeMillis();
                }
                break;
            default:
                throw null;
        }
    }

    public EditProfileClickListener(int type, long j, Object obj, Object obj2) {
        this.type = type;
        this.debounceInterval = j;
        this.state = obj;
        this.activity = obj2;
    }
}
