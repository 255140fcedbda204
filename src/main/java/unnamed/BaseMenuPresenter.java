/*
 * Presents a menu's action items as child views of a view group. updateMenuView asks the menu to
 * flag action items, then walks its visible items, reusing or inflating an item view for each
 * action button and moving it into the next child slot. It then removes every child past the last
 * placed slot except the overflow button. getItemView assumes this presenter is an
 * ActionMenuPresenter and its menu view an ActionMenuView, and wires each item view to that view
 * and to a lazily created popup callback. Sub-menu opens go to the callback set through
 * setCallback.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;

import java.util.ArrayList;

public abstract class BaseMenuPresenter implements MenuPresenter {
    public Context context;
    public MenuBuilder menu;
    public MenuPresenter.Callback callback;
    public MenuView menuView;
    public int id;
    public Context systemContext;
    public LayoutInflater systemInflater;
    public int menuLayoutRes;
    /**
     * Layout inflated for an action item whenever no reusable item view is passed in.
     */
    public int itemLayoutRes;

    /**
     * Returning false reports that this presenter does not handle expanding or collapsing an
     * item's action view.
     */
    @Override
    public boolean expandItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        return false;
    }

    @Override
    public boolean collapseItemActionView(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        return false;
    }

    public BaseMenuPresenter(Context context, int i, int i2) {
        this.systemContext = context;
        this.systemInflater = LayoutInflater.from(context);
        this.menuLayoutRes = i;
        this.itemLayoutRes = i2;
    }

    public View getItemView(MenuItemImpl menuItemImpl, View view, ViewGroup viewGroup) {
        MenuView.ItemView itemView;
        // A passed-in view is reused only if it is already an item view. Otherwise a fresh one is
        // inflated with the parent's layout params but is not attached to it.
        if (view instanceof MenuView.ItemView) {
            itemView = (MenuView.ItemView) view;
        } else {
            itemView = (MenuView.ItemView) this.systemInflater.inflate(this.itemLayoutRes, viewGroup, false);
        }
        // These casts throw ClassCastException unless this presenter is an ActionMenuPresenter,
        // its menu view an ActionMenuView and the item view an ActionMenuItemView.
        ActionMenuPresenter presenter = (ActionMenuPresenter) this;
        itemView.initialize(menuItemImpl, 0);
        ActionMenuView actionMenuView = (ActionMenuView) presenter.menuView;
        ActionMenuItemView actionItemView = (ActionMenuItemView) itemView;
        actionItemView.setItemInvoker(actionMenuView);
        // One popup callback is created on first use and is then shared by every item view.
        if (presenter.popupCallback == null) {
            presenter.popupCallback = presenter.new ActionMenuPopupCallback();
        }
        actionItemView.setPopupCallback(presenter.popupCallback);
        return (View) itemView;
    }

    @Override
    public int getId() {
        return this.id;
    }

    @Override
    public void updateMenuView(boolean z) {
        int i;
        ViewGroup viewGroup = (ViewGroup) this.menuView;
        // Nothing can be updated until a menu view exists.
        if (viewGroup == null) {
            return;
        }
        MenuBuilder menuBuilder = this.menu;
        if (menuBuilder != null) {
            // Flags are computed before the visible items are read, so the isActionButton checks
            // below use them.
            menuBuilder.flagActionItems();
            ArrayList<MenuItemImpl> visibleItems = this.menu.getVisibleItems();
            int size = visibleItems.size();
            // i counts the action views placed so far and is the child slot the next one goes
            // into.
            i = 0;
            for (int i2 = 0; i2 < size; i2++) {
                MenuItemImpl menuItemImpl = visibleItems.get(i2);
                if (menuItemImpl.isActionButton()) {
                    View childAt = viewGroup.getChildAt(i);
                    MenuItemImpl itemData = childAt instanceof MenuView.ItemView ? ((MenuView.ItemView) childAt).getItemData() : null;
                    View itemView2 = getItemView(menuItemImpl, childAt, viewGroup);
                    // When a slot now shows a different item, its pressed state and drawable
                    // animations are reset so the old item's visuals do not carry over.
                    if (menuItemImpl != itemData) {
                        itemView2.setPressed(false);
                        itemView2.jumpDrawablesToCurrentState();
                    }
                    // A newly inflated or relocated view is detached from any old parent first,
                    // because addView throws on a child that already has a parent. It is then
                    // inserted at slot i.
                    if (itemView2 != childAt) {
                        ViewGroup parent = (ViewGroup) itemView2.getParent();
                        if (parent != null) {
                            parent.removeView(itemView2);
                        }
                        ((ViewGroup) this.menuView).addView(itemView2, i);
                    }
                    i++;
                }
            }
        } else {
            i = 0;
        }
        // Remove leftover children, keeping only the overflow button
        while (i < viewGroup.getChildCount()) {
            ActionMenuPresenter presenter = (ActionMenuPresenter) this;
            boolean removed;
            // i advances only past the overflow button, because after a removal the next child
            // shifts into slot i. Example: i=2 with children [A, B, X, overflow, C] removes X,
            // steps over overflow to i=3, removes C, and leaves [A, B, overflow].
            if (viewGroup.getChildAt(i) == presenter.overflowButton) {
                removed = false;
            } else {
                viewGroup.removeViewAt(i);
                removed = true;
            }
            if (!removed) {
                i++;
            }
        }
    }

    @Override
    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenuBuilder) {
        // Without a callback the sub-menu request is reported as not handled.
        MenuPresenter.Callback callback = this.callback;
        if (callback != null) {
            return callback.onOpenSubMenu(subMenuBuilder);
        }
        return false;
    }
}
