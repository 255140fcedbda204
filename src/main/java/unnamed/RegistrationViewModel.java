package unnamed;

import com.elvera.data.networking.model.user.body.UserRegistrationData;
import com.elvera.domain.model.HttpError;
import com.elvera.domain.model.policy.CurrentPolicy;
import com.elvera.domain.model.user.EmailExistData;

/**
 * Registration form state; each setter and validator pushes events to viewState for the view to
 * show.
 */
public final class RegistrationViewModel extends BaseViewModel<qf2, RegistrationViewEvent> {
   public String email;
   public String password;
   public String name;
   public final ForgotPasswordUseCase userInteractor;
   public final ProfileUseCase policyInteractor;
   public boolean emailValid;
   public final UserRegistrationData registrationData;
   public CurrentPolicy currentPolicy;
   public boolean agreedToTerms;

   /**
    * Storing a password first clears its error, then marks it valid if it is non-empty; an empty
    * string counts as invalid.
    */
   public final void setPassword(String password) {
      if (password == null) {
         oh2.a("password");
         throw null;
      }

      this.password = password;
      this.viewState.b(new PasswordErrorState(false));
      kf<RegistrationViewEvent> state = this.viewState;
      boolean hasPassword;
      if (password.length() > 0) {
         hasPassword = true;
      } else {
         hasPassword = false;
      }

      state.b(new PasswordValid(hasPassword));
   }

   /**
    * Note emailValid ends true on the isEmailInvalid branch and false otherwise, exactly as these
    * branches set it.
    */
   public final void validateEmail() {
      boolean isEmailInvalid = ViewUtils.isEmailInvalid(this.email);
      boolean valid = false;
      if (isEmailInvalid) {
         viewState.b(EmailErrorShown.INSTANCE);
         viewState.b(new EmailError(false));
         valid = true;
      } else {
         viewState.b(ClearErrors.INSTANCE);
         viewState.b(new EmailError(true));
      }

      this.emailValid = valid;
   }

   public final void validateName() {
      if (ViewUtils.isNameValid(name)) {
         viewState.b(new SetNameError(false));
      } else {
         viewState.b(ClearErrors.INSTANCE);
         viewState.b(new SetNameError(true));
      }

   }

   /**
    * An invalid password shows the error and then clears other errors, in that order.
    */
   public final void validatePassword() {
      if (!ViewUtils.isPasswordValid(this.password)) {
         viewState.b(PasswordInvalid.INSTANCE);
         viewState.b(ClearErrors.INSTANCE);
      } else {
         viewState.b(new PasswordErrorState(false));
         viewState.b(InputChecked.INSTANCE);
      }

   }

   /**
    * Reports a success result only when connected; offline, NoInternet is sent and no view event
    * fires.
    */
   public final void continueWithEmail() {
      if (getConnectionStatus().isConnected()) {
         dataState.b(new SuccessResult(qf2.a));
         viewState.b(EmptyAction.INSTANCE);
      } else {
         dataState.b(NoInternet.INSTANCE);
      }

   }

   public final void proceedToPolicy() {
      if (getConnectionStatus().isConnected()) {
         dataState.b(new SuccessResult(qf2.a));
         viewState.b(NullEventHolder.INSTANCE);
      } else {
         dataState.b(NoInternet.INSTANCE);
      }

   }

   public final void resetErrors() {
      viewState.b(ClearEmailError.INSTANCE);
      viewState.b(ClearNameError.INSTANCE);
   }

   /**
    * Losing focus validates the email and marks input checked; gaining focus sends
    * EmailErrorShown.
    */
   public final void onEmailFocusChanged(boolean hasFocus) {
      if (!hasFocus) {
         validateEmail();
         viewState.b(InputChecked.INSTANCE);
      } else {
         viewState.b(EmailErrorShown.INSTANCE);
      }

   }

   public final void onPasswordFocusChanged(boolean hasFocus) {
      if (!hasFocus) {
         validatePassword();
      } else {
         viewState.b(PasswordFocused.INSTANCE);
         viewState.b(new PasswordErrorState(false));
      }

   }

   /**
    * Both use cases must be non-null; the text fields start empty rather than null, so validators
    * never see null.
    */
   public RegistrationViewModel(ForgotPasswordUseCase userInteractor, ProfileUseCase policyInteractor) {
      super();
      if (userInteractor == null) {
         oh2.a("userInteractor");
         throw null;
      }

      if (policyInteractor == null) {
         oh2.a("policyInteractor");
         throw null;
      }

      this.userInteractor = userInteractor;
      this.policyInteractor = policyInteractor;
      this.email = "";
      this.password = "";
      this.name = "";
      // The flow is started only once, then a startup task is launched on the main context in the
      // view model scope.
      this.registrationData = new UserRegistrationData(null, null, null, null, null, false, false, 127, null);
      if (!this.getFlowState().isStarted()) {
         this.getFlowState().start();
      }

      TypefaceUtilsKt.launch(ViewModelScopes.getViewModelScope(this), ClickGuard.mainContext(), null, new RegistrationStartupTask(null, this), 2, null);
   }

   public static final void applyTermsAccepted(RegistrationViewModel viewModel, boolean accepted) {
      viewModel.dataState.b(new SuccessResult(qf2.a));
      viewModel.getFlowState().setCompleted(true);
      viewModel.getFlowState().setAccepted(accepted);
      viewModel.viewState.b(TermsAccepted.INSTANCE);
   }

   /**
    * 110 means no internet, 417 retries, 424 sends EmptyCallback; 400 and any other code show the
    * server message.
    */
   public static final void handleError(RegistrationViewModel viewModel, HttpError error) {
      if (viewModel == null) {
         throw null;
      }

      switch (error.getErrorCode()) {
         default:
            viewModel.dataState.b(new ServerError(error.getError()));
            break;
         case 110:
            viewModel.dataState.b(NoInternet.INSTANCE);
            break;
         case 400:
            viewModel.dataState.b(new ServerError(error.getError()));
            break;
         case 417:
            viewModel.retry();
            break;
         case 424:
            viewModel.viewState.b(EmptyCallback.INSTANCE);
      }

   }

   /**
    * Facebook and Google accounts and existing users all send EmailExistsSocial; only a missing
    * user is available.
    */
   public static final void handleEmailExists(RegistrationViewModel viewModel, EmailExistData data) {
      viewModel.dataState.b(new SuccessResult(qf2.a));
      if (data.isFacebookUser()) {
         viewModel.viewState.b(EmailExistsSocial.INSTANCE);
      } else if (data.isGoogleUser()) {
         viewModel.viewState.b(EmailExistsSocial.INSTANCE);
      } else if (!data.getUserExists()) {
         viewModel.viewState.b(EmailAvailable.INSTANCE);
      } else {
         viewModel.viewState.b(EmailExistsSocial.INSTANCE);
      }

   }
}
