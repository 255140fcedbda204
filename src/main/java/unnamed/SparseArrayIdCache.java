/*
 * Caches, per required code, the result of an availability check for API clients. The provider is
 * asked only when no stored entry decides the answer. Clients that need no check resolve to 0
 * without touching the cache.
 */
package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

public class SparseArrayIdCache {
    /**
     * Maps a required code to its resolved result. -1 marks a missing entry, so a stored -1 is
     * treated as uncached and checked again.
     */
    public final SparseIntArray idMap = new SparseIntArray();
    public AvailabilityChecker provider;

    public SparseArrayIdCache(AvailabilityChecker provider) {
        ViewUtils.checkNotNull(provider);
        this.provider = provider;
    }

    public int resolveId(Context context, ApiDefinition.Client client) {
        ViewUtils.checkNotNull((Object) context);
        ViewUtils.checkNotNull(client);
        if (!client.requiresAvailabilityCheck()) {
            return 0;
        }
        int key = client.getRequiredCode();
        int cached = this.idMap.get(key, -1);
        if (cached != -1) {
            return cached;
        }
        int result = 0;
        int index = 0;
        // Example: with {5: 0} stored and key 3, the scan finds 5 > 3 with value 0, breaks with
        // result 0 and stores 3 → 0 without asking the provider. With key 7, the scan runs to the
        // end, result becomes -1 and the provider decides.
        while (true) {
            if (index >= this.idMap.size()) {
                result = cached;
                break;
            }
            int keyAt = this.idMap.keyAt(index);
            // A higher key already stored as 0 makes this key resolve to 0 as well
            if (keyAt > key && this.idMap.get(keyAt) == 0) {
                break;
            }
            index++;
        }
        if (result == -1) {
            result = this.provider.check(context, key);
        }
        // Every resolved result is stored, including the 0 taken from a higher key.
        this.idMap.put(key, result);
        return result;
    }
}
