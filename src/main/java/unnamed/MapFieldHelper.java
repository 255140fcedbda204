package unnamed;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.MapFieldLite;
import com.google.protobuf.MapFieldSchema;

import java.util.Iterator;
import java.util.Map;

/** A helper class that can dispatch all the operations on map field. */
public final class MapFieldHelper implements MapFieldSchema {

    @Override
    public final Map<?, ?> forMutableMapData(Object map) {
        // Returns the same object as a Map, with no copy.
        return (MapFieldLite) map;
    }

    @Override
    public final boolean isImmutable(Object map) {
        // True exactly when flag isMutable is cleared. toImmutable clears it in place and returns the same map.
        return !((MapFieldLite) map).isMutable;
    }

    @Override
    public final Map<?, ?> forMapData(Object map) {
        return (MapFieldLite) map;
    }

    @Override
    public final Object toImmutable(Object map) {
        ((MapFieldLite) map).isMutable = false;
        return map;
    }

    @Override
    public final MapEntryLite.Metadata<?, ?> forMapMetadata(Object entry) {
        MapEntryLite mapEntry = (MapEntryLite) entry;
        // Always throws NoSuchMethodError.
        throw new NoSuchMethodError();
    }

    @Override
    public final Object newMapField(Object map) {
        // A new empty map, or a new map filled from MapFieldLite.EMPTY_MAP_FIELD when that is not empty.
        return MapFieldLite.EMPTY_MAP_FIELD.isEmpty() ? new MapFieldLite() : new MapFieldLite(MapFieldLite.EMPTY_MAP_FIELD);
    }

    @Override
    public final Object mergeFrom(Object destination, Object source) {
        MapFieldLite destinationMap = (MapFieldLite) destination;
        MapFieldLite sourceMap = (MapFieldLite) source;
        // An empty source leaves the destination as it is. A destination whose isMutable flag is cleared
        // is first copied, so the original is not changed.
        if (!sourceMap.isEmpty()) {
            if (!destinationMap.isMutable) {
                destinationMap = destinationMap.isEmpty() ? new MapFieldLite() : new MapFieldLite(destinationMap);
            }

            destinationMap.ensureMutable();
            if (!sourceMap.isEmpty()) {
                destinationMap.putAll(sourceMap);
            }
        }

        return destinationMap;
    }

    @Override
    public final int getSerializedSize(int fieldNumber, Object map, Object entry) {
        MapFieldLite mapField = (MapFieldLite) map;
        MapEntryLite mapEntry = (MapEntryLite) entry;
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
