package welvavex.jssi.interfaces.calibration;

import welvavex.jssi.driver.proxydriver.interfaces.totalstation.calibration.AutolockAutomaticCalibration;
import welvavex.jssi.driver.proxydriver.interfaces.totalstation.calibration.AutolockCalibration;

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
