// Stand-in for the page indicator library com.romandanylyk:pageindicatorview (package com.rd), which
// no registry here serves: a row of dots, one per page of a ViewPager, the current page's dot filled.
// Only the members that the app calls, plus the piv_viewPager attribute that binds it from a layout.
package com.rd;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elvera.azil.R;

public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener {
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int viewPagerId;
    private ViewPager viewPager;
    private float radius;
    private float padding;
    private int selection;

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
        // Only piv_viewPager is read and the colours are fixed, while the library also honours
        // attributes such as piv_radius and colours.
        viewPagerId = array.getResourceId(R.styleable.PageIndicatorView_piv_viewPager, View.NO_ID);
        array.recycle();
        selectedPaint.setColor(Color.WHITE);
        unselectedPaint.setColor(Color.argb(128, 255, 255, 255));
        setRadius(6);
        setPadding(8);
    }

    /** Dot radius, in dp. */
    public void setRadius(int radiusDp) {
        radius = radiusDp * getResources().getDisplayMetrics().density;
        requestLayout();
    }

    /** Space between dots, in dp. */
    public void setPadding(int paddingDp) {
        padding = paddingDp * getResources().getDisplayMetrics().density;
        requestLayout();
    }

    public void setViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        selection = pager.getCurrentItem();
        pager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager == null && viewPagerId != View.NO_ID) {
            View pager = getRootView().findViewById(viewPagerId);
            if (pager instanceof ViewPager) {
                setViewPager((ViewPager) pager);
            }
        }
    }

    private int count() {
        return viewPager == null || viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = count();
        int width = (int) (count * 2 * radius + Math.max(0, count - 1) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float start = (getWidth() - (count * 2 * radius + Math.max(0, count - 1) * padding)) / 2;
        for (int i = 0; i < count; i++) {
            float x = start + radius + i * (2 * radius + padding);
            canvas.drawCircle(x, getHeight() / 2f, radius, i == selection ? selectedPaint : unselectedPaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        selection = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
