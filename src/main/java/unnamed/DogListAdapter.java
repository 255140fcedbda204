/*
 * Binds a list of dogs to RecyclerView rows inflated from list_item_dog, showing name, nickname, a
 * cover or first photo and an optional favorite button. setDogs replaces the backing list and
 * redraws every row. onBindViewHolder reads a favorites flag from SharedPrefs, injected lazily
 * through Koin, and wires throttled listeners to the item and favorite callbacks. It calls
 * onLastItemReached when the last row of a list holding at least a page is bound. The
 * favoriteChanged flag is consumed by the next bind, which passes it to the favorite button and
 * then clears it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvera.azil.R;
import com.elvera.azil.ui.custom_views.AspectRatioImageView;
import com.elvera.azil.ui.custom_views.ClickableFrameLayout;
import com.elvera.domain.model.dogs.Dog;
import com.sackcentury.shinebuttonlib.ShineButton;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.text.StringsKt;

import org.koin.java.KoinJavaComponent;

public final class DogListAdapter extends RecyclerView.Adapter {
	public final Function0<Unit> onLastItemReached;
	public final Function1<Dog, Unit> onItemClicked;
	public final Function1<Dog, Unit> onFavoriteClicked;
	public final List<Dog> dogs;
	/**
	 * Passed as the second argument of ShineButton.setChecked on the first bind after it is set,
	 * then reset to false by that same bind.
	 */
	public boolean favoriteChanged;
	public final Lazy sharedPrefsDelegate;

	@Override
	public int getItemCount() {
		return dogs.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
		DogViewHolder holder = (DogViewHolder) viewHolder;
		if (holder == null) {
			Intrinsics.checkNotNullParameter(null, "holder");
			throw null;
		}

		Dog dog = dogs.get(position);
		Lazy prefsLazy = sharedPrefsDelegate;
		// The setting is reread on every bind, so a change reaches rows as they are rebound.
		boolean favoritesEnabled = ((SharedPrefs) prefsLazy.getValue()).isFavoritesEnabled();
		// Copied up front because the field is cleared at the end of this method.
		final boolean shouldUpdateCardDetails = favoriteChanged;
		Function1<Dog, Unit> onItemClick = onItemClicked;
		Function1<Dog, Unit> onFavoriteClick = onFavoriteClicked;
		if (dog == null) {
			Intrinsics.checkNotNullParameter(null, "");
			throw null;
		}

		if (onItemClick == null) {
			Intrinsics.checkNotNullParameter(null, "");
			throw null;
		}

		if (onFavoriteClick == null) {
			Intrinsics.checkNotNullParameter(null, "onFavoriteClicked");
			throw null;
		}

		TextView textView = (TextView) holder.findViewCached(ViewIds.petName);
		Intrinsics.checkNotNullExpressionValue(textView, "");
		textView.setText(dog.getName());
		textView = (TextView) holder.findViewCached(ViewIds.petNickname);
		Intrinsics.checkNotNullExpressionValue(textView, "petNickname");
		textView.setText(dog.getNickname());
		List<String> photos = dog.getPhoto();
		String coverImage = dog.getCoverImage();
		CharSequence coverImageText = (CharSequence) coverImage;
		// A non-blank cover image wins, then the first photo, then the placeholder drawable; for a
		// blank cover and photos [a, b], a is loaded.
		if (!StringsKt.isBlank(coverImageText)) {
			ViewUtils.loadImage((AspectRatioImageView)
					   holder.findViewCached(ViewIds.placeForPhoto), coverImage, R.drawable.dog_placeholder);
		} else if (!photos.isEmpty()) {
			ViewUtils.loadImage((AspectRatioImageView)
					   holder.findViewCached(ViewIds.placeForPhoto),
					   (String) photos.get(0),
					   R.drawable.dog_placeholder);
		} else {
			ViewUtils.loadDrawable((AspectRatioImageView)
						holder.findViewCached(ViewIds.placeForPhoto),
						R.drawable.dog_placeholder);
		}

		ShineButton favoriteButton;
		if (favoritesEnabled) {
			favoriteButton = (ShineButton) holder.findViewCached(ViewIds.iconFavourite);
			Intrinsics.checkNotNullExpressionValue(favoriteButton, "iconFavourite");
			ViewUtils.show((View) favoriteButton);
		} else {
			favoriteButton = (ShineButton) holder.findViewCached(ViewIds.iconFavourite);
			Intrinsics.checkNotNullExpressionValue(favoriteButton, "iconFavourite");
			ViewUtils.hide((View) favoriteButton);
		}

		// The checked state is set only while the button is shown.
		if (favoritesEnabled) {
			boolean isFavorite = dog.isFavorite();
			((ShineButton) holder.findViewCached(ViewIds.iconFavourite)).setChecked(isFavorite, shouldUpdateCardDetails);
		}

		// Each bind makes a fresh LongRef starting at 0, shared only with the listener built next,
		// so throttling state never carries over from a previous bind of this row.
		LongRef onItemClickThrottle = new LongRef();
		onItemClickThrottle.element = 0;

		View itemView = holder.containerView;
		itemView.setOnClickListener(new ThrottledDogClickListener(0, 1000L, onItemClickThrottle, onItemClick, dog));

		LongRef onFavoriteClickThrottle = new LongRef();

		onFavoriteClickThrottle.element = 0;

		View favoriteHolder = (ClickableFrameLayout) holder.findViewCached(ViewIds.iconFavoriteHolder);
		Intrinsics.checkNotNullExpressionValue(favoriteHolder, "iconFavoriteHolder");

		favoriteHolder.setOnClickListener
		(new ThrottledDogClickListener(1,
															  1000,
															  onFavoriteClickThrottle,
															  onFavoriteClick,
															  dog));

		boolean hasFullPage = false;
		boolean isLastPosition = false;
		boolean isNotFirst = false;
		// Paging trigger: with 25 items and a PAGE_SIZE of at most 25, binding position 24 fires
		// the callback. A single-item list never fires it because position 0 is excluded, and a
		// list shorter than PAGE_SIZE never fires it at all.
		if (this.getItemCount() >= ViewUtils.PAGE_SIZE) {
			hasFullPage = true;
		}

		if (position == this.getItemCount() - 1) {
			isLastPosition = true;
		}

		if (position > 0) {
			isNotFirst = true;
		}

		if (hasFullPage && isLastPosition && isNotFirst) {
			onLastItemReached.invoke();
		}

		// Cleared after every bind, so one change of the flag affects only the next row bound.
		favoriteChanged = false;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		if (parent == null) {
			Intrinsics.checkNotNullParameter(null, "parent");
			throw null;
		} else {
			View view = LayoutInflater.from(parent.getContext()).inflate
				(R.layout.list_item_dog, parent, false);

			Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare… parent,\n          false)");
			return new DogViewHolder(view);
		}
	}

	public final void setDogs(List<Dog> dogs) {
		if (dogs == null) {
			Intrinsics.checkNotNullParameter(null, "dogs");
			throw null;
		} else {
			// The final list is refilled rather than replaced; addAll copies the elements in, so
			// later edits to the caller's list are not seen until setDogs runs again.
			this.dogs.clear();
			this.dogs.addAll(dogs);
			this.notifyDataSetChanged();
		}
	}

	public DogListAdapter(Function0<Unit> onLastItemReached,
						  Function1<? super Dog, Unit> onItemClicked,
						  Function1<? super Dog, Unit> onFavoriteClicked) {
		super();
		if (onLastItemReached == null) {
			Intrinsics.checkNotNullParameter(null, "onLastItemReached");
			throw null;
		}

		if (onItemClicked == null) {
			Intrinsics.checkNotNullParameter(null, "");
			throw null;
		}

		if (onFavoriteClicked == null) {
			Intrinsics.checkNotNullParameter(null, "onFavoriteClicked");
			throw null;
		}

		this.onLastItemReached = onLastItemReached;
		this.onItemClicked = (Function1<Dog, Unit>) onItemClicked;
		this.onFavoriteClicked = (Function1<Dog, Unit>) onFavoriteClicked;
		this.dogs = new ArrayList<>();
		sharedPrefsDelegate = KoinJavaComponent.inject(SharedPrefs.class);
	}
}
