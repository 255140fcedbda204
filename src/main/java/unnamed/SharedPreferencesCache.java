/*
 * Wraps a SharedPreferences file with a lazily loaded snapshot of all its values, keeping one
 * wrapper per preferences name in a static map. getInstance creates or returns that wrapper,
 * opening device-protected storage for names with the direct_boot: prefix. get loads the snapshot
 * on first use and serves keys from it. invalidateCache drops the snapshot, bumps a global
 * generation counter and notifies listeners. clearAll unregisters every wrapper's change listener
 * and empties the map while holding the same class lock that getInstance uses.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.StrictMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Cache for {@link SharedPreferences}. */
public final class SharedPreferencesCache implements PreferenceSource {

    /** Instances created for a given preferences name. */
    public static final Map<String, SharedPreferencesCache> instances = new SimpleMap<>();

    /** Shared preferences instance. */
    public final SharedPreferences prefs;

    /** Listener to auto-invalidate cache. */
    public final SharedPreferences.OnSharedPreferenceChangeListener listener = new PreferenceChangeListener(this);

    /** Preferences cache fields. */
    public volatile Map<String, ?> cachedValues;

    /** Guards the cached values. */
    public final Object lock = new Object();

    /** Cache preference changes listeners. */
    public final List<CacheInvalidationListener> listeners = new ArrayList<>();

    /**
     * Returns an instance of {@link SharedPreferences} with a cache layer on top, or null while the
     * non direct boot storage is locked.
     */
    public static SharedPreferencesCache getInstance(final Context context, final String name) {
        // Returns null only when direct boot is supported, the name lacks the direct_boot: prefix
        // and the user is not yet unlocked.
        if ((DirectBootUtils.isSupported() && !name.startsWith("direct_boot:")) && DirectBootUtils.isSupported()
            && !DirectBootUtils.isUserUnlocked(context)) {
            return null;
        }
        synchronized (SharedPreferencesCache.class) {
            SharedPreferencesCache cacheableSharedPreferences = instances.get(name);
            if (cacheableSharedPreferences == null) {
                SharedPreferences sharedPreferences;
                // Opening the file may touch disk, so StrictMode disk reads are allowed here, and
                // the old policy is restored in finally even if opening throws.
                final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                try {
                    if (name.startsWith("direct_boot:")) {
                        Context contextToUse = context;
                        if (DirectBootUtils.isSupported()) {
                            contextToUse = contextToUse.createDeviceProtectedStorageContext();
                        }
                        // The 12-character prefix is stripped, so direct_boot:settings opens the
                        // file settings; the map keeps the full name, so settings and
                        // direct_boot:settings get separate wrappers.
                        sharedPreferences = contextToUse.getSharedPreferences(name.substring(12), Context.MODE_PRIVATE);
                    } else {
                        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
                    }
                } finally {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                cacheableSharedPreferences = new SharedPreferencesCache(sharedPreferences);
                instances.put(name, cacheableSharedPreferences);
            }
            return cacheableSharedPreferences;
        }
    }

    /** Constructs new cache source. */
    public SharedPreferencesCache(final SharedPreferences prefs) {
        this.prefs = prefs;
        // Registered here and unregistered only by clearAll.
        prefs.registerOnSharedPreferenceChangeListener(listener);
    }

    /** Removes all shared preferences instances. */
    public static synchronized void clearAll() {
        for (final SharedPreferencesCache cache : instances.values()) {
            cache.prefs.unregisterOnSharedPreferenceChangeListener(cache.listener);
        }
        instances.clear();
    }

    @Override
    public Object get(final String key) {
        Map<String, ?> cachedValues = this.cachedValues;
        // Double-checked: the volatile snapshot is read once without locking, then rechecked under
        // the lock, so getAll runs once per invalidation.
        if (cachedValues == null) {
            synchronized (lock) {
                cachedValues = this.cachedValues;
                if (cachedValues == null) {
                    final StrictMode.ThreadPolicy threadPolicy = StrictMode.allowThreadDiskReads();
                    try {
                        cachedValues = prefs.getAll();
                        this.cachedValues = cachedValues;
                    } finally {
                        StrictMode.setThreadPolicy(threadPolicy);
                    }
                }
            }
        }
        // If the snapshot is still null, every key reads as null.
        return cachedValues != null ? cachedValues.get(key) : null;
    }

    public void invalidateCache() {
        synchronized (lock) {
            // Cleared under the same lock that get uses, so the next read reloads with getAll.
            cachedValues = null;
            CacheGeneration.generation.incrementAndGet();
        }
        synchronized (this) {
            // Listeners run while holding this object's monitor, after the snapshot has been
            // cleared.
            for (final CacheInvalidationListener cacheListener : listeners) {
                cacheListener.onInvalidated();
            }
        }
    }

}
