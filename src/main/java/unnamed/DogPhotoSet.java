package unnamed;

import java.util.List;

public final class DogPhotoSet extends RegistryBase {
	public final List<String> images;
	public final String coverImage;

	public DogPhotoSet(List<String> images, String coverImage) {
		super(null);
		if (images == null) {
			NullChecks.throwParameterIsNull("images");
			throw null;
		} else if (coverImage == null) {
			NullChecks.throwParameterIsNull("coverImage");
			throw null;
		}

		this.images = images;
		this.coverImage = coverImage;
	}
}
