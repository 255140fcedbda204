/*
 * Reports whether install-referrer logging is enabled by reading a boolean config flag in the
 * measurement package, which defaults to false.
 */
package unnamed;

public final class InstallReferrerFlags implements InstallReferrerSetting {
	public static final ConfigFlag<Boolean> enableInstallReferrerLogging;

	static {
		ConfigFlagFactory factory = new ConfigFlagFactory(ConfigUri.forPackage("com.google.android.gms.measurement"));
		enableInstallReferrerLogging = ConfigFlag.booleanFlag(factory, "measurement.referrer.enable_logging_install_referrer_cmp_from_apk", false);
		// Builds a long-valued flag with the same factory and a default of 0, and the class keeps
		// no field for it.
		ConfigFlag.longFlag(factory, "measurement.id.referrer.enable_logging_install_referrer_cmp_from_apk", 0L);
	}

	@Override
	public final boolean isEnabled() {
		return enableInstallReferrerLogging.get().booleanValue();
	}
}
