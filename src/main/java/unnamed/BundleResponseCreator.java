/*
 * Rebuilds a BundleResponse from a SafeParcel-encoded Parcel. It reads the object header to find
 * the end position, then consumes field headers until it reaches that position.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleResponseCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = SafeParcelReader.validateObjectHeader(parcel);
		Bundle bundle = null;
		Event[] eventArr = null;
		while (parcel.dataPosition() < end) {
			int readInt = parcel.readInt();
			// The low 16 bits hold the field id.
			switch (65535 & readInt) {
				// Field 1 is the Bundle and field 2 the Event array; other ids are skipped, and a
				// field that never appears leaves its value null.
				case 1:
					bundle = SafeParcelReader.createBundle(parcel, readInt);
					break;
				case 2:
					eventArr = SafeParcelReader.createTypedArray(parcel, readInt, Event.CREATOR);
					break;
				default:
					SafeParcelReader.skipUnknownField(parcel, readInt);
					break;
			}
		}
		// Throws when the reads did not stop exactly at the end position.
		SafeParcelReader.ensureAtEnd(parcel, end);
		return new BundleResponse(bundle, eventArr);
	}

	@Override
	public final Object[] newArray(int i) {
		return new BundleResponse[i];
	}
}
