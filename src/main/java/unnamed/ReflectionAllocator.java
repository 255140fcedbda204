package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * An ObjectAllocator that creates instances by invoking the given static method reflectively.
 */
public final class ReflectionAllocator extends ObjectAllocator {

    private final Method method;

    /** Create a new instance with the given allocation method. */
    public ReflectionAllocator(final Method method) {
        this.method = method;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T newInstance(final Class<T> themClass) throws IllegalAccessException, InvocationTargetException {
        ObjectAllocator.checkClass(themClass);
        return (T) method.invoke(null /* static */, themClass, Object.class);
    }
}
