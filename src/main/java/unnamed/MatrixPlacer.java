/*
 * Writes the bits of the text's characters, treated as codewords, into a width-by-height byte
 * grid. Each cell starts at -1, meaning unset, and setModule stores 1 or 0. getModule returns true
 * for any cell that has been set, whether black or white. placeCodeword spreads one codeword's
 * eight bits over a block ending at (row, col), and placeBit wraps negative coordinates around the
 * grid.
 */
package unnamed;

import java.util.Arrays;

public class MatrixPlacer {

    public final CharSequence text;

    public final int width;

    public final int height;

    public final byte[] bits;

    public MatrixPlacer(CharSequence text, int width, int height) {

        this.text = text;
        this.width = width;
        this.height = height;
        this.bits = new byte[width * height];
        Arrays.fill(bits, (byte) -1);
    }

    public final void setModule(int r, int c, boolean black) {

        // placeBit passes (col, row), so the index becomes row * width + col.
        bits[c * width + r] = (byte) (black ? 1 : 0);
    }

    public final boolean getModule(int r, int c) {

        return bits[c * width + r] >= 0;
    }

    public final void placeBit(int row, int col, int codeword, int bit) {

        // A negative row wraps to the bottom and shifts the column by 4 - (height + 4) % 8: with
        // height 10, row -1 becomes 9 and col changes by -2.
        if (row < 0) {
            row += height;
            col += 4 - (height + 4) % 8;
        }
        if (col < 0) {
            col += width;
            row += 4 - (width + 4) % 8;
        }
        // Bit 1 tests mask 1 << 7 = 128, and bit 8 tests mask 1.
        setModule(col, row, (text.charAt(codeword) & 1 << (8 - bit)) != 0);
    }

    public final void placeCodeword(int row, int col, int codeword) {

        placeBit(row - 2, col - 2, codeword, 1);
        placeBit(row - 2, col - 1, codeword, 2);
        placeBit(row - 1, col - 2, codeword, 3);
        placeBit(row - 1, col - 1, codeword, 4);
        placeBit(row - 1, col, codeword, 5);
        placeBit(row, col - 2, codeword, 6);
        placeBit(row, col - 1, codeword, 7);
        placeBit(row, col, codeword, 8);
    }
}
