/*
 * Base fragment for login screens that offers Facebook and Google sign-in and hands the resulting
 * token to AuthorizationViewModel through loginWithFacebook or loginWithGoogle. onViewCreated must
 * run first: it creates the Facebook CallbackManager, registers this fragment as its callback, and
 * builds the Google client with an ID-token request. Both sign-in flows come back through
 * onActivityResult. Request code 999 is handled as Google, and every other code goes to the
 * Facebook manager, which then calls onSuccess, onCancel or onError. Subclasses supply the layout
 * and the root view, and showError places its snackbar on that root view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.elvera.azil.R;
import com.elvera.azil.ui.main.view.MainActivity;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.Arrays;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

/**
 * An abstract fragment that allows the use of Facebook's or Google's authorization methods.
 */
public abstract class AuthorizationFragment extends AnalyticsFragment implements FacebookCallback<LoginResult> {
/**
 * Koin resolves this on the first getViewModel call, not when the fragment is constructed.
 */
public final Lazy<AuthorizationViewModel> viewModel$delegate = ViewModelCompat.viewModel(this, AuthorizationViewModel.class);

    /**
     * Google Sign in client.
     */
    public GoogleSignInClient googleSignInClient;

    /**
     * Created in onViewCreated; onActivityResult throws if a non-Google result arrives before that
     * has run.
     */
    public CallbackManager callbackManager;

    public final AuthorizationViewModel getViewModel() {
        return this.viewModel$delegate.getValue();
    }

    /**
     * Called on authorization reset.
     */
    @Override
    public void onCancel() {
    }

    /**
     * Called on facebook error.
     */
    @Override
    public void onError(FacebookException facebookException) {
    }

    /**
     * Called on authorization with Facebook.
     */
    @Override
    public void onSuccess(LoginResult loginResult) {
        // A null at any step (loginResult, access token or token string) ends the method silently;
        // only a non-null token reaches the view model.
        if (loginResult != null) {
            AccessToken accessToken = loginResult.getAccessToken();
            if (accessToken != null) {
                String token = accessToken.getToken();
                if (token != null) {
                    AuthorizationViewModel authorizationViewModel = this.getViewModel();
                    if (authorizationViewModel == null) {
                        throw null;
                    }
                    AuthEmailExistsContinuationKt.loginWithFacebook(authorizationViewModel, token);
                }
            }
        }
    }

    /**
     * Called on view destruction.
     */
    @Override
    public void onViewDestroyed() {
    }

    /**
     * Get the layout resource id.
     */
    public abstract int getLayoutResId();

    /**
     * Get the root view.
     */
    public abstract View getRootView();

    /**
     * Request focus on the provided view.
     */
    public final boolean requestFocusOn(View view) {
        // A null view does not return false; it throws a NullPointerException through
        // checkNotNullParameter, labelled "root".
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        }
        return view.requestFocus();
    }

    /**
     * Start main activity.
     */
    public final void startMainActivity() {
        Activity activity = getActivity();
        // With no attached activity, nothing is started.
        if (activity != null) {
            MainActivity.Companion companion = MainActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "this");
            Intent intent = companion.newIntent(activity, 4);

            // NEW_TASK combined with CLEAR_TASK replaces the whole task, so Back cannot return to
            // the login screens once MainActivity is shown.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Start the Facebook login activity.
     */
    public final void startFacebookLogin() {
        // The result comes back through onActivityResult to callbackManager, which onViewCreated
        // registered with this fragment as the callback.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));
    }

    /**
     * Start Google Sign In.
     */
    public final void startGoogleSignIn() {
        GoogleSignInClient client = googleSignInClient;
        // googleSignInClient stays unset if onViewCreated ran without an activity; calling this
        // then throws UninitializedPropertyAccessException.
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
            throw null;
        }
        Intent intent = client.getSignInIntent();
        // 999 must match the check in onActivityResult, which routes this result to the Google
        // branch.
        startActivityForResult(intent, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 999) {
            Task<GoogleSignInAccount> googleTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            String token;
            try {
                // getResult rethrows a failed sign-in as ApiException. The catch below shows the
                // same server_error snackbar as a null account does.
                GoogleSignInAccount result = googleTask.getResult(ApiException.class);
                if (result != null) {
                    token = result.getIdToken();
                    // A null ID token is dropped without any message, unlike a null account, which
                    // shows server_error.
                    if (token != null) {
                        AuthorizationViewModel authorizationViewModel = this.getViewModel();
                        Intrinsics.checkExpressionValueIsNotNull(token, "it");
                        if (authorizationViewModel == null) {
                            throw null;
                        }
                        AuthEmailExistsContinuationKt.loginWithGoogle(authorizationViewModel, token);
                    }
                } else {
                    token = getString(R.string.server_error);
                    Intrinsics.checkExpressionValueIsNotNull(token, "getString(R.string.server_error)");
                    showError(token);
                }
            } catch (ApiException e) {
                token = getString(R.string.server_error);
                Intrinsics.checkExpressionValueIsNotNull(token, "getString(R.string.server_error)");
                showError(token);
            }
        } else {
            // Any other request code, including the one from the Facebook login, is passed to the
            // Facebook manager, which dispatches to onSuccess, onCancel or onError.
            CallbackManager manager = callbackManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                throw null;
            }
            manager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            Intrinsics.checkNotNullParameter(null, "inflater");
            throw null;
        }
        Activity activity = this.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                // ADJUST_PAN keeps the layout size when the keyboard opens, and ALWAYS_HIDDEN
                // keeps the keyboard closed on entry. The mode is set on the host activity's
                // window, so it stays in effect after this fragment is gone.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(this.getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        super.onViewCreated(view, savedInstanceState);

        // A new manager is made on every view creation, and the LoginManager callback is
        // registered again so it points at the current manager.
        CallbackManager createdManager = CallbackManager.Factory.create();
        this.callbackManager = createdManager;
        // Routes Facebook login results to this fragment's callback.
        LoginManager.getInstance().registerCallback(createdManager, this);
        // requestIdToken with the web client id is what lets onActivityResult read getIdToken;
        // requestEmail also asks for the account's email.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id)).requestEmail().build();
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            GoogleSignInClient client = GoogleSignIn.getClient(activity, gso);
            Intrinsics.checkExpressionValueIsNotNull(client, "GoogleSignIn.getClient(it, gso)");
            this.googleSignInClient = client;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The subclass hook runs after the base class has torn down the view.
        this.onViewDestroyed();
    }

    /**
     * Shows an error message on the root view.
     */
    public final void showError(String message) {
        if (message == null) {
            Intrinsics.checkNotNullParameter(null, "message");
            throw null;
        }
        // The snackbar is anchored to whatever the subclass returns from getRootView.
        ViewUtils.showSnackbar(message, this.getRootView());
    }

    /**
     * Hides the keyboard.
     */
    public final void hideKeyboard(View rootView) {
        if (rootView == null) {
            Intrinsics.checkNotNullParameter(null, "root");
            throw null;
        }
        ViewUtils.hideKeyboard(rootView);
    }

    /**
     * Clear focus on all views provided.
     */
    public final void clearAllFocus(View... views) {
        if (views == null) {
            Intrinsics.checkNotNullParameter(null, "views");
            throw null;
        }
        // Every element must be non-null, because clearFocus is called on each element directly.
        for (View view : views) {
            view.clearFocus();
        }
    }
}
