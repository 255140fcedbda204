/*
 * Provides a memoized FeatureSetting built from a FeatureSettingImpl, and exposes a static
 * shortcut that reads its enabled state.
 */
package unnamed;

public final class FeatureFlags implements Provider {
	public final Provider<FeatureSetting> provider;

	public FeatureFlags() {
		FeatureSettingImpl setting = new FeatureSettingImpl();
		InstanceProvider instanceProvider = new InstanceProvider<>(setting);
		provider = Util.memoize(instanceProvider);
	}

	@Override
	public final Object get() {
		return provider.get();
	}

	public static boolean getInstanceIsEnabled() {
		// Goes through the static instance and casts the result, so it reads from the same
		// memoized setting that get returns.
		return ((FeatureSetting) instance.get()).isEnabled();
	}

	public static FeatureFlags instance = new FeatureFlags();
}
