/*
 * Holds the shared client key, the client builder, the API descriptor built from those two, and a
 * helper, all as static singletons created when the class loads.
 */
package unnamed;

public final class CommonApiHolder {
    public static final ServiceApi.ClientKey<ServiceClient> clientKey = new ServiceApi.ClientKey<>();
    public static final ServiceApi.ClientBuilderBase<ServiceClient,
            ServiceApi.Options.ClientOptionsHolder> clientBuilder = new ClientBuilder();

    public static final ServiceApi<ServiceApi.Options.ClientOptionsHolder> commonApi =
            new ServiceApi<>("Common.API", clientBuilder, clientKey);

    public static final ApiHelper apiHelper = new ApiHelper();
}
