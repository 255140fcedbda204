/*
 * Supplies coroutine contexts for main-thread and IO work, each created on first use through a
 * Kotlin Lazy and then reused for later calls. The static block builds the property-reference
 * table that the getters index, with main at 0, io at 1 and default at 2, but the value each
 * getter returns comes from its Lazy.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public class CoroutineDispatchers {
    public static final KProperty[] $$delegatedProperties;
    /**
     * Calls the shared DispatcherSupplier.io, which yields Dispatchers.getIO(), once, on the first
     * getIo call.
     */
    public final Lazy<CoroutineContext> ioLazy$delegate = LazyKt.lazy(DispatcherSupplier.io);
    /**
     * Calls DispatcherFactory.INSTANCE, which yields Dispatchers.getMain(), once, on the first
     * getMain call.
     */
    public final Lazy<CoroutineContext> mainLazy$delegate = LazyKt.lazy(DispatcherFactory.INSTANCE);

    static {
        KProperty[] properties = new KProperty[3];
        PropertyReference1Impl mainProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CoroutineDispatchers.class), "main", "getMain()Lkotlin/coroutines/CoroutineContext;");
        Reflection.property1(mainProperty);
        properties[0] = mainProperty;
        PropertyReference1Impl ioProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CoroutineDispatchers.class), "io", "getIo()Lkotlin/coroutines/CoroutineContext;");
        Reflection.property1(ioProperty);
        properties[1] = ioProperty;
        PropertyReference1Impl defaultProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(CoroutineDispatchers.class), "default", "getDefault()Lkotlin/coroutines/CoroutineContext;");
        Reflection.property1(defaultProperty);
        properties[2] = defaultProperty;
        $$delegatedProperties = properties;
    }

    public CoroutineDispatchers() {
        // The default context's lazy built here is discarded; main is served by the factory delegate.
        LazyKt.lazy(DispatcherSupplier.defaultDispatcher);
    }

    public CoroutineContext getMain() {
        Lazy<CoroutineContext> lazy = this.mainLazy$delegate;
        KProperty kProperty = $$delegatedProperties[0];
        return lazy.getValue();
    }

    public CoroutineContext getIo() {
        Lazy<CoroutineContext> lazy = this.ioLazy$delegate;
        KProperty kProperty = $$delegatedProperties[1];
        return lazy.getValue();
    }
}
