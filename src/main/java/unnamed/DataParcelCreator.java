/*
 * Rebuilds a DataParcel from a Parcel written as a run of field headers. The object header gives
 * the end position, and the id in each field header selects the slot that field fills. Unknown ids
 * are skipped. Fields absent from the parcel keep their defaults: null for the objects, 0 for the
 * int and long.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creates {@link DataParcel} instances out of a {@link Parcel}.
 */
public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ViewUtils.validateObjectHeader(parcel);
        String firstString = null;
        Long longObject = null;
        Float floatObject = null;
        String secondString = null;
        String thirdString = null;
        Double doubleObject = null;
        long longValue = 0L;
        int intValue = 0;

        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Masking with 0xFFFF keeps the low 16 bits as the field id; for example, a header of
            // 0x00080004 selects field 4. The full header is still passed to the readers.
            switch ('\uffff' & header) {
                case 1:
                    intValue = ViewUtils.readInt(parcel, header);
                    break;
                case 2:
                    firstString = ViewUtils.createString(parcel, header);
                    break;
                case 3:
                    longValue = ViewUtils.readLong(parcel, header);
                    break;
                case 4: {
                    int size = ViewUtils.readSize(parcel, header);
                    // A size of zero means the Long was written as null; otherwise checkSize
                    // receives the size and 8, the byte width of a long, before the raw value is
                    // read.
                    if (size == 0) {
                        longObject = null;
                        break;
                    }
                    ViewUtils.checkSize(parcel, size, 8);
                    longObject = parcel.readLong();
                    break;
                }
                case 5:
                    floatObject = ViewUtils.readFloatObject(parcel, header);
                    break;
                case 6:
                    secondString = ViewUtils.createString(parcel, header);
                    break;
                case 7:
                    thirdString = ViewUtils.createString(parcel, header);
                    break;
                // Field 8 uses the same null-or-eight-byte pattern for a boxed Double.
                case 8: {
                    int size = ViewUtils.readSize(parcel, header);
                    if (size == 0) {
                        doubleObject = null;
                        break;
                    }
                    ViewUtils.checkSize(parcel, size, 8);
                    doubleObject = parcel.readDouble();
                    break;
                }
                default:
                    ViewUtils.skipUnknownField(parcel, header);
                    break;
            }
        }

        // Once the loop exits, the parcel position is checked against the end taken from the
        // object header.
        ViewUtils.ensureAtEnd(parcel, end);
        // The arguments follow field-id order 1 through 8.
        return new DataParcel(intValue, firstString, longValue, longObject, floatObject, secondString, thirdString, doubleObject);
    }

    @Override
    public final Object[] newArray(int size) {
        return new DataParcel[size];
    }
}
