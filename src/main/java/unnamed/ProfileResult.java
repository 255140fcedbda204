/*
 * Contract for a result that exposes its content as a Uri.
 */
package unnamed;

import android.net.Uri;

public interface ProfileResult {

    Uri getUri();
}
