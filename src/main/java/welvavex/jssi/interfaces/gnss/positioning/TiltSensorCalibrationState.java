/*
 * Tilt sensor calibration states: Calibrated, CalibrationExpired, or one of three Needs states.
 */
package welvavex.jssi.interfaces.gnss.positioning;

public enum TiltSensorCalibrationState
{
	Calibrated,
	CalibrationExpired,
	NeedsMagnetometerAlignment,
	NeedsMagnetometerCalibration,
	NeedsTiltCalibration
}
