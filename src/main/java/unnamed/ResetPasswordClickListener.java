package unnamed;

import android.view.View;

import com.elvera.azil.ui.profile.view.resetpassword.ResetPasswordActivity;
import com.elvera.data.networking.model.user.body.ResetPasswordDataKt;

/**
 * One listener for three reset-password actions, each debounced by debounceMillis against the
 * shared lastClick.
 */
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
        // 0 submits the form, 1 finishes, 2 toggles password visibility; any other value throws.
        int action = this.action;
                if (action != 0) {
                if (action != 1) {
                if (action != 2) {
                throw null;
                        }
                if (System.currentTimeMillis() > ((LongHolder) this.lastClick).value + this.debounceMillis) {
                ResetPasswordViewModel resetPasswordViewModel = ResetPasswordActivity.viewModelOf((ResetPasswordActivity) this.activity);
                // The state is flipped before the effect is sent, so the effect carries the new
                // value.
                boolean newPasswordVisible = !resetPasswordViewModel.passwordVisible;
                resetPasswordViewModel.passwordVisible = newPasswordVisible;
                resetPasswordViewModel.effects.send(new TogglePasswordVisibility(newPasswordVisible));
                ((LongHolder) lastClick).value = System.currentTimeMillis();
                }
                } else if (System.currentTimeMillis() > ((LongHolder) this.lastClick).value + this.debounceMillis) {
                 ((ResetPasswordActivity) this.activity).finish();
                 ((LongHolder) this.lastClick).value = System.currentTimeMillis();

                }
        } else if (System.currentTimeMillis() > ((LongHolder) this.lastClick).value + this.debounceMillis) {
                 ResetPasswordViewModel resetPasswordViewModel = ResetPasswordActivity.viewModelOf((ResetPasswordActivity) this.activity);

                 // A valid form clears both errors and starts the reset on the main dispatcher.
                 if (ResetPasswordDataKt.isResetPasswordFormValid(resetPasswordViewModel.getFormData())) {
                resetPasswordViewModel.effects.send(new PasswordError(false));
                resetPasswordViewModel.effects.send(new CodeError(false));
                CoroutinesKt.launch(TypefaceUtilsKt.viewModelScope(resetPasswordViewModel), new CoroutineDispatchers().getMain2(), null, new ResetPasswordCoroutine(null, resetPasswordViewModel), 2, null);
                } else {
                // On an invalid form each field gets its own error flag, so a valid field clears
                // its error.
                resetPasswordViewModel.effects.send(new PasswordError(!ViewUtils.isValidPassword(resetPasswordViewModel.getFormData().getPassword())));
                resetPasswordViewModel.effects.send(new CodeError(!ViewUtils.isValidCode(resetPasswordViewModel.getFormData().getCode())));
                }

                 ((LongHolder) this.lastClick).value = System.currentTimeMillis();
                        }
                 }
        }
