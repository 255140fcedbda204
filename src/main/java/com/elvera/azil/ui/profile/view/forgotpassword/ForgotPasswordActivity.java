/*
 * Collects an email, stores it in the forgot-password view model and reacts to the model's two
 * streams. Each change to the typed text is copied into viewModel.email. The send and back buttons
 * each get their own ForgotPasswordClickListener with a separate LongRef. resultLiveData drives
 * the progress bar, the move to ResetPasswordActivity and the error snackbars. errorLiveData shows
 * or hides the email error and swaps the dog picture.
 */
package com.elvera.azil.ui.profile.view.forgotpassword;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.elvera.azil.R;
import com.elvera.azil.ui.profile.view.resetpassword.ResetPasswordActivity;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.LongRef;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import unnamed.DataState;
import unnamed.BaseActivity;
import unnamed.EmailValidated;
import unnamed.EmailFocusChangeListener;
import unnamed.ForgotPasswordClickListener;
import unnamed.ForgotPasswordViewModel;
import unnamed.Loading;
import unnamed.NoInternet;
import unnamed.ServerError;
import unnamed.LoginViewEvent;
import unnamed.ShowCuriousDog;
import unnamed.ShowSadDog;
import unnamed.SuccessResult;
import unnamed.TextWatcherAdapter;
import unnamed.ViewUtils;

/**
 * Sends a password reset code to an email, prefilled from the login screen (extra "email").
 */
public final class ForgotPasswordActivity extends BaseActivity {
    private final Lazy<ForgotPasswordViewModel> viewModel = ViewModelCompat.viewModel(this, ForgotPasswordViewModel.class);

    /**
     * Static so that listener classes outside this one can reach the view model. The first call
     * creates it through the Koin lazy delegate, and later calls return that same instance.
     */
    public static ForgotPasswordViewModel viewModelOf(ForgotPasswordActivity activity) {
        return activity.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        ForgotPasswordViewModel viewModel = viewModelOf(this);
        TextView emailInput = findViewById(R.id.emailInput);
        // The watcher is attached before the prefilled email is set, so the setText call below
        // also reaches viewModel.email. In the other order the model would stay empty until the
        // user typed.
        emailInput.addTextChangedListener(new TextWatcherAdapter(text -> {
            viewModel.email = text;
            return Unit.INSTANCE;
        }));
        emailInput.setText(getIntent().getStringExtra("email"));
        emailInput.setOnFocusChangeListener(new EmailFocusChangeListener(this));
        findViewById(R.id.resetPassword).setOnClickListener(new ForgotPasswordClickListener(0, 1000L, new LongRef(), this));
        findViewById(R.id.back).setOnClickListener(new ForgotPasswordClickListener(1, 1000L, new LongRef(), this));
        viewModel.resultLiveData.observe(this, this::handleState);
        viewModel.errorLiveData.observe(this, this::handleEvent);
    }

    private void handleState(DataState<?> state) {
        ViewUtils.setVisible(findViewById(R.id.progressBar), state instanceof Loading);
        if (state instanceof SuccessResult) {
            // the code is on its way: set the new password with it
            startActivity(new Intent(this, ResetPasswordActivity.class).putExtra("email", viewModelOf(this).email));
            // Finishing here takes this screen off the back stack, so leaving the reset screen
            // returns to whatever opened the forgot-password screen.
            finish();
        } else if (state instanceof NoInternet) {
            ViewUtils.showSnackbar(getString(R.string.error_no_internet), findViewById(R.id.rootLayout));
        } else if (state instanceof ServerError) {
            ViewUtils.showSnackbar(getString(R.string.server_error), findViewById(R.id.rootLayout));
        }
    }

    private void handleEvent(LoginViewEvent event) {
        if (event instanceof EmailValidated) {
            ViewUtils.setVisible(findViewById(R.id.emailError), ((EmailValidated) event).invalid);
            return;
        }
        // ShowSadDog and ShowCuriousDog are compared by identity. Any other event that is not
        // EmailValidated shows the default dog.
        int dog = event == ShowSadDog.INSTANCE ? R.drawable.img_dog_sad : event == ShowCuriousDog.INSTANCE ? R.drawable.img_dog_curious : R.drawable.img_dog_default;
        ((ImageView) findViewById(R.id.doggo)).setImageDrawable(ContextCompat.getDrawable(this, dog));
    }
}
