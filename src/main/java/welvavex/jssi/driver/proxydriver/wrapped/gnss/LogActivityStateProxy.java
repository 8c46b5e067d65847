/*
 * Provides a two-state set of log activity values. Construction order gives Active the code 0 and
 * Inactive the code 1. swigToEnum maps a native code back, e.g. 1 to Inactive, and any other code
 * throws IllegalArgumentException.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class LogActivityStateProxy {
	public static final LogActivityStateProxy LogActivityState_Active = new LogActivityStateProxy("LogActivityState_Active");
	public static final LogActivityStateProxy LogActivityState_Inactive = new LogActivityStateProxy("LogActivityState_Inactive");
	private static LogActivityStateProxy[] swigValues = new LogActivityStateProxy[]{LogActivityState_Active, LogActivityState_Inactive};
	/**
	 * This initializer runs after both constants are built, so it resets the counter without
	 * changing their codes.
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

	public static LogActivityStateProxy swigToEnum(int swigValue) {
		// Codes 0 and 1 resolve here by index; no other code can match, so the search below also
		// fails for them.
		if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
			return swigValues[swigValue];
		} else {
			for(int i = 0; i < swigValues.length; ++i) {
				if(swigValues[i].swigValue == swigValue) {
					return swigValues[i];
				}
			}

			throw new IllegalArgumentException("No enum " + LogActivityStateProxy.class + " with value " + swigValue);
		}
	}

	private LogActivityStateProxy(String swigName) {
		this.swigName = swigName;
		// The first construction gets 0 from the default counter value, and the second gets 1.
		this.swigValue = swigNext++;
	}

	private LogActivityStateProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private LogActivityStateProxy(String swigName, LogActivityStateProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}
}
