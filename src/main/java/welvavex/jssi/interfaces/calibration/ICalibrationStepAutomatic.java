/*
 * A step subtype that adds getAutomaticAction, which names one AutomaticAction value.
 */
package welvavex.jssi.interfaces.calibration;

public interface ICalibrationStepAutomatic extends ICalibrationStep {
	AutomaticAction getAutomaticAction();
}
