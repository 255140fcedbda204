/*
 * Byte source that loads its bytes lazily through loadBytes and holds them only weakly, reloading
 * them after the garbage collector clears them. Access is synchronized on the instance.
 */
package unnamed;

import java.lang.ref.WeakReference;

public abstract class CachedBytes extends ByteKeyBase {
    /**
     * Shared empty reference, so the first getBytes finds null and loads.
     */
    public static final WeakReference<byte[]> EMPTY = new WeakReference<>(null);
    public WeakReference<byte[]> cachedBytes = CachedBytes.EMPTY;

    public abstract byte[] loadBytes();

    public CachedBytes(byte[] bArr) {
        super(bArr);
    }

    // Bytes are kept weakly and reloaded once collected
    @Override
    public final byte[] getBytes() {
        // The lock keeps two threads from both loading while the cache is empty.
        synchronized (this) {
            byte[] bArr = this.cachedBytes.get();
            if (bArr == null) {
                bArr = loadBytes();
                this.cachedBytes = new WeakReference<>(bArr);
            }
            return bArr;
        }
    }
}
