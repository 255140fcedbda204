/*
 * Factory whose createMap returns a new empty ConcurrentSkipListMap on each call; its config is
 * ignored.
 */
package unnamed;

import java.util.concurrent.ConcurrentSkipListMap;

public class SkipListMapFactory implements SetFactory {

    public SkipListMapFactory(SetConfig config) {

    }

    @Override
    public Object createMap() {
        return new ConcurrentSkipListMap<>();
    }
}
