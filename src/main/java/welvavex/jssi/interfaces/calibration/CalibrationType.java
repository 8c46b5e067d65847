/*
 * None is declared first, so it is the constant with ordinal 0.
 */
package welvavex.jssi.interfaces.calibration;

public enum CalibrationType {
	None,
	AutolockCalibration,
	AutolockAutomaticCalibration,
	CompensatorCalibration,
	GreenHighPowerLaserCalibration,
	TiltSensorCalibration,
	MagnetometerCalibration,
	MagnetometerAlignment
}
