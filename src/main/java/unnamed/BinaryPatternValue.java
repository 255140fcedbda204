/*
 * Output node holding a bit pattern as two shorts; write hands both to BitBuffer.appendBits and
 * ignores the byte array.
 */
package unnamed;

public final class BinaryPatternValue extends OutputSink {
    public final short first;
    public final short second;

    public BinaryPatternValue(OutputSink outputSink, int i, int i2) {
        super(outputSink);
        this.first = (short) i;
        this.second = (short) i2;
    }

    public void write(BitBuffer bits, byte[] bytes) {
        bits.appendBits(this.first, this.second);
    }

    public String toString() {
        short i = this.first;
        short i2 = this.second;
        // Setting bit `second` keeps leading zeros and substring(1) strips it, so first=5,
        // second=4 gives 10101, then <0101>.
        return "<" + Integer.toBinaryString((i & ((1 << i2) - 1)) | (1 << i2) | (1 << this.second)).substring(1) + ">";
    }
}
