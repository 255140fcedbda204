package com.elvera.azil.ui.authorization.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.elvera.azil.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.ViewUtils;
import unnamed.WelcomeAuthorizationFragment;
import unnamed.ad;
import unnamed.oh2;
import unnamed.qd;

public final class AuthorizationActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_container);

        // The welcome fragment is the first screen and is added once, whenever this activity is
        // created.
        ViewUtils.addFragment(this, R.id.fragmentContainer,
                WelcomeAuthorizationFragment.Companion.create$default(WelcomeAuthorizationFragment.Companion, null, 1),
                false, true, true);
        showScreen("login");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // forward the result to every fragment
        qd fragmentManager = c();
        oh2.a(fragmentManager, "supportFragmentManager");
        List<Fragment> fragments = fragmentManager.h();
        oh2.a(fragments, "supportFragmentManager.fragments");
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {

        // notify the back press dispatcher
        this.i.a();

        // reset back stack and finish current activity
        qd manager = c();
        oh2.a(manager, "supportFragmentManager");
        ArrayList<ad> backStack = manager.d;
        // A null back stack counts as empty, so the loop is skipped and the activity just
        // finishes.
        int backStackCount = backStack != null ? backStack.size() : 0;
        // Pops one entry per pass, using the count read before the loop, so every entry is removed
        // before finish.
        for (int i = 0; i < backStackCount; i++) {
            qd currentManager = c();
            if (currentManager == null) {
                throw null;
            }
            currentManager.a(currentManager.new f(null, -1, 0), false);
        }
        finish();
    }
}
