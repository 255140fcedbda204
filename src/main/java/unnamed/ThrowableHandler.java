/*
 * Declares one hook that attaches a suppressed throwable to another.
 */
package unnamed;

public abstract class ThrowableHandler {
    public abstract void addSuppressed(Throwable cause, Throwable exception);
}
