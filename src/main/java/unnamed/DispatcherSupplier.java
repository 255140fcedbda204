package unnamed;

/**
 * Supplies the dispatcher for kind 0 or 1; any other kind throws when invoked.
 */
public final class DispatcherSupplier extends ph2 implements dh2 {

    public static final DispatcherSupplier io = new DispatcherSupplier(1);
    public static final DispatcherSupplier main = new DispatcherSupplier(0);
    public final int kind;

    public DispatcherSupplier(int i) {
        super(0);
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return pk2.a;
        }
        if (i == 1) {
            return pk2.b;
        }
        throw null;
    }
}
