/*
 * Maps position-rate choices to the integer codes the native layer uses, as a fixed set of
 * constants that convert both ways through swigValue() and swigToEnum(). Only the first constant
 * reads its code from a native getter, and each later one takes the next integer, so the whole
 * numbering follows that one native value.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class PositionRateProxy {
    public final static PositionRateProxy PositionRate_OneHz = new PositionRateProxy("PositionRate_OneHz", WelvavexSsiGnssJNI.PositionRate_OneHz_get());
    /**
     * This constant passes no code, so it is numbered from swigNext, which the previous
     * constructor set to its own value plus one; if the native getter returned 4, FiveHz gets 5
     * and TenHz gets 6.
     */
    public final static PositionRateProxy PositionRate_FiveHz = new PositionRateProxy("PositionRate_FiveHz");
    public final static PositionRateProxy PositionRate_TenHz = new PositionRateProxy("PositionRate_TenHz");

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    public static PositionRateProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue)
                return swigValues[i];
        throw new IllegalArgumentException("No enum " + PositionRateProxy.class + " with value " + swigValue);
    }

    private PositionRateProxy(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    private PositionRateProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    private PositionRateProxy(String swigName, PositionRateProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    /**
     * This array is built after the constants in declaration order, so it holds all three for
     * swigToEnum() to search.
     */
    private static PositionRateProxy[] swigValues = { PositionRate_OneHz, PositionRate_FiveHz, PositionRate_TenHz };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
}
