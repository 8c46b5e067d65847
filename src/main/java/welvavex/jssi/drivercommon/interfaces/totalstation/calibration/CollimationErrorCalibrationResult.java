/*
 * Collimation error that is also reported as a calibration result: the parent stores the two
 * angles, and this subclass adds only a fixed result-type tag.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.calibration;

import welvavex.jssi.drivercommon.interfaces.totalstation.correction.CollimationError;
import welvavex.jssi.interfaces.calibration.CalibrationResultType;
import welvavex.jssi.interfaces.totalstation.calibration.ICalibrationResultCollimationError;

public class CollimationErrorCalibrationResult extends CollimationError implements ICalibrationResultCollimationError  {
    public CollimationErrorCalibrationResult(double horizontalAngle, double verticalAngle) {
        super(horizontalAngle, verticalAngle);
    }

    @Override
    public CalibrationResultType getCalibrationResultType() {
        // The tag is constant, so callers can tell this result kind apart without checking the
        // class.
        return CalibrationResultType.CollimationError;
    }
}
