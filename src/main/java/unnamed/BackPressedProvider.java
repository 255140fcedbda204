/*
 * Contract for a component owner that also exposes its back-press dispatcher.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressedProvider extends ComponentOwner {
    OnBackPressedDispatcher getBackPressedDispatcher();
}
