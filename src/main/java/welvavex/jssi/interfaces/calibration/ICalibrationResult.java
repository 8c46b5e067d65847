/*
 * Results report their kind through getCalibrationResultType, whose only constant is
 * CollimationError.
 */
package welvavex.jssi.interfaces.calibration;

public interface ICalibrationResult {
	CalibrationResultType getCalibrationResultType();
}
