/*
 * One listener class handles three reset-password buttons, chosen by the action code. Action 0
 * validates and submits the form, 1 finishes the activity, and 2 toggles password visibility. All
 * branches share a LongRef with the last accepted click time to ignore taps inside the debounce
 * window, and results reach the screen as events posted to the view model's errorLiveData.
 */
package unnamed;

import android.view.View;

import com.elvera.azil.ui.profile.view.resetpassword.ResetPasswordActivity;
import com.elvera.data.networking.model.user.body.ResetPasswordDataKt;

import kotlin.jvm.internal.Ref.LongRef;

public final class ResetPasswordClickListener implements View.OnClickListener {

        public final int action;
        public final long debounceMillis;
        public final Object lastClick;
        public final Object activity;

        public ResetPasswordClickListener(int action, long debounceMillis, Object lastClick, Object activity) {
        this.action = action;
        this.debounceMillis = debounceMillis;
        this.lastClick = lastClick;
        this.activity = activity;
        }

        @Override
        public final void onClick(View view) {
        int action = this.action;
                if (action != 0) {
                if (action != 1) {
                if (action != 2) {
                // Action codes outside 0 to 2 throw a NullPointerException when clicked.
                throw null;
                        }
                // Uses the same debounce as the other branches. For example, with a last click at
                // 2000 and a debounce of 600, clicks up to 2600 are dropped.
                if (System.currentTimeMillis() > ((LongRef) this.lastClick).element + this.debounceMillis) {
                ResetPasswordViewModel resetPasswordViewModel = ResetPasswordActivity.viewModelOf((ResetPasswordActivity) this.activity);
                // The stored flag is flipped first and the new value is posted, so the view shows
                // the state the model now holds.
                boolean newPasswordVisible = !resetPasswordViewModel.passwordVisible;
                resetPasswordViewModel.passwordVisible = newPasswordVisible;
                resetPasswordViewModel.errorLiveData.setValue(new TogglePasswordVisibility(newPasswordVisible));
                ((LongRef) lastClick).element = System.currentTimeMillis();
                }
                } else if (System.currentTimeMillis() > ((LongRef) this.lastClick).element + this.debounceMillis) {
                 ((ResetPasswordActivity) this.activity).finish();
                 ((LongRef) this.lastClick).element = System.currentTimeMillis();

                }
        } else if (System.currentTimeMillis() > ((LongRef) this.lastClick).element + this.debounceMillis) {
                 // The view model is looked up from the activity again on each accepted click.
                 ResetPasswordViewModel resetPasswordViewModel = ResetPasswordActivity.viewModelOf((ResetPasswordActivity) this.activity);

                 // A valid form clears both errors and starts the reset.
                 if (ResetPasswordDataKt.isResetPasswordFormValid(resetPasswordViewModel.getResetPasswordData())) {
                resetPasswordViewModel.errorLiveData.setValue(new PasswordError(false));
                resetPasswordViewModel.errorLiveData.setValue(new CodeError(false));
                ResetPasswordCoroutineKt.resetPassword(resetPasswordViewModel);
                } else {
                // On an invalid form, each field is checked on its own. For example, a valid
                // password with a bad code posts PasswordError(false) and then CodeError(true).
                resetPasswordViewModel.errorLiveData.setValue(new PasswordError(!ViewUtils.isValidPassword(resetPasswordViewModel.getResetPasswordData().getPassword())));
                resetPasswordViewModel.errorLiveData.setValue(new CodeError(!ViewUtils.isValidCode(resetPasswordViewModel.getResetPasswordData().getCode())));
                }

                 ((LongRef) this.lastClick).element = System.currentTimeMillis();
                        }
                 }
        }
