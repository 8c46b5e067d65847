/*
 * Names the two RTX data streams as constants with integer codes for the native layer, which
 * swigValue() and swigToEnum() convert in each direction.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RTXDataStreamProxy {
    /**
     * No code is passed, so this constant takes code 0 from swigNext and the next constant takes
     * 1.
     */
    public final static RTXDataStreamProxy RTXDataStream_RTXIP = new RTXDataStreamProxy("RTXDataStream_RTXIP");
    public final static RTXDataStreamProxy RTXDataStream_RTXEU = new RTXDataStreamProxy("RTXDataStream_RTXEU");

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    /**
     * Looks at the slot equal to the code first and falls back to a scan; any code other than 0 or
     * 1 ends in IllegalArgumentException.
     */
    public static RTXDataStreamProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue)
                return swigValues[i];
        throw new IllegalArgumentException("No enum " + RTXDataStreamProxy.class + " with value " + swigValue);
    }

    private RTXDataStreamProxy(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    private RTXDataStreamProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        // Resets the counter so that the next constant without a code continues numbering from
        // this one.
        swigNext = swigValue+1;
    }

    private RTXDataStreamProxy(String swigName, RTXDataStreamProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    private static RTXDataStreamProxy[] swigValues = { RTXDataStream_RTXIP, RTXDataStream_RTXEU };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
}
