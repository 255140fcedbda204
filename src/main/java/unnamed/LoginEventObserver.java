package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.elvera.azil.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Observer shared by the login screen: kind 0 handles request states, kind 1 handles login events.
 */
public final class LoginEventObserver<T> implements StateObserver<T> {
    public final int kind;
    public final Object target;

    public LoginEventObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 expects AdoptionState values and kind 1 expects LoginEvent values; any other kind
     * throws, and a value of the wrong type fails the cast.
     */
    @Override
    public final void onChanged(T t) {
        int i = this.kind;
        if (i == 0) {
            AdoptionState adoptionState = (AdoptionState) t;
            LoginFragment loginFragment = (LoginFragment) this.target;
            // Only these four states change the screen; any other AdoptionState subtype is ignored
            // and leaves the progress bar as it was.
            if (adoptionState instanceof SuccessResult) {
                ProgressBar progressBar = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
            } else if (adoptionState instanceof Loading) {
                ProgressBar progressBar2 = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar2, "progressBar");
                ViewUtils.show(progressBar2);
            } else if (adoptionState instanceof NoInternet) {
                // Both error branches show the message and then hide the progress bar, so a failed
                // request never leaves the spinner running.
                String string = loginFragment.getString(R.string.error_no_internet);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_no_internet)");
                loginFragment.showError(string);
                ProgressBar progressBar3 = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar3, "progressBar");
                ViewUtils.hide(progressBar3);
            } else if (adoptionState instanceof ServerError) {
                String string2 = loginFragment.getString(R.string.server_error);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.server_error)");
                loginFragment.showError(string2);
                ProgressBar progressBar4 = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar4, "progressBar");
                ViewUtils.hide(progressBar4);
            }
        } else if (i == 1) {
            LoginEvent loginEvent = (LoginEvent) t;
            LoginFragment loginFragment = (LoginFragment) this.target;
            // Login events are matched by equality against singleton instances, except
            // EmailValidated, which carries data and is matched by type.
            if (Intrinsics.areEqual(loginEvent, UserBanned.INSTANCE)) {
                ProgressBar progressBar = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                String string = loginFragment.getString(R.string.banned_user_error);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.banned_user_error)");
                loginFragment.showError(string);
            } else if (loginEvent instanceof EmailValidated) {
                // A true flag shows the email error view and false hides it; the progress bar is
                // hidden either way.
                boolean invalid = ((EmailValidated) loginEvent).invalid;
                ProgressBar progressBar = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                // The view goes into a one-element array so the same show and hide loop could
                // cover more views; the bounds of 1 must grow with the array.
                View[] views = new View[1];
                TextView emailError = (TextView) loginFragment.findViewCached(ViewIds.emailError);
                Intrinsics.checkNotNullExpressionValue(emailError, "emailError");
                views[0] = emailError;
                if (invalid) {
                    for (int index = 0; index < 1; index++) {
                        ViewUtils.show(views[index]);
                    }
                } else {
                    for (int index = 0; index < 1; index++) {
                        ViewUtils.hide(views[index]);
                    }
                }
            } else if (Intrinsics.areEqual(loginEvent, HideKeyboard.INSTANCE)) {
                // The keyboard is dismissed through the email input, which is the only field
                // passed in.
                View[] views = new View[1];
                TextInputEditText emailInput = (TextInputEditText) loginFragment.findViewCached(ViewIds.emailInput);
                Intrinsics.checkNotNullExpressionValue(emailInput, "emailInput");
                views[0] = emailInput;
                loginFragment.hideKeyboard(views);
            } else if (Intrinsics.areEqual(loginEvent, LockScreen.INSTANCE)) {
                CoordinatorLayout rootLayout = (CoordinatorLayout) loginFragment.findViewCached(ViewIds.rootLayout);
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
                loginFragment.lockScreen(rootLayout);
            } else if (Intrinsics.areEqual(loginEvent, UnlockScreen.INSTANCE)) {
                CoordinatorLayout rootLayout = (CoordinatorLayout) loginFragment.findViewCached(ViewIds.rootLayout);
                Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
                loginFragment.unlockScreen(rootLayout);
            } else if (Intrinsics.areEqual(loginEvent, OpenEmailLogin.INSTANCE)) {
                // With no attached activity the navigation is skipped silently rather than
                // failing.
                HostActivity activity = loginFragment.getActivity();
                if (activity != null) {
                    EmailLoginFragment.Companion companion = EmailLoginFragment.Companion;
                    AppCompatEditText emailInput = (TextInputEditText) loginFragment.findViewCached(ViewIds.emailInput);
                    Intrinsics.checkNotNullExpressionValue(emailInput, "emailInput");
                    // String.valueOf turns a null getText into the text "null", so the next screen
                    // then receives "null" rather than an empty address.
                    String email = String.valueOf(emailInput.getText());
                    Bundle bundle = new Bundle();
                    // Both the login and the sign-up screen read the prefilled address under the
                    // "login_email" key, so that key must match what those fragments read.
                    bundle.putString("login_email", email);
                    Fragment fragment = new EmailLoginFragment();
                    fragment.setArguments(bundle);
                    ViewUtils.replaceFragment(activity, R.id.fragmentContainer, fragment, true, true, true);
                }
            } else if (Intrinsics.areEqual(loginEvent, OpenEmailSignUp.INSTANCE)) {
                HostActivity activity = loginFragment.getActivity();
                if (activity != null) {
                    EmailSignUpFragment.Companion companion = EmailSignUpFragment.Companion;
                    AppCompatEditText emailInput = (TextInputEditText) loginFragment.findViewCached(ViewIds.emailInput);
                    Intrinsics.checkNotNullExpressionValue(emailInput, "emailInput");
                    String email = String.valueOf(emailInput.getText());
                    Bundle bundle = new Bundle();
                    bundle.putString("login_email", email);
                    Fragment fragment = new EmailSignUpFragment();
                    fragment.setArguments(bundle);
                    ViewUtils.replaceFragment(activity, R.id.fragmentContainer, fragment, true, true, true);
                }
            } else if (Intrinsics.areEqual(loginEvent, ShowSadDog.INSTANCE)) {
                HostActivity activity = loginFragment.getActivity();
                // The dog image is swapped only while an activity is attached, because the
                // drawable is loaded through it.
                if (activity != null) {
                    ((ImageView) loginFragment.findViewCached(ViewIds.doggo)).setImageDrawable(ResourceLoader.getDrawable(activity, R.drawable.img_dog_sad));
                }
            } else if (Intrinsics.areEqual(loginEvent, ShowDefaultDog.INSTANCE)) {
                HostActivity activity = loginFragment.getActivity();
                if (activity != null) {
                    ((ImageView) loginFragment.findViewCached(ViewIds.doggo)).setImageDrawable(ResourceLoader.getDrawable(activity, R.drawable.img_dog_default));
                }
            } else if (Intrinsics.areEqual(loginEvent, ShowCuriousDog.INSTANCE)) {
                HostActivity activity = loginFragment.getActivity();
                if (activity != null) {
                    ((ImageView) loginFragment.findViewCached(ViewIds.doggo)).setImageDrawable(ResourceLoader.getDrawable(activity, R.drawable.img_dog_curious));
                }
            } else if (Intrinsics.areEqual(loginEvent, LoginCompleted.INSTANCE)) {
                loginFragment.onLoginCompleted();
            } else if (Intrinsics.areEqual(loginEvent, LoginCancelled.INSTANCE)) {
                loginFragment.onLoginCancelled();
            } else if (Intrinsics.areEqual(loginEvent, LoginFailed.INSTANCE)) {
                loginFragment.onLoginFailed();
            }
        } else {
            // Reached only for a kind other than 0 or 1, and throws a NullPointerException.
            throw null;
        }
    }
}
