/*
 * An empty subclass of ViewModelBase that adds no members.
 */
package unnamed;

public class BaseSettingsAdapter extends ViewModelBase {
}
