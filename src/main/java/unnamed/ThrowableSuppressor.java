/*
 * Abstract operation on two throwables whose behaviour each subclass supplies.
 */
package unnamed;

public abstract class ThrowableSuppressor {
    public abstract void addSuppressed(Throwable th, Throwable th2);
}
