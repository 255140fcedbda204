/*
 * Registers seven dependency definitions on the DependencyModule passed as the single argument,
 * through the shared INSTANCE used as a one-argument function. Each definition is keyed by the
 * Kotlin class of its type and gets its provider factory assigned. It is then declared with
 * options built from the definition and its InstanceScope. Types with Factory scope get their
 * options from createOptionsWithFlags with an extra value of 1, while Single-scoped types use
 * createOptions.
 */
package unnamed;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import kotlin.jvm.internal.Intrinsics;

public final class AppModuleDefinition extends LambdaBase implements SingleArgFunction {
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    public AppModuleDefinition() {
        // The 1 handed to LambdaBase matches the single argument that invoke accepts.
        super(1);
    }

    @Override
    public Object invoke(Object argument) {
        // The cast is unchecked, so a value that is not a DependencyModule fails with
        // ClassCastException before the null check is reached.
        DependencyModule $receiver = (DependencyModule) argument;
        if ($receiver == null) {
            Intrinsics.checkNotNullParameter(null, "$receiver");
            throw null;
        }
        CoroutineDispatchersFactory dispatchersFactory = CoroutineDispatchersFactory.INSTANCE;
        InstanceScope dispatchersScope = InstanceScope.Single;
        // Both leading constructor arguments are null, so only the Kotlin class obtained through
        // ReflectionHelper identifies this definition.
        Definition dispatchersDefinition = new Definition<>(null, null, ReflectionHelper.getOrCreateKotlinClass(CoroutineDispatchers.class));
        // The factory is stored before declare is called, so the definition handed to the module
        // already carries its provider.
        dispatchersDefinition.factory = dispatchersFactory;
        $receiver.declare(dispatchersDefinition, ClickGuard.createOptions(dispatchersDefinition, dispatchersScope, false, false));
        NavigatorFactory navigatorFactory = NavigatorFactory.INSTANCE;
        InstanceScope navigatorScope = InstanceScope.Factory;
        Definition navigatorDefinition = new Definition<>(null, null, ReflectionHelper.getOrCreateKotlinClass(Navigator.class));
        navigatorDefinition.factory = navigatorFactory;
        // Navigator is Factory-scoped and, unlike the Single-scoped entries, its options are built
        // with an extra flag value of 1; Registry below follows the same pattern.
        $receiver.declare(navigatorDefinition, ClickGuard.createOptionsWithFlags(navigatorDefinition, navigatorScope, false, false, 1));
        AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
        InstanceScope analyticsScope = InstanceScope.Single;
        Definition analyticsDefinition = new Definition<>(null, null, ReflectionHelper.getOrCreateKotlinClass(FirebaseAnalytics.class));
        analyticsDefinition.factory = analyticsFactory;
        $receiver.declare(analyticsDefinition, ClickGuard.createOptions(analyticsDefinition, analyticsScope, false, false));
        RegistryFactory registryFactory = RegistryFactory.INSTANCE;
        InstanceScope registryScope = InstanceScope.Factory;
        Definition registryDefinition = new Definition<>(null, null, ReflectionHelper.getOrCreateKotlinClass(Registry.class));
        registryDefinition.factory = registryFactory;
        $receiver.declare(registryDefinition, ClickGuard.createOptionsWithFlags(registryDefinition, registryScope, false, false, 1));
        SharedPreferencesFactory sharedPreferencesFactory = SharedPreferencesFactory.INSTANCE;
        InstanceScope sharedPreferencesScope = InstanceScope.Single;
        Definition sharedPreferencesDefinition = new Definition<>(null, null, ReflectionHelper.getOrCreateKotlinClass(SharedPreferences.class));
        sharedPreferencesDefinition.factory = sharedPreferencesFactory;
        $receiver.declare(sharedPreferencesDefinition, ClickGuard.createOptions(sharedPreferencesDefinition, sharedPreferencesScope, false, false));
        // Preferences is registered apart from SharedPreferences, each with its own provider and
        // with Single scope.
        SharedPreferencesProvider preferencesProvider = SharedPreferencesProvider.INSTANCE;
        InstanceScope preferencesScope = InstanceScope.Single;
        Definition preferencesDefinition = new Definition<>(null, null, ReflectionHelper.getOrCreateKotlinClass(Preferences.class));
        preferencesDefinition.factory = preferencesProvider;
        $receiver.declare(preferencesDefinition, ClickGuard.createOptions(preferencesDefinition, preferencesScope, false, false));
        GeofenceApiFactory geofenceFactory = GeofenceApiFactory.INSTANCE;
        InstanceScope geofenceScope = InstanceScope.Single;
        Definition geofenceDefinition = new Definition<>(null, null, ReflectionHelper.getOrCreateKotlinClass(GeofenceApi.class));
        geofenceDefinition.factory = geofenceFactory;
        $receiver.declare(geofenceDefinition, ClickGuard.createOptions(geofenceDefinition, geofenceScope, false, false));
        // Returns the shared unit value because the function produces no result of its own.
        return UnitValue.INSTANCE;
    }
}
