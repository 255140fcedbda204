/*
 * Handles clicks on the login screen, with actionType choosing what a click does. Type 0 replaces
 * the fragment container with a welcome-authorization fragment that has an empty email, and type 4
 * does the same with the typed email. Types 1 and 2 call the fragment's startFacebookLogin and
 * startGoogleSignIn. Type 3 toggles password visibility, 5 validates and submits the email and
 * password, 6 hides the keyboard and 7 opens the forgot-password screen. The target is a LongRef
 * whose element is stamped on each accepted click. The owner is the LoginFragment whose view
 * model, views and navigator every branch uses.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.elvera.azil.R;
import com.elvera.azil.ui.profile.view.forgotpassword.ForgotPasswordActivity;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value other than 0 to 7 makes every click throw.
     */
    public final int actionType;
    public final long throttleMs;
    /**
     * Cast to LongRef on every click. Its element holds the time in milliseconds of the last
     * accepted click, starting at whatever the creator set.
     */
    public final Object target;
    /**
     * Cast to LoginFragment in every branch.
     */
    public final Object owner;

    public ClickHandler(int actionType, long throttleMs, Object target, Object owner) {
        this.actionType = actionType;
        this.throttleMs = throttleMs;
        this.target = target;
        this.owner = owner;
    }

    // Each action runs only when throttleMs has passed since the last accepted click
    public final void onClick(View view) {
        int action = this.actionType;
        if (action == 0) {
            // With element 10,000 and throttleMs 1,000, a click at 10,800 is dropped and one at
            // 11,001 runs. The comparison is strict, so a click at exactly 11,000 is also dropped.
            if (System.currentTimeMillis() > ((LongRef) this.target).element + this.throttleMs) {
                FragmentActivity activity = ((LoginFragment) this.owner).getActivity();
                // getActivity is null when the fragment is not attached. In that case navigation
                // is skipped, but the click is still stamped.
                if (activity != null) {
                    // Mask 1 makes create$default use an empty email.
                    ViewUtils.replaceFragment(activity, R.id.fragmentContainer, WelcomeAuthorizationFragment.Factory.create$default(WelcomeAuthorizationFragment.Companion, null, 1), false);
                }
                ((LongRef) this.target).element = System.currentTimeMillis();
            }
        } else if (action == 1) {
            if (System.currentTimeMillis() > ((LongRef) this.target).element + this.throttleMs) {
                ((LoginFragment) this.owner).startFacebookLogin();
                ((LongRef) this.target).element = System.currentTimeMillis();
            }
        } else if (action == 2) {
            if (System.currentTimeMillis() > ((LongRef) this.target).element + this.throttleMs) {
                ((LoginFragment) this.owner).startGoogleSignIn();
                ((LongRef) this.target).element = System.currentTimeMillis();
            }
        } else if (action == 3) {
            if (System.currentTimeMillis() > ((LongRef) this.target).element + this.throttleMs) {
                AuthorizationViewModel viewModel = ((LoginFragment) this.owner).getViewModel();
                // Flips the password visibility and publishes its new value.
                viewModel.passwordVisible = !viewModel.passwordVisible;
                viewModel.viewState.setValue(new TogglePasswordEvent(viewModel.passwordVisible));
                ((LongRef) this.target).element = System.currentTimeMillis();
            }
        } else if (action == 4) {
            if (System.currentTimeMillis() > ((LongRef) this.target).element + this.throttleMs) {
                FragmentActivity activity = ((LoginFragment) this.owner).getActivity();
                if (activity != null) {
                    WelcomeAuthorizationFragment.Factory factory = WelcomeAuthorizationFragment.Companion;
                    // The check throws if the email view lookup returned null.
                    TextInputEditText emailField = (TextInputEditText) ((LoginFragment) this.owner).findViewById(ViewIds.emailInput);
                    Intrinsics.checkExpressionValueIsNotNull(emailField, "emailInput");
                    // The new fragment receives the current email text as its "email" argument.
                    ViewUtils.replaceFragment(activity, R.id.fragmentContainer, factory.newInstance(String.valueOf(emailField.getText())), false);
                }
                ((LongRef) this.target).element = System.currentTimeMillis();
            }
        } else if (action == 5) {
            if (System.currentTimeMillis() > ((LongRef) this.target).element + this.throttleMs) {
                AuthorizationViewModel viewModel = ((LoginFragment) this.owner).getViewModel();
                TextInputEditText emailField = (TextInputEditText) ((LoginFragment) this.owner).findViewById(ViewIds.emailInput);
                Intrinsics.checkExpressionValueIsNotNull(emailField, "emailInput");
                // String.valueOf turns null text into the four-character string "null" instead of
                // failing.
                String email = String.valueOf(emailField.getText());
                TextInputEditText passwordField = (TextInputEditText) ((LoginFragment) this.owner).findViewById(ViewIds.passwordInput);
                Intrinsics.checkExpressionValueIsNotNull(passwordField, "passwordInput");
                String password = String.valueOf(passwordField.getText());
                // Without a view model this branch throws and does not stamp the click.
                if (viewModel != null) {
                    boolean valid = ViewUtils.isValidEmail(email);
                    // EmailValidated receives true when the email is invalid. valid starts out as
                    // the email check result.
                    viewModel.viewState.setValue(new EmailValidated(!valid));
                    // Both checks always run, so one click can publish the email error and
                    // ShowPasswordTooShortEvent together. A failed password check also clears
                    // valid.
                    if (!ViewUtils.isValidPassword(password)) {
                        viewModel.viewState.setValue(ShowPasswordTooShortEvent.INSTANCE);
                        valid = false;
                    }
                    // Login runs only if both checks pass. For example, a good email with a
                    // rejected password publishes EmailValidated(false) and the password event,
                    // and skips login.
                    if (valid) {
                        AuthEmailExistsContinuationKt.loginWithEmail(viewModel, email, password);
                    }
                    ((LongRef) this.target).element = System.currentTimeMillis();
                    return;
                }
                throw null;
            }
        } else if (action == 6) {
            if (System.currentTimeMillis() > ((LongRef) this.target).element + this.throttleMs) {
                ((LoginFragment) this.owner).hideKeyboard();
                ((LongRef) this.target).element = System.currentTimeMillis();
            }
        } else if (action == 7) {
            if (System.currentTimeMillis() > ((LongRef) this.target).element + this.throttleMs) {
                Navigator navigator = ((LoginFragment) this.owner).getAppNavigator();
                TextInputEditText emailField = (TextInputEditText) ((LoginFragment) this.owner).findViewById(ViewIds.emailInput);
                Intrinsics.checkExpressionValueIsNotNull(emailField, "emailInput");
                String email = String.valueOf(emailField.getText());
                // Without a navigator this branch throws. With a navigator but no activity,
                // nothing opens, yet the click is still stamped.
                if (navigator != null) {
                    Intent intent = new Intent();
                    // The forgot-password screen gets the typed email under the "email" extra.
                    intent.putExtra("email", email);
                    Activity activity = navigator.activity;
                    if (activity != null) {
                        // setClass returns the same intent, now aimed at ForgotPasswordActivity in
                        // this activity's package.
                        activity.startActivity(intent.setClass(activity, ForgotPasswordActivity.class));
                    }
                    ((LongRef) this.target).element = System.currentTimeMillis();
                    return;
                }
                throw null;
            }
        } else {
            // Any other actionType throws a NullPointerException on the first click.
            throw null;
        }
    }
}
