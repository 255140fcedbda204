/*
 * An Iterable of Object whose iterator method returns the static field gd1.a on every call.
 */
package unnamed;

import java.util.Iterator;

public final class EmptyIterable implements Iterable<Object> {

    @Override
    public final Iterator<Object> iterator() {
        return gd1.a;
    }
}
