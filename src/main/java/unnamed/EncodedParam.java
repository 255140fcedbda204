/*
 * Marks a method parameter with a name in value and an encoded flag, default false. Both are kept
 * at runtime, so they can be read through reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Documented
@Target({ElementType.PARAMETER})
public @interface EncodedParam {
    boolean encoded() default false;

    String value();
}
