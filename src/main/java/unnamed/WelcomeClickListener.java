/*
 * Handles one welcome-screen tap: it drops the tap if it comes within throttleMs of the last
 * accepted one, otherwise it records the time and acts on type. Listeners built with the same
 * LongRef share one throttle window. The email branch asks whether the email exists only if
 * emailValid is set after validateEmail() has run.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Ref.LongRef;

/**
 * The welcome screen's taps, at most one a second each: 0 go on without logging in, 1 go on with
 * the email, 2 the root (hides the keyboard), 3 Facebook, 4 Google.
 */
public final class WelcomeClickListener implements View.OnClickListener {
    public final int type;
    public final long throttleMs;
    public final LongRef lastClick;
    public final WelcomeAuthorizationFragment fragment;

    public WelcomeClickListener(int type, long throttleMs, LongRef lastClick, WelcomeAuthorizationFragment fragment) {
        this.type = type;
        this.throttleMs = throttleMs;
        this.lastClick = lastClick;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Uses <=, so with last = 1000 and throttleMs = 1000, taps up to and including 2000 are
        // dropped.
        if (System.currentTimeMillis() <= lastClick.element + throttleMs) {
            return;
        }
        lastClick.element = System.currentTimeMillis();
        AuthorizationViewModel viewModel = fragment.getViewModel();
        if (type == 0) {
            fragment.startMainActivity();
        } else if (type == 1) {
            viewModel.validateEmail();
            if (viewModel.emailValid) {
                AuthEmailExistsContinuationKt.checkIfEmailExists(viewModel);
            }
        } else if (type == 2) {
            fragment.hideKeyboard(fragment.getRootView());
        } else if (type == 3) {
            fragment.startFacebookLogin();
        } else {
            // Any type other than 0 to 3 also ends here.
            fragment.startGoogleSignIn();
        }
    }
}
