package unnamed;

import android.view.View;

import com.elvera.azil.ui.profile.view.forgotpassword.ForgotPasswordActivity;

/**
 * Validates the typed email when the email field of the forgot password screen loses focus
 */
public final class FocusChangeListener2 implements View.OnFocusChangeListener {
  public final ForgotPasswordActivity activity;

  public FocusChangeListener2(ForgotPasswordActivity activity) {
    this.activity = activity;
  }

  /** Intercepts focus change */
  @Override
  public final void onFocusChange(View view, boolean isFocused) {
    ForgotPasswordViewModel viewModel = ForgotPasswordActivity.viewModelOf(activity);
    // On blur, EmailError is posted first, then SadDog only if the email is invalid, then
    // DefaultDog every time, so DefaultDog is the last value posted. On focus, only CuriousDog is
    // posted.
    if (!isFocused) {
      boolean isEmailInvalid = !ViewUtils.isValidEmail(viewModel.typedEmail);
      viewModel.errorLiveData.b(new EmailError(isEmailInvalid));
      if (!ViewUtils.isValidEmail(viewModel.typedEmail)) {
        viewModel.errorLiveData.b(SadDog.INSTANCE);
      }
      viewModel.errorLiveData.b(DefaultDog.INSTANCE);
    } else {
      viewModel.errorLiveData.b(CuriousDog.INSTANCE);
    }
  }
}
