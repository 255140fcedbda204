/*
 * Turns a Parcel back into a ConnectionResult for Android's Parcelable machinery. createFromParcel
 * reads tagged fields up to the end offset from the header and then calls the four-argument
 * constructor. newArray supplies typed arrays for bulk reads.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;

/**
 * Builds a ConnectionResult from a length-prefixed parcel of id-tagged fields; absent fields keep
 * defaults of 0 or null.
 */
public final class ConnectionResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new ConnectionResult[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // readHeader yields the parcel position where this object's fields end, and the loop below
        // reads tags until dataPosition reaches it.
        int readHeader = ViewUtils.readHeader(parcel);
        PendingIntent pendingIntent = null;
        String string4 = null;
        int versionCode = 0;
        int statusCode = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // Only the low 16 bits of the tag name the field. The whole tag int is still handed to
            // each reader call. For example, a tag whose low 16 bits are 2 fills statusCode.
            int fieldId = 65535 & readInt;
            if (fieldId == 1) {
                versionCode = ViewUtils.readInt(parcel, readInt);
            } else if (fieldId == 2) {
                statusCode = ViewUtils.readInt(parcel, readInt);
            } else if (fieldId == 3) {
                pendingIntent = ViewUtils.readParcelable(parcel, readInt, PendingIntent.CREATOR);
            } else if (fieldId != 4) {
                // Ids other than 1 to 4 are passed to skipUnknownField, so parsing goes on past
                // them.
                ViewUtils.skipUnknownField(parcel, readInt);
            } else {
                string4 = ViewUtils.readString(parcel, readInt);
            }
        }
        // The end offset is checked once all fields are consumed.
        ViewUtils.validateEnd(parcel, readHeader);
        return new ConnectionResult(versionCode, statusCode, pendingIntent, string4);
    }
}
