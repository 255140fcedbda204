// Stands in for ShimmerRecyclerView (com.cooltechworks:shimmerrecyclerview), which no registry here
// serves: a RecyclerView that shows grey placeholder rows until its real content arrives. Only the
// members the app calls.
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The placeholders here are a fixed five plain grey squares with no animation, and the saved
 * adapter and layout manager come back on hide. The library instead inflates a configurable demo
 * layout with an animated shimmer and reads its shimmer attributes in the constructor, which these
 * constructors ignore.
 */
public class ShimmerRecyclerView extends RecyclerView {

    public enum LayoutMangerType { LINEAR_VERTICAL, LINEAR_HORIZONTAL }

    private LayoutManager demoLayoutManager;
    private LayoutManager actualLayoutManager;
    private Adapter actualAdapter;
    private boolean shimmering;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDemoLayoutManager(LayoutMangerType type) {
        demoLayoutManager = new LinearLayoutManager(getContext(),
                type == LayoutMangerType.LINEAR_HORIZONTAL ? HORIZONTAL : VERTICAL, false);
    }

    /** Placeholder rows in the demo layout; the adapter and layout manager set before come back on hide. */
    public void showShimmerAdapter() {
        if (shimmering) return;
        shimmering = true;
        actualAdapter = getAdapter();
        actualLayoutManager = getLayoutManager();
        setLayoutManager(demoLayoutManager != null ? demoLayoutManager : new LinearLayoutManager(getContext()));
        setAdapter(new Placeholders());
    }

    public void hideShimmerAdapter() {
        if (!shimmering) return;
        shimmering = false;
        setLayoutManager(actualLayoutManager);
        setAdapter(actualAdapter);
    }

    private static final class Placeholders extends Adapter<ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            int size = (int) (120 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.setMargins(8, 8, 8, 8);
            row.setLayoutParams(params);
            row.setBackgroundColor(Color.LTGRAY);
            return new ViewHolder(row) { };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }
}
