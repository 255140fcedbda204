/*
 * Base for parcelable models that reports describeContents as 0, so no file descriptors are
 * flagged.
 */
package unnamed;

public abstract class ParcelableBase implements ParcelableModel {
    @Override
    public final int describeContents() {
        return 0;
    }
}
