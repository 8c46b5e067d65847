package welvavex.jssi.interfaces.totalstation.observations;

import welvavex.jssi.interfaces.SsiException;

/** 
 * This exception will be thrown if during target tracking there arises a condition that does not allow to acquire a valid set of observations.
 * Such conditions include some critical events e.g. target moves out of range, a failure in target tracking, incorrect tilt sensor data, etc.
 */
public class InvalidTrackingObservationsException extends SsiException {
    
    private static final long serialVersionUID = 1L;
    /** 
     * True if the tilt is out of range.
     */
    private boolean isTiltOutOfRange;
    /** 
     * True if the target distance is wrong.
     */
    private boolean isWrongTargetDistance;
    /** 
     * True if the target was lost on a measurement.
     */
    private boolean isTargetLostOnMeasurement;

    /** 
     * Constructor	
     * @param isTiltOutOfRange				True if the tilt is out of range.
     * @param isWrongTargetDistance			True if the target distance is wrong.
     * @param isTargetLostOnMeasurement		True if the target was lost on a measurement.
     * @param message						Message from underlying exception
     * @param code							Code from underlying exception
     */
    public InvalidTrackingObservationsException(boolean isTiltOutOfRange,
        boolean isWrongTargetDistance,
        boolean isTargetLostOnMeasurement, String message, int code)
    {
        // The flags have no setters, so they keep the values given here. TrackingObservationsEvent
        // throws this exception from a method with no throws clause, so it is unchecked.
        super(message, code);
        this.isTiltOutOfRange = isTiltOutOfRange;
        this.isWrongTargetDistance = isWrongTargetDistance;
        this.isTargetLostOnMeasurement = isTargetLostOnMeasurement;
    }

    /**
     * Is tilt out of range.
     * @return			True if tilt is out of range, false otherwise.
     */
    public boolean isTiltOutOfRange() {
        return this.isTiltOutOfRange;
    }


    /** 
     * Is wrong target distance.
     * @return			True if wrong target distance, false otherwise.
     */
    public boolean isWrongTargetDistance() {
        return this.isWrongTargetDistance;
    }

    /** 
     * Is target lost on a measurement.
     * @return			True if the target was lost on a measurement, false otherwise.
     */
    public boolean isTargetLostOnMeasurement() {
        return this.isTargetLostOnMeasurement;
    }

    /**
     * Appends fragments in the order tilt, target distance, target lost. For base "Track error"
     * with tilt and target lost set, the text is "Track error tilt is out of range; is lost on a
     * measurement". With no flag set, the base message is returned unchanged.
     */
    @Override
    public String getMessage() {
        
        String text = super.getMessage();
        if (isTiltOutOfRange())
            text += " tilt is out of range;";
        if (isWrongTargetDistance())
            text += " target distance is wrong";
        if (isTargetLostOnMeasurement())
            text += " is lost on a measurement";
        return text;
    }
}
