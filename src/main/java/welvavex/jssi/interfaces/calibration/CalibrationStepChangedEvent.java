/*
 * Wraps one ICalibrationStep, which is set once in the constructor, read through getStep and not
 * checked for null.
 */
package welvavex.jssi.interfaces.calibration;

/**
 * This event is thrown when the calibration moves on to another step.
 */
public class CalibrationStepChangedEvent {
	private ICalibrationStep step;

	public CalibrationStepChangedEvent(ICalibrationStep step) {
		this.step = step;
	}

	public ICalibrationStep getStep() {
		return step;
	}
}
