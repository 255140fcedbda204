package com.elvera.azil;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.ContextFunctionsKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.module.Module;

import unnamed.AppModules;

public final class App extends Application {

    /**
     * Set in onCreate before anything else reads it; getInstance fails for any read that comes
     * earlier.
     */
    public static App sInstance;

    /**
     * Throws instead of returning null when called before onCreate has stored the instance.
     */
    public static final App getInstance() {
        App instance = App.sInstance;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sInstance");
        }
        return instance;
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();

            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

            // Must be set before the Koin definitions are built, since code run during startup may
            // call getInstance.
            sInstance = this;

            FirebaseApp.initializeApp(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
            // Facebook sign-in (its app id is in the manifest)
            com.facebook.FacebookSdk.sdkInitialize(this);

            // Core, repository and view model module lists are joined in that order into one list
            // before loading. Only one Koin application may be started per process; a second start
            // throws instead of replacing the first.
            List<Module> modules = new ArrayList<>(AppModules.coreModules);
            modules.addAll(AppModules.repositoryModules);
            modules.addAll(AppModules.viewModelModules);
            ContextFunctionsKt.startKoin(new GlobalContext(), koinApplication -> {
                KoinExtKt.androidContext(koinApplication, this);
                koinApplication.modules(modules);
                return Unit.INSTANCE;
            });
        } catch (Throwable throwable) {
            // Rethrows the original throwable unchanged, so checked exceptions escape without
            // being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * The unchecked cast lets a checked throwable leave a method that declares none; the return
     * type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
