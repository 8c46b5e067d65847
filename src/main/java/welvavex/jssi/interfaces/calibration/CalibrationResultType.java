/*
 * CollimationError is the only constant, so any non-null getCalibrationResultType returns it.
 */
package welvavex.jssi.interfaces.calibration;

public enum CalibrationResultType {
	CollimationError
}
