/*
 * Contract for turning a reflected Field into a String name.
 */
package unnamed;

import java.lang.reflect.Field;

public interface FieldNameMapper {
    public String map(Field field);
}
