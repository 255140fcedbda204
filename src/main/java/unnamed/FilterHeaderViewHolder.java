package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/** A group's title on a filter screen. */
public final class FilterHeaderViewHolder extends RecyclerView.ViewHolder {
    public final View containerView;
    public HashMap<Integer, View> viewCache;

    public FilterHeaderViewHolder(View view) {
        super(view);
        containerView = view;
    }
}
