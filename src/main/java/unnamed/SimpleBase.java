/*
 * Abstract base whose marker constructor only delegates to the no-argument constructor.
 */
package unnamed;

public abstract class SimpleBase {
    public SimpleBase() {
    }

    public SimpleBase(DefaultConstructorMarker marker) {
        this();
    }
}
