package com.elvera.azil.ui.custom_views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.oh2;

/**
 * FrameLayout which consumes click events for itself and its children.
 */
public final class ClickableFrameLayout extends FrameLayout {

    /**
     * Kept here because intercepting depends on whether a listener is set.
     */
    public View.OnClickListener clickListener;

    public ClickableFrameLayout(Context context) {
        super(context);
        if (context == null) {
            oh2.a("context");
            throw null;
        }
    }

    public ClickableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (context == null) {
            oh2.a("context");
            throw null;
        }
        if (attrs == null) {
            oh2.a("attrs");
            throw null;
        }
    }

    public ClickableFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (context == null) {
            oh2.a("context");
            throw null;
        }
        if (attrs == null) {
            oh2.a("attrs");
            throw null;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // Setting null stops interception, so touches reach the children again.
        clickListener = l;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev == null) {
            oh2.a("ev");
            throw null;
        }
        // While a listener is set, every touch is taken before the children see it, so the whole
        // layout acts as one click target.
        return clickListener != null;
    }
}
