/*
 * Client interface that adds sign-in steps (start and clear) and callbacks for a service response
 * and a completed account result.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

public interface SignInCallbacks extends Api.Client {
  void onResponse(final ServiceCallbacks response);

  void onCompleted(final AuthInterface account, final boolean flag);

  void start();

  void clear();
}
