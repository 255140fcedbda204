/*
 * Rebuilds ResultStatus objects from a parcel. It reads tagged fields up to the end position taken
 * from the object header: field 1 is the code, field 2 the payload, and any other field is
 * skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ViewUtils.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these defaults: code 0 and a null payload.
        int code = 0;
        Payload payload = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of the header select the field. For example, header 65537 gives 1,
            // so the code is read.
            int fieldId = 65535 & header;
            if (fieldId == 1) {
                code = ViewUtils.readInt(parcel, header);
            } else if (fieldId != 2) {
                ViewUtils.skipUnknownField(parcel, header);
            } else {
                payload = ViewUtils.createParcelable(parcel, header, Payload.CREATOR);
            }
        }
        ViewUtils.ensureAtEnd(parcel, end);
        return new ResultStatus(code, payload);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ResultStatus[i];
    }
}
