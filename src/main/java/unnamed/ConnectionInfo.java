/*
 * Parcelable holder for a version, a binder for an AuthClient, a ConnectionResult and two flags.
 * writeToParcel lays them out as SafeParcel fields 1 to 5, and CREATOR rebuilds instances.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ConnectionInfo extends ParcelableBase {
    public static final Parcelable.Creator<ConnectionInfo> CREATOR = new ConnectionInfoCreator();
    public final int version;
    public IBinder binder;
    public ConnectionResult account;
    public boolean consent;
    public boolean grantedScopes;

    public ConnectionInfo(int version, IBinder iBinder, ConnectionResult account, boolean consent, boolean grantedScopes) {
        this.version = version;
        this.binder = iBinder;
        this.account = account;
        this.consent = consent;
        this.grantedScopes = grantedScopes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo connectionInfo = (ConnectionInfo) obj;
        // Equality looks only at the ConnectionResult and at the AuthClient obtained from the
        // binder. Version and both flags are ignored, so two instances that differ only in consent
        // compare equal.
        return this.account.equals(connectionInfo.account) && getAuthClient().equals(connectionInfo.getAuthClient());
    }

    public AuthClient getAuthClient() {
        // Converts the binder on every call; nothing is cached.
        return AuthClient.Stub.asInterface(this.binder);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.version);
        // The false arguments here and on the next line make the writer omit a null binder or
        // result instead of writing an empty entry.
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.writeParcelable(parcel, 3, this.account, i, false);
        SafeParcelWriter.writeBoolean(parcel, 4, this.consent);
        SafeParcelWriter.writeBoolean(parcel, 5, this.grantedScopes);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
