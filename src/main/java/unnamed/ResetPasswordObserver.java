/*
 * Forwards LiveData values to static handlers on ResetPasswordActivity, casting the stored target
 * and the value to the handler's parameter types.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.elvera.azil.ui.profile.view.resetpassword.ResetPasswordActivity;

/**
 * Single observer class for two streams: type 0 delivers ResetPasswordState, type 1 delivers
 * DataState.
 */
public final class ResetPasswordObserver<T> implements Observer<T> {
    /**
     * Must be a ResetPasswordActivity; it is cast on every delivered value.
     */
    public final Object target;
    public final int type;

    public ResetPasswordObserver(int type, Object obj) {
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
                ResetPasswordActivity.handleState((ResetPasswordActivity) this.target, (DataState) t);
            } else {
                // A type other than 0 or 1 throws NullPointerException when the first value
                // arrives.
                throw null;
            }
        } else {
            ResetPasswordActivity.handleResetState((ResetPasswordActivity) this.target, (ResetPasswordState) t);
        }
    }
}
