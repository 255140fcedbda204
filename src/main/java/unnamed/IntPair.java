/*
 * Holds two ints; combine ORs them, and clear zeroes second for mask 1 and first for any other
 * mask.
 */
package unnamed;

public class IntPair {
    public int first;
    public int second;

    public int combine() {
        return first | second;
    }

    public void clear(int mask) {
        if (mask == 1) {
            second = 0;
        } else {
            first = 0;
        }
    }


};
