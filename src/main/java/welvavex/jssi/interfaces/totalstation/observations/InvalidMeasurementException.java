package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.SsiException;

/** 
 * This exception will be thrown if measurement failed.
 * Why call is failed 
 */
public class InvalidMeasurementException extends SsiException {
    private static final long serialVersionUID = 1L;

    /** 
     * Flag if the tilt is out of range.
     */
    private final boolean isTiltOutOfRange;
    /** 
     * Flag if the standard deviation is not reached.
     */
    private final boolean isStdDevNotReached;
    /** 
     * Flag if the target distance is wrong.
     */
    private final boolean isWrongTargetDistance;

    /** 
     * Constructor	
     * @param isTiltOutOfRange			Flag if the tilt is out of range.
     * @param isStdDevNotReached		Flag if the standard deviation is not reached.
     * @param isWrongTargetDistance		Flag if the target distance is wrong.
     * @param message					Message from underlying exception
     * @param code						Code from underlying exception
     */
    public InvalidMeasurementException(boolean isTiltOutOfRange, boolean isStdDevNotReached,
            boolean isWrongTargetDistance, String message, int code) {
        // The flags are final and set only here, so they describe the failure for the exception's
        // whole life.
        super(message, code);
        this.isStdDevNotReached = isStdDevNotReached;
        this.isTiltOutOfRange = isTiltOutOfRange;
        this.isWrongTargetDistance = isWrongTargetDistance;
    }

    /** 
     * Is tilt out of range.
      * @return			True if tilt is out of range, false otherwise.
     */
    public boolean isTiltOutOfRange() {
        return this.isTiltOutOfRange;
    }

    /** 
     * Is standard deviation not reached.
     * @return			True if standard deviation is not reached, false otherwise.
     */
    public boolean isStdDevNotReached() {
        return this.isStdDevNotReached;
    }

    /** 
     * Is wrong target distance.
     * @return			True if wrong target distance, false otherwise.
     */
    public boolean isWrongTargetDistance() {
        return this.isWrongTargetDistance;
    }

    /**
     * Appends one fragment per set flag, in the order tilt, standard deviation, target distance.
     * For base message "Measure failed" with tilt and distance set, the result is "Measure failed
     * tilt is out of range; target distance is wrong". A null base message shows as "null" once
     * any flag is set.
     */
    @Override
    public String getMessage() {        
        String text = super.getMessage();
        if (isTiltOutOfRange())
            text += " tilt is out of range;";
        if (isStdDevNotReached())
            text += " standard deviation not reached;";
        if (isWrongTargetDistance())
            text += " target distance is wrong";
        return text;
    }
}
