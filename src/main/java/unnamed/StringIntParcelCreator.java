/*
 * Rebuilds StringIntData from a parcel of tagged fields. It reads the end position from the
 * header, then loops over fields until that position, taking field 1 as the int, field 2 as the
 * string and skipping any other.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringIntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ViewUtils.readHeader(parcel);
        String str = null;
        // Fields absent from the parcel keep the defaults 0 and null.
        int i = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header give the field id, and the whole header is
            // passed to the readers.
            int i2 = 65535 & readInt;
            if (i2 == 1) {
                i = ViewUtils.readInt(parcel, readInt);
            } else if (i2 != 2) {
                ViewUtils.skipUnknownField(parcel, readInt);
            } else {
                str = ViewUtils.readString(parcel, readInt);
            }
        }
        ViewUtils.finishHeader(parcel, readHeader);
        return new StringIntData(i, str);
    }

    @Override
    public final Object[] newArray(int i) {
        return new StringIntData[i];
    }
}
