package welvavex.jssi.interfaces.gnss.datalog;

/**
 * The receiver configuration for a survey log session.
 *
 */
public class SurveyLogConfiguration {
	private AntennaHeightConfiguration antennaHeightConfiguration;

	public SurveyLogConfiguration(AntennaHeightConfiguration antennaHeightConfiguration) {
		// Stores the reference, not a copy; later changes through AntennaHeightConfiguration
		// setters show up here, and null is accepted.
		this.antennaHeightConfiguration = antennaHeightConfiguration;
	}

	/**
	 * Gets the configuration of the antenna height and there method to measure.
	 *
	 * @return The configuration of the antenna height and measurement method.
	 */
	public AntennaHeightConfiguration getAntennaHeightConfiguration() {
		return antennaHeightConfiguration;
	}

	public void setAntennaHeightConfiguration(AntennaHeightConfiguration antennaHeightConfiguration) {
		this.antennaHeightConfiguration = antennaHeightConfiguration;
	}
}
