package unnamed;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

/**
 * Base class for a provider that creates the action view of a {@link MenuItem}.
 */
public abstract class ActionProvider {
  /**
   * Creates a new instance.
   *
   * @param context Context of the provider.
   */
  public ActionProvider(Context context) {}

  /**
   * Creates the action view for the given menu item.
   *
   * @param forItem MenuItem that requested the view.
   * @return Action view for the given MenuItem.
   */
  public View getActionView(MenuItem forItem) {
    // Works only when this is a MenuItemWrapperICS.ActionProviderWrapper. Any other subclass must override this method, or the cast
    // throws ClassCastException.
    return ((MenuItemWrapperICS.ActionProviderWrapper) this).mInner.onCreateActionView();
  }

  /** Returns whether the provider is visible; true by default. */
  public boolean isVisible() {
    return true;
  }

  /** Returns false by default. */
  public boolean usesSubMenu() {
    return false;
  }

  /**
   * Sets the internal visibility listener.
   *
   * @param listener Listener that will respond to visibility changes.
   */
  public void setListener(Listener listener) {
    // Swapping one non-null listener for another does nothing beyond the name lookup. The new
    // value always replaces the old, and null clears it.
    if (this.listener != null && listener != null) {
      getClass().getSimpleName();
    }
    this.listener = listener;
  }

  public Listener listener;

  /** A listener interface that can be attached to an {@link ActionProvider}. */
  public interface Listener {}
}
