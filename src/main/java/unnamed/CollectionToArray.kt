package unnamed

import java.util.Arrays

/**
 * The shared empty array EMPTY is returned for an empty collection, so callers must not write to it.
 */
object CollectionToArray {
    /**
     * Has no slots, so one instance serves every empty result.
     */
    @JvmField
    val EMPTY: Array<Any?> = arrayOfNulls(0)

    /**
     * Copies the elements of [collection] into a new array. The array grows if the iterator
     * yields more elements than the reported size and is trimmed if it yields fewer.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val expectedSize = collection.size
        // A size of zero, or an iterator with nothing in it, returns the shared empty array
        // without allocating.
        if (expectedSize != 0) {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                // Sized by the reported size; the loop resizes when the iterator yields a
                // different count.
                var result = arrayOfNulls<Any?>(expectedSize)
                var size = 0
                while (true) {
                    result[size++] = iterator.next()
                    // A full array is returned as it is only when the iterator is also done, so an
                    // exact size match needs no copy.
                    if (size >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // Grows by about 1.5x: a full array of 4 grows to (4*3+1) ushr 1 = 6.
                        var newSize = (size * 3 + 1) ushr 1
                        // When size*3+1 overflows, newSize is no longer above size, so growth is
                        // capped at 2147483645; a full array of that size throws OutOfMemoryError.
                        if (newSize <= size) {
                            if (size >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // When the iterator yields fewer elements than size reported, the result
                        // is trimmed to the count actually read.
                        return Arrays.copyOf(result, size)
                    }
                }
            }
        }
        return EMPTY
    }

    /**
     * Copies the elements of [collection] into [array] when they fit, otherwise into a new
     * array of the same component type. When the elements fit with room to spare, the slot
     * after the last element is set to null.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun toArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val expectedSize = collection.size
        if (expectedSize == 0) {
            if (array.isNotEmpty()) {
                // An empty collection still nulls the first slot, marking the end of the copied
                // elements.
                array[0] = null
            }
        } else {
            val iterator = collection.iterator()
            if (iterator.hasNext()) {
                // The given array is reused only when the reported size fits; otherwise a new
                // array of the same component type is created.
                var result: Array<Any?> = if (expectedSize <= array.size) {
                    array
                } else {
                    // The new array keeps the given array's component type, so a String array
                    // stays a String array and the caller's cast holds.
                    java.lang.reflect.Array.newInstance(array.javaClass.componentType, expectedSize) as Array<Any?>
                }
                var size = 0
                while (true) {
                    result[size++] = iterator.next()
                    if (size >= result.size) {
                        if (!iterator.hasNext()) {
                            return result
                        }
                        // Same growth by about 1.5x and the same cap as the one-argument toArray.
                        var newSize = (size * 3 + 1) ushr 1
                        if (newSize <= size) {
                            if (size >= 2147483645) {
                                throw OutOfMemoryError()
                            }
                            newSize = 2147483645
                        }
                        // Once grown, result is no longer the given array, so the end is trimmed
                        // by copying instead of nulling a slot.
                        result = Arrays.copyOf(result, newSize)
                    } else if (!iterator.hasNext()) {
                        // In a reused array with room to spare, the slot after the last element is
                        // set to null and the array is returned as is, not trimmed.
                        if (result === array) {
                            // Example: three elements in an array of five fill slots 0 to 2 and
                            // null slot 3; slot 4 keeps its old value.
                            array[size] = null
                            return array
                        }
                        return Arrays.copyOf(result, size)
                    }
                }
            }
            // Reached when size was non-zero but the iterator was empty, so it is treated as an
            // empty collection.
            if (array.isNotEmpty()) {
                array[0] = null
            }
        }
        return array
    }
}
