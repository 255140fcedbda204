package unnamed;

import android.content.SharedPreferences;

/**
 * Base view model holding result and error streams plus dependencies resolved lazily from the
 * current container's root scope.
 */
public abstract class BaseViewModel<T, E> extends ScopedViewModel implements ContainerComponent {

    /**
     * Property references for coroutineContext, connectivity and sharedPrefs, stored at indexes 0,
     * 1 and 2 in that order.
     */
    public static final ReflectedProperty[] properties;

    static {
        ReflectedProperty[] list = new ReflectedProperty[3];
        PropertyRef coroutineContextRef = new PropertyRef(ReflectionHelper.getOrCreateKotlinClass(BaseViewModel.class),
                "coroutineContext",
                "getCoroutineContext()Lcom/elvera/data/common/CoroutineContextProvider;");
        ReflectionHelper.functionOf(coroutineContextRef);
        list[0] = coroutineContextRef;
        PropertyRef connectivityRef = new PropertyRef(ReflectionHelper.getOrCreateKotlinClass(BaseViewModel.class),
                "connectivity",
                "getConnectivity()Lcom/elvera/data/utils/Connectivity;");
        ReflectionHelper.functionOf(connectivityRef);
        list[1] = connectivityRef;
        PropertyRef sharedPrefsRef = new PropertyRef(ReflectionHelper.getOrCreateKotlinClass(BaseViewModel.class),
                "sharedPrefs",
                "getSharedPrefs()Lcom/elvera/data/preferences/SharedPrefs;");
        ReflectionHelper.functionOf(sharedPrefsRef);
        list[2] = sharedPrefsRef;
        properties = list;
    }

    public final LazyValue coroutineContextDelegate;
    public final LazyValue connectivityDelegate;
    public final ObservableData<AdoptionState<T>> resultLiveData;
    public final ObservableData<E> errorLiveData;

    public BaseViewModel() {

        ScopeReceiver scopeReceiver = this.getKoin().rootScope;
        LazyHelpers.lazy(new ServiceProvider(scopeReceiver, null, null));

        ScopeReceiver scopeReceiver2 = this.getKoin().rootScope;
        // Resolves Connectivity from the root scope on first access; it is read through
        // getCoroutineContext2.
        this.coroutineContextDelegate = LazyHelpers.lazy(new CoroutineContextProvider(scopeReceiver2, null, null));

        ScopeReceiver scopeReceiver3 = this.getKoin().rootScope;
        // Resolves SharedPrefs from the root scope on first access; it is read through
        // getConnectivity2.
        this.connectivityDelegate = LazyHelpers.lazy(new ConnectivityProvider(scopeReceiver3, null, null));

        this.resultLiveData = new ObservableData<>();
        this.errorLiveData = new ObservableData<>();
    }

    @Override
    public DependencyContainer getKoin() {
        return LazyHelpers.currentContainer();
    }

    // Clears stored data and, while a session token is still valid, drops it and disables express login.
    public final void clearExpressLogin() {
        this.getConnectivity2().clear();
        SessionToken token = SessionToken.getCurrent();
        // A null or expired token skips the logout, so only the stored data is cleared.
        boolean tokenActive = token != null && !token.isExpired();
        if (tokenActive) {
            LoginHandler loginHandler = LoginHandler.getInstance();
            // Throws when there is no LoginHandler, after the stored data has already been
            // cleared.
            if (loginHandler == null) {
                throw null;
            }
            // Token and profile are cleared before the flag is written; apply() persists the flag
            // asynchronously.
            SessionToken.setCurrent((SessionToken) null);
            SessionProfile.setCurrent(null);
            SharedPreferences.Editor editor = loginHandler.preferences.edit();
            editor.putBoolean("express_login_allowed", false);
            editor.apply();
        }
    }

    public final Connectivity getCoroutineContext2() {
        LazyValue delegate = this.coroutineContextDelegate;
        ReflectedProperty property = properties[1];
        return (Connectivity) delegate.getValue();
    }

    public final SharedPrefs getConnectivity2() {
        LazyValue delegate = this.connectivityDelegate;
        ReflectedProperty property = properties[2];
        return (SharedPrefs) delegate.getValue();
    }
}
