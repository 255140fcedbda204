/*
 * Color math on packed ARGB ints: blendColors composites a foreground over a background channel by
 * channel, and withAlpha swaps in a new alpha byte.
 */
package unnamed;

import android.graphics.Color;

public final class ColorBlender {
    static {
        new ThreadLocal<>();
    }

    public static int blendColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Combined alpha, e.g. foreground alpha 128 over background alpha 255 gives 255 - (127 *
        // 0) / 255 = 255; it is 0 only when both alphas are 0.
        int resultAlpha = (255 - (((255 - foregroundAlpha) * (255 - backgroundAlpha)) / 255));
        return Color.argb(resultAlpha, blendChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, resultAlpha), blendChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, resultAlpha), blendChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, resultAlpha));
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // 16777215 is 0xFFFFFF, keeping red, green and blue while the shifted alpha fills the
            // top byte.
            return (color & 16777215) | (alpha << 24);
        }
        throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }

    public static int blendChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int resultAlpha) {
        // Both colors fully transparent gives result alpha 0; returning 0 avoids dividing by zero.
        if (resultAlpha == 0) {
            return 0;
        }
        // Example: red 255 at alpha 128 over red 0 at alpha 255 gives (255*255*128 + 0) /
        // (255*255) = 128.
        return (((foregroundChannel * 255) * foregroundAlpha) + ((backgroundChannel * backgroundAlpha) * (255 - foregroundAlpha))) / (resultAlpha * 255);
    }
}
