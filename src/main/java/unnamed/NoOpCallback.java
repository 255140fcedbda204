/*
 * Empty implementation of SingletonProvider.Provider that adds no behaviour of its own.
 */
package unnamed;

public final class NoOpCallback implements SingletonProvider.Provider {}
