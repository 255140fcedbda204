// Stand-in for com.romandanylyk:pageindicatorview (not served by any registry): a row of dots, one
// per page of the ViewPager it is given, the current page's dot filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    private int radius = 6;
    private int padding = 8;
    private ViewPager viewPager;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Dot radius in dp. */
    public void setRadius(int radius) {
        this.radius = radius;
        requestLayout();
    }

    /** Space between dots in dp. */
    public void setPadding(int padding) {
        this.padding = padding;
        requestLayout();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        requestLayout();
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        float width = count * 2 * radius + Math.max(0, count - 1) * padding;
        setMeasuredDimension((int) (width * density), (int) (2 * radius * density));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        for (int i = 0; i < count; i++) {
            paint.setColor(i == viewPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            float x = (radius + i * (2 * radius + padding)) * density;
            canvas.drawCircle(x, radius * density, radius * density, paint);
        }
    }
}
