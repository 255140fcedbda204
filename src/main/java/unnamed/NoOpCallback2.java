/*
 * Declares a Callback implementation with an empty body, adding nothing to what Callback itself
 * supplies.
 */
package unnamed;

public final class NoOpCallback2 implements Callback {
}
