/*
 * Enum-like class for the four streaming states, each with a name and an integer code; swigToEnum
 * turns a code returned by native calls back into its constant. Codes follow declaration order
 * from a shared counter: SS_Starting 0, SS_Streaming 1, SS_Stopping 2, SS_NotStreaming 3.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class StreamingStateProxy {
	public final static StreamingStateProxy SS_Starting = new StreamingStateProxy("SS_Starting");
	public final static StreamingStateProxy SS_Streaming = new StreamingStateProxy("SS_Streaming");
	public final static StreamingStateProxy SS_Stopping = new StreamingStateProxy("SS_Stopping");
	public final static StreamingStateProxy SS_NotStreaming = new StreamingStateProxy("SS_NotStreaming");
	
	public final int swigValue() {
		return this.swigValue; }

	public String toString() {
		return this.swigName; }

	public static StreamingStateProxy swigToEnum(int swigValue) {
		// A code such as 3 is found at its own index; a code that fails the index check is looked
		// up by scan, and -1 finds nothing and throws.
		if (swigValue < StreamingStateProxy.swigValues.length && swigValue >= 0 && StreamingStateProxy.swigValues[swigValue].swigValue == swigValue)
			return StreamingStateProxy.swigValues[swigValue]; else {
				for (int i = 0; i < StreamingStateProxy.swigValues.length; i++)
					if (StreamingStateProxy.swigValues[i].swigValue == swigValue)
						return StreamingStateProxy.swigValues[i];
		}
		throw new IllegalArgumentException("No enum " + StreamingStateProxy.class + " with value " + swigValue);
	}

	private StreamingStateProxy(String swigName) {
		this.swigName = swigName;
		this.swigValue = swigNext++;
	}

	private StreamingStateProxy(String swigName, int swigValue) {
		this.swigName = swigName;
		this.swigValue = swigValue;
		swigNext = swigValue + 1;
	}

	/**
	 * Takes another constant's code, making an alias, and continues counting after it.
	 */
	private StreamingStateProxy(String swigName, StreamingStateProxy swigEnum) {
		this.swigName = swigName;
		this.swigValue = swigEnum.swigValue;
		swigNext = this.swigValue + 1;
	}

	private final String swigName;
	private final int swigValue;
	private static StreamingStateProxy[] swigValues =
	{
		SS_Starting,
		SS_Streaming,
		SS_Stopping,
		SS_NotStreaming
	};
	
	/**
	 * This initializer runs after the constants are built, so they counted from the default 0; it
	 * then resets the counter to 0.
	 */
	private static int swigNext = 0;
}
