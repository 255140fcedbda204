/*
 * Immutable pair of an int code and a message that can be written to a Parcel. The code goes in
 * tagged field 1 and the message in field 2. The CREATOR, a StringIntParcelCreator, reads it back.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class CodeMessagePair extends ParcelableBase {
    public static final Parcelable.Creator<CodeMessagePair> CREATOR = new StringIntParcelCreator();
    public final int code;
    public final String message;

    public CodeMessagePair(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null || !(obj instanceof CodeMessagePair)) {
            return false;
        }
        CodeMessagePair other = (CodeMessagePair) obj;
        // Two pairs are equal only when both the code and the message match.
        return other.code == this.code && ViewUtils.equal(other.message, this.message);
    }

    @Override
    public int hashCode() {
        // Hashing only the code stays consistent with equals, because equal pairs share a code.
        // Pairs that differ only in message get the same hash.
        return this.code;
    }

    @Override
    public String toString() {
        int i = this.code;
        String str = this.message;
        StringBuilder sb = new StringBuilder(BundleFactory.estimateCapacity(str, 12));
        // Renders as code:message. For example, code 404 with message missing prints 404:missing.
        sb.append(i).append(":").append(str);
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The header position is kept so finishObjectHeader can close the object after every field
        // is written.
        int beginObjectHeader = ViewUtils.beginObjectHeader(parcel);
        ViewUtils.writeInt(parcel, 1, this.code);
        ViewUtils.writeString(parcel, 2, this.message, false);
        ViewUtils.finishObjectHeader(parcel, beginObjectHeader);
    }
}
