/*
 * Binds the type argument of kb1 to Integer and declares no members of its own.
 */
package unnamed;

public interface IntegerHolder extends kb1<Integer> {}
