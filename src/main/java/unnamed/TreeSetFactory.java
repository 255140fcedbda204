/*
 * SetFactory that ignores its config and returns a new, naturally ordered TreeSet on each call to
 * create.
 */
package unnamed;

import java.util.TreeSet;

public class TreeSetFactory implements SetFactory {
    public TreeSetFactory(SetConfig config) {
    }

    @Override
    public Object create() {
        return new TreeSet();
    }
}
