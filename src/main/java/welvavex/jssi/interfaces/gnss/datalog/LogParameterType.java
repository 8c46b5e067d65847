package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Log parameter types.
 */
public class LogParameterType {
	/**
	 * The logging duration.
	 */
	public static final LogParameterTypeGeneric<ILogDurationParameter> LogDuration = new LogParameterTypeGeneric<ILogDurationParameter>("LogDuration");

	/**
	 * The configuration of antenna height and measurement method.
	 */
	public static final LogParameterTypeGeneric<ILogAntennaHeightParameter> LogAntennaHeight = new LogParameterTypeGeneric<ILogAntennaHeightParameter>("LogAntennaHeight");

	/**
	 * Point name.
	 */
	public static final LogParameterTypeGeneric<ILogPointNameParameter> LogPointName = new LogParameterTypeGeneric<ILogPointNameParameter>("LogPointName");

	/**
	 * The point code used during the logging.
	 */
	public static final LogParameterTypeGeneric<ILogPointCodeParameter> LogPointCode = new LogParameterTypeGeneric<ILogPointCodeParameter>("LogPointCode");

	/**
	 * The logging interval.
	 */
	public static final LogParameterTypeGeneric<ILogIntervalParameter> LogInterval = new LogParameterTypeGeneric<ILogIntervalParameter>("LogInterval");

	/**
	 * The start time of logging.
	 */
	public static final LogParameterTypeGeneric<ILogStartTimeParameter> LogStartTime = new LogParameterTypeGeneric<ILogStartTimeParameter>("LogStartTime");

	/**
	 * The time during which fast static is measured.
	 */
	public static final LogParameterTypeGeneric<ILogFastStaticTimeParameter> LogFastStaticTime = new LogParameterTypeGeneric<ILogFastStaticTimeParameter>("LogFastStaticTime");

	/**
	 * The name of log parameter type
	 */
	private final String name;

	/**
	 * Yields the constant's name, for example "LogDuration" for LogDuration.
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * Create an instance of the class.
	 * Mainly for internal use.
	 *
	 * @param name The name of the log parameter type.
	 */
	protected LogParameterType(String name) {
		// Protected, so the typed constants come from LogParameterTypeGeneric. LogSettings keys
		// its HashMap on these instances, and this class defines no equals or hashCode, so lookups
		// rely on the shared constants.
		this.name = name;
	}
}
