package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.elvera.azil.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

/**
 * Login screen; views are cached by id, and each clickable view gets a handler with a one-second
 * guard.
 */
public final class LoginFragment extends AuthorizationFragment {
   public HashMap viewCache;
   public final lf2 email$delegate;
   public static final li2[] properties;
   public static final LoginFragment.Companion Companion;

   /**
    * Caches lookups by id; with no root view it returns null without caching, so a later call
    * retries.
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
      CoordinatorLayout layout = (CoordinatorLayout)this.findViewById(ViewIds.rootLayout);
      oh2.a(layout, "rootLayout");
      return (View)layout;
   }

   @Override
   public int getLayoutResId() {
      return R.layout.fragment_login;
   }

   /**
    * Cached views belong to the destroyed hierarchy and must be dropped so a new view is looked up
    * afresh.
    */
   @Override
   public void onViewDestroyed() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }

   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.onViewDestroyed();
   }

   /**
    * Does nothing once detached, since the drawable needs the activity as context.
    */
   public final void showCuriousDoggo() {
      dd activity = this.getActivity();
      if (activity != null) {
         ((ImageView)this.findViewById(ViewIds.doggo)).setImageDrawable(DrawableLoader.load(activity, R.drawable.img_dog_curious));
      }

   }

   public final void showHiddenDoggo() {
      dd activity = this.getActivity();
      if (activity != null) {
         ((ImageView)this.findViewById(ViewIds.doggo)).setImageDrawable(DrawableLoader.load(activity, R.drawable.img_dog_hidden));
      }

   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      if (view == null) {
         oh2.a("view");
         throw null;
      } else {
         super.onViewCreated(view, savedInstanceState);
         // Prefills email from the arguments; the lazy delegate gives an empty string when none
         // was passed.
         EditText emailText = (TextInputEditText)this.findViewById(ViewIds.emailInput);
         lf2 emailDelegate = this.email$delegate;
         li2 emailProperty = properties[0];
         emailText.setText((String)emailDelegate.getValue());
         TextInputEditText passwordInput = (TextInputEditText)this.findViewById(ViewIds.passwordInput);
         oh2.a(passwordInput, "passwordInput");
         passwordInput.addTextChangedListener(new TextWatcherAdapter(new PasswordTextChangeHandler(this)));
         TextInputEditText passwordField = (TextInputEditText)this.findViewById(ViewIds.passwordInput);
         oh2.a(passwordField, "passwordInput");
         passwordField.setOnFocusChangeListener(new PasswordFocusHandler(this));
         ImageView back = (ImageView)this.findViewById(ViewIds.back);
         // Each guard starts at 0, so the first click always passes; the codes 0 to 7 choose each
         // handler's action.
         uh2 lastClick = ClickGuard.createGuard(back, "back");
         lastClick.e = 0L;
         back.setOnClickListener(new ClickHandler(0, 1000L, lastClick, this));
         Button fbLogin = (Button)this.findViewById(ViewIds.fbLogin);
         lastClick = ClickGuard.createGuard(fbLogin, "fbLogin");
         lastClick.e = 0L;
         fbLogin.setOnClickListener(new ClickHandler(1, 1000L, lastClick, this));
         Button googleLogin = (Button)this.findViewById(ViewIds.googleLogin);
         lastClick = ClickGuard.createGuard(googleLogin, "googleLogin");
         lastClick.e = 0L;
         googleLogin.setOnClickListener(new ClickHandler(2, 1000L, lastClick, this));
         TextView togglePassword = (TextView)this.findViewById(ViewIds.togglePassword);
         lastClick = ClickGuard.createGuard(togglePassword, "togglePassword");
         lastClick.e = 0L;
         togglePassword.setOnClickListener(new ClickHandler(3, 1000L, lastClick, this));
         View emailInput = (TextInputEditText)this.findViewById(ViewIds.emailInput);
         oh2.a(emailInput, "emailInput");
         // The email input and root layout get a fresh guard instead of one from
         // ClickGuard.createGuard.
         lastClick = new uh2();
         lastClick.e = 0L;
         emailInput.setOnClickListener(new ClickHandler(4, 1000L, lastClick, this));
         Button continueLogin = (Button)this.findViewById(ViewIds.continueLogin);
         lastClick = ClickGuard.createGuard(continueLogin, "continueLogin");
         lastClick.e = 0L;
         continueLogin.setOnClickListener(new ClickHandler(5, 1000L, lastClick, this));
         View rootLayout = (CoordinatorLayout)this.findViewById(ViewIds.rootLayout);
         oh2.a(rootLayout, "rootLayout");
         lastClick = new uh2();
         lastClick.e = 0L;
         rootLayout.setOnClickListener(new ClickHandler(6, 1000L, lastClick, this));
         TextView forgotPassword = (TextView)this.findViewById(ViewIds.forgotPassword);
         lastClick = ClickGuard.createGuard(forgotPassword, "forgotPassword");
         lastClick.e = 0L;
         forgotPassword.setOnClickListener(new ClickHandler(7, 1000L, lastClick, this));
         // Observer kind 0 handles data state, kind 1 view events, both bound to this fragment's
         // lifecycle.
         this.getViewModel().dataState.a(this, new LoginStateObserver(0, this));
         this.getViewModel().viewState.a(this, new LoginStateObserver(1, this));
      }
   }

   public LoginFragment() {
      // Read once on first access; a missing bundle, key or null value all give an empty string.
      this.email$delegate = TypefaceUtilsKt.lazy(new dh2() {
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
      // Property metadata for the email delegate; properties[0] must stay this entry.
      rh2 emailProperty = new rh2(wh2.a(LoginFragment.class), "email", "getEmail()Ljava/lang/String;");
      wh2.a(emailProperty);
      li2[] props = new li2[]{emailProperty};
      properties = props;
      Companion = new LoginFragment.Companion(null);
   }

   public static final class Companion {
      public Companion(lh2 marker) {
      }
   }
}
