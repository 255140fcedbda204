/*
 * Wraps a non-null context reference together with a mutable timestamp that starts at zero.
 */
package unnamed;

public final class TrackedReference {
    public final ContextReference reference;
    public long timestamp;

    public TrackedReference(ContextReference reference) {
        ViewUtils.checkNotNull(reference);
        this.reference = reference;
    }
}
