/*
 * Builds the client for this API: buildClient passes the context, looper, client settings and both
 * connection listeners to a new ClientImpl and returns it.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class AccountClientBuilder extends GoogleApi.ClientBuilderBase {
    @Override
    public final GoogleApi.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object obj, CompletionCallback.ConnectedListener connectedListener, CompletionCallback.FailedListener failedListener) {
        // The options object must be a ClientOptionsHolder or null, because any other type makes
        // this cast throw ClassCastException.
        GoogleApi.Options.ClientOptionsHolder clientOptionsHolder = (GoogleApi.Options.ClientOptionsHolder) obj;
        return new ClientImpl(context, looper, clientSettings, connectedListener, failedListener);
    }
}
