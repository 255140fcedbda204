/*
 * Creates Typefaces from font resources through an implementation chosen by SDK level at class
 * load. Each successful result is stored in a shared cache keyed by package name, resource id and
 * style. createFromFontInfo sends family results to FontFamilyLoader and file results to the
 * implementation, reporting file results to an optional callback.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;

/**
 * Helper for accessing features in {@link Typeface}.
 */
public class TypefaceCompat {
    public static TypefaceCompatImpl implementation;
    public static final FixedSizeCache<String, Typeface> typefaceCache;

    static {
        // The highest matching level wins; on SDK 24 and 25, Api24Impl is used only when its
        // addFontMethod was found, otherwise BaseImpl.
        if (Build.VERSION.SDK_INT >= 28) {
            implementation = new Api28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            implementation = new Api26Impl();
        } else if (Build.VERSION.SDK_INT >= 24 && Api24Impl.addFontMethod != null) {
            implementation = new Api24Impl();
        } else {
            implementation = new BaseImpl();
        }
        typefaceCache = new FixedSizeCache<>(16);
    }

    public static String createResourceKey(Resources resources, int resId, int style) {
        // The key format is package-resId-style: resource 5 in package app with style 1 gives
        // app-5-1.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(resources.getResourcePackageName(resId));
        stringBuilder.append('-');
        stringBuilder.append(resId);
        stringBuilder.append('-');
        stringBuilder.append(style);
        return stringBuilder.toString();
    }

    public static Typeface createFromFontInfo(Context context, FontResult fontResult, Resources resources, int resId, int style, FontCallback fontCallback, Handler handler,
                                              boolean isBlockingFetch) {
        Typeface typeface = null;
        if (fontResult instanceof FontFamilyResult) {
            FontFamilyResult ffResult = (FontFamilyResult) fontResult;
            // For non-blocking fetches this flag is true only when there is no callback; for
            // blocking fetches it is true only when fetchStrategy is 0.
            boolean zApplyWeight = !isBlockingFetch ? fontCallback == null : ffResult.fetchStrategy == 0;
            // Only a blocking fetch passes the result's timeout; otherwise -1 is passed.
            int timeout = isBlockingFetch ? ffResult.timeout : -1;
            typeface = FontFamilyLoader.getFont(context, ffResult.request, fontCallback, handler, zApplyWeight, timeout, style);
        } else {
            // Any non-family result is cast to FontFileResult, so any other type throws
            // ClassCastException.
            typeface = implementation.createFromFontFile(context, (FontFileResult) fontResult, resources, style);
            if (fontCallback != null) {
                if (typeface != null) {
                    fontCallback.callbackSuccessAsync(typeface, handler);
                } else {
                    fontCallback.callbackFailAsync(-3, handler);
                }
            }
        }
        // Failed loads are not cached, so a later call retries them.
        if (typeface != null) {
            String key = createResourceKey(resources, resId, style);
            typefaceCache.put(key, typeface);
        }
        return typeface;
    }

    public static Typeface createFromResourceFile(Context context, Resources resources, int id, String file, int style) {
        Typeface typeface = implementation.createFromResourceFile(context, resources, id, file, style);
        if (typeface != null) {
            String key = createResourceKey(resources, id, style);
            typefaceCache.put(key, typeface);
        }
        return typeface;
    }

    public static Typeface createWeight(Context context, Typeface baseTypeface, int weight) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // Keeps the base's italic style, and a null base gives a non-italic typeface;
        // Typeface.create with a weight requires API 28.
        return Typeface.create(baseTypeface, weight, baseTypeface != null && baseTypeface.isItalic());
    }
}
