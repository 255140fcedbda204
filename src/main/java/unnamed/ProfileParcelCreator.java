/*
 * Rebuilds a PropertyCallback from a Parcel. createFromParcel starts every field at a default,
 * overwrites each one whose tag appears before the header's end offset, and passes all fields to
 * the constructor in ascending id order. newArray gives typed arrays.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ProfileParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ViewUtils.readHeader(parcel);
        // When field 11 is absent, Integer.MIN_VALUE is widened to the long -2147483648. This
        // differs from the other long fields, which default to 0.
        long long11 = Integer.MIN_VALUE;
        long long6 = 0;
        long long7 = 0;
        long long13 = 0;
        long long14 = 0;
        long long22 = 0;
        String string2 = null;
        String string3 = null;
        String string4 = null;
        String string5 = null;
        String string8 = null;
        String string12 = null;
        String string19 = null;
        ArrayList<String> list23 = null;
        String string24 = null;
        // A nullable Boolean keeps three states: absent or written as null, true, and false.
        Boolean boolean21 = null;
        // Missing boolean fields default as follows: 9, 16 and 17 to true, and 10 and 18 to false.
        boolean flag9 = true;
        boolean flag10 = false;
        boolean flag16 = true;
        boolean flag17 = true;
        boolean flag18 = false;
        int int15 = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of the tag select the field. The whole tag is passed to each reader.
            switch (65535 & readInt) {
                case 2:
                    string2 = ViewUtils.readString(parcel, readInt);
                    break;
                case 3:
                    string3 = ViewUtils.readString(parcel, readInt);
                    break;
                case 4:
                    string4 = ViewUtils.readString(parcel, readInt);
                    break;
                case 5:
                    string5 = ViewUtils.readString(parcel, readInt);
                    break;
                case 6:
                    long6 = ViewUtils.readLong(parcel, readInt);
                    break;
                case 7:
                    long7 = ViewUtils.readLong(parcel, readInt);
                    break;
                case 8:
                    string8 = ViewUtils.readString(parcel, readInt);
                    break;
                case 9:
                    flag9 = ViewUtils.readBoolean(parcel, readInt);
                    break;
                case 10:
                    flag10 = ViewUtils.readBoolean(parcel, readInt);
                    break;
                case 11:
                    long11 = ViewUtils.readLong(parcel, readInt);
                    break;
                case 12:
                    string12 = ViewUtils.readString(parcel, readInt);
                    break;
                case 13:
                    long13 = ViewUtils.readLong(parcel, readInt);
                    break;
                case 14:
                    long14 = ViewUtils.readLong(parcel, readInt);
                    break;
                case 15:
                    int15 = ViewUtils.readInt(parcel, readInt);
                    break;
                case 16:
                    flag16 = ViewUtils.readBoolean(parcel, readInt);
                    break;
                case 17:
                    flag17 = ViewUtils.readBoolean(parcel, readInt);
                    break;
                case 18:
                    flag18 = ViewUtils.readBoolean(parcel, readInt);
                    break;
                case 19:
                    string19 = ViewUtils.readString(parcel, readInt);
                    break;
                // Id 20, id 1 and any other unlisted id are skipped, not stored.
                case 20:
                default:
                    ViewUtils.skipUnknownField(parcel, readInt);
                    break;
                case 21:
                    // The size of field 21 decides its form, and a size of 0 means it was written
                    // as null.
                    int readSize = ViewUtils.readSize(parcel, readInt);
                    if (readSize == 0) {
                        boolean21 = null;
                        break;
                    } else {
                        // Otherwise checkFixedSize is told to expect 4 bytes. The int is then
                        // read, and any nonzero value means TRUE, so 0 gives FALSE and 1 or 7 give
                        // TRUE.
                        ViewUtils.checkFixedSize(parcel, readSize, 4);
                        boolean21 = Boolean.valueOf(parcel.readInt() != 0);
                        break;
                    }
                case 22:
                    long22 = ViewUtils.readLong(parcel, readInt);
                    break;
                case 23:
                    list23 = ViewUtils.readStringList(parcel, readInt);
                    break;
                case 24:
                    string24 = ViewUtils.readString(parcel, readInt);
                    break;
            }
        }
        ViewUtils.validateEnd(parcel, readHeader);
        // Arguments follow ids 2 through 19 in order, then 21, 22, 23 and 24.
        return new PropertyCallback(string2, string3, string4, string5, long6, long7, string8, flag9, flag10, long11, string12, long13, long14, int15, flag16, flag17, flag18, string19, boolean21, long22, list23, string24);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PropertyCallback[i];
    }
}
