/*
 * The identity hash is taken once, at construction. hashCode therefore stays the same after the
 * referent is cleared, and the reference can still be located in a hash-based collection once it
 * comes off the ReferenceQueue.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference wrapping a Throwable, compared by the referent's identity.
 */
public final class ThrowableWeakReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableWeakReference(Throwable referent, ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // A null referent is rejected because there would be no identity to hash.
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        identityHash = System.identityHashCode(referent);
    }

    @Override
    public final int hashCode() {
        return identityHash;
    }

    @Override
    public final boolean equals(Object o) {
        // Only exact ThrowableWeakReference instances can compare equal; subclasses and other
        // reference types never do.
        if (o == null || o.getClass() != ThrowableWeakReference.class) {
            return false;
        }
        if (this == o) {
            return true;
        }
        ThrowableWeakReference that = (ThrowableWeakReference) o;
        // Equality needs the same stored hash and the same referent. Once both referents are
        // cleared, both get() calls return null and the stored hashes alone decide.
        return this.identityHash == that.identityHash && this.get() == that.get();
    }
}
