/*
 * Holds a list of image strings and a cover image, both required non-null; the constructor throws
 * through Kotlin's null check before storing either.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DogPhotoSet extends RegistryBase {
	public final List<String> images;
	public final String coverImage;

	public DogPhotoSet(List<String> images, String coverImage) {
		super(null);
		if (images == null) {
			Intrinsics.checkNotNullParameter(null, "images");
			throw null;
		} else if (coverImage == null) {
			Intrinsics.checkNotNullParameter(null, "coverImage");
			throw null;
		}

		this.images = images;
		this.coverImage = coverImage;
	}
}
