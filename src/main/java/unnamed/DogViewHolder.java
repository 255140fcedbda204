package unnamed;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the dogs list; its views are looked up once. */
public final class DogViewHolder extends RecyclerView.ViewHolder {
	public final View containerView;
	private final SparseArray<View> viewCache = new SparseArray<>();

	public DogViewHolder(View view) {
		super(view);
		containerView = view;
	}

	public View findViewCached(int id) {
		View view = viewCache.get(id);
		if (view == null) {
			view = containerView.findViewById(id);
			viewCache.put(id, view);
		}
		return view;
	}
}
