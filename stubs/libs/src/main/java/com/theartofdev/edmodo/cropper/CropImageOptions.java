// Stand-in for com.theartofdev.edmodo:android-image-cropper (not served by any registry): the crop
// options the app hands to CropImageActivity.
package com.theartofdev.edmodo.cropper;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Two fields only, while the library sets aspect through aspectRatioX, aspectRatioY and
 * fixAspectRatio.
 */
public class CropImageOptions implements Parcelable {
    /** The crop window's width to height; 0 keeps the image's own aspect. */
    public float aspectRatio;
    /** The share of each side left out around the centred crop window. */
    public float initialCropWindowPaddingRatio = 0.1f;

    public CropImageOptions() {
    }

    /** Rejects options that cannot make a crop window. */
    public void validate() {
        if (aspectRatio < 0 || initialCropWindowPaddingRatio < 0 || initialCropWindowPaddingRatio >= 0.5f) {
            throw new IllegalArgumentException("Cannot make a crop window from these options");
        }
    }

    protected CropImageOptions(Parcel in) {
        aspectRatio = in.readFloat();
        initialCropWindowPaddingRatio = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(aspectRatio);
        dest.writeFloat(initialCropWindowPaddingRatio);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CropImageOptions> CREATOR = new Creator<CropImageOptions>() {
        public CropImageOptions createFromParcel(Parcel in) {
            return new CropImageOptions(in);
        }

        public CropImageOptions[] newArray(int size) {
            return new CropImageOptions[size];
        }
    };
}
