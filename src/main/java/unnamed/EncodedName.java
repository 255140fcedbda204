/*
 * Runtime-retained annotation for method parameters that gives a name in value and an encoded flag
 * that defaults to false, so it can be read by reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.PARAMETER})
public @interface EncodedName {
    boolean encoded() default false;

    String value();
}
