package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.elvera.azil.R;
import com.elvera.azil.ui.main.view.MainActivity;
import com.facebook.FacebookActivity;
import com.facebook.FacebookException;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An abstract fragment that allows the use of Facebook's or Google's authorization methods.
 */
public abstract class AuthorizationFragment extends BaseFragment implements AuthCallback {
    /**
     * Property metadata for the lazily resolved view model; filled once in the static initializer.
     */
    public static final KProperty[] properties2;

    public final Lazy viewModel$delegate = Extensions.lazy(new ViewModelInitializer(this, null, null));

    /**
     * Google Sign in client.
     */
    public GoogleAuthClient googleSignInClient;

    public CallbackManager callbackManager;

    public final RegistrationViewModel getViewModel() {
        Lazy delegate = this.viewModel$delegate;
        KProperty property = properties2[0];
        return (RegistrationViewModel) delegate.getValue();
    }

    static {
        KProperty[] properties = new KProperty[1];
        // Registers the "viewModel" property reference so the lazy delegate can be looked up by
        // index 0.
        PropertyRef reference = new PropertyRef(ReflectionHelper.getOrCreateKotlinClass(AuthorizationFragment.class), "viewModel",
                "getViewModel()Lcom/elvera/azil/ui/authorization/presentation/AuthorizationViewModel;");
        ReflectionHelper.functionOf(reference);
        properties[0] = reference;
        properties2 = properties;
    }

    /**
     * Called on authorization reset.
     */
    @Override
    public void onAuthorizationReset() {
    }

    /**
     * Called on facebook error.
     */
    @Override
    public void onFacebookError(FacebookException facebookException) {
    }

