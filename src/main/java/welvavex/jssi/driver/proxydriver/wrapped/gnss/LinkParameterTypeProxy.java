/*
 * Gives a fixed set of link parameter kinds as singleton instances, each pairing a name with the
 * integer code that crosses the JNI boundary. The one-argument constructor assigns codes in
 * declaration order, so InternalInternet is 0 and SBASSatellite is 8. swigToEnum turns a code back
 * into its instance, and toString returns the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class LinkParameterTypeProxy {
	public static final LinkParameterTypeProxy LinkParameterType_InternalInternet = new LinkParameterTypeProxy("LinkParameterType_InternalInternet");
	public static final LinkParameterTypeProxy LinkParameterType_ControllerInternet = new LinkParameterTypeProxy("LinkParameterType_ControllerInternet");
	public static final LinkParameterTypeProxy LinkParameterType_InternalModem = new LinkParameterTypeProxy("LinkParameterType_InternalModem");
	public static final LinkParameterTypeProxy LinkParameterType_ControllerModem = new LinkParameterTypeProxy("LinkParameterType_ControllerModem");
	public static final LinkParameterTypeProxy LinkParameterType_BluetoothModem = new LinkParameterTypeProxy("LinkParameterType_BluetoothModem");
	public static final LinkParameterTypeProxy LinkParameterType_InternalRadio = new LinkParameterTypeProxy("LinkParameterType_InternalRadio");
	public static final LinkParameterTypeProxy LinkParameterType_ExternalRadio = new LinkParameterTypeProxy("LinkParameterType_ExternalRadio");
	public static final LinkParameterTypeProxy LinkParameterType_RTXSatellite = new LinkParameterTypeProxy("LinkParameterType_RTXSatellite");
	public static final LinkParameterTypeProxy LinkParameterType_SBASSatellite = new LinkParameterTypeProxy("LinkParameterType_SBASSatellite");
	/**
	 * Must list the constants in declaration order so that each array index equals that constant's
	 * code, which the fast path in swigToEnum relies on.
	 */
	private static LinkParameterTypeProxy[] swigValues = new LinkParameterTypeProxy[]{LinkParameterType_InternalInternet, LinkParameterType_ControllerInternet, LinkParameterType_InternalModem, LinkParameterType_ControllerModem, LinkParameterType_BluetoothModem, LinkParameterType_InternalRadio, LinkParameterType_ExternalRadio, LinkParameterType_RTXSatellite, LinkParameterType_SBASSatellite};
	/**
	 * Static initializers run in textual order, so this initializer runs after the constants above
	 * are built. They counted up from the default 0 to 9, and resetting to 0 here leaves their
	 * codes unchanged.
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

	public static LinkParameterTypeProxy swigToEnum(int swigValue) {
		// Fast path for a code that matches its index, e.g. 3 checks bounds and the stored code,
		// then returns ControllerModem directly.
		if(swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
			return swigValues[swigValue];
		} else {
			// Linear search covers codes that do not equal their index, such as ones set by the
			// explicit-code constructors.
			for(int i = 0; i < swigValues.length; ++i) {
				if(swigValues[i].swigValue == swigValue) {
					return swigValues[i];
				}
			}

			// A code with no constant, e.g. 9 or -1, ends here.
			throw new IllegalArgumentException("No enum " + LinkParameterTypeProxy.class + " with value " + swigValue);
		}
	}

	private LinkParameterTypeProxy(String swigName) {
		this.swigName = swigName;
		// Post-increment hands out the current counter and then advances it, giving 0, 1, 2 and so
		// on in declaration order.
		this.swigValue = swigNext++;
	}

	private LinkParameterTypeProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		// Later one-argument constructions continue numbering from just after this explicit code.
		swigNext = swigValue + 1;
	}

	private LinkParameterTypeProxy(String swigName, LinkParameterTypeProxy swigEnum) {
		this.swigName = swigName;
		// Shares the code of another constant, so two names can map to one value; swigToEnum then
		// returns the first match.
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}
}
