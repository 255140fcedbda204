package unnamed;

/**
 * Sign-in client callbacks: response delivery, completion with an account, start and clear.
 */
public interface SignInCallbacks extends mu0.f {
  void onResponse(final ServiceCallbacks response);

  void onCompleted(final AuthInterface account, final boolean flag);

  void start();

  void clear();
}
