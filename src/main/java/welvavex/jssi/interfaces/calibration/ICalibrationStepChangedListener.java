/*
 * A one-method callback receiving each CalibrationStepChangedEvent, usable as a lambda.
 */
package welvavex.jssi.interfaces.calibration;

public interface ICalibrationStepChangedListener {
	void calibrationStepChanged(CalibrationStepChangedEvent event);
}
