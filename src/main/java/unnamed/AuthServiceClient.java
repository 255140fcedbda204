/*
 * Client for a remote auth service bound through BaseServiceClient, which passes 16 up to the base
 * class. It supplies the interface descriptor, the start action, a minimum APK version and a
 * bundle of extras, and turns the returned binder into a callable interface. The constructor
 * accepts only a null AuthOptions; any other value throws NoSuchMethodError. hasAccountAndScopes
 * reports true only when an account name is set and the required scopes, merged with any scopes
 * configured for the auth API, are not empty.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

public final class AuthServiceClient extends BaseServiceClient {

    public final Bundle extras;

    public AuthServiceClient(Context context, Looper looper, ClientSettings clientSettings, AuthOptions authOptions, CompletionCallback.ConnectedListener connectedListener,
                             CompletionCallback.FailedListener failedListener) {
        super(context, looper, 16, clientSettings, connectedListener, failedListener);

        if (authOptions != null) {
            throw new NoSuchMethodError();
        }
        // Created once and returned as the same instance by every getServiceExtras call.
        this.extras = new Bundle();
    }

    @Override
    public final String getServiceInterfaceName() {
        return "com.google.android.gms.auth.api.internal.IAuthService";
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {

        // A null binder yields null rather than a wrapper.
        if (iBinder == null) {
            return null;
        }
        // For a binder in the same process, queryLocalInterface returns the local object, used
        // directly when it is a q31; otherwise calls go through a ServiceBinderWrapper around the
        // binder.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.auth.api.internal.IAuthService");
        if (queryLocalInterface instanceof q31) {
            return (q31) queryLocalInterface;
        }
        return new ServiceBinderWrapper(iBinder);
    }

    @Override
    public final boolean hasAccountAndScopes() {
        ClientSettings bVar = this.clientSettings;
        Account a2 = bVar.account;
        // A missing account or an empty account name both skip the scope check and return false.
        if (!TextUtils.isEmpty(a2 != null ? a2.name : null)) {

            ApiDescriptor f = AuthApis.AUTH_API;
            ClientSettings.OptionalApiSettings dVar = bVar.optionalApiSettings.get(f);
            Set a;
            // Example: required scopes {A} and auth API scopes {B} give {A, B}; the merge is done
            // on a copy, so requiredScopes itself is not changed.
            if (dVar != null && !dVar.scopes.isEmpty()) {
                HashSet hashSet = new HashSet(bVar.requiredScopes);
                a = hashSet;
                hashSet.addAll(dVar.scopes);
            } else {
                // With no auth API settings or no extra scopes, the required set is checked as is.
                a = bVar.requiredScopes;
            }

            if (!a.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final Bundle getServiceExtras() {
        return this.extras;
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.service.START";
    }
}
