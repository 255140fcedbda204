/*
 * Gathers the emailed code and a new password into the view model's resetPasswordData and renders
 * what the model reports back. The email comes once from the intent extra that
 * ForgotPasswordActivity sets, while the code and password are copied on every keystroke. The
 * send, back and password-toggle buttons share ResetPasswordClickListener, told apart by action
 * numbers 0, 1 and 2. Two ResetPasswordObserver instances, numbered 0 and 1, watch errorLiveData
 * and resultLiveData. The two public static handlers below render field errors and request
 * outcomes.
 */
package com.elvera.azil.ui.profile.view.resetpassword;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.elvera.azil.R;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.LongRef;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import unnamed.DataState;
import unnamed.BaseActivity;
import unnamed.CodeError;
import unnamed.CodeExpiredError;
import unnamed.CodeInvalidError;
import unnamed.Loading;
import unnamed.NoInternet;
import unnamed.PasswordError;
import unnamed.ResetPasswordClickListener;
import unnamed.ResetPasswordObserver;
import unnamed.ResetPasswordState;
import unnamed.ResetPasswordViewModel;
import unnamed.ServerError;
import unnamed.SuccessResult;
import unnamed.TextWatcherAdapter;
import unnamed.TogglePasswordVisibility;
import unnamed.ViewUtils;

/**
 * Sets a new password with the code that was emailed to the address in extra "email".
 */
public final class ResetPasswordActivity extends BaseActivity {
    private final Lazy<ResetPasswordViewModel> viewModel = ViewModelCompat.viewModel(this, ResetPasswordViewModel.class);

    /**
     * Static accessor so that the listener and observer classes can reach the view model. It is
     * created on the first call.
     */
    public static ResetPasswordViewModel viewModelOf(ResetPasswordActivity activity) {
        return activity.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ResetPasswordViewModel viewModel = viewModelOf(this);
        viewModel.getResetPasswordData().setEmail(String.valueOf(getIntent().getStringExtra("email")));
        ((TextView) findViewById(R.id.codeInput)).addTextChangedListener(new TextWatcherAdapter(text -> {
            viewModel.getResetPasswordData().setCode(text);
            return Unit.INSTANCE;
        }));
        ((TextView) findViewById(R.id.passwordInput)).addTextChangedListener(new TextWatcherAdapter(text -> {
            viewModel.getResetPasswordData().setPassword(text);
            return Unit.INSTANCE;
        }));
        // Each of the three buttons gets its own LongRef rather than sharing one.
        findViewById(R.id.resetPassword).setOnClickListener(new ResetPasswordClickListener(0, 1000L, new LongRef(), this));
        findViewById(R.id.back).setOnClickListener(new ResetPasswordClickListener(1, 1000L, new LongRef(), this));
        findViewById(R.id.togglePassword).setOnClickListener(new ResetPasswordClickListener(2, 1000L, new LongRef(), this));
        viewModel.errorLiveData.observe(this, new ResetPasswordObserver<>(0, this));
        viewModel.resultLiveData.observe(this, new ResetPasswordObserver<>(1, this));
    }

    /**
     * Public and static so that code outside the class can hand it states. Invalid and expired
     * codes always show the code error with the matching text. A plain CodeError uses the
     * invalid-code text but shows or hides it by its visible flag.
     */
    public static void handleResetState(ResetPasswordActivity activity, ResetPasswordState state) {
        TextView codeError = activity.findViewById(R.id.codeError);
        if (state instanceof CodeInvalidError || state instanceof CodeExpiredError) {
            // For example, a CodeExpiredError is not a CodeInvalidError, so it gets
            // reset_password_code_expired.
            codeError.setText(state instanceof CodeInvalidError ? R.string.reset_password_code_invalid : R.string.reset_password_code_expired);
            ViewUtils.show(codeError);
        } else if (state instanceof CodeError) {
            codeError.setText(R.string.reset_password_code_invalid);
            ViewUtils.setVisible(codeError, ((CodeError) state).visible);
        } else if (state instanceof PasswordError) {
            ViewUtils.setVisible(activity.findViewById(R.id.passwordError), ((PasswordError) state).visible);
        } else if (state instanceof TogglePasswordVisibility) {
            // The input type and the button label change together. While the password is visible
            // the label reads hide_password, so it always names what the next tap does.
            boolean visible = ((TogglePasswordVisibility) state).visible;
            ((TextView) activity.findViewById(R.id.passwordInput)).setInputType(visible ? 144 : 129);
            ((TextView) activity.findViewById(R.id.togglePassword)).setText(visible ? R.string.hide_password : R.string.show_password);
        }
        // A toggle can happen while a request is running, so only the other states hide the
        // progress bar.
        if (!(state instanceof TogglePasswordVisibility)) {
            ViewUtils.hide(activity.findViewById(R.id.progressBar));
        }
    }

    /**
     * The progress bar is visible exactly while the state is Loading. On success a long toast is
     * shown and the screen closes. Because the forgot-password screen already finished itself, the
     * user lands back on the screen that came before it.
     */
    public static void handleState(ResetPasswordActivity activity, DataState<?> state) {
        ViewUtils.setVisible(activity.findViewById(R.id.progressBar), state instanceof Loading);
        if (state instanceof SuccessResult) {
            Toast.makeText(activity, R.string.reset_password_done, Toast.LENGTH_LONG).show();
            activity.finish();
        } else if (state instanceof NoInternet) {
            ViewUtils.showSnackbar(activity.getString(R.string.error_no_internet), activity.findViewById(R.id.rootLayout));
        } else if (state instanceof ServerError) {
            ViewUtils.showSnackbar(activity.getString(R.string.server_error), activity.findViewById(R.id.rootLayout));
        }
    }
}
