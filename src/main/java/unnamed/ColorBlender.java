package unnamed;

import android.graphics.Color;

public final class ColorBlender {
    static {
        new ThreadLocal<>();
    }

    public static int blendColors(int foreground, int background) {
        int a = Color.alpha(background);
        int a2 = Color.alpha(foreground);
        int a3 = (255 - (((255 - a2) * (255 - a)) / 255));
        return Color.argb(a3, blendChannel(Color.red(foreground), a2, Color.red(background), a, a3), blendChannel(Color.green(foreground), a2, Color.green(background), a, a3), blendChannel(Color.blue(foreground), a2, Color.blue(background), a, a3));
    }

    public static int withAlpha(int color, int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            return (color & 16777215) | (alpha << 24);
        }
        throw new IllegalArgumentException("alpha must be between 0 and 255.");
    }

    public static int blendChannel(int a, int a2, int b, int b2, int a3) {
        if (a3 == 0) {
            return 0;
        }
        return (((a * 255) * a2) + ((b * b2) * (255 - a2))) / (a3 * 255);
    }
}
