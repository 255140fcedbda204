/*
 * Contract for menu views initialized with a MenuBuilder, and for the item views they hold.
 */
package unnamed;

public interface MenuView {

    public interface ItemView {
        MenuItemImpl getItemData();

        void initialize(MenuItemImpl itemData, int type);

        boolean prefersCondensedTitle();
    }

    void initialize(MenuBuilder menu);
}
