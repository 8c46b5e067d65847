/*
 * Holds the two RTK feature kinds as constants with integer codes, which swigValue() and
 * swigToEnum() convert in each direction.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RTKFeatureTypeProxy {
    /**
     * Neither constant passes a code, so they draw 0 and 1 from swigNext in declaration order.
     */
    public final static RTKFeatureTypeProxy RTKFeatureType_XFill = new RTKFeatureTypeProxy("RTKFeatureType_XFill");
    public final static RTKFeatureTypeProxy RTKFeatureType_SBAS = new RTKFeatureTypeProxy("RTKFeatureType_SBAS");

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    public static RTKFeatureTypeProxy swigToEnum(int swigValue) {
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue)
                return swigValues[i];
        throw new IllegalArgumentException("No enum " + RTKFeatureTypeProxy.class + " with value " + swigValue);
    }

    private RTKFeatureTypeProxy(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    private RTKFeatureTypeProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    /**
     * Gives this constant the same code as swigEnum and continues numbering after it, so a
     * following constant without a code takes that value plus one.
     */
    private RTKFeatureTypeProxy(String swigName, RTKFeatureTypeProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    /**
     * Array order matches code order here, so swigToEnum() finds codes 0 and 1 at their own index
     * without scanning.
     */
    private static RTKFeatureTypeProxy[] swigValues = { RTKFeatureType_XFill, RTKFeatureType_SBAS };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
}
