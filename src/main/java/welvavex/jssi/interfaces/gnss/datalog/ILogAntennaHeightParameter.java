package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Log antenna height parameter.
 */
public interface ILogAntennaHeightParameter extends ILogParameter {
	/**
	 * Gets the antenna height configuration.
	 *
	 * @return The antenna height configuration.
	 */
	AntennaHeightConfiguration getHeightConfiguration();

	/**
	 * Sets the antenna height in the LogParameters.
	 *
	 * @param configuration The antenna height configuration.
	 */
	void setHeightConfiguration(AntennaHeightConfiguration configuration);
}
