/*
 * Enum-like class listing the supported target types, each holding a name and an int code for
 * exchange with native code. Codes come from swigNext in declaration order, starting at 0, so
 * TT_DirectReflex is 0, TT_Prism is 3 and TT_Cateye360Degree, the twenty-second constant, is 21.
 * TargetTypeVector sends these codes as ints and maps codes back through swigToEnum. Inserting or
 * reordering constants shifts every later code, and so changes what is sent to the native side.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TargetTypeProxy {
	public static final TargetTypeProxy TT_DirectReflex = new TargetTypeProxy(
			"TT_DirectReflex");

	public static final TargetTypeProxy TT_DirectReflexHighPowerLaser = new TargetTypeProxy(
			"TT_DirectReflexHighPowerLaser");

	public static final TargetTypeProxy TT_DirectReflexAdvanced = new TargetTypeProxy(
			"TT_DirectReflexAdvanced");

	public static final TargetTypeProxy TT_Prism = new TargetTypeProxy(
			"TT_Prism");

	public static final TargetTypeProxy TT_PrismId = new TargetTypeProxy(
			"TT_PrismId");

	public static final TargetTypeProxy TT_PrismAdvanced = new TargetTypeProxy(
			"TT_PrismAdvanced");

	public static final TargetTypeProxy TT_Welvavex360 = new TargetTypeProxy(
			"TT_Welvavex360");

    public static final TargetTypeProxy TT_Welvavex360Passive = new TargetTypeProxy(
            "TT_Welvavex360Passive");

    public static final TargetTypeProxy TT_WelvavexMultiTrack = new TargetTypeProxy(
            "TT_WelvavexMultiTrack");

    public static final TargetTypeProxy TT_WelvavexMultiTrackPassive = new TargetTypeProxy(
            "TT_WelvavexMultiTrackPassive");

    public static final TargetTypeProxy TT_WelvavexMultiTrackMachineControl = new TargetTypeProxy(
            "TT_WelvavexMultiTrackMachineControl");

    public static final TargetTypeProxy TT_PrismFinelock = new TargetTypeProxy(
            "TT_PrismFinelock");

    public static final TargetTypeProxy TT_PrismFinelockLongRange = new TargetTypeProxy(
            "TT_PrismFinelockLongRange");

    public static final TargetTypeProxy TT_PrismLongRange = new TargetTypeProxy(
            "TT_PrismLongRange");

    public static final TargetTypeProxy TT_Welvavex360Mini = new TargetTypeProxy(
            "TT_Welvavex360Mini");

    public static final TargetTypeProxy TT_GreenHighPowerLaser = new TargetTypeProxy(
            "TT_GreenHighPowerLaser");

    public static final TargetTypeProxy TT_WelvavexActiveTrack360 = new TargetTypeProxy(
            "TT_WelvavexActiveTrack360");

    public static final TargetTypeProxy TT_PrismWithSize = new TargetTypeProxy(
            "TT_PrismWithSize");

    public static final TargetTypeProxy TT_ReflectiveFoilSticker = new TargetTypeProxy(
            "TT_ReflectiveFoilSticker");

    public static final TargetTypeProxy TT_CateyeSticker = new TargetTypeProxy(
            "TT_CateyeSticker");

    public static final TargetTypeProxy TT_Prism360Degree = new TargetTypeProxy(
            "TT_Prism360Degree");

    public static final TargetTypeProxy TT_Cateye360Degree = new TargetTypeProxy(
            "TT_Cateye360Degree");

    public final int swigValue() {
		return this.swigValue;
	}

	public String toString() {
		return this.swigName;
	}

	public static TargetTypeProxy swigToEnum(int swigValue) {
		// The fast path uses the code as an index and checks that the entry really holds it.
		// swigToEnum(3) returns TT_Prism at once, while 22 or -1 skip it, find nothing in the scan
		// and throw IllegalArgumentException.
		if ((swigValue < swigValues.length) && (swigValue >= 0)
				&& (swigValues[swigValue].swigValue == swigValue)) {
			return swigValues[swigValue];
		}
		// The linear scan only matters if some entry's code differs from its index, for example
		// after an explicit-code constructor was used.
		for (int i = 0; i < swigValues.length; i++) {
			if (swigValues[i].swigValue == swigValue) {
				return swigValues[i];
			}
		}
		throw new IllegalArgumentException("No enum " + TargetTypeProxy.class
				+ " with value " + swigValue);
	}

	private TargetTypeProxy(String swigName) {
		this.swigName = swigName;
		// Runs once per constant during class initialization, while swigNext still holds its
		// default 0, which is why the first constant gets 0.
		this.swigValue = (swigNext++);
	}

	private TargetTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		// Fixes this constant's code and moves the counter so that later name-only constants
		// continue from it.
		swigNext = swigValue + 1;
	}

	private TargetTypeProxy(String swigName, TargetTypeProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		// Gives an alias the same code as an existing constant; swigToEnum then returns whichever
		// of the two comes first in swigValues.
		swigNext = this.swigValue + 1;
	}

	/**
	 * Lists all 22 constants in declaration order, so each index equals its constant's code. A new
	 * constant must be appended here as well, or swigToEnum will throw for its code.
	 */
	private static TargetTypeProxy[] swigValues = { TargetTypeProxy.TT_DirectReflex,
			TargetTypeProxy.TT_DirectReflexHighPowerLaser, TargetTypeProxy.TT_DirectReflexAdvanced,
			TargetTypeProxy.TT_Prism, TargetTypeProxy.TT_PrismId, TargetTypeProxy.TT_PrismAdvanced,
			TargetTypeProxy.TT_Welvavex360,TargetTypeProxy.TT_Welvavex360Passive,
            TargetTypeProxy.TT_WelvavexMultiTrack,TargetTypeProxy.TT_WelvavexMultiTrackPassive,
            TargetTypeProxy.TT_WelvavexMultiTrackMachineControl,TargetTypeProxy.TT_PrismFinelock,
            TargetTypeProxy.TT_PrismFinelockLongRange,TargetTypeProxy.TT_PrismLongRange,
            TargetTypeProxy.TT_Welvavex360Mini,TargetTypeProxy.TT_GreenHighPowerLaser,
            TargetTypeProxy.TT_WelvavexActiveTrack360,TargetTypeProxy.TT_PrismWithSize,
            TargetTypeProxy.TT_ReflectiveFoilSticker,TargetTypeProxy.TT_CateyeSticker,
            TargetTypeProxy.TT_Prism360Degree,TargetTypeProxy.TT_Cateye360Degree};
	/**
	 * This initializer runs after the constants have already advanced the counter to 22 and resets
	 * it to 0. The codes are set by then, so the reset does not change them.
	 */
	private static int swigNext = 0;
	private final int swigValue;
	private final String swigName;
}
