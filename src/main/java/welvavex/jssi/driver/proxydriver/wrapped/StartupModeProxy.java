/*
 * Enum-like class for startup modes: each constant carries a name and an integer code, and
 * swigToEnum maps a code back to its constant. Codes come from a shared counter, so constants
 * built with the one-argument constructor follow declaration order, 0 through 3.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class StartupModeProxy {
	public final static StartupModeProxy SM_Survey = new StartupModeProxy("SM_Survey"); //< Start survey
	public final static StartupModeProxy SM_Monitoring = new StartupModeProxy("SM_Monitoring"); //< Start monitoring
	public final static StartupModeProxy SM_AutoLevel = new StartupModeProxy("SM_AutoLevel"); //< Start auto level
	public final static StartupModeProxy SM_AutoStart = new StartupModeProxy("SM_AutoStart"); //< Autostart monitoring on startup
	
	public final int swigValue() {
		return this.swigValue; }

	public String toString() {
		return this.swigName; }

	public static StartupModeProxy swigToEnum(int swigValue) {
		// Fast path: a code equal to its array index, such as 2 for SM_AutoLevel, is returned
		// directly; other codes fall back to a scan, and a code such as 7 matches nothing and
		// throws.
		if (swigValue < StartupModeProxy.swigValues.length && swigValue >= 0 && StartupModeProxy.swigValues[swigValue].swigValue == swigValue)
			return StartupModeProxy.swigValues[swigValue]; else {
				for (int i = 0; i < StartupModeProxy.swigValues.length; i++)
					if (StartupModeProxy.swigValues[i].swigValue == swigValue)
						return StartupModeProxy.swigValues[i];
		}
		throw new IllegalArgumentException("No enum " + StartupModeProxy.class + " with value " + swigValue);
	}

	private StartupModeProxy(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	/**
	 * Fixes the code and moves the counter past it, so a following one-argument constant gets that
	 * code plus one.
	 */
	private StartupModeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	private StartupModeProxy(String swigName, StartupModeProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	private final String swigName;
	private final int swigValue;
	/**
	 * Must be declared after the constants; declared earlier, it would be filled while they are
	 * still null.
	 */
	private static StartupModeProxy[] swigValues =
	{
		SM_Survey,
		SM_Monitoring,
		SM_AutoLevel,
		SM_AutoStart
	};
	
	/**
	 * This initializer runs after the constants, which counted up from the default 0, and then
	 * sets the counter back to 0.
	 */
	private static int swigNext = 0;
}
