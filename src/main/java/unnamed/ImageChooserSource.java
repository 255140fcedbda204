/*
 * The two image sources the chooser offers, camera and gallery. Each holds the drawable and string
 * resource ids for its entry.
 */
package unnamed;

import com.elvera.azil.R;

public enum ImageChooserSource {
    CAMERA(R.drawable.icn_photo, R.string.image_chooser_camera),
    GALLERY(R.drawable.icn_gallery, R.string.image_chooser_gallery);

    public final int iconRes;
    public final int titleRes;

    ImageChooserSource(int iconRes, int titleRes) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
    }
}
