/*
 * Shows the welcome authorization screen. It pre-fills and focuses the email field from the
 * "email" argument, copies typed text into the view model, and sets up five click listeners with
 * 1000 ms throttles plus two view-model observers. Views are found through findViewCached, which
 * keeps findViewById results in viewCache until onDestroyView clears them. Factory.newInstance
 * creates the fragment and stores the email in its arguments bundle, and the lazy email property
 * reads it back on first use.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.os.BundleKt;

import com.elvera.azil.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class WelcomeAuthorizationFragment extends AuthorizationFragment {
    /**
     * Holds the reflective reference for the email property, filled once in the static
     * initializer.
     */
    public static final KProperty[] delegates;
    public static final Factory Companion;
    /**
     * Created on the first lookup. An entry can hold null when an id isn't found, and such ids are
     * looked up again on the next call.
     */
    public HashMap viewCache;
    /**
     * Resolved once on the first getValue, so later changes to the arguments are not seen.
     */
    public final Lazy email;

    public WelcomeAuthorizationFragment() {
        // Reads the "email" argument on first access, falling back to an empty string
        final class EmailArgument extends Lambda implements Function0 {
            public EmailArgument() {
                super(0);
            }

            @Override
            public Object invoke() {
                Bundle arguments = WelcomeAuthorizationFragment.this.getArguments();
                String result = "";
                if (arguments != null) {
                    String value = arguments.getString("email", "");
                    if (value != null) {
                        result = value;
                    }
                }
                return result;
            }
        }
        this.email = LazyKt.lazy(new EmailArgument());
    }

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(WelcomeAuthorizationFragment.class), "email", "getEmail()Ljava/lang/String;");
        Reflection.property1(propertyReference);
        properties[0] = propertyReference;
        delegates = properties;
        // Companion is built here so the factory can be used before any fragment exists.
        Companion = new Factory(null);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_welcome_authorization;
    }

    public void onViewCreated(View view, Bundle bundle) {
        // A null view fails the Kotlin parameter check at the end and throws without binding
        // anything.
        if (view != null) {
            super.onViewCreated(view, bundle);
            TextInputEditText textInputEditText = (TextInputEditText) findViewCached(ViewIds.emailInput);
            KProperty kProperty = delegates[0];
            // This read is the first access, so it runs the lazy argument lookup.
            textInputEditText.setText((String) this.email.getValue());
            ((TextInputEditText) findViewCached(ViewIds.emailInput)).requestFocus();
            TextInputEditText textInputEditText2 = (TextInputEditText) findViewCached(ViewIds.emailInput);
            Intrinsics.checkExpressionValueIsNotNull(textInputEditText2, "emailInput");
            textInputEditText2.setOnFocusChangeListener((v, hasFocus) -> getViewModel().onEmailFocusChanged(hasFocus));
            TextView textView = (TextView) findViewCached(ViewIds.withoutLogin);
            // Each clickable view gets its own LongRef starting at 0. The throttle in one listener
            // never blocks another, and the first click on each view always passes.
            LongRef withoutLoginClick = new LongRef();
            withoutLoginClick.element = 0;
            textView.setOnClickListener(new WelcomeClickListener(0, 1000, withoutLoginClick, this));
            TextInputEditText textInputEditText3 = (TextInputEditText) findViewCached(ViewIds.emailInput);
            Intrinsics.checkExpressionValueIsNotNull(textInputEditText3, "emailInput");
            // Every text change overwrites the view model's email, keeping it equal to the latest
            // field text.
            textInputEditText3.addTextChangedListener(new TextWatcherAdapter(text -> {
                getViewModel().email = text;
                return kotlin.Unit.INSTANCE;
            }));
            Button button = (Button) findViewCached(ViewIds.continueLogin);
            LongRef continueLoginClick = new LongRef();
            continueLoginClick.element = 0;
            button.setOnClickListener(new WelcomeClickListener(1, 1000, continueLoginClick, this));
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewCached(ViewIds.rootLayout);
            Intrinsics.checkExpressionValueIsNotNull(coordinatorLayout, "rootLayout");
            LongRef longRef = new LongRef();
            longRef.element = 0;
            // The root layout is clickable too and has its own throttle stamp.
            coordinatorLayout.setOnClickListener(new WelcomeClickListener(2, 1000, longRef, this));
            Button button2 = (Button) findViewCached(ViewIds.fbLogin);
            LongRef fbLoginClick = new LongRef();
            fbLoginClick.element = 0;
            button2.setOnClickListener(new WelcomeClickListener(3, 1000, fbLoginClick, this));
            Button button3 = (Button) findViewCached(ViewIds.googleLogin);
            LongRef googleLoginClick = new LongRef();
            googleLoginClick.element = 0;
            button3.setOnClickListener(new WelcomeClickListener(4, 1000, googleLoginClick, this));
            // The observers are tied to the view lifecycle owner, so they stop when the view is
            // destroyed and are registered again on each onViewCreated.
            getViewModel().dataState.observe(getViewLifecycleOwner(), new LoginEventObserver<>(0, this));
            getViewModel().viewState.observe(getViewLifecycleOwner(), new LoginEventObserver<>(1, this));
            return;
        }
        Intrinsics.checkNotNullParameter(null, "view");
        throw null;
    }

    /**
     * Returns null when the fragment has no view, and caches nothing in that case.
     */
    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void onViewDestroyed() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // The cache is cleared after the superclass tears down the view, so views from the old
        // hierarchy are never returned after the view is recreated.
        onViewDestroyed();
    }

    @Override
    public View getRootView() {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) findViewCached(ViewIds.rootLayout);
        // Throws if the root layout is not found, because callers get a non-null view.
        Intrinsics.checkExpressionValueIsNotNull(coordinatorLayout, "rootLayout");
        return coordinatorLayout;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * Bit 0 of mask replaces email with an empty string. For example,
         * create$default(Companion, null, 1) builds a fragment whose email is empty, while mask 0
         * with a null email throws in newInstance.
         */
        public static WelcomeAuthorizationFragment create$default(Factory factory, String email, int mask) {
            if ((mask & 1) != 0) {
                email = "";
            }
            return factory.newInstance(email);
        }

        public final WelcomeAuthorizationFragment newInstance(String email) {
            // A null email throws before any fragment is created.
            if (email == null) {
                Intrinsics.checkNotNullParameter(null, "email");
                throw null;
            }
            // The "email" key here must match the key the lazy email property reads.
            Bundle arguments = BundleKt.bundleOf(new Pair<>("email", email));
            WelcomeAuthorizationFragment welcomeAuthorizationFragment = new WelcomeAuthorizationFragment();
            welcomeAuthorizationFragment.setArguments(arguments);
            return welcomeAuthorizationFragment;
        }
    }
}
