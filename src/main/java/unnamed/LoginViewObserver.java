/*
 * LiveData Observer that applies login screen state to a LoginFragment; the kind chosen at
 * construction decides how each value is read. Kind 0 takes DataState values and drives the
 * progress bar and the error messages for the login request. Kind 1 takes LoginViewEvent values
 * and updates the password and email inputs, the password error text, the visibility toggle, the
 * dog image, the keyboard and navigation. Views are looked up by id on every change, so the
 * observer keeps no view references of its own.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elvera.azil.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewObserver<T>
  implements Observer<T> {
    /**
     * 0 observes request DataState and 1 observes LoginViewEvent; any other value makes onChanged
     * throw a NullPointerException.
     */
    public final int type;
    public final Object target;

    @Override
    public final void onChanged(T value) {
        int type = this.type;
        if (type != 0) {
            if (type != 1) {
                throw null;
            }
            // Events are matched in turn, either by type or by equality with singleton instances.
            // An event that matches none of the branches is ignored.
            LoginViewEvent event = (LoginViewEvent) value;
            LoginFragment fragment = (LoginFragment) this.target;
            if (fragment == null) {
                throw null;
            }
            // A SetPasswordError always hides the progress bar. When its flag is true, the
            // wrong-password message goes on the password input itself; when false, an existing
            // error is cleared.
            if (event instanceof SetPasswordError) {
                boolean isError = ((SetPasswordError) event).isError;
                ProgressBar progressBar = (ProgressBar) fragment.findViewById(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                if (isError) {
                    EditText passwordInput = (TextInputEditText) fragment.findViewById(ViewIds.passwordInput);
                    Intrinsics.checkExpressionValueIsNotNull(passwordInput, "passwordInput");
                    String error = fragment.getString(R.string.login_wrong_password_error);
                    Intrinsics.checkExpressionValueIsNotNull(error, "getString(R.string.login_wrong_password_error)");
                    passwordInput.setError(error);
                } else {
                    EditText passwordInput = (TextInputEditText) fragment.findViewById(ViewIds.passwordInput);
                    Intrinsics.checkExpressionValueIsNotNull(passwordInput, "passwordInput");
                    // The error is cleared only when one is set, so an input without an error is
                    // left untouched.
                    if (passwordInput.getError() != null) {
                        passwordInput.setError(null);
                    }
                }
            } else if (Intrinsics.areEqual(event, ShowWrongPasswordError.INSTANCE)) {
                // Unlike SetPasswordError, this shows the wrong-password text in the separate
                // passwordError TextView rather than as the input's own error.
                ProgressBar progressBar = (ProgressBar) fragment.findViewById(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                TextView passwordError = (TextView) fragment.findViewById(ViewIds.passwordError);
                Intrinsics.checkExpressionValueIsNotNull(passwordError, "passwordError");
                passwordError.setText(fragment.getString(R.string.login_wrong_password_error));
                TextView shownError = (TextView) fragment.findViewById(ViewIds.passwordError);
                Intrinsics.checkExpressionValueIsNotNull(shownError, "passwordError");
                ViewUtils.show(shownError);
            } else if (Intrinsics.areEqual(event, ShowPasswordTooShortEvent.INSTANCE)) {
                // The too-short message reuses the same passwordError view but leaves the progress
                // bar as it is.
                TextView passwordError = (TextView) fragment.findViewById(ViewIds.passwordError);
                Intrinsics.checkExpressionValueIsNotNull(passwordError, "passwordError");
                passwordError.setText(fragment.getString(R.string.error_password_too_short));
                TextView shownError = (TextView) fragment.findViewById(ViewIds.passwordError);
                Intrinsics.checkExpressionValueIsNotNull(shownError, "passwordError");
                ViewUtils.show(shownError);
            } else if (Intrinsics.areEqual(event, ShowSadDog.INSTANCE)) {
                // Loading the drawable needs a context, so when getActivity() returns null the dog
                // image is left unchanged.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ((ImageView) fragment.findViewById(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_sad));
                }
            } else if (Intrinsics.areEqual(event, ShowDefaultDog.INSTANCE)) {
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ((ImageView) fragment.findViewById(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_default));
                }
            } else if (Intrinsics.areEqual(event, PasswordFocused.INSTANCE)) {
                // Focusing the password field and making the password visible both call
                // showHiddenDoggo.
                fragment.showHiddenDoggo();
            } else if (Intrinsics.areEqual(event, LoginCompleted.INSTANCE)) {
                // Completion hands off to startMainActivity, and no view state is reset here.
                fragment.startMainActivity();
            } else if (event instanceof TogglePasswordEvent) {
                if (((TogglePasswordEvent) event).passwordVisible) {
                    EditText passwordInput = (TextInputEditText) fragment.findViewById(ViewIds.passwordInput);
                    Intrinsics.checkExpressionValueIsNotNull(passwordInput, "passwordInput");
                    // Visible mode uses TYPE_TEXT_VARIATION_VISIBLE_PASSWORD on its own, while
                    // hidden mode combines TYPE_CLASS_TEXT with TYPE_TEXT_VARIATION_PASSWORD.
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    TextView togglePassword = (TextView) fragment.findViewById(ViewIds.togglePassword);
                    Intrinsics.checkExpressionValueIsNotNull(togglePassword, "togglePassword");
                    // The toggle label is switched next, and then the cursor is placed at the end
                    // of the text; for an 8-character password it goes to position 8.
                    togglePassword.setText(fragment.getString(R.string.hide_password));
                    ((TextInputEditText) fragment.findViewById(ViewIds.passwordInput))
                            .setSelection(((TextInputEditText) fragment.findViewById(ViewIds.passwordInput)).length());
                    fragment.showHiddenDoggo();
                } else {
                    EditText passwordInput = (TextInputEditText) fragment.findViewById(ViewIds.passwordInput);
                    Intrinsics.checkExpressionValueIsNotNull(passwordInput, "passwordInput");
                    passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    TextView togglePassword = (TextView) fragment.findViewById(ViewIds.togglePassword);
                    Intrinsics.checkExpressionValueIsNotNull(togglePassword, "togglePassword");
                    togglePassword.setText(fragment.getString(R.string.show_password));
                    ((TextInputEditText) fragment.findViewById(ViewIds.passwordInput))
                            .setSelection(((TextInputEditText) fragment.findViewById(ViewIds.passwordInput)).length());
                    // Hiding the password also hides the keyboard, while showing it reveals the
                    // dog instead.
                    fragment.hideKeyboard();
                }
            } else if (event instanceof EmailValidated) {
                // A malformed email gets the error on the input; a well-formed one clears it.
                EditText emailInput = (TextInputEditText) fragment.findViewById(ViewIds.emailInput);
                Intrinsics.checkExpressionValueIsNotNull(emailInput, "emailInput");
                emailInput.setError(((EmailValidated) event).invalid ? fragment.getString(R.string.email_error) : null);
            } else if (event instanceof ShowToggleVisibilityEvent) {
                // The toggle's visibility follows the event's flag on each emission.
                boolean visible = ((ShowToggleVisibilityEvent) event).visible;
                TextView togglePassword = (TextView) fragment.findViewById(ViewIds.togglePassword);
                Intrinsics.checkExpressionValueIsNotNull(togglePassword, "togglePassword");
                ViewUtils.setVisible(togglePassword, visible);
            }
            return;
        }
        // For kind 0, every outcome except Loading hides the progress bar, and Loading shows it.
        // Other DataState types are ignored.
        DataState<?> state = (DataState<?>) value;
        LoginFragment fragment = (LoginFragment) this.target;
        if (fragment == null) {
            throw null;
        }
        if (state instanceof SuccessResult) {
            ProgressBar progressBar = (ProgressBar) fragment.findViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
        } else if (state instanceof ServerError) {
            // Server and connectivity failures are reported through fragment.showError, with the
            // message taken from a string resource.
            ProgressBar progressBar = (ProgressBar) fragment.findViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
            String message = fragment.getString(R.string.server_error);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.server_error)");
            fragment.showError(message);
        } else if (state instanceof Loading) {
            ProgressBar progressBar = (ProgressBar) fragment.findViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.show(progressBar);
        } else if (state instanceof NoInternet) {
            // For NoInternet the message is shown before the progress bar is hidden, the reverse
            // of the ServerError order.
            String message = fragment.getString(R.string.error_no_internet);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.error_no_internet)");
            fragment.showError(message);
            ProgressBar progressBar = (ProgressBar) fragment.findViewById(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "progressBar");
            ViewUtils.hide(progressBar);
        }
    }

    public LoginViewObserver(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
