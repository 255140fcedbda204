/*
 * Shows the current terms and privacy titles from the PolicyData extra, lets the user open either
 * document or accept, and closes with RESULT_OK once finishState emits. The extra is handed to the
 * view model before any listener is attached. The accept button and the two links share
 * TermsClickListener, told apart by action numbers 0 to 2. Document content and connection errors
 * arrive on events and are shown by render.
 */
package com.elvera.azil.ui.termsandpolicy.view;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.elvera.azil.R;
import com.elvera.domain.model.policy.PolicyData;

import kotlin.Lazy;
import kotlin.jvm.internal.Ref.LongRef;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import unnamed.BaseActivity;
import unnamed.NoInternetState;
import unnamed.PrivacyContentState;
import unnamed.TermsAndPolicyEvent;
import unnamed.TermsAndPolicyViewModel;
import unnamed.TermsClickListener;
import unnamed.TermsContentState;

/**
 * Asks the signed-in user to accept new terms and/or a new privacy policy; started by the splash
 * for a result, and answers RESULT_OK once the server has the acceptance.
 */
public final class TermsAndPolicyActivity extends BaseActivity {
    public static final String EXTRA_POLICY_DATA = "policy_data";

    private final Lazy<TermsAndPolicyViewModel> viewModel = ViewModelCompat.viewModel(this, TermsAndPolicyViewModel.class);

    /**
     * Static accessor for the lazily created view model, for use by code outside this class.
     */
    public static final TermsAndPolicyViewModel access$getViewModel$p(TermsAndPolicyActivity activity) {
        return activity.viewModel.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_terms_and_policy);
        // getSerializableExtra returns null when the extra is missing. The view model then gets
        // null, and both links keep the text from the layout.
        PolicyData policyData = (PolicyData) getIntent().getSerializableExtra(EXTRA_POLICY_DATA);
        TermsAndPolicyViewModel viewModel = this.viewModel.getValue();
        viewModel.policyData = policyData;
        if (policyData != null) {
            ((TextView) findViewById(R.id.termsLink)).setText(policyData.getCurrentTermsTitle());
            ((TextView) findViewById(R.id.privacyLink)).setText(policyData.getCurrentPrivacyTitle());
        }
        findViewById(R.id.acceptTerms).setOnClickListener(new TermsClickListener(0, 1000L, new LongRef(), this));
        findViewById(R.id.privacyLink).setOnClickListener(new TermsClickListener(1, 1000L, new LongRef(), this));
        findViewById(R.id.termsLink).setOnClickListener(new TermsClickListener(2, 1000L, new LongRef(), this));
        viewModel.events.observe(this, this::render);
        // Any emitted value counts as acceptance, whatever it holds. The result is set before
        // finish so that the caller receives RESULT_OK.
        viewModel.finishState.observe(this, state -> {
            setResult(Activity.RESULT_OK);
            finish();
        });
    }

    /**
     * Events other than these three are ignored.
     */
    private void render(TermsAndPolicyEvent event) {
        if (event instanceof TermsContentState) {
            showDocument(((TermsContentState) event).getTitle(), ((TermsContentState) event).getContent());
        } else if (event instanceof PrivacyContentState) {
            showDocument(((PrivacyContentState) event).getTitle(), ((PrivacyContentState) event).getContent());
        } else if (event == NoInternetState.INSTANCE) {
            Toast.makeText(this, R.string.error_no_internet, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The OK button has no listener, so tapping it only dismisses the dialog.
     */
    private void showDocument(String title, String content) {
        new AlertDialog.Builder(this).setTitle(title).setMessage(content).setPositiveButton(android.R.string.ok, null).show();
    }
}
