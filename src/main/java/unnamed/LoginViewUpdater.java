/*
 * Observer that applies registration-screen updates to a RegistrationFragment, with mode choosing
 * which stream it serves. Mode 0 takes LoadingState values and drives the progress bar and error
 * messages. Mode 1 takes LoginViewEvent values and updates error labels, the password field, the
 * dog image, snackbars and navigation. Views are looked up through the fragment's findCachedView,
 * and many lookups go through a Kotlin not-null check before use. Any other mode, or a null
 * fragment, ends in NullPointerException.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.elvera.azil.R;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;

public final class LoginViewUpdater<T> implements Observer<T> {
    /**
     * 0 selects loading-state handling and 1 selects view events; the value is fixed for the
     * instance.
     */
    public final int mode;
    /**
     * Held as Object but cast to RegistrationFragment in both modes, so any other type fails with
     * ClassCastException on the first update.
     */
    public final Object view;

    @Override
    public final void onChanged(T t) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                // Any mode other than 0 or 1 throws NullPointerException on the first update.
                throw null;
            }
            LoginViewEvent it = (LoginViewEvent) t;
            RegistrationFragment fragment = (RegistrationFragment) this.view;
            if (fragment == null) {
                throw null;
            }
            // Events that carry data are matched by type and singleton events by equality with
            // their INSTANCE. The first match handles the event and returns.
            if (it instanceof ShowTerms) {
                ShowTerms showTerms = (ShowTerms) it;
                // Title and content are read from the terms object and passed to the navigator to
                // open as a document; the privacy branch below does the same with the privacy
                // texts.
                String currentTermsTitle = showTerms.terms.getCurrentTermsTitle();
                String currentTermsContent = showTerms.terms.getCurrentTermsContent();
                fragment.getNavigator().openDocument(currentTermsTitle, currentTermsContent);
                return;
            } else if (it instanceof ShowPrivacyPolicy) {
                ShowPrivacyPolicy showPrivacy = (ShowPrivacyPolicy) it;
                String currentPrivacyTitle = showPrivacy.privacy.getCurrentPrivacyTitle();
                String currentPrivacyContent = showPrivacy.privacy.getCurrentPrivacyContent();
                fragment.getNavigator().openDocument(currentPrivacyTitle, currentPrivacyContent);
                return;
            } else if (it instanceof PasswordErrorVisibility) {
                TextView passwordError = (TextView) fragment.findCachedView(ViewIds.passwordError);
                // Throws with the view's name if findCachedView returned null, rather than failing
                // later inside setVisible. The event's visible flag then decides whether the label
                // shows.
                Intrinsics.checkExpressionValueIsNotNull((Object) passwordError, "passwordError");
                ViewUtils.setVisible(passwordError, ((PasswordErrorVisibility) it).visible);
                return;
            } else if (it instanceof FullNameErrorVisibility) {
                TextView fullNameError = (TextView) fragment.findCachedView(ViewIds.fullNameError);
                Intrinsics.checkExpressionValueIsNotNull((Object) fullNameError, "fullNameError");
                ViewUtils.setVisible(fullNameError, ((FullNameErrorVisibility) it).visible);
                return;
            } else if (it instanceof PrivacyTermsErrorVisibility) {
                TextView acceptPrivacyTermsError = (TextView) fragment.findCachedView(ViewIds.acceptPrivacyTermsError);
                Intrinsics.checkExpressionValueIsNotNull((Object) acceptPrivacyTermsError, "acceptPrivacyTermsError");
                ViewUtils.setVisible(acceptPrivacyTermsError, ((PrivacyTermsErrorVisibility) it).visible);
                return;
            } else if (Intrinsics.areEqual(it, HideKeyboard.INSTANCE)) {
                // The email input, password error label and full-name input are passed to
                // hideKeyboard.
                fragment.hideKeyboard((View) fragment.findCachedView(ViewIds.emailInput), (View) fragment.findCachedView(ViewIds.passwordError), (View) fragment.findCachedView(ViewIds.userFullNameInput));
                return;
            } else if (Intrinsics.areEqual(it, EmptyState.INSTANCE)) {
                // EmptyState shows the info snackbar and ShowErrorSnackbar shows the error one,
                // both anchored on the root CoordinatorLayout.
                fragment.showInfoSnackbar((CoordinatorLayout) fragment.findCachedView(ViewIds.rootLayout));
                return;
            } else if (Intrinsics.areEqual(it, ShowErrorSnackbar.INSTANCE)) {
                fragment.showErrorSnackbar((CoordinatorLayout) fragment.findCachedView(ViewIds.rootLayout));
                return;
            } else if (Intrinsics.areEqual(it, FinishRegistration.INSTANCE)) {
                fragment.finishRegistration();
                return;
            } else if (Intrinsics.areEqual(it, ShowWrongPasswordError.INSTANCE)) {
                // A wrong password first stops the loading indicator, then writes the
                // wrong-password text into the shared password error label and shows it.
                ProgressBar progressBar = (ProgressBar) fragment.findCachedView(ViewIds.progressBar);
                Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "progressBar");
                ViewUtils.hide(progressBar);
                TextView passwordError2 = (TextView) fragment.findCachedView(ViewIds.passwordError);
                Intrinsics.checkExpressionValueIsNotNull((Object) passwordError2, "passwordError");
                passwordError2.setText(fragment.getString(R.string.login_wrong_password_error));
                TextView passwordError3 = (TextView) fragment.findCachedView(ViewIds.passwordError);
                Intrinsics.checkExpressionValueIsNotNull((Object) passwordError3, "passwordError");
                ViewUtils.show(passwordError3);
                return;
            } else if (Intrinsics.areEqual(it, PasswordTooShort.INSTANCE)) {
                // Uses the same label as the wrong-password case but with the too-short text, and
                // leaves the progress bar as it is.
                TextView passwordError4 = (TextView) fragment.findCachedView(ViewIds.passwordError);
                Intrinsics.checkExpressionValueIsNotNull((Object) passwordError4, "passwordError");
                passwordError4.setText(fragment.getString(R.string.error_password_too_short));
                TextView passwordError5 = (TextView) fragment.findCachedView(ViewIds.passwordError);
                Intrinsics.checkExpressionValueIsNotNull((Object) passwordError5, "passwordError");
                ViewUtils.show(passwordError5);
                return;
            } else if (Intrinsics.areEqual(it, ShowSadDog.INSTANCE)) {
                FragmentActivity activity = fragment.getActivity();
                // Loading the drawable needs the activity as a Context, so while the fragment is
                // detached the image stays unchanged.
                if (activity != null) {
                    ImageView doggo = (ImageView) fragment.findCachedView(ViewIds.doggo);
                    doggo.setImageDrawable(DrawableLoader.getDrawable(activity, R.drawable.img_dog_sad));
                    return;
                }
                return;
            } else if (Intrinsics.areEqual(it, PasswordHiddenEffect.INSTANCE)) {
                // PasswordHiddenEffect and PasswordRevealedEffect only call the fragment hooks;
                // the field itself is switched by PasswordVisibilityChanged below.
                fragment.onPasswordHidden();
                return;
            } else if (Intrinsics.areEqual(it, EmptyState3.INSTANCE)) {
                FragmentActivity activity2 = fragment.getActivity();
                if (activity2 != null) {
                    ImageView doggo2 = (ImageView) fragment.findCachedView(ViewIds.doggo);
                    doggo2.setImageDrawable(DrawableLoader.getDrawable(activity2, R.drawable.img_dog_default));
                    return;
                }
                return;
            } else if (Intrinsics.areEqual(it, PasswordRevealedEffect.INSTANCE)) {
                fragment.onPasswordRevealed();
                return;
            } else if (Intrinsics.areEqual(it, EmptyAction.INSTANCE)) {
                fragment.handleEmptyAction();
                return;
            } else if (Intrinsics.areEqual(it, NullEventHolder.INSTANCE)) {
                fragment.handleNullEvent();
                return;
            } else if (it instanceof PasswordVisibilityChanged) {
                // Visible switches the field to visible-password input and relabels the toggle to
                // hide. Hidden switches it to masked text-password input and relabels the toggle
                // to show. In both branches the cursor is then moved to the end of the text and
                // the matching fragment hook is called.
                if (((PasswordVisibilityChanged) it).visible) {
                    TextInputEditText passwordInput = (TextInputEditText) fragment.findCachedView(ViewIds.passwordInput);
                    Intrinsics.checkExpressionValueIsNotNull((Object) passwordInput, "passwordInput");
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    TextView togglePassword = (TextView) fragment.findCachedView(ViewIds.togglePassword);
                    Intrinsics.checkExpressionValueIsNotNull((Object) togglePassword, "togglePassword");
                    togglePassword.setText(fragment.getString(R.string.hide_password));
                    ((TextInputEditText) fragment.findCachedView(ViewIds.passwordInput)).setSelection(((TextInputEditText) fragment.findCachedView(ViewIds.passwordInput)).length());
                    fragment.onPasswordRevealed();
                    return;
                }
                TextInputEditText passwordInput2 = (TextInputEditText) fragment.findCachedView(ViewIds.passwordInput);
                Intrinsics.checkExpressionValueIsNotNull((Object) passwordInput2, "passwordInput");
                // TYPE_CLASS_TEXT combined with the password variation masks the characters again.
                passwordInput2.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                TextView togglePassword2 = (TextView) fragment.findCachedView(ViewIds.togglePassword);
                Intrinsics.checkExpressionValueIsNotNull((Object) togglePassword2, "togglePassword");
                togglePassword2.setText(fragment.getString(R.string.show_password));
                ((TextInputEditText) fragment.findCachedView(ViewIds.passwordInput)).setSelection(((TextInputEditText) fragment.findCachedView(ViewIds.passwordInput)).length());
                fragment.onPasswordHidden();
                return;
            } else if (it instanceof TogglePasswordVisibility) {
                // Shows or hides the toggle label itself, following the event's flag.
                TextView togglePassword3 = (TextView) fragment.findCachedView(ViewIds.togglePassword);
                Intrinsics.checkExpressionValueIsNotNull((Object) togglePassword3, "togglePassword");
                ViewUtils.setVisible(togglePassword3, ((TogglePasswordVisibility) it).visible);
                return;
            } else {
                // Events not matched above are ignored.
                return;
            }
        }
        LoadingState state = (LoadingState) t;
        RegistrationFragment fragment = (RegistrationFragment) this.view;
        if (fragment == null) {
            throw null;
        }
        // Every outcome state hides the progress bar and only Loading shows it. States not listed
        // change nothing.
        if (state instanceof LoadingFinished) {
            ProgressBar progressBar = (ProgressBar) fragment.findCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "progressBar");
            ViewUtils.hide(progressBar);
        } else if (state instanceof ServerError) {
            // ServerError and NoInternet differ only in the message string shown before the
            // progress bar is hidden.
            String message = fragment.getString(R.string.server_error);
            Intrinsics.checkExpressionValueIsNotNull((Object) message, "getString(R.string.server_error)");
            fragment.showErrorMessage(message);
            ProgressBar progressBar = (ProgressBar) fragment.findCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "progressBar");
            ViewUtils.hide(progressBar);
        } else if (state instanceof Loading) {
            ProgressBar progressBar = (ProgressBar) fragment.findCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "progressBar");
            ViewUtils.show(progressBar);
        } else if (state instanceof NoInternet) {
            String message = fragment.getString(R.string.error_no_internet);
            Intrinsics.checkExpressionValueIsNotNull((Object) message, "getString(R.string.error_no_internet)");
            fragment.showErrorMessage(message);
            ProgressBar progressBar = (ProgressBar) fragment.findCachedView(ViewIds.progressBar);
            Intrinsics.checkExpressionValueIsNotNull((Object) progressBar, "progressBar");
            ViewUtils.hide(progressBar);
        }
    }

    public LoginViewUpdater(int mode, Object view) {
        this.mode = mode;
        this.view = view;
    }
}
