/*
 * Tracker variant of the collimation error, differing from its parent only in the interface it
 * implements.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.totalstation.correction.ITrackerCollimationError;

public class TrackerCollimationError extends CollimationError implements ITrackerCollimationError{
    public TrackerCollimationError(double horizontalAngle, double vertcalAngle) {
        super(horizontalAngle, vertcalAngle);
    }
}
