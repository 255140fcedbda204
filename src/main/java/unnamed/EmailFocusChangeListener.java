package unnamed;

import android.view.View;

import com.elvera.azil.ui.profile.view.forgotpassword.ForgotPasswordActivity;

/**
 * Validates the typed email when the email field of the forgot password screen loses focus
 */
public final class EmailFocusChangeListener implements View.OnFocusChangeListener {
  public final ForgotPasswordActivity activity;

  /**
   * activity must be the forgot password screen whose view model is read on every focus change.
   */
  public EmailFocusChangeListener(ForgotPasswordActivity activity) {
    this.activity = activity;
  }

  /** Intercepts focus change */
  @Override
  public final void onFocusChange(View view, boolean isFocused) {
    ForgotPasswordViewModel viewModel = ForgotPasswordActivity.viewModelOf(activity);
    // On blur, the email error is posted first, then the sad dog for an invalid email or the
    // default dog for a valid one. On focus, only the curious dog is posted.
    if (!isFocused) {
      boolean isEmailInvalid = !ViewUtils.isValidEmail(viewModel.email);
      // The flag is true when the email is invalid, the reverse of isValidEmail.
      viewModel.errorLiveData.setValue(new EmailValidated(isEmailInvalid));
      if (!ViewUtils.isValidEmail(viewModel.email)) {
        viewModel.errorLiveData.setValue(ShowSadDog.INSTANCE);
      } else {
        viewModel.errorLiveData.setValue(ShowDefaultDog.INSTANCE);
      }
    } else {
      // Gaining focus posts no validation result, only the curious dog.
      viewModel.errorLiveData.setValue(ShowCuriousDog.INSTANCE);
    }
  }
}
