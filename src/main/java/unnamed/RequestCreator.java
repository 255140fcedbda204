/*
 * Rebuilds a Request from a tagged-field parcel: field 1 is an int, field 2 an AccountStatus and
 * field 3 a ConnectionInfo. Fields may arrive in any order. A missing field keeps 0 or null, and
 * an unknown field id is skipped.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ViewUtils.readHeader(parcel);
        int i = 0;
        AccountStatus accountStatus = null;
        ConnectionInfo connectionInfo = null;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            // The low 16 bits of each field header hold the field id. The full header is passed on
            // to the readers.
            switch (65535 & readInt) {
                case 1:
                    i = ViewUtils.readInt(parcel, readInt);
                    break;
                case 2:
                    accountStatus = (AccountStatus) ViewUtils.readParcelable(parcel, readInt, AccountStatus.CREATOR);
                    break;
                case 3:
                    connectionInfo = (ConnectionInfo) ViewUtils.readParcelable(parcel, readInt, ConnectionInfo.CREATOR);
                    break;
                default:
                    ViewUtils.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        ViewUtils.finishHeader(parcel, readHeader);
        return new Request(i, accountStatus, connectionInfo);
    }

    @Override
    public final Object[] newArray(int i) {
        // Sized array required by Parcelable.Creator. Every element starts as null.
        return new Request[i];
    }
}
