/*
 * Optical variant of the collimation error, differing from its parent only in the interface it
 * implements.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.totalstation.correction.IOpticalCollimationError;

public class OpticalCollimationError extends CollimationError implements IOpticalCollimationError{
    public OpticalCollimationError(double horizontalAngle, double vertcalAngle) {
        super(horizontalAngle, vertcalAngle);
    }
}
