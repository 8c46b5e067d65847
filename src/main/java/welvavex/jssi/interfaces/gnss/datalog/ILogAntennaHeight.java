package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Log antenna height information used during the logging.
 */
public interface ILogAntennaHeight extends ILogInfo {
	/**
	 * Gets the antenna height configuration.
	 *
	 * @return The antenna height configuration.
	 */
	AntennaHeightConfiguration getHeightConfiguration();
}
