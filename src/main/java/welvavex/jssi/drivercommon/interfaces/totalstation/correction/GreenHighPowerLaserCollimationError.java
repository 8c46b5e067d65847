/*
 * Green high-power laser variant of the collimation error, adding only its own interface type to
 * the two inherited angles.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.totalstation.correction.IGreenHighPowerLaserCollimationError;

public class GreenHighPowerLaserCollimationError extends CollimationError implements IGreenHighPowerLaserCollimationError{
    public GreenHighPowerLaserCollimationError(double horizontalAngle, double vertcalAngle) {
        super(horizontalAngle, vertcalAngle);
    }
}
