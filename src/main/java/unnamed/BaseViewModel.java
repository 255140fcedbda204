/*
 * Abstract base for view models that publish a DataState of T through resultLiveData and errors of
 * type E through errorLiveData, and that get shared services from Koin. Each of the three services
 * is injected lazily, so its lookup runs the first time a subclass or clearExpressLogin calls the
 * matching getter. The static properties array holds one Kotlin property reference per delegated
 * property, in the order coroutineContext, connectivity, sharedPrefs.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;

import kotlin.Lazy;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.koin.core.Koin;
import org.koin.core.KoinComponent;
import org.koin.core.context.KoinContextHandler;
import org.koin.java.KoinJavaComponent;

public abstract class BaseViewModel<T, E> extends ViewModel implements KoinComponent {

    public static final KProperty[] properties;

    static {
        KProperty[] list = new KProperty[3];
        PropertyReference1Impl coroutineContextRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseViewModel.class),
                "coroutineContext",
                "getCoroutineContext()Lcom/elvera/data/common/CoroutineContextProvider;");
        // The return value of Reflection.property1 is discarded, and the reference built on the
        // line above is what gets stored.
        Reflection.property1(coroutineContextRef);
        list[0] = coroutineContextRef;
        PropertyReference1Impl connectivityRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseViewModel.class),
                "connectivity",
                "getConnectivity()Lcom/elvera/data/utils/Connectivity;");
        Reflection.property1(connectivityRef);
        list[1] = connectivityRef;
        PropertyReference1Impl sharedPrefsRef = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(BaseViewModel.class),
                "sharedPrefs",
                "getSharedPrefs()Lcom/elvera/data/preferences/SharedPrefs;");
        Reflection.property1(sharedPrefsRef);
        list[2] = sharedPrefsRef;
        properties = list;
    }

    /**
     * KoinJavaComponent.inject returns a Lazy, so the Koin lookup is deferred from construction to
     * the first getValue call, and a missing definition only shows up at first use.
     */
    public final Lazy<CoroutineDispatchers> coroutineContextDelegate = KoinJavaComponent.inject(CoroutineDispatchers.class);
    public final Lazy<Connectivity> connectivityDelegate = KoinJavaComponent.inject(Connectivity.class);
    public final Lazy<SharedPrefs> sharedPrefsDelegate = KoinJavaComponent.inject(SharedPrefs.class);
    public final MutableLiveData<DataState<T>> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<E> errorLiveData = new MutableLiveData<>();

    @Override
    public Koin getKoin() {
        // Returns the application-wide Koin held by KoinContextHandler rather than a per-instance
        // container.
        return KoinContextHandler.INSTANCE.get();
    }

    // Clears stored data and, while a Facebook session is still valid, logs out of Facebook too.
    public final void clearExpressLogin() {
        // Preferences are cleared first and unconditionally, so local data is wiped even when
        // there is no Facebook token at all.
        this.getSharedPrefs().clear();
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (token != null && !token.isExpired()) {
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Each getter forces its Lazy, and every later call returns the same resolved instance.
     */
    public final CoroutineDispatchers getCoroutineContext() {
        return this.coroutineContextDelegate.getValue();
    }

    public final Connectivity getConnectivity() {
        return this.connectivityDelegate.getValue();
    }

    public final SharedPrefs getSharedPrefs() {
        return this.sharedPrefsDelegate.getValue();
    }
}
