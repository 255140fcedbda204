/*
 * Supplies a DataSource by wrapping a DataSourceImpl in an InstanceProvider and memoizing it with
 * Util.memoize; get forwards to that provider, and the static delegate holds one instance.
 */
package unnamed;

public final class DataSourceProvider implements Provider {
	public final Provider<DataSource> provider;

	public DataSourceProvider() {
		DataSourceImpl source = new DataSourceImpl();
		InstanceProvider instanceProvider = new InstanceProvider<>(source);
		provider = Util.memoize(instanceProvider);
	}

	@Override
	public final Object get() {
		return provider.get();
	}

	public static DataSourceProvider delegate = new DataSourceProvider();
}
