/*
 * Holds static client keys and client builders for the sign-in service. During class
 * initialization it builds signInApi, named "SignIn.API", from signInClientBuilder and clientKey.
 */
package unnamed;

import com.google.android.gms.common.api.Scope;

public final class SignInApi {
    public static final ServiceApi.ClientKey<ServiceClient> clientKey = new ServiceApi.ClientKey<>();
    public static final ServiceApi.ClientKey<ServiceClient> authClientKey = new ServiceApi.ClientKey<>();
    public static final ServiceApi.ClientBuilderBase<ServiceClient, SignInApiOptions> signInClientBuilder = new ServiceClientBuilder();
    public static final ServiceApi.ClientBuilderBase<ServiceClient, Object> authClientBuilder = new SignInBuilder();
    public static final ServiceApi<SignInApiOptions> signInApi;

    static {
        new Scope("profile");
        new Scope("email");

        signInApi = new ServiceApi<>("SignIn.API", signInClientBuilder, clientKey);
        ViewUtils.requireNonNull((Object) authClientBuilder, (Object) "Cannot construct an Api with a null ClientBuilder");
        ViewUtils.requireNonNull((Object) authClientKey, (Object) "Cannot construct an Api with a null ClientKey");
    }
}
