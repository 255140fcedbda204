/*
 * InstanceAllocator that produces instances by reflectively invoking a stored method on a stored
 * target, with the requested class as the only argument.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class MethodInvokerHolder extends InstanceAllocator {
    public final Method method;
    public final Object target;

    public MethodInvokerHolder(Method method2, Object obj) {
        this.method = method2;
        this.target = obj;
    }

    @Override
    public <T> T invokeMethod(Class<T> type) throws IllegalAccessException, InvocationTargetException {
        // Runs first, so a rejected class never reaches the method.
        InstanceAllocator.checkInstantiable(type);
        return (T) this.method.invoke(this.target, type);
    }
}
