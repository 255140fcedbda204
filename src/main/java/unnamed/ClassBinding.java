package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface ClassBinding {

    /**
     * Class to bind.
     *
     * @return type to bind
     */
    Class<?> value();

    /**
     * Null-safe flag.
     *
     * @return whether the binding should be null-safe
     */
    boolean nullSafe() default true;

}
