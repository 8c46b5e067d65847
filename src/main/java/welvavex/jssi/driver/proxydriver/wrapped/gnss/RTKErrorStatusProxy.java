/*
 * Lists the RTK error states as constants with integer codes; some codes are read from native
 * getters and the rest continue on from the constant before them. swigValue() gives the code to
 * pass to native code, and swigToEnum() maps a returned code back, so this table must match the
 * native numbering.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class RTKErrorStatusProxy {
    public final static RTKErrorStatusProxy RTKES_RadioLinkDown = new RTKErrorStatusProxy("RTKES_RadioLinkDown", WelvavexSsiGnssJNI.RTKES_RadioLinkDown_get());
    /**
     * This constant has no code of its own: the previous constructor left swigNext at its value
     * plus one, so if RadioLinkDown read 1, this one is 2 and NoBaseStation is 3.
     */
    public final static RTKErrorStatusProxy RTKES_DataNotSynced = new RTKErrorStatusProxy("RTKES_DataNotSynced");
    public final static RTKErrorStatusProxy RTKES_NoBaseStation = new RTKErrorStatusProxy("RTKES_NoBaseStation");
    public final static RTKErrorStatusProxy RTKES_LowRefStationSVSignalStrength = new RTKErrorStatusProxy("RTKES_LowRefStationSVSignalStrength", WelvavexSsiGnssJNI.RTKES_LowRefStationSVSignalStrength_get());
    public final static RTKErrorStatusProxy RTKES_LowRoverSVSignalStrength = new RTKErrorStatusProxy("RTKES_LowRoverSVSignalStrength");
    public final static RTKErrorStatusProxy RTKES_WaitingForL2BaseData = new RTKErrorStatusProxy("RTKES_WaitingForL2BaseData");
    public final static RTKErrorStatusProxy RTKES_WaitingForL2SVsAtRover = new RTKErrorStatusProxy("RTKES_WaitingForL2SVsAtRover");
    /**
     * Takes a native code again and restarts the count, so PDOPExceedsMask gets that code plus
     * one. The same holds for LowRefStationSVSignalStrength and the three constants after it, and
     * for LessThan5SVs and the two after it.
     */
    public final static RTKErrorStatusProxy RTKES_RMSExceedsLimit = new RTKErrorStatusProxy("RTKES_RMSExceedsLimit", WelvavexSsiGnssJNI.RTKES_RMSExceedsLimit_get());
    public final static RTKErrorStatusProxy RTKES_PDOPExceedsMask = new RTKErrorStatusProxy("RTKES_PDOPExceedsMask");
    public final static RTKErrorStatusProxy RTKES_RTKUnableToInitialize = new RTKErrorStatusProxy("RTKES_RTKUnableToInitialize", WelvavexSsiGnssJNI.RTKES_RTKUnableToInitialize_get());
    public final static RTKErrorStatusProxy RTKES_LessThan5SVs = new RTKErrorStatusProxy("RTKES_LessThan5SVs", WelvavexSsiGnssJNI.RTKES_LessThan5SVs_get());
    public final static RTKErrorStatusProxy RTKES_InsufficientAveraging = new RTKErrorStatusProxy("RTKES_InsufficientAveraging");
    public final static RTKErrorStatusProxy RTKES_InsufficientL2Measurement = new RTKErrorStatusProxy("RTKES_InsufficientL2Measurement");
    public final static RTKErrorStatusProxy RTKES_NewBaseStationDetectedWait = new RTKErrorStatusProxy("RTKES_NewBaseStationDetectedWait", WelvavexSsiGnssJNI.RTKES_NewBaseStationDetectedWait_get());
    public final static RTKErrorStatusProxy RTKES_NoRTXOffshore = new RTKErrorStatusProxy("RTKES_NoRTXOffshore", WelvavexSsiGnssJNI.RTKES_NoRTXOffshore_get());

    public final int swigValue() {
        return swigValue;
    }

    public String toString() {
        return swigName;
    }

    public static RTKErrorStatusProxy swigToEnum(int swigValue) {
        // Native codes can skip numbers or start above 0, so a constant need not sit at the index
        // equal to its code; when the index check fails, the scan finds it. If two constants share
        // a code, the scan returns the one earlier in the array.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (int i = 0; i < swigValues.length; i++)
            if (swigValues[i].swigValue == swigValue)
                return swigValues[i];
        throw new IllegalArgumentException("No enum " + RTKErrorStatusProxy.class + " with value " + swigValue);
    }

    private RTKErrorStatusProxy(String swigName) {
        this.swigName = swigName;
        swigValue = swigNext++;
    }

    private RTKErrorStatusProxy(String swigName, int swigValue) {
        this.swigName = swigName;
        this.swigValue = swigValue;
        swigNext = swigValue+1;
    }

    private RTKErrorStatusProxy(String swigName, RTKErrorStatusProxy swigEnum) {
        this.swigName = swigName;
        this.swigValue = swigEnum.swigValue;
        swigNext = this.swigValue+1;
    }

    private static RTKErrorStatusProxy[] swigValues = { RTKES_RadioLinkDown, RTKES_DataNotSynced, RTKES_NoBaseStation, RTKES_LowRefStationSVSignalStrength, RTKES_LowRoverSVSignalStrength, RTKES_WaitingForL2BaseData, RTKES_WaitingForL2SVsAtRover, RTKES_RMSExceedsLimit, RTKES_PDOPExceedsMask, RTKES_RTKUnableToInitialize, RTKES_LessThan5SVs, RTKES_InsufficientAveraging, RTKES_InsufficientL2Measurement, RTKES_NewBaseStationDetectedWait, RTKES_NoRTXOffshore };
    /**
     * Its initializer runs after all the constants are built, so it only resets the counter; the
     * constants above read its default of 0 and the values their constructors stored.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
}
