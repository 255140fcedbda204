/*
 * Value key that pairs a Class with a boolean. Two keys are equal when both parts are equal, and
 * the hash is built from both parts, so the key can index hash-based maps and sets.
 */
package unnamed;

public class ClassBooleanKey {

    public final Class<?> type;
    public final boolean enabled;

    public ClassBooleanKey(Class<?> type, boolean enabled, ClassKeyProvider provider) {
        this.type = type;
        this.enabled = enabled;
    }


    @Override
    public boolean equals(Object other) {
        boolean result;
        if (other instanceof ClassBooleanKey) {
            ClassBooleanKey key = (ClassBooleanKey) other;
            result = key.type.equals(this.type) && key.enabled == this.enabled;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public int hashCode() {
        // Multiplication binds before ^, so this is ((type hash ^ 1000003) * 1000003, wrapping on
        // overflow) ^ 1231 for true, or ^ 1237 for false.
        return (this.type.hashCode() ^ 1000003) * 1000003 ^ Boolean.valueOf(this.enabled).hashCode();
    }
}
