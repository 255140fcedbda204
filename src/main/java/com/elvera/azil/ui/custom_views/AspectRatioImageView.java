/*
 * An image view whose measured height follows its measured width times heightRatio, a value read
 * from the heightRatio XML attribute or set in code. Each constructor hands its attributes to
 * readAttributes, onMeasure then applies the ratio, and setHeightRatio asks for a new layout pass
 * only when the value actually changes.
 */
package com.elvera.azil.ui.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.elvera.azil.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * ImageView with aspect ratio based on height.
 */
public final class AspectRatioImageView extends AppCompatImageView {

    /**
     * Stays at 0.0 when readAttributes skips reading in the layout editor, and that makes
     * onMeasure fall back to normal ImageView measuring.
     */
    public double heightRatio;

    public AspectRatioImageView(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        readAttributes(context, null);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.checkNotNullParameter(null, "attrs");
            throw null;
        }
        readAttributes(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.checkNotNullParameter(null, "attrs");
            throw null;
        }
        readAttributes(context, attrs);
    }

    public final void readAttributes(Context context, AttributeSet attrs) {
        if (!isInEditMode()) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AspectRatioImageView);
            try {
                // Without the attribute the ratio is 1, which gives a square view; the TypedArray
                // is recycled in finally even if reading throws.
                heightRatio = attributes.getFloat(R.styleable.AspectRatioImageView_heightRatio, 1f);
            } finally {
                attributes.recycle();
            }
        }
    }

    public final void setHeightRatio(double heightRatio) {
        if (heightRatio != this.heightRatio) {
            this.heightRatio = heightRatio;
            requestLayout();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: a width of 400 px and a ratio of 0.75 give 400 × 0.75 = 300 px, with any
        // fraction dropped by the int cast, and the parent's height spec is ignored. A zero or
        // negative ratio uses the default measuring.
        if (heightRatio > 0.0) {
            int width = View.MeasureSpec.getSize(widthMeasureSpec);
            int height = (int) (width * heightRatio);
            setMeasuredDimension(width, height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public final double getHeightRatio() {
        return heightRatio;
    }
}
