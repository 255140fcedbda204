/*
 * A list row holder that looks up its child views by id once and keeps them in a map for later
 * calls.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DogViewHolder extends RecyclerView.ViewHolder {
	public HashMap viewCache;
	public final View containerView;

	public View findViewCached(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View container;
		View cached;
		// A view that is not found is stored as null, so the same id is searched again on the next
		// call.
		if ((cached = (View)this.viewCache.get(id)) == null) {
			container = this.containerView;
			if (container == null) {
				return (View)null;
			}

			cached = container.findViewById(id);
			this.viewCache.put(id, cached);
		}

		return cached;
	}

	public DogViewHolder(View containerView) {
		super(containerView);
		if (containerView == null) {
			Intrinsics.checkNotNullParameter(null, "containerView");
			throw null;
		} else {
			this.containerView = containerView;
		}
	}

}
