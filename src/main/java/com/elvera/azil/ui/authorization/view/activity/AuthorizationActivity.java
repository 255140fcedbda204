package com.elvera.azil.ui.authorization.view.activity;

import android.os.Bundle;

import com.elvera.azil.R;

import unnamed.BaseActivity;
import unnamed.WelcomeAuthorizationFragment;

public final class AuthorizationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        // The welcome fragment is the first screen; a recreated activity keeps the fragments it had.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer,
                    WelcomeAuthorizationFragment.Factory.create$default(WelcomeAuthorizationFragment.Companion, null, 1)).commit();
        }
        trackScreen("login");
    }

    @Override
    public void onBackPressed() {

        // leaves the whole sign-in flow at once
        finish();
    }
}
