package com.elvera.azil;

import android.app.Application;
import android.content.Context;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.koin.core.error.KoinAppAlreadyStartedException;

import unnamed.AppModules;
import unnamed.au2;
import unnamed.bu2;
import unnamed.ct2;
import unnamed.cu2;
import unnamed.dt2;
import unnamed.du2;
import unnamed.g02;
import unnamed.gt2;
import unnamed.ht2;
import unnamed.jt2;
import unnamed.k11;
import unnamed.kt2;
import unnamed.lt2;
import unnamed.oh2;
import unnamed.qf2;
import unnamed.ut2;
import unnamed.wh2;
import unnamed.y2;
import unnamed.yf2;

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
            oh2.b("sInstance");
            throw null;
        }
        return instance;
    }

    @Override
    public void onCreate() {
        try {
            super.onCreate();

            y2.a(true);

            // Must be set before the Koin definitions are built, since code run during startup may
            // call getInstance.
            sInstance = this;

            g02.a(this);
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

            // start Koin with the Android context and the app modules
            ht2 companion = ht2.c;
            ht2 koinApplication = new ht2(null);
            gt2 koin = koinApplication.a;
            bu2 scopeRegistry = koin.a;
            if (scopeRegistry == null) {
                throw null;
            }
            cu2 rootScope = koin.b;
            scopeRegistry.b.put(rootScope.c, rootScope);
            // Only one Koin application may be started per process; a second start throws instead
            // of replacing the first.
            if (jt2.a != null) {
                throw new KoinAppAlreadyStartedException("A Koin Application has already been started");
            }
            jt2.a = koinApplication;
            ht2 companion1 = ht2.c;
            if (ht2.b.a(ut2.INFO)) {
                ht2 companion2 = ht2.c;
                ht2.b.b("[init] declare Android Context");
            }

            au2 contextDefinitions = koinApplication.a.b.a;
            ct2 contextFactory = new ct2(this);
            lt2 contextKind = lt2.Single;
            // Registers this Application as a single instance under the Context type, so injected
            // code can ask for a Context.
            kt2 contextDefinition = new kt2<>(null, null, wh2.a(Context.class));
            contextDefinition.c = contextFactory;
            contextDefinition.a(contextKind);
            contextDefinitions.a(contextDefinition);

            au2 applicationDefinitions = koinApplication.a.b.a;
            dt2 applicationFactory = new dt2(this);
            lt2 applicationKind = lt2.Single;
            // Same instance again under the Application type, so both lookups resolve to this
            // object.
            kt2 applicationDefinition = new kt2<>(null, null, wh2.a(Application.class));
            applicationDefinition.c = applicationFactory;
            applicationDefinition.a(applicationKind);
            applicationDefinitions.a(applicationDefinition);

            // Core, repository and view model module lists are joined in that order into one list
            // before loading.
            List modules = yf2.a((Collection) yf2.a((Collection) AppModules.coreModules,
                    (Iterable) AppModules.repositoryModules), (Iterable) AppModules.viewModelModules);
            if (ht2.b.a(ut2.INFO)) {
                long start = System.nanoTime();
                koinApplication.a(modules);
                qf2 unit = qf2.a;
                // Nanoseconds divided by 1E06 gives milliseconds, e.g. 2,500,000 ns is 2.5 ms.
                double duration = (System.nanoTime() - start) / 1E06;
                // The logged total is the root definitions plus those of every registered scope;
                // it is only computed when INFO logging is on.
                int size = koinApplication.a.b.a.a.size();
                Iterable definitions = koinApplication.a.a.a.values();
                oh2.a(definitions, "definitions.values");
                ArrayList counts = new ArrayList<>(k11.a(definitions, 10));
                for (du2 definition : (Iterable<du2>) definitions) {
                    counts.add(Integer.valueOf(definition.a.size()));
                }
                int total = 0;
                for (Number count : (ArrayList<Number>) counts) {
                    total += count.intValue();
                }
                ht2.b.b("total " + (size + total) + " registered definitions");
                ht2.b.b("load modules in " + duration + " ms");
            } else {
                koinApplication.a(modules);
            }
            if (ht2.b.a(ut2.DEBUG)) {
                long start = System.nanoTime();
                // Runs after all modules are loaded, so eager instances can resolve their
                // dependencies.
                koinApplication.a.a();
                double duration = (System.nanoTime() - start) / 1E06;
                ht2.b.a("instances started in " + duration + " ms");
            } else {
                koinApplication.a.a();
            }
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
