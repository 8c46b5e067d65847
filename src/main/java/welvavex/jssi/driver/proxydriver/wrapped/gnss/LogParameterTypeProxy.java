/*
 * Gives a fixed set of log parameter kinds as singleton instances, each with a name and an integer
 * code. Declaration order assigns the codes, from 0 for LogDuration to 6 for LogFastStaticTime.
 * These codes select parameters in LogSettingsProxy and travel as elements of
 * LogParameterTypeVector, and swigToEnum maps them back.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class LogParameterTypeProxy {
	public static final LogParameterTypeProxy LogParameterType_LogDuration = new LogParameterTypeProxy("LogParameterType_LogDuration");
	public static final LogParameterTypeProxy LogParameterType_LogAntennaHeight = new LogParameterTypeProxy("LogParameterType_LogAntennaHeight");
	public static final LogParameterTypeProxy LogParameterType_LogPointName = new LogParameterTypeProxy("LogParameterType_LogPointName");
	public static final LogParameterTypeProxy LogParameterType_LogPointCode = new LogParameterTypeProxy("LogParameterType_LogPointCode");
	public static final LogParameterTypeProxy LogParameterType_LogInterval = new LogParameterTypeProxy("LogParameterType_LogInterval");
	public static final LogParameterTypeProxy LogParameterType_LogStartTime = new LogParameterTypeProxy("LogParameterType_LogStartTime");
	public static final LogParameterTypeProxy LogParameterType_LogFastStaticTime = new LogParameterTypeProxy("LogParameterType_LogFastStaticTime");
	/**
	 * Keeping declaration order here makes each index equal its constant's code, e.g. index 4
	 * holds LogInterval.
	 */
	private static LogParameterTypeProxy[] swigValues = new LogParameterTypeProxy[]{LogParameterType_LogDuration, LogParameterType_LogAntennaHeight, LogParameterType_LogPointName, LogParameterType_LogPointCode, LogParameterType_LogInterval, LogParameterType_LogStartTime, LogParameterType_LogFastStaticTime};
	/**
	 * This initializer runs after the seven constants are built, so the reset leaves their codes 0
	 * to 6 intact.
	 */
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;

	public final int swigValue() {
		return this.swigValue;
	}

	public String toString() {
		return this.swigName;
	}

	public static LogParameterTypeProxy swigToEnum(int swigValue) {
		// In-range codes whose stored value matches resolve directly by index.
		if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
			return swigValues[swigValue];
		} else {
			// Fallback search for codes that do not sit at their own index.
			for(int i = 0; i < swigValues.length; ++i) {
				if(swigValues[i].swigValue == swigValue) {
					return swigValues[i];
				}
			}

			// Codes outside 0 to 6, e.g. 7, match nothing and throw.
			throw new IllegalArgumentException("No enum " + LogParameterTypeProxy.class + " with value " + swigValue);
		}
	}

	private LogParameterTypeProxy(String swigName) {
		this.swigName = swigName;
		// Each construction takes the current counter and advances it.
		this.swigValue = swigNext++;
	}

	private LogParameterTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private LogParameterTypeProxy(String swigName, LogParameterTypeProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}
}
