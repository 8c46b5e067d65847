/*
 * Returned by ICalibrationStepAutomatic.getAutomaticAction to name what an automatic step does.
 */
package welvavex.jssi.interfaces.calibration;

public enum AutomaticAction {
	AimToTarget,
	CalibrateTilt,
	ChangeFace,
	Initiate,
	Measure
}
