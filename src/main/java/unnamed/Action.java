/*
 * Declares a single operation that takes no arguments and returns nothing, for implementations to
 * run on demand.
 */
package unnamed;

public interface Action {
    void run();
}
