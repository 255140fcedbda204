/*
 * Builds the client for this API: buildClient passes the context, looper, settings and both
 * connection listeners to a new ServiceClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ServiceClientBuilder extends GoogleApi.ClientBuilderBase {
    @Override
    public final GoogleApi.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, CompletionCallback.ConnectedListener connectedListener, CompletionCallback.FailedListener failedListener) {
        // obj must be an ApiOptions or null, because any other type makes this cast throw
        // ClassCastException.
        if (((ApiOptions) obj) == null) {
            ApiOptions apiOptions = ApiOptions.NO_OPTIONS;
        }
        return new ServiceClient(context, looper, clientSettings, connectedListener, failedListener);
    }
}
