/*
 * A binder interface for sign-in and sign-out requests, each taking callbacks and Google sign-in
 * options.
 */
package unnamed;

import android.os.IInterface;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public interface SignInService extends IInterface {
  void signIn(SignInCallbacks fst, GoogleSignInOptions snd);

  void signOut(SignInCallbacks fst, GoogleSignInOptions snd);
}
