/*
 * A filter list's header holder that finds child views by id through a lazily created map, so each
 * id is looked up in the container once.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class FilterHeaderViewHolder extends RecyclerView.ViewHolder {

    public final View containerView;
    public HashMap viewCache;

    public FilterHeaderViewHolder(View containerView) {
        super(containerView);
        this.containerView = containerView;
        if (containerView != null) {
        } else {
            Intrinsics.checkNotNullParameter(null, "containerView");
            throw null;
        }
    }

    public View findView(int id) {

        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);

        // A miss, including a cached null, searches the container again and stores the result.
        if (view == null) {
            View container = containerView;
            if (container == null) {
                return null;
            }

            view = container.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }
}
