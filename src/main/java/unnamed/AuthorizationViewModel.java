/*
 * Holds the login and sign-up text input and turns view calls into events on two LiveData streams:
 * dataState for success, no-connection and server-error results, and viewState for field errors,
 * dog images and navigation. The view feeds text and focus changes into the setters and focus
 * handlers, which validate through ViewUtils. The static helpers take an instance and apply a
 * given result to it. Every event is set with setValue, so all calls must come from the main
 * thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.elvera.data.networking.model.user.body.UserRegistrationData;
import com.elvera.domain.model.HttpError;
import com.elvera.domain.model.policy.CurrentPolicy;
import com.elvera.domain.model.user.EmailExistData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sign-in and sign-up form state; each setter and validator pushes events to viewState for the view to
 * show.
 */
public final class AuthorizationViewModel extends BaseViewModel<kotlin.Unit, LoginViewEvent> {
   /**
    * Holds SuccessResult, NoInternet or ServerError in the shown code.
    */
   public final MutableLiveData<DataState<?>> dataState = new MutableLiveData<>();
   /**
    * Many methods set this several times in a row; an active observer gets each value in order,
    * but an inactive one later gets only the last.
    */
   public final MutableLiveData<LoginViewEvent> viewState = new MutableLiveData<>();
   public String email;
   public String password;
   public String name;
   public final UserUseCase userInteractor;
   public final PolicyUseCase policyInteractor;
   /**
    * Written only by validateEmail, so it stays false until that has run.
    */
   public boolean emailValid;
   public final UserRegistrationData registrationData;
   public CurrentPolicy currentPolicy;
   /**
    * Written only by applyTermsAccepted.
    */
   public boolean agreedToTerms;
   public boolean passwordVisible;

   /**
    * Stores the text, clears any password error, and then shows the visibility toggle only for
    * non-empty text; for example "" hides it and "a" shows it.
    */
   public final void setPassword(String password) {
      if (password == null) {
         Intrinsics.checkNotNullParameter(null, "password");
         throw null;
      }

      this.password = password;
      this.viewState.setValue(new SetPasswordError(false));
      MutableLiveData<LoginViewEvent> state = this.viewState;
      boolean hasPassword;
      if (password.length() > 0) {
         hasPassword = true;
      } else {
         hasPassword = false;
      }

      state.setValue(new ShowToggleVisibilityEvent(hasPassword));
   }

   /**
    * A valid email shows the curious dog; an invalid one the sad dog and the email error.
    */
   public final void validateEmail() {
      // EmailValidated carries an error flag, so it gets true for an invalid address and false for
      // a valid one, while emailValid holds the opposite.
      boolean isEmailInvalid = !ViewUtils.isValidEmail(this.email);
      boolean valid = false;
      if (!isEmailInvalid) {
         viewState.setValue(ShowCuriousDog.INSTANCE);
         viewState.setValue(new EmailValidated(false));
         valid = true;
      } else {
         viewState.setValue(ShowSadDog.INSTANCE);
         viewState.setValue(new EmailValidated(true));
      }

      this.emailValid = valid;
   }

   /**
    * An invalid name also switches to the sad dog before showing the name error; a valid name only
    * clears the error and leaves the dog image as it was.
    */
   public final void validateName() {
      if (ViewUtils.isValidName(name)) {
         viewState.setValue(new SetNameError(false));
      } else {
         viewState.setValue(ShowSadDog.INSTANCE);
         viewState.setValue(new SetNameError(true));
      }

   }

   /**
    * A failing password sends the too-short event and the sad dog; a passing one clears the error
    * and restores the default dog.
    */
   public final void validatePassword() {
      if (!ViewUtils.isValidPassword(this.password)) {
         viewState.setValue(ShowPasswordTooShortEvent.INSTANCE);
         viewState.setValue(ShowSadDog.INSTANCE);
      } else {
         viewState.setValue(new SetPasswordError(false));
         viewState.setValue(ShowDefaultDog.INSTANCE);
      }

   }

   /**
    * Only the connection is checked here; the stored email is not read. With a connection it sends
    * success followed by EmptyAction, and otherwise NoInternet.
    */
   public final void continueWithEmail() {
      if (getConnectivity().isConnected()) {
         dataState.setValue(new SuccessResult(kotlin.Unit.INSTANCE));
         viewState.setValue(EmptyAction.INSTANCE);
      } else {
         dataState.setValue(NoInternet.INSTANCE);
      }

   }

