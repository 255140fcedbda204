/*
 * Shared list-item instance built by passing null to the base class.
 */
package unnamed;

public final class DefaultInstance extends ListItemBase {
    public static final DefaultInstance DEFAULT = new DefaultInstance();

    public DefaultInstance() {
        super(null);
    }
}
