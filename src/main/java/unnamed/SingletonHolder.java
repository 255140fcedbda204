/*
 * Keeps one InstanceHolder2, created eagerly with null; volatile makes any reassignment visible to
 * other threads.
 */
package unnamed;

public final class SingletonHolder {

    public static volatile InstanceHolder2 instance = new InstanceHolder2(null);
}
