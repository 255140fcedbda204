/*
 * SubMenu that forwards its header, icon and item calls to a wrapped SupportSubMenu, and gets
 * general menu behaviour from MenuWrapper. The setters return this wrapper rather than the wrapped
 * menu, so chained calls stay on the platform SubMenu type. getItem passes the underlying item
 * through getMenuItemWrapper, so callers receive the wrapped MenuItem.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public class SubMenuWrapper
  extends MenuWrapper
  implements SubMenu {

    public final SupportSubMenu wrapped;

    public SubMenuWrapper(Context context, SupportSubMenu wrapped) {
        super(context, wrapped);
        // Keeping the SupportSubMenu type here lets the sub-menu-only methods be called without
        // casts.
        this.wrapped = wrapped;
    }

    @Override
    public void clearHeader() {
        this.wrapped.clearHeader();
    }

    @Override
    public MenuItem getItem() {
        return this.getMenuItemWrapper(this.wrapped.getItem());
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        this.wrapped.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        this.wrapped.setHeaderTitle(titleRes);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.wrapped.setHeaderView(view);
        return this;
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        this.wrapped.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable headerIcon) {
        this.wrapped.setHeaderIcon(headerIcon);
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        this.wrapped.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable drawable) {
        this.wrapped.setIcon(drawable);
        return this;
    }
}
