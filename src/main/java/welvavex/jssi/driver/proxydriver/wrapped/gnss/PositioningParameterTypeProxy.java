/*
 * Holds the two positioning-parameter kinds as constants with integer codes, which swigValue() and
 * swigToEnum() convert in each direction. Neither constant gets an explicit code, so they take 0
 * and 1 from swigNext in declaration order.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class PositioningParameterTypeProxy {
    public final static PositioningParameterTypeProxy PPT_MotionState = new PositioningParameterTypeProxy("PPT_MotionState");
    public final static PositioningParameterTypeProxy PPT_PositionRate = new PositioningParameterTypeProxy("PPT_PositionRate");

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    /**
     * Tries the array slot equal to the code first, since with codes 0 and 1 each constant sits at
     * its own index; a code outside that range, such as 2 or -1, falls through to the scan and
     * then throws IllegalArgumentException.
     */
    public static PositioningParameterTypeProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue)
                return swigValues[i];
        throw new IllegalArgumentException("No enum " + PositioningParameterTypeProxy.class + " with value " + swigValue);
    }

    private PositioningParameterTypeProxy(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    private PositioningParameterTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    private PositioningParameterTypeProxy(String swigName, PositioningParameterTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    private static PositioningParameterTypeProxy[] swigValues = { PPT_MotionState, PPT_PositionRate };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
}
