package welvavex.jssi.interfaces.gnss.datalog;

/**
 * Logging information types.
 */
public class LoggingInfoType {

	/**
	 * The possible phases of the survey log are:
	 * - Idle
	 * - GPS OFF
	 * - Initializing
	 * - Logging
	 * - Complete
	 * - Erratic.
	 */
	public static final LoggingInfoTypeGeneric<ILogState> LogState = new LoggingInfoTypeGeneric<ILogState>("LogState");

	/**
	 * The static epochs.
	 */
	public static final LoggingInfoTypeGeneric<ILogStaticEpochs> StaticEpochs = new LoggingInfoTypeGeneric<ILogStaticEpochs>("StaticEpochs");

	/**
	 * The time passed since logging was started.
	 */
	public static final LoggingInfoTypeGeneric<ILogTime> LoggingTime = new LoggingInfoTypeGeneric<ILogTime>("LoggingTime");

	/**
	 * The time passed since fast static was started.
	 */
	public static final LoggingInfoTypeGeneric<ILogTimeFastStatic> LoggingTimeFastStatic = new LoggingInfoTypeGeneric<ILogTimeFastStatic>("LogTimeFastStatic");

	/**
	 * The time needed until logging is complete.
	 */
	public static final LoggingInfoTypeGeneric<ILogTimeToGo> LogTimeToGo = new LoggingInfoTypeGeneric<ILogTimeToGo>("LogTimeToGo");

	/**
	 * The time when log was started.
	 */
	public static final LoggingInfoTypeGeneric<ILogStartTime> LogStartTime = new LoggingInfoTypeGeneric<ILogStartTime>("LogStartTime");

	/**
	 * Information about log file.
	 */
	public static final LoggingInfoTypeGeneric<ILogFileInfo> LogFileInfo = new LoggingInfoTypeGeneric<ILogFileInfo>("LogFileInfo");

	/**
	 * The motion state of the survey log.
	 */
	public static final LoggingInfoTypeGeneric<ILogSurveyMotionState> SurveyMotionState = new LoggingInfoTypeGeneric<ILogSurveyMotionState>("SurveyMotionState");

	/**
	 * The current mode of survey. This value is constant during the ongoing logging process.
	 */
	public static final LoggingInfoTypeGeneric<ILogSurveyMode> SurveyMode = new LoggingInfoTypeGeneric<ILogSurveyMode>("SurveyMode");

	/**
	 * The survey session name.
	 */
	public static final LoggingInfoTypeGeneric<ILogSessionName> SessionName = new LoggingInfoTypeGeneric<ILogSessionName>("SessionName");

	/**
	 * The point name.
	 */
	public static final LoggingInfoTypeGeneric<ILogPointName> PointName = new LoggingInfoTypeGeneric<ILogPointName>("PointName");

	/**
	 * Antenna height.
	 */
	public static final LoggingInfoTypeGeneric<ILogAntennaHeight> AntennaHeight = new LoggingInfoTypeGeneric<ILogAntennaHeight>("AntennaHeight");

	/**
	 * State of survey session.
	 */
	public static final LoggingInfoTypeGeneric<ILogSessionState> SessionState = new LoggingInfoTypeGeneric<ILogSessionState>("SessionState");

	/**
	 * The type of survey. This value is constant during the ongoing logging process.
	 */
	public static final LoggingInfoTypeGeneric<ILogSurveyType> SurveyType = new LoggingInfoTypeGeneric<ILogSurveyType>("SurveyType");

	/**
	 * Gets available memory.
	 */
	public static final LoggingInfoTypeGeneric<IAvailableMemory> AvailableMemory = new LoggingInfoTypeGeneric<IAvailableMemory>("AvailableMemory");

	/**
	 * Elevation mask information
	 */
	public static final LoggingInfoTypeGeneric<ILogElevationMask> ElevationMask = new LoggingInfoTypeGeneric<ILogElevationMask>("ElevationMask");

	/**
	 * Epoch interval information.
	 */
	public static final LoggingInfoTypeGeneric<ILogInterval> EpochInterval = new LoggingInfoTypeGeneric<ILogInterval>("EpochInterval");

	/**
	 * Antenna information.
	 */
	public static final LoggingInfoTypeGeneric<ILogAntenna> Antenna = new LoggingInfoTypeGeneric<ILogAntenna>("Antenna");

	/**
	 * The name of logging info type.
	 */
	private final String name;

	/**
	 * Returns the name given at construction, which need not match the field name:
	 * LoggingTimeFastStatic prints "LogTimeFastStatic". The name "LogStartTime" is also used by a
	 * separate LogParameterType constant, so names alone do not identify a type.
	 */
	@Override
	public String toString() {
		return name;
	}

	/**
	 * Create an instance of the class.
	 * Mainly for internal use.
	 *
	 * @param name The name of logging info type.
	 */
	protected LoggingInfoType(String name) {
		// Protected, so only subclasses such as LoggingInfoTypeGeneric create instances.
		// LogInfoContainer matches entries with ==, so each public constant is the sole identity
		// of its info type; a new instance with the same name never matches a stored entry.
		this.name = name;
	}
}
