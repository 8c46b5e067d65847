package welvavex.jssi.interfaces.calibration;

import welvavex.jssi.drivercommon.interfaces.totalstation.correction.CollimationError;

public enum CalibrationResultType {
	CollimationError
}
