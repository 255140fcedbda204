/*
 * Builds the API client as a ServiceClient. Context, looper, settings and both listeners are
 * passed through, and the obj options argument is ignored.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientFactory extends ApiSpec.ClientBuilderBase {
    @Override
    public final ApiSpec.Client buildClient(Context context, Looper looper, ClientSettings settings, Object obj, ApiCallbacks.ConnectedListener connectedListener, ApiCallbacks.FailedListener failedListener) {
        return new ServiceClient(context, looper, settings, connectedListener, failedListener);
    }
}
