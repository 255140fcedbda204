/*
 * Email-and-password login screen. When its view is created it fills the email field from the
 * fragment arguments and sends password text and focus changes to the view model. It gives each
 * clickable view a ClickHandler and observes the view model's dataState and viewState through
 * LoginViewObserver. Views are found through a per-fragment cache that is emptied when the view is
 * destroyed. The email is read from the arguments on first access.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.elvera.azil.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class LoginFragment extends AuthorizationFragment {
   /**
    * Maps view ids to found views; created on the first lookup and emptied in onViewDestroyed.
    */
   public HashMap viewCache;
   /**
    * Resolves to the login_email argument, or to "" when there are no arguments or the key is
    * missing.
    */
   public final Lazy email$delegate;
   /**
    * Reflective metadata built in the static block; index 0 is the email property.
    */
   public static final KProperty[] properties;
   public static final LoginFragment.Companion Companion;

   /**
    * Returns the cached view when there is one; otherwise searches the current root view and
    * caches the result. Before the view exists or after it is gone, getView is null, so this
    * returns null and caches nothing. A lookup that finds nothing is cached as null, which counts
    * as a miss, so the next call searches again.
    */
   public View findViewById(int i) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(i);
      if (view == null) {
         View v = this.getView();
         if (v != null) {
            view = v.findViewById(i);
            this.viewCache.put(i, view);
         } else {
            view = null;
         }
      }

      return view;
   }

   @Override
   public View getRootView() {
      // The not-null check throws when the root layout is absent from the current view.
      CoordinatorLayout layout = (CoordinatorLayout)this.findViewById(ViewIds.rootLayout);
      Intrinsics.checkNotNullExpressionValue(layout, "rootLayout");
      return (View)layout;
   }

   @Override
   public int getLayoutResId() {
      return R.layout.fragment_login;
   }

   /**
    * Emptying the cache keeps a recreated view hierarchy from being handed views from the
    * destroyed one.
    */
   @Override
   public void onViewDestroyed() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   /**
    * Hides the keyboard from the screen.
    */
   public final void hideKeyboard() {
      // Passes the root layout to the inherited one-argument hideKeyboard.
      hideKeyboard(getRootView());
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Runs after the base class tears down the view, so the next onViewCreated starts with fresh
      // lookups.
      this.onViewDestroyed();
   }

   /**
    * Does nothing while the fragment is detached, because getting the drawable needs the activity
    * as a context.
    */
   public final void showCuriousDoggo() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         ((ImageView)this.findViewById(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_curious));
      }

   }

   /**
    * Uses the same detached guard as showCuriousDoggo, but sets the hidden image.
    */
   public final void showHiddenDoggo() {
      FragmentActivity activity = this.getActivity();
      if (activity != null) {
         ((ImageView)this.findViewById(ViewIds.doggo)).setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_dog_hidden));
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (view == null) {
         Intrinsics.checkNotNullParameter(null, "view");
         throw null;
      } else {
         super.onViewCreated(view, savedInstanceState);
         EditText emailText = (TextInputEditText)this.findViewById(ViewIds.emailInput);
         Lazy emailDelegate = this.email$delegate;
         KProperty emailProperty = properties[0];
         // The first read of email$delegate runs the argument lookup; later reads reuse that
         // result.
         emailText.setText((String)emailDelegate.getValue());
         TextInputEditText passwordInput = (TextInputEditText)this.findViewById(ViewIds.passwordInput);
         Intrinsics.checkNotNullExpressionValue(passwordInput, "passwordInput");
         // Every text change goes to setPassword, which clears the password error and shows or
         // hides the visibility toggle.
         passwordInput.addTextChangedListener(new TextWatcherAdapter(text -> {
            getViewModel().setPassword(text);
            return Unit.INSTANCE;
         }));
         TextInputEditText passwordField = (TextInputEditText)this.findViewById(ViewIds.passwordInput);
         Intrinsics.checkNotNullExpressionValue(passwordField, "passwordInput");
         // Losing focus validates the password; gaining focus clears its error.
         passwordField.setOnFocusChangeListener((v, hasFocus) -> getViewModel().onPasswordFocusChanged(hasFocus));
         ImageView back = (ImageView)this.findViewById(ViewIds.back);
         // Each clickable view gets its own fresh LongRef starting at 0, together with 1000L and a
         // distinct first argument from 0 to 7, so no two handlers share a click-time holder.
         LongRef lastClick = new LongRef();
         lastClick.element = 0L;
         back.setOnClickListener(new ClickHandler(0, 1000L, lastClick, this));
         Button fbLogin = (Button)this.findViewById(ViewIds.fbLogin);
         lastClick = new LongRef();
         lastClick.element = 0L;
         fbLogin.setOnClickListener(new ClickHandler(1, 1000L, lastClick, this));
         Button googleLogin = (Button)this.findViewById(ViewIds.googleLogin);
         lastClick = new LongRef();
         lastClick.element = 0L;
         googleLogin.setOnClickListener(new ClickHandler(2, 1000L, lastClick, this));
         TextView togglePassword = (TextView)this.findViewById(ViewIds.togglePassword);
         lastClick = new LongRef();
         lastClick.element = 0L;
         togglePassword.setOnClickListener(new ClickHandler(3, 1000L, lastClick, this));
         View emailInput = (TextInputEditText)this.findViewById(ViewIds.emailInput);
         Intrinsics.checkNotNullExpressionValue(emailInput, "emailInput");
         lastClick = new LongRef();
         lastClick.element = 0L;
         emailInput.setOnClickListener(new ClickHandler(4, 1000L, lastClick, this));
         Button continueLogin = (Button)this.findViewById(ViewIds.continueLogin);
         lastClick = new LongRef();
         lastClick.element = 0L;
         continueLogin.setOnClickListener(new ClickHandler(5, 1000L, lastClick, this));
         View rootLayout = (CoordinatorLayout)this.findViewById(ViewIds.rootLayout);
         Intrinsics.checkNotNullExpressionValue(rootLayout, "rootLayout");
         lastClick = new LongRef();
         lastClick.element = 0L;
         rootLayout.setOnClickListener(new ClickHandler(6, 1000L, lastClick, this));
         TextView forgotPassword = (TextView)this.findViewById(ViewIds.forgotPassword);
         lastClick = new LongRef();
         lastClick.element = 0L;
         forgotPassword.setOnClickListener(new ClickHandler(7, 1000L, lastClick, this));
         // Both observers are bound to the view lifecycle, so they are removed when the view is
         // destroyed and added again on the next onViewCreated, with no duplicates.
         this.getViewModel().dataState.observe(getViewLifecycleOwner(), new LoginViewObserver<>(0, this));
         this.getViewModel().viewState.observe(getViewLifecycleOwner(), new LoginViewObserver<>(1, this));
      }
   }

   public LoginFragment() {
      // The lambda is deferred so that getArguments is read on first access, not during
      // construction before arguments are attached.
      this.email$delegate = LazyKt.lazy(new Function0<String>() {
         public final String invoke() {
            Bundle arguments = LoginFragment.this.getArguments();
            if (arguments != null) {
               String email = arguments.getString("login_email", "");
               if (email != null) {
                  return email;
               }
            }

            return "";
         }
      });
   }

   static {
      // Builds the reflective reference to getEmail and registers it through Reflection so that
      // properties[0] describes it.
      PropertyReference1Impl emailProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(LoginFragment.class), "email", "getEmail()Ljava/lang/String;");
      Reflection.property1(emailProperty);
      KProperty[] props = new KProperty[]{emailProperty};
      properties = props;
      Companion = new LoginFragment.Companion(null);
   }

   public static final class Companion {
      public Companion(DefaultConstructorMarker marker) {
      }
   }
}
