package unnamed;

/**
 * Lazy initializer that builds the main context on each invoke.
 */
public final class DispatcherFactory extends ph2 implements dh2 {
    public static final DispatcherFactory INSTANCE = new DispatcherFactory();

    public DispatcherFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return pk2.a();
    }
}
