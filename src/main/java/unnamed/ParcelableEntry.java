/*
 * Mutable record of name, type, count, timestamp, extras and uri. It is written to a Parcel as
 * tagged fields 1 to 6, and its CREATOR, a ParcelableEntryCreator, reads it back.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableEntry extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableEntry> CREATOR = new ParcelableEntryCreator();
    public String name;
    public Bundle extras = null;
    public long timestamp = 0;
    public Uri uri;
    public int count;
    public String type;

    public ParcelableEntry(String name, String type, int count, long timestamp, Bundle extras, Uri uri) {
        this.name = name;
        this.type = type;
        this.count = count;
        this.timestamp = timestamp;
        this.extras = extras;
        this.uri = uri;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = ViewUtils.beginObjectHeader(parcel);
        ViewUtils.writeString(parcel, 1, this.name, false);
        ViewUtils.writeString(parcel, 2, this.type, false);
        ViewUtils.writeInt(parcel, 3, this.count);
        ViewUtils.writeLong(parcel, 4, this.timestamp);
        Bundle bundle = this.extras;
        // A null extras is written as an empty Bundle, so field 5 never carries null.
        if (bundle == null) {
            bundle = new Bundle();
        }
        ViewUtils.writeBundle(parcel, 5, bundle, false);
        // The parcel flags i are passed on to the uri write.
        ViewUtils.writeParcelable(parcel, 6, this.uri, i, false);
        ViewUtils.finishObjectHeader(parcel, beginObjectHeader);
    }
}
