/*
 * Abstract calibration base whose calibration kind starts as None.
 */
package welvavex.jssi.drivercommon.interfaces.totalstation.calibration;

import welvavex.jssi.interfaces.calibration.CalibrationType;
import welvavex.jssi.interfaces.calibration.ISsiCalibration;

public abstract class SsiCalibrationBase implements ISsiCalibration {
    /**
     * The field shares the enum's name, so its initializer spells out the type in full.
     */
    CalibrationType CalibrationType = welvavex.jssi.interfaces.calibration.CalibrationType.None;

    SsiCalibrationBase() {
    }
}
