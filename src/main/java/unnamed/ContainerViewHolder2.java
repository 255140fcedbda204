/*
 * RecyclerView holder that keeps its item view and remembers findViewById results by id in a map
 * made on first use.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

public final class ContainerViewHolder2 extends RecyclerView.ViewHolder {
    public final View containerView;
    public HashMap viewCache;

    public ContainerViewHolder2(View view) {
        super(view);
        // A null view is rejected by throwing, so containerView is set for every built holder.
        if (view != null) {
            this.containerView = view;
        } else {
            Intrinsics.throwParameterIsNull("containerView");
            throw null;
        }
    }

    public View findViewCached(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // The int id is boxed to an Integer key, so get and put use the same key type.
        View view = (View) this.viewCache.get(i);
        // A stored null counts as a miss. An id absent from the view is therefore searched again,
        // and null stored again, on every call.
        if (view == null) {
            View container = this.containerView;
            if (container == null) {
                return null;
            }
            view = container.findViewById(i);
            this.viewCache.put(i, view);
        }
        return view;
    }
}