   /**
    * Uses the same connection check as continueWithEmail, but with a connection the event sent is
    * NullEventHolder.
    */
   public final void proceedToPolicy() {
      if (getConnectivity().isConnected()) {
         dataState.setValue(new SuccessResult(kotlin.Unit.INSTANCE));
         viewState.setValue(NullEventHolder.INSTANCE);
      } else {
         dataState.setValue(NoInternet.INSTANCE);
      }

   }

   /**
    * Clears the email and name errors only; the password error is left as it is.
    */
   public final void resetErrors() {
      viewState.setValue(ClearEmailError.INSTANCE);
      viewState.setValue(ClearNameError.INSTANCE);
   }

   /**
    * Leaving the field runs validateEmail and then sets the default dog, so the curious or sad dog
    * it chose is replaced at once. Entering the field shows the curious dog.
    */
   public final void onEmailFocusChanged(boolean hasFocus) {
      if (!hasFocus) {
         validateEmail();
         viewState.setValue(ShowDefaultDog.INSTANCE);
      } else {
         viewState.setValue(ShowCuriousDog.INSTANCE);
      }

   }

   /**
    * Leaving the field validates the password; entering it sends PasswordFocused and clears the
    * password error.
    */
   public final void onPasswordFocusChanged(boolean hasFocus) {
      if (!hasFocus) {
         validatePassword();
      } else {
         viewState.setValue(PasswordFocused.INSTANCE);
         viewState.setValue(new SetPasswordError(false));
      }

   }

   public AuthorizationViewModel(UserUseCase userInteractor, PolicyUseCase policyInteractor) {
      super();
      if (userInteractor == null) {
         Intrinsics.checkNotNullParameter(null, "userInteractor");
         throw null;
      }

      if (policyInteractor == null) {
         Intrinsics.checkNotNullParameter(null, "policyInteractor");
         throw null;
      }

      this.userInteractor = userInteractor;
      this.policyInteractor = policyInteractor;
      // The text fields start as empty strings, not null, so they hold non-null text before the
      // user types anything.
      this.email = "";
      this.password = "";
      this.name = "";
      // The current terms and privacy versions are fetched at once, for a sign-up.
      this.registrationData = new UserRegistrationData();
      // Called last, after every field has been assigned, because it receives this.
      TermsAndConditionsFetchCoroutineKt.fetchTermsAndConditions(this);
   }

   /**
    * Always sends success and TermsAccepted; only agreedToTerms reflects whether accepted is true
    * or false.
    */
   public static final void applyTermsAccepted(AuthorizationViewModel viewModel, boolean accepted) {
      viewModel.dataState.setValue(new SuccessResult(kotlin.Unit.INSTANCE));
      viewModel.agreedToTerms = accepted;
      viewModel.viewState.setValue(TermsAccepted.INSTANCE);
   }

   /**
    * 110 means no internet, 424 sends ShowWrongPasswordError; 400 and any other code show the server
    * message.
    */
   public static final void handleError(AuthorizationViewModel viewModel, HttpError error) {
      if (viewModel == null) {
         throw null;
      }

      switch (error.getErrorCode()) {
         default:
            viewModel.dataState.setValue(new ServerError(error.getError()));
            break;
         case 110:
            viewModel.dataState.setValue(NoInternet.INSTANCE);
            break;
         case 400:
            viewModel.dataState.setValue(new ServerError(error.getError()));
            break;
         // This is the only branch that sets nothing on dataState.
         case 424:
            viewModel.viewState.setValue(ShowWrongPasswordError.INSTANCE);
      }

   }

   /**
    * Facebook and Google accounts send EmailExistsSocial; a new email goes to sign-up, an existing
    * one to the email login.
    */
   public static final void handleEmailExists(AuthorizationViewModel viewModel, EmailExistData data) {
      // Success is sent before any branch runs. The social checks come before the existence check,
      // so a social account gets EmailExistsSocial even when getUserExists is false.
      viewModel.dataState.setValue(new SuccessResult(kotlin.Unit.INSTANCE));
      if (data.isFacebookUser()) {
         viewModel.viewState.setValue(EmailExistsSocial.INSTANCE);
      } else if (data.isGoogleUser()) {
         viewModel.viewState.setValue(EmailExistsSocial.INSTANCE);
      } else if (!data.getUserExists()) {
         viewModel.viewState.setValue(OpenEmailSignUp.INSTANCE);
      } else {
         viewModel.viewState.setValue(OpenEmailLogin.INSTANCE);
      }

   }
}
