/*
 * Key over a byte array: the base class receives a copy of the first 25 bytes, zero-padded if the
 * input is shorter, while getBytes returns the full array as passed.
 */
package unnamed;

import java.util.Arrays;

public final class FixedByteArrayKey extends ByteKeyBase {
    public final byte[] bytes;

    public FixedByteArrayKey(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getBytes() {
        return this.bytes;
    }
}
