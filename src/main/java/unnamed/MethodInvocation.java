/*
 * Pairs a reflected method with a read-only view of its arguments. toString prints the declaring
 * class, the method name and the argument list, for example Foo.bar() [1, a].
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.List;

public final class MethodInvocation {
    public final List<?> arguments;
    public final Method method;

    public MethodInvocation(Method method, List<?> list) {
        this.method = method;
        // unmodifiableList wraps the list without copying it, so later changes to the passed list
        // still show through.
        this.arguments = Collections.unmodifiableList(list);
    }

    @Override
    public String toString() {
        return String.format("%s.%s() %s", this.method.getDeclaringClass().getName(), this.method.getName(), this.arguments);
    }
}
