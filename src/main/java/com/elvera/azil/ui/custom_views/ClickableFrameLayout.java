/*
 * A FrameLayout that, once it has a click listener, takes every touch away from its children, so
 * the whole area acts as one click target. setOnClickListener records the listener along with the
 * normal registration, and onInterceptTouchEvent checks that stored value on each touch.
 */
package com.elvera.azil.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * FrameLayout which consumes click events for itself and its children.
 */
public final class ClickableFrameLayout extends FrameLayout {

    /**
     * Null until a listener is set; setting null again gives touches back to the children.
     */
    public View.OnClickListener clickListener;

    public ClickableFrameLayout(Context context) {
        super(context);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
    }

    public ClickableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.checkNotNullParameter(null, "attrs");
            throw null;
        }
    }

    public ClickableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context == null) {
            Intrinsics.checkNotNullParameter(null, "context");
            throw null;
        }
        if (attrs == null) {
            Intrinsics.checkNotNullParameter(null, "attrs");
            throw null;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        clickListener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev == null) {
            Intrinsics.checkNotNullParameter(null, "ev");
            throw null;
        }
        // Returning true intercepts the gesture. The children get a cancel event, and the rest of
        // the gesture goes to this layout's own touch handling, which fires the click.
        return clickListener != null;
    }
}
