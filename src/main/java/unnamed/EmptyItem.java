/*
 * Stateless list item; EmptyItem.INSTANCE is its single shared instance.
 */
package unnamed;

public final class EmptyItem extends ListItemBase {
    public static final EmptyItem INSTANCE = new EmptyItem();

    public EmptyItem() {
        super(null);
    }
}
