/*
 * Lists the three lifetimes an instance can be given: Single, Factory and Scoped.
 */
package unnamed;

public enum InstanceScope {
    Single,
    Factory,
    Scoped
}
