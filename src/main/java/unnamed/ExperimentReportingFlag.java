/*
 * Reports whether experiment reporting is on by reading a boolean config flag in the measurement
 * package, which defaults to true.
 */
package unnamed;

public final class ExperimentReportingFlag implements ExperimentReportingSetting {
	public static final ConfigFlag<Boolean> enabled = ConfigFlag.booleanFlag(new ConfigFlagFactory(ConfigUri.forPackage("com.google.android.gms.measurement")),
			"measurement.experiment.enable_experiment_reporting", true);

	@Override
	public final boolean isEnabled() {
		return enabled.get().booleanValue();
	}
}
