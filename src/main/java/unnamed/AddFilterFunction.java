package unnamed;

/**
 * Function reference that hands a string to the filter store's addFilter.
 */
public final class AddFilterFunction extends nh2 implements eh2 {
    public AddFilterFunction(FilterStore filterStore) {
        super(1, filterStore);
    }

    @Override
    public final String c() {
        return "addFilter";
    }

    @Override
    public final ji2 d() {
        return wh2.a(FilterStore.class);
    }

    @Override
    public final String f() {
        return "addFilter(Ljava/lang/String;)V";
    }

    @Override
    public Object b(Object obj) {
        String str = (String) obj;
        // A null argument fails with an error naming the parameter p1.
        if (str == null) {
            oh2.a("p1");
            throw null;
        }
        ((FilterStore) this.f).addFilter(str);
        return qf2.a;
    }
}
