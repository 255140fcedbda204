/*
 * Picks a reflection factory once, when the class loads, and checks it before making KFunction and
 * KClass values. The full factory is loaded by name, and the plain one is used when that fails.
 */
package unnamed;

public class ReflectionHelper {
    public static final ReflectionFactory factory;

    static {
        // Use the full reflection factory when it is on the classpath, else the plain one
        ReflectionFactory reflectionFactoryImpl ;
        try {
            // newInstance needs an accessible no-argument constructor, and any of the four caught
            // failures leaves the plain factory to be created below.
            reflectionFactoryImpl = (ReflectionFactory) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException unused) {
            reflectionFactoryImpl = null;
        }
        if (reflectionFactoryImpl == null) {
            reflectionFactoryImpl = new ReflectionFactory();
        }
        factory = reflectionFactoryImpl;
    }
    public static KFunction functionOf(FunctionReference functionReference) {
        if (factory != null) {
            // The reference itself is returned as the KFunction; the factory is only checked, not
            // used.
            return functionReference;
        }
        throw null;
    }
    public static KClass getOrCreateKotlinClass(Class cls) {
        if (factory != null) {
            // A new ClassReference is made on every call rather than cached.
            return new ClassReference(cls);
        }
        throw null;
    }
}
