/*
 * A step subtype that adds getManualAction, which returns a ManualAction such as Rotate.
 */
package welvavex.jssi.interfaces.calibration;

public interface ICalibrationStepManual extends ICalibrationStep {
	ManualAction getManualAction();
}
