package welvavex.jssi.interfaces.calibration;

import java.util.List;

import welvavex.jssi.interfaces.AsyncCallback;

/**
 * ICalibrationContainer defines the actual calibration to be executed. The information and the execution are located in its children, the calibration steps.
 *
 */
public interface ICalibrationContainer {
	/**
	 * Returns the type of calibration to be executed.
	 *
	 * @return The type of calibration to be executed.
	 */
	CalibrationType getType();

	/**
	 * Returns a list of calibration steps for the given calibration. This function is only returning calibration steps for simple function steps.
	 *
	 * @return List of all calibration steps.
	 */
	List<ICalibrationStep> getSteps();

	/**
	 * Method to start the calibration on the instrument per background call. This method do only return in the case of an error. All other information is delivered with the according events.
	 *
	 * @param callback the callback to be notified after calibrations are complete
	 */
	void beginCalibration(AsyncCallback<Void> callback);

	/**
	 * Blocking method to start the calibration on the instrument. This method do only return in the case of an error. All other information is delivered with the according events.
	 *
	 * @throws SsiRuntimeException see {@linkplain welvavex.jssi.interfaces.exceptions} for possible exceptions
	 */
	void runCalibrationBlocking();
}
