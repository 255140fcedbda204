/*
 * Parcelable.Creator that rebuilds a ServiceRequest from a parcel written as tagged fields inside
 * an object header. Each field is read by its id into a local variable. Missing fields keep their
 * defaults of 0, null or false. The eleven values are then passed to the ServiceRequest
 * constructor in field order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;

public final class SignInCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Gives the parcel position where this object's data ends, and the loop reads fields until
        // it reaches that point.
        int end = ViewUtils.validateObjectHeader(parcel);
        int firstValue = 0;
        int secondValue = 0;
        int thirdValue = 0;
        String str = null;
        IBinder iBinder = null;
        Scope[] scopeArr = null;
        Bundle bundle = null;
        Account account = null;
        Event[] features = null;
        Event[] optionalFeatures = null;
        boolean flag = false;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id; for example, low bits of 6 route
            // to the Scope array. The whole header is still passed to each reader.
            switch (65535 & header) {
                case 1:
                    firstValue = ViewUtils.readInt(parcel, header);
                    break;
                case 2:
                    secondValue = ViewUtils.readInt(parcel, header);
                    break;
                case 3:
                    thirdValue = ViewUtils.readInt(parcel, header);
                    break;
                case 4:
                    str = ViewUtils.createString(parcel, header);
                    break;
                case 5:
                    iBinder = ViewUtils.readIBinder(parcel, header);
                    break;
                case 6:
                    scopeArr = ViewUtils.createTypedArray(parcel, header, Scope.CREATOR);
                    break;
                case 7:
                    bundle = ViewUtils.createBundle(parcel, header);
                    break;
                case 8:
                    account = ViewUtils.createParcelable(parcel, header, Account.CREATOR);
                    break;
                // Id 9 and any unrecognized id are skipped over, so unexpected fields do not stop
                // parsing.
                case 9:
                default:
                    ViewUtils.skipUnknownField(parcel, header);
                    break;
                case 10:
                    features = ViewUtils.createTypedArray(parcel, header, Event.CREATOR);
                    break;
                case 11:
                    optionalFeatures = ViewUtils.createTypedArray(parcel, header, Event.CREATOR);
                    break;
                case 12:
                    flag = ViewUtils.readBoolean(parcel, header);
                    break;
            }
        }
        ViewUtils.ensureAtEnd(parcel, end);
        return new ServiceRequest(firstValue, secondValue, thirdValue, str, iBinder, scopeArr, bundle, account, features, optionalFeatures, flag);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // Returns an array of ServiceRequest, so callers get the concrete element type.
        return new ServiceRequest[i];
    }
}
