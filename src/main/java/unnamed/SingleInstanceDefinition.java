/*
 * Lazily creates one instance on the first get that has a non-null context, and returns that same
 * instance on later calls.
 */
package unnamed;

public final class SingleInstanceDefinition<T> extends InstanceFactory<T> {
    public T instance;

    @Override
    public final <T> T get(InstanceHolder context) {
        if (context != null) {
            if (this.instance == null) {
                this.instance = create(context);
            }
            Object t = this.instance;
            // instanceof Object is false only for null, so this throws when create returned null.
            Object t2 = t instanceof Object ? t : null;
            if (t2 == null) {
                throw new IllegalStateException("Single instance created couldn't return value");
            }
            return (T) t2;
        }
        Intrinsics.checkNotNullParameter(null, "context");
        throw null;
    }

    public SingleInstanceDefinition(BeanDefinition<T> beanDefinition) {
        super(beanDefinition);
        // A null beanDefinition is rejected here, after the super call has already received it.
        if (beanDefinition == null) {
            Intrinsics.checkNotNullParameter(null, "beanDefinition");
            throw null;
        }
    }
}
