/*
 * Forwards LiveData values to static handlers on EditPasswordActivity, casting the stored target
 * and the value to the types the chosen handler expects.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.elvera.azil.ui.profile.view.editpassword.EditPasswordActivity;

/**
 * One observer class serving two callbacks chosen by type: 0 for ChangePasswordEvent actions, 1 for
 * DataState.
 */
public final class EditPasswordObserver<T> implements Observer<T> {
    /**
     * Must be an EditPasswordActivity; it is cast on every change.
     */
    public final Object target;
    public final int type;

    public EditPasswordObserver(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onChanged(T t) {
        int type = this.type;
        if (type != 0) {
            if (type == 1) {
                // The value is cast to DataState, and a value of another type throws
                // ClassCastException.
                EditPasswordActivity.handleState((EditPasswordActivity) this.target, (DataState) t);
            } else {
                // A type other than 0 or 1 throws NullPointerException on the first delivered
                // value.
                throw null;
            }
        } else {
            EditPasswordActivity.handleAction((EditPasswordActivity) this.target, (ChangePasswordEvent) t);
        }
    }
}
