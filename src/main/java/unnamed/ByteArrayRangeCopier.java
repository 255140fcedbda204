/*
 * Copies a byte array slice given an offset and a length.
 */
package unnamed;

import java.util.Arrays;

public final class ByteArrayRangeCopier implements RangeCopier {
    public ByteArrayRangeCopier(RangeConfig config) {
    }

    @Override
    public byte[] copyRange(byte[] bytes, int offset, int length) {
        // Offset 2 with length 3 copies indices 2 to 4.
        return Arrays.copyOfRange(bytes, offset, length + offset);
    }
}
