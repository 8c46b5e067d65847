/*
 * A one-method callback for CalibrationStateChangedEvent, usable as a lambda.
 */
package welvavex.jssi.interfaces.calibration;

public interface ICalibrationStateChangedListener {
	void calibrationStateChanged(CalibrationStateChangedEvent event);
}
