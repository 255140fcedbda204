/*
 * Drives the welcome authorization screen from two observed streams, with one observer instance
 * per stream chosen by kind. Request states toggle the progress bar and show no-internet or server
 * error messages. Login events show or hide the email error, open the login or registration
 * fragment with the typed email, swap the dog image, or start the main activity. Views come from
 * the fragment's findViewCached lookup by ViewIds. Steps that need an activity are skipped while
 * the fragment has none.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elvera.azil.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer of the welcome screen: kind 0 handles request states, kind 1 handles login events.
 */
public final class LoginEventObserver<T> implements Observer<T> {
    /**
     * Selects the branch in onChanged.
     */
    public final int kind;
    /**
     * The screen being updated; both kinds cast it to WelcomeAuthorizationFragment.
     */
    public final Object target;

    public LoginEventObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * kind 0 expects DataState values and kind 1 expects LoginEvent values; any other kind
     * throws, and a value of the wrong type fails the cast.
     */
    @Override
    public final void onChanged(T t) {
        int i = this.kind;
        if (i == 0) {
            DataState loginState = (DataState) t;
            WelcomeAuthorizationFragment loginFragment = (WelcomeAuthorizationFragment) this.target;
            // Only these four states change the screen; any other DataState subtype is ignored
            // and leaves the progress bar as it was.
            if (loginState instanceof SuccessResult) {
                ProgressBar progressBar = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                // checkNotNullExpressionValue fails at once, naming the view, if the cached lookup
                // returned null.
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
            } else if (loginState instanceof Loading) {
                ProgressBar progressBar = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.show(progressBar);
            } else if (loginState instanceof NoInternet) {
                // Error states show a message and also hide the progress bar, so a failed request
                // does not leave it visible.
                String string = loginFragment.getString(R.string.error_no_internet);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_no_internet)");
                loginFragment.showError(string);
                ProgressBar progressBar = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
            } else if (loginState instanceof ServerError) {
                String string2 = loginFragment.getString(R.string.server_error);
                Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.server_error)");
                loginFragment.showError(string2);
                ProgressBar progressBar = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
            }
        } else if (i == 1) {
            LoginViewEvent loginEvent = (LoginViewEvent) t;
            WelcomeAuthorizationFragment loginFragment = (WelcomeAuthorizationFragment) this.target;
            // Events after this branch are singletons compared by equality. Any event matching no
            // branch is ignored.
            if (loginEvent instanceof EmailValidated) {
                // invalid true shows the email error text and false hides it. The progress bar is
                // hidden in both cases.
                boolean invalid = ((EmailValidated) loginEvent).invalid;
                ProgressBar progressBar = (ProgressBar) loginFragment.findViewCached(ViewIds.progressBar);
                Intrinsics.checkNotNullExpressionValue(progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                // The show and hide loops run over an array that holds only the email error view.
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
            } else if (Intrinsics.areEqual(loginEvent, OpenEmailLogin.INSTANCE)) {
                FragmentActivity activity = loginFragment.getActivity();
                // getActivity returns null when the fragment is not attached, so navigation is
                // skipped.
                if (activity != null) {
                                        AppCompatEditText emailInput = (TextInputEditText) loginFragment.findViewCached(ViewIds.emailInput);
                    Intrinsics.checkNotNullExpressionValue(emailInput, "emailInput");
                    // String.valueOf turns a null getText() into the four-letter text "null", not
                    // an empty string.
                    String email = String.valueOf(emailInput.getText());
                    Bundle bundle = new Bundle();
                    // The typed email goes under the key login_email so the next screen can read
                    // it from its arguments.
                    bundle.putString("login_email", email);
                    Fragment fragment = new LoginFragment();
                    fragment.setArguments(bundle);
                    // Login and sign-up differ only in the fragment class placed into
                    // fragmentContainer.
                    ViewUtils.replaceFragment(activity, R.id.fragmentContainer, fragment, true);
                }
            } else if (Intrinsics.areEqual(loginEvent, OpenEmailSignUp.INSTANCE)) {
                FragmentActivity activity = loginFragment.getActivity();
                if (activity != null) {
                                        AppCompatEditText emailInput = (TextInputEditText) loginFragment.findViewCached(ViewIds.emailInput);
                    Intrinsics.checkNotNullExpressionValue(emailInput, "emailInput");
                    String email = String.valueOf(emailInput.getText());
                    Bundle bundle = new Bundle();
                    bundle.putString("login_email", email);
                    Fragment fragment = new RegistrationFragment();
                    fragment.setArguments(bundle);
                    ViewUtils.replaceFragment(activity, R.id.fragmentContainer, fragment, true);
                }
            } else if (Intrinsics.areEqual(loginEvent, ShowSadDog.INSTANCE)) {
                // Each dog swap loads its drawable with the activity as context, so it is skipped
                // while the fragment has no activity.
                FragmentActivity activity = loginFragment.getActivity();
                if (activity != null) {
                    ((ImageView) loginFragment.findViewCached(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_sad));
                }
            } else if (Intrinsics.areEqual(loginEvent, ShowDefaultDog.INSTANCE)) {
                FragmentActivity activity = loginFragment.getActivity();
                if (activity != null) {
                    ((ImageView) loginFragment.findViewCached(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_default));
                }
            } else if (Intrinsics.areEqual(loginEvent, ShowCuriousDog.INSTANCE)) {
                FragmentActivity activity = loginFragment.getActivity();
                if (activity != null) {
                    ((ImageView) loginFragment.findViewCached(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_curious));
                }
            } else if (Intrinsics.areEqual(loginEvent, LoginCompleted.INSTANCE)) {
                // Completion hands off to the fragment's startMainActivity.
                loginFragment.startMainActivity();
            }
        } else {
            throw null;
        }
    }
}
