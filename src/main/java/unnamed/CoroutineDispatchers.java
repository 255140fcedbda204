package unnamed;

/**
 * Holds the coroutine contexts, each created lazily on first access.
 */
public class CoroutineDispatchers {
    public static final li2[] $$delegatedProperties;
    public final lf2 ioLazy$delegate = k11.a(DispatcherSupplier.io);
    public final lf2 mainLazy$delegate = k11.a(DispatcherFactory.INSTANCE);

    static {
        // Property order is main, io, default; the getters index this array by position, so the
        // order must stay as it is.
        li2[] properties = new li2[3];
        rh2 mainProperty = new rh2(wh2.a(CoroutineDispatchers.class), "main", "getMain()Lkotlin/coroutines/CoroutineContext;");
        wh2.a(mainProperty);
        properties[0] = mainProperty;
        rh2 ioProperty = new rh2(wh2.a(CoroutineDispatchers.class), "io", "getIo()Lkotlin/coroutines/CoroutineContext;");
        wh2.a(ioProperty);
        properties[1] = ioProperty;
        rh2 defaultProperty = new rh2(wh2.a(CoroutineDispatchers.class), "default", "getDefault()Lkotlin/coroutines/CoroutineContext;");
        wh2.a(defaultProperty);
        properties[2] = defaultProperty;
        $$delegatedProperties = properties;
    }

    public CoroutineDispatchers() {
        // The lazy built here is discarded, so main is served by the factory delegate instead.
        k11.a(DispatcherSupplier.main);
    }

    public lg2 getMain() {
        lf2 lazy = this.mainLazy$delegate;
        li2 kProperty = $$delegatedProperties[0];
        return (lg2) lazy.getValue();
    }

    public lg2 getIo() {
        lf2 lazy = this.ioLazy$delegate;
        li2 kProperty = $$delegatedProperties[1];
        return (lg2) lazy.getValue();
    }
}