    /**
     * Called on authorization with Facebook.
     */
    @Override
    public void onAuthResult(Object o) {
        // Ignores a null result, a missing access token or a null token string; no request is
        // launched then.
        LoginResult loginResult = (LoginResult) o;
        if (loginResult != null) {
            AccessToken accessToken = loginResult.accessToken;
            if (accessToken != null) {
                String token = accessToken.token;
                if (token != null) {
                    RegistrationViewModel authorizationViewModel = this.getViewModel();
                    if (authorizationViewModel == null) {
                        throw null;
                    }
                    // The Facebook token exchange runs in the view model's scope on the default
                    // dispatcher, so it is cancelled with the view model.
                    CoroutineContext context = CommonUtils.defaultDispatcher();
                    Extensions.launch(ViewModelScopes.scopeOf(authorizationViewModel), context, null,
                            new FacebookAuthTask(null, authorizationViewModel, token), 2, null);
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
        if (activity != null) {
            MainActivity.Companion companion = MainActivity.Companion;
            Intrinsics.checkExpressionValueIsNotNull(activity, "this");
            Intent intent = companion.newIntent(activity, 4);

            // Clears the whole task so pressing back from the main screen does not return to
            // authorization.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
    }

    /**
     * Start the Facebook login activity.
     */
    public final void startFacebookLogin() {
        LoginManager loginManager = LoginManager.getInstance();
        String[] permissions = FacebookPermissions.PERMISSIONS;
        // Copies the permission array so the shared constant cannot be altered through the list.
        Collection permissionList = Extensions.asList((String[]) Arrays.copyOf(permissions, permissions.length));
        if (loginManager == null) {
            throw null;
        }
        Validate.notNull(this, "fragment");
        boolean startLogin = false;
        if (permissionList != null) {
            // Read-only login must not carry publish permissions; any such permission aborts
            // before an activity is started.
            for (String permission : (Collection<String>) permissionList) {
                if (LoginManager.isPublishPermission(permission)) {
                    throw new FacebookException(String.format("Cannot pass a publish or manage permission (%s) to a request for read authorization",
                            permission));
                }
            }
        }
        LoginClient.Request request = new LoginClient.Request(loginManager.loginBehavior,
                Collections.unmodifiableSet(permissionList != null ? new HashSet<String>(permissionList) : new HashSet<String>()),
                loginManager.defaultAudience, loginManager.authType, FacebookSdk.getApplicationId(), UUID.randomUUID().toString());
        // Marks the request as a rerequest when an access token is already active.
        request.isRerequest = AccessToken.isCurrentAccessTokenActive();
        LoginLogger loginLogger = ViewUtils.getLoginLogger(getActivity());
        if (loginLogger != null) {
            Bundle bundle = LoginLogger.newAuthorizationLoggingBundle(request.authId);
            try {
                JSONObject extras = new JSONObject();
                extras.put("login_behavior", request.loginBehavior.toString());
                extras.put("request_code", LoginClient.getLoginRequestCode());
                extras.put("permissions", TextUtils.join(",", request.permissions));
                extras.put("default_audience", request.defaultAudience.toString());
                extras.put("isReauthorize", request.isRerequest);
                if (loginLogger.facebookVersion != null) {
                    extras.put("facebookVersion", loginLogger.facebookVersion);
                }
                // Extras are attached only if every JSON put succeeds; a JSONException leaves the
                // bundle without them.
                bundle.putString("6_extras", extras.toString());
            } catch (JSONException ignored) {
            }
            InternalAppEventsLogger appEventsLogger = loginLogger.logger;
            if (appEventsLogger == null) {
                throw null;
            }
            // The login-start event is logged only when automatic app event logging is enabled.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                appEventsLogger.loggerImpl.logEventImplicitly("fb_mobile_login_start", null, bundle);
            }
        }
        // The static callback handles the login result even if this fragment's own callback
        // manager has no entry for the request code.
        CallbackManagerImpl.registerStaticCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                new LoginStaticCallback(loginManager));
        Intent intent = new Intent();
        intent.setClass(FacebookSdk.getApplicationContext(), FacebookActivity.class);
        intent.setAction(request.loginBehavior.toString());
        Bundle requestBundle = new Bundle();
        requestBundle.putParcelable("request", request);
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle);
        // Checks that the login activity resolves before starting it, so a missing manifest entry
        // becomes a logged error instead of a crash.
        if (FacebookSdk.getApplicationContext().getPackageManager().resolveActivity(intent, 0) != null) {
            try {
                startActivityForResult(intent, LoginClient.getLoginRequestCode());
                startLogin = true;
            } catch (ActivityNotFoundException ignored) {
            }
        }

        // Reaching here means the activity could not be started; the failure is logged as a
        // completed login with code ERROR and then thrown.
        if (!startLogin) {
            FacebookException exception = new FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.");
            loginManager.logCompleteLogin(getActivity(), LoginClient.Result.Code.ERROR, null, exception, false, request);
            throw exception;
        }
    }

    /**
     * Start Google Sign In.
     */
    public final void startGoogleSignIn() {
        GoogleAuthClient client = googleSignInClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
            throw null;
        }
        Context context = client.context;
        Intent intent;
        // The sign-in intent depends on the sign-in implementation available on the device
        switch (SignInModes.modeOrdinals[client.getImplementationMode() - 1]) {
            case 1:
                {
                    GoogleSignInOptions options = client.options;
                    GoogleSignInUtils.logger.debug("getFallbackSignInIntent()");
                    intent = GoogleSignInUtils.getSignInIntent(context, options);
                    intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
            case 2:
                intent = GoogleSignInUtils.getSignInIntent(context, client.options);
                break;
            default:
                {
                    GoogleSignInOptions options = client.options;
                    GoogleSignInUtils.logger.debug("getNoImplementationSignInIntent()");
                    intent = GoogleSignInUtils.getSignInIntent(context, options);
                    intent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
        }
        // Request code 999 is what onActivityResult uses to route the Google result.
        startActivityForResult(intent, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Google results arrive under 999; every other request code goes to the Facebook callback
        // manager.
        if (requestCode == 999) {
            SignInOutcome googleSignInResult = GoogleSignInUtils.getSignInResultFromIntent(data);
            ResultSnapshot<GoogleSignInAccount> googleTask;
            if (googleSignInResult == null) {
                // A missing result is turned into a failed task so the handling below has one
                // path.
                googleTask = Extensions.failedTask(ViewUtils.toApiException(Status.k));
            } else if (googleSignInResult.status.h()) {
                GoogleSignInAccount account = googleSignInResult.account;
                if (account != null) {
                    googleTask = Extensions.successTask(account);
                } else {
                    googleTask = Extensions.failedTask(ViewUtils.toApiException(googleSignInResult.status));
                }
            } else {
                googleTask = Extensions.failedTask(ViewUtils.toApiException(googleSignInResult.status));
            }
            Intrinsics.checkExpressionValueIsNotNull(googleTask, "googleTask");
            String token;
            try {
                // getResult rethrows the stored ApiException, which shows the server error
                // message.
                GoogleSignInAccount result = (GoogleSignInAccount) googleTask.getResult(ApiException.class);
                if (result != null) {
                    token = result.g;
                    // A null token starts no request and shows no error.
                    if (token != null) {
                        RegistrationViewModel authorizationViewModel = this.getViewModel();
                        Intrinsics.checkExpressionValueIsNotNull(token, "it");
                        if (authorizationViewModel == null) {
                            throw null;
                        }
                        CoroutineContext context = new ContextProvider().create();
                        Extensions.launch(ViewModelScopes.scopeOf(authorizationViewModel), context, null,
                                new GoogleAuthTask(null, authorizationViewModel, token), 2, null);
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
            CallbackManager manager = callbackManager;
            if (manager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
                throw null;
            }
            // Callbacks registered on this manager take precedence over static ones for the same
            // request code.
            CallbackManagerImpl.Callback callback = ((CallbackManagerImpl) manager).callbacks.get(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            } else {
                CallbackManagerImpl.Callback staticCallback = CallbackManagerImpl.getStaticCallback(Integer.valueOf(requestCode));
                if (staticCallback != null) {
                    staticCallback.onActivityResult(resultCode, data);
                }
            }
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
                // Pans instead of resizing and keeps the keyboard hidden when the screen opens.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                        | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            }
        }

        return inflater.inflate(this.getLayoutResId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }

        super.onViewCreated(view, savedInstanceState);

        // A new callback manager is made on every view creation, replacing the previous one and
        // its registrations.
        CallbackManagerImpl createdManager = new CallbackManagerImpl();
        Intrinsics.checkExpressionValueIsNotNull(createdManager, "CallbackManager.Factory.create()");
        this.callbackManager = createdManager;
        LoginManager loginManager = LoginManager.getInstance();
        CallbackManager manager = this.callbackManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbackManager");
            throw null;
        }
        if (loginManager == null) {
            throw null;
        }
        // Only the concrete manager implementation exposes the callback map used below.
        if (!(manager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        CallbackManagerImpl managerImpl = (CallbackManagerImpl) manager;
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        LoginResultCallback callback = new LoginResultCallback(loginManager, this);
        Validate.notNull(callback, "callback");
        // Routes Facebook login results for the login request code to this fragment's callback.
        managerImpl.callbacks.put(requestCode, callback);
        GoogleSignInOptions.a builder = new GoogleSignInOptions.a(GoogleSignInOptions.t);
        // Requests an ID token for the configured web client, which supplies the token read in
        // onActivityResult.
        builder.a(getString(R.string.default_web_client_id));
        builder.a.add(GoogleSignInOptions.p);
        GoogleSignInOptions gso = builder.a();
        FragmentActivity activity = this.getActivity();
        // With no attached activity the Google client stays unset, and startGoogleSignIn then
        // throws.
        if (activity != null) {
            GoogleAuthClient client = ViewUtils.getSignInClient(activity, gso);
            Intrinsics.checkExpressionValueIsNotNull(client, "GoogleSignIn.getClient(it, gso)");
            this.googleSignInClient = client;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subclass hook, called after the base view teardown.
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
        ViewUtils.showMessage(message, this.getRootView());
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
        // A null element in the array throws.
        for (View view : views) {
            view.clearFocus();
        }
    }
}
