/*
 * Rebuilds a ResponseData2 from a Parcel by reading tagged fields up to the end position given by
 * the header. Fields it knows are kept and the rest are skipped.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header = ViewUtils.readHeader(parcel);
        boolean finished = false;
        String message = null;
        IBinder binder = null;
        boolean known = false;

        while (parcel.dataPosition() < header) {
            int val = parcel.readInt();
            // The low 16 bits of each tag pick the field; the reader also receives the full tag.
            switch (0xffff & val) {
                case 1:
                    message = ViewUtils.readString(parcel, val);
                    break;
                case 2:
                    binder = ViewUtils.readBinder(parcel, val);
                    break;
                case 3:
                    finished = ViewUtils.readBoolean(parcel, val);
                    break;
                case 4:
                    known = ViewUtils.readBoolean(parcel, val);
                    break;
                default:
                    // Skipping unknown ids lets parcels with extra fields still be read.
                    ViewUtils.skipUnknownField(parcel, val);
            }
        }
        ViewUtils.finishHeader(parcel, header);
        return new ResponseData2(message, binder, finished, known);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array of nulls of size i, as Parcelable.Creator requires.
        return new ResponseData2[i];
    }
}
