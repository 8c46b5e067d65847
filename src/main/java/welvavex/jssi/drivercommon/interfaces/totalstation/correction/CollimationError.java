/*
 * Read-only pair of horizontal and vertical collimation angles, set once in the constructor and
 * returned by getters; the calibration result and the laser, optical and tracker variants extend
 * it.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.correction;

import welvavex.jssi.interfaces.totalstation.correction.ICollimationError;

public class CollimationError implements ICollimationError {
    private double horizontalAngle;
    private double verticalAngle;

    /**
     * Both values are stored as given, with no range check or unit conversion.
     */
    public CollimationError(double horizontalAngle, double vertcalAngle){
        this.horizontalAngle = horizontalAngle;
        this.verticalAngle = vertcalAngle;
    }

    @Override
    public double getHorizontalAngle() {
        return horizontalAngle;
    }

    @Override
    public double getVerticalAngle() {
        return verticalAngle;
    }
}
