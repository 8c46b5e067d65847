/*
 * Automatic and Manual share their names with the ICalibrationStepAutomatic and
 * ICalibrationStepManual interfaces.
 */
package welvavex.jssi.interfaces.calibration;

public enum CalibrationStepType {
	Automatic,
	Manual,
	Result
}
