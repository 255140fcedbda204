package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.os.SystemClock;

/**
 * Class with battery utilities.
 */
public final class BatteryUtils {

    /**
     * Sticky broadcast filter. registerReceiver with a null receiver only reads the last battery
     * intent and registers nothing.
     */
    public static final IntentFilter batteryStatusFilter = new IntentFilter(
            Intent.ACTION_BATTERY_CHANGED);

    public static long lastUpdateTime;
    public static float cachedLevel = Float.NaN;

    /**
     * Returns a bit mask of the power state (1 when plugged in, 2 when interactive), or -1 if it
     * cannot be determined.
     */
    @TargetApi(20)
    public static int getPowerState(Context context) {
        // Example results: plugged in with the screen off gives 1, both gives 3. A missing context
        // or PowerManager gives -1.
        if (context == null || context.getApplicationContext() == null) {
            return -1;
        }

        // Get the battery charging state
        Intent intent = context.getApplicationContext().registerReceiver(null, batteryStatusFilter);
        boolean connected = false;
        if (intent != null) {
            // 7 covers AC, USB and wireless charging
            int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) & 7;
            connected = plugged != 0;
        }

        // Get the screen state
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (powerManager == null) {
            return -1;
        }
        boolean screenOn = powerManager.isInteractive();

        int result = 0;
        if (connected) {
            result |= 1;
        }
        if (screenOn) {
            result |= 2;
        }
        return result;
    }

    /**
     * Returns the current battery level divided by the battery scale.
     */
    public static synchronized float getBatteryLevel(Context context) {
        // Cache battery level value for 1min
        long systemTime = SystemClock.elapsedRealtime();
        // The cache lasts 60000 ms of elapsedRealtime, which keeps counting in deep sleep. NaN is
        // never served from the cache, so a failed first read retries on the next call.
        if ((systemTime - lastUpdateTime) < 60000 && !Float.isNaN(cachedLevel)) {
            return cachedLevel;
        }

        // Unlike getPowerState, context must be non-null here.
        Intent intent = context.getApplicationContext().registerReceiver(null, batteryStatusFilter);
        if (intent != null) {
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // Example: level 45 with scale 100 gives 0.45. Missing extras default to -1, so if
            // both are missing the result is 1.0.
            cachedLevel = (float) level / scale;
        }
        // Stamped even when no intent came back, keeping any earlier level.
        lastUpdateTime = SystemClock.elapsedRealtime();

        return cachedLevel;
    }
}
