/*
 * Rebuilds a ProgressBar's indeterminate and progress drawables from its XML attributes so that
 * bitmap images are drawn as repeated tiles in rounded shapes. loadAttributes reads both drawables
 * and passes them through tileDrawable. tileDrawable recurses through wrapper and layer
 * structures, and loadAttributes does the same for animation frames. Each bitmap is replaced with
 * a shader-filled shape, clipped where it shows progress.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ProgressBarHelper {

    /**
     * Index 0 is read as the indeterminate drawable and index 1 as the progress drawable, in this
     * order.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable};
    public final ProgressBar progressBar;
    /**
     * Holds the first bitmap tiled; later bitmaps do not replace it.
     */
    public Bitmap tileBitmap;

    public ProgressBarHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void loadAttributes(AttributeSet attrs, int defStyleAttr) {
        StyledAttributes a = StyledAttributes.obtain(progressBar.getContext(), attrs, PROGRESS_ATTRS,defStyleAttr, 0);

        Drawable drawable = a.getDrawable(0);
        if (drawable != null) {
            ProgressBar p = progressBar;
            // Animated drawables are rebuilt frame by frame so that each frame is tiled.
            if (drawable instanceof AnimationDrawable) {
                AnimationDrawable ad = (AnimationDrawable) drawable;
                int frameCount = ad.getNumberOfFrames();
                AnimationDrawable ad2 = new AnimationDrawable();
                ad2.setOneShot(ad.isOneShot());
                for (int i = 0; i < frameCount; i++) {
                    Drawable frame = tileDrawable(ad.getFrame(i), true);
                    // 10000 is the top Drawable level, so each clipped frame is fully shown rather
                    // than cut to zero width.
                    frame.setLevel(10000);
                    ad2.addFrame(frame, ad.getDuration(i));
                }
                ad2.setLevel(10000);
                drawable = ad2;
            }
            p.setIndeterminateDrawable(drawable);
        }

        drawable = a.getDrawable(1);
        if (drawable != null) {
            progressBar.setProgressDrawable(tileDrawable(drawable, false));
        }
        // Released only after both drawables have been read.
        a.wrapped.recycle();
    }

    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable dr = (WrappedDrawable) drawable;
            Drawable inner = dr.getWrappedDrawable();
            if (inner != null) {
                // The wrapper keeps its identity; only its inner drawable is swapped, and the same
                // object is returned below.
                dr.setWrappedDrawable(tileDrawable(inner, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            int n = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[n];
            for (int i = 0; i < n; i++) {
                int id = background.getId(i);
                // Only the progress and secondary progress layers are clipped, so a background
                // layer keeps its full width.
                outDrawables[i] = tileDrawable(background.getDrawable(i),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }
            LayerDrawable newBg = new LayerDrawable(outDrawables);

            for (int i = 0; i < n; i++) {
                // IDs are copied so the new layers can still be found by the ProgressBar's
                // progress ids.
                newBg.setId(i, background.getId(i));
            }

            return newBg;
        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bd = (BitmapDrawable) drawable;
            final Bitmap bitmap = bd.getBitmap();
            if (tileBitmap == null) {
                this.tileBitmap = bitmap;
            }
            // Eight radii, an x and y pair for each corner, each 5 pixels.
            float[] radio = {5,5,5,5,5,5,5,5};
            final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(radio, null, null));
            Drawable shapeDrawable0 = shapeDrawable;
            Shader.TileMode repeat = Shader.TileMode.REPEAT;
            // Repeats the bitmap across the width and extends its edge pixels vertically.
            BitmapShader bitmapShader = new BitmapShader(bitmap, repeat, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bd.getPaint().getColorFilter());
            // With left gravity, level 5000 shows the left half of the tiled bar.
            return (clip) ? new ClipDrawable(shapeDrawable0, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL) : shapeDrawable0;
        }
        return drawable;
    }
}
