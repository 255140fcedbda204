/*
 * Creates objects that each wrap one AnalyticsCore for logging events, while the static methods
 * pass setup, reset, user id, flush mode and app id calls straight to AnalyticsCore's statics.
 * getAnonymousId is the exception: it reads AnalyticsSession directly, sets that session up the
 * first time it is needed, and reads the id under the session's read lock. Instances come from
 * createLogger or the public constructor.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

public class AnalyticsClient {
    /**
     * Public and not final, so outside code can replace it or set it to null, and logEvent reads
     * it fresh on every call.
     */
    public AnalyticsCore logger;

    public static AnalyticsClient createLogger(Context context) {
        return new AnalyticsClient(context, null, null);
    }

    public static void initialize(Application application, String str) {
        AnalyticsCore.initialize(application, str);
    }

    public static void initializeWithContext(Context context, String str) {
        AnalyticsCore.initializeWithContext(context, str);
    }

    public static void reset() {
        AnalyticsCore.reset();
    }

    public static String getAnonymousId() {
        // The session is set up lazily, only when an id is asked for while its flag is still
        // false.
        if (!AnalyticsSession.initialized) {
            AnalyticsSession.initialize();
        }
        // The read lock lets several readers proceed at once, and the finally below releases it
        // even if the read throws.
        AnalyticsSession.lock.readLock().lock();
        try {
            return AnalyticsSession.anonymousId;
        } finally {
            AnalyticsSession.lock.readLock().unlock();
        }
    }

    public static void setUserId(String str) {
        AnalyticsCore.setUserId(str);
    }

    public static FlushMode getFlushBehavior() {
        return AnalyticsCore.getFlushBehavior();
    }

    public static String getApplicationId(Context context) {
        return AnalyticsCore.getApplicationId(context);
    }

    public void logEvent(String str, Bundle bundle) {
        AnalyticsCore analyticsCore = this.logger;
        if (analyticsCore == null) {
            // Throwing null raises a NullPointerException, so logging through a nulled logger
            // fails here.
            throw null;
        }
        // The second argument is null and the flag is false, and the timestamp is taken at the
        // moment of the call.
        analyticsCore.logEvent(str, null, bundle, false, AnalyticsUtils.getCurrentTime());
    }

    public AnalyticsClient(Context context, String str, AnalyticsConfig analyticsConfig) {
        this.logger = new AnalyticsCore(context, str, analyticsConfig);
    }

    public enum FlushMode {
        AUTO,
        EXPLICIT_ONLY
    }
}
