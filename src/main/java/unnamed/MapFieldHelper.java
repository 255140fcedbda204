package unnamed;

import java.util.Iterator;
import java.util.Map;

/** A helper class that can dispatch all the operations on map field. */
public final class MapFieldHelper implements fc1 {

    @Override
    public final Map<?, ?> a(Object map) {
        // Returns the same object as a Map, with no copy.
        return (gc1) map;
    }

    @Override
    public final boolean b(Object map) {
        // True exactly when flag e is cleared. d clears it in place and returns the same map.
        return !((gc1) map).e;
    }

    @Override
    public final Map<?, ?> c(Object map) {
        return (gc1) map;
    }

    @Override
    public final Object d(Object map) {
        ((gc1) map).e = false;
        return map;
    }

    @Override
    public final dc1<?, ?> e(Object entry) {
        ec1 mapEntry = (ec1) entry;
        // Always throws NoSuchMethodError.
        throw new NoSuchMethodError();
    }

    @Override
    public final Object f(Object map) {
        // A new empty map, or a new map filled from gc1.f when that is not empty.
        return gc1.f.isEmpty() ? new gc1() : new gc1(gc1.f);
    }

    @Override
    public final Object a(Object destination, Object source) {
        gc1 destinationMap = (gc1) destination;
        gc1 sourceMap = (gc1) source;
        // An empty source leaves the destination as it is. A destination whose e flag is cleared
        // is first copied, so the original is not changed.
        if (!sourceMap.isEmpty()) {
            if (!destinationMap.e) {
                destinationMap = destinationMap.isEmpty() ? new gc1() : new gc1(destinationMap);
            }

            destinationMap.b();
            if (!sourceMap.isEmpty()) {
                destinationMap.putAll(sourceMap);
            }
        }

        return destinationMap;
    }

    @Override
    public final int a(int fieldNumber, Object map, Object entry) {
        gc1 mapField = (gc1) map;
        ec1 mapEntry = (ec1) entry;
        // An empty map gives 0. Any entry throws NoSuchMethodError.
        if (mapField.isEmpty()) {
            return 0;
        } else {
            int size = 0;
            Iterator iterator = mapField.entrySet().iterator();
            if (iterator.hasNext()) {
                Map.Entry item = (Map.Entry) iterator.next();
                item.getKey();
                item.getValue();
                throw new NoSuchMethodError();
            } else {
                return size;
            }
        }
    }
}
