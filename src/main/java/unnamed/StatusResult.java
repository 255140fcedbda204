/*
 * Result type that exposes the Status of the operation that produced it.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public interface StatusResult {
    Status getStatus();
}
