/*
 * GoogleApiBase subclass that hands out a client built beforehand instead of creating one.
 * buildClient writes the connection it receives into the shared ConnectionHolder and returns the
 * stored client. createSignInCoordinator builds a coordinator from the stored settings and
 * factory.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ApiClientImpl<O extends ApiDescriptor.Options> extends GoogleApiBase<O> {

    public final ApiDescriptor.ClientHandle client;

    public final ConnectionHolder connectionHolder;

    public final ClientSettings clientSettings;

    public final ApiDescriptor.ClientFactory<? extends SignInClientHandle, SignInSettings> clientFactory;

    public ApiClientImpl(Context context, ApiDescriptor<O> descriptor, Looper looper, ApiDescriptor.ClientHandle client, ConnectionHolder connectionHolder, ClientSettings clientSettings, ApiDescriptor.ClientFactory<? extends SignInClientHandle, SignInSettings> clientFactory) {
        super(context, descriptor, looper);
        this.client = client;
        this.connectionHolder = connectionHolder;
        this.clientSettings = clientSettings;
        this.clientFactory = clientFactory;
        // Message code 7 is posted with this instance as its object only after every field is set,
        // so the handler never sees a partly built instance.
        Handler handler = manager.handler;
        handler.sendMessage(handler.obtainMessage(7, this));
    }

    @Override
    public final ApiDescriptor.ClientHandle buildClient(Looper looper, ApiManager.ClientConnection<O> connection) {
        // The connection is recorded so code holding the same ConnectionHolder can reach it; the
        // looper argument is ignored and the same client is returned on every call.
        this.connectionHolder.connection = connection;
        return this.client;
    }

    @Override
    public final SignInCoordinator createSignInCoordinator(Context context, Handler handler) {
        return new SignInCoordinator(context, handler, this.clientSettings, this.clientFactory);
    }
}
