/*
 * Collimation error calibration result that adds no methods to ICalibrationResult.
 */
package welvavex.jssi.interfaces.totalstation.calibration;

import welvavex.jssi.interfaces.calibration.ICalibrationResult;

public interface ICalibrationResultCollimationError extends ICalibrationResult {
}
