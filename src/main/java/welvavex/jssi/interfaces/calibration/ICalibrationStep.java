package welvavex.jssi.interfaces.calibration;

/**
 * Generic interface of a calibration step.
 *
 */
public interface ICalibrationStep {
	/**
	 * Returns the calibration step type.
	 *
	 * @return The calibration step type.
	 */
	CalibrationStepType getType();

	/**
	 * Adds a listener for calibration progress events
	 *
	 * @param listener The calibration progress listener.
	 */
	void addCalibrationProgressListener(ICalibrationProgressListener listener);

	/**
	 * Removes a listener for calibration progress events.
	 *
	 * @param listener The calibration progress listener
	 */
	void removeCalibrationProgressListener(ICalibrationProgressListener listener);

	/**
	 * An event that is fired when the state of a calibration is changed.
	 *
	 * @param listener The state changed listener.
	 */
	void addCalibrationStateChangedListener(ICalibrationStateChangedListener listener);

	/**
	 * Removes a listener for state calibration changed events.
	 *
	 * @param listener The state changed listener.
	 */
	void removeCalibrationStateChangedListener(ICalibrationStateChangedListener listener);

	/**
	 * Runs the calibration step including the action.
	 */
	void runAction();

	/**
	 * Prepares the calibration step.
	 * All necessary steps to be done before executing the calibration step.
	 */
	void prepare();

	/**
	 * Reset the calibration step after it was either done or canceled.
	 * Removes all data so the calibration step can be reused.
	 */
	void reset();

	/**
	 * True if the calibration step was canceled.
	 *
	 * @return True if the calibration step was canceled.
	 */
	boolean isCanceled();

	/**
	 * True if the calibration step was confirmed.
	 *
	 * @return True if the calibration step was confirmed.
	 */
	boolean isConfirmed();

	/**
	 * Returns the state of this calibration step.
	 *
	 * @return The state of this calibration step.
	 */
	CalibrationState getState();

	/**
	 * True if the progress update is supported.
	 *
	 * @return True if the progress update is supported.
	 */
	boolean isProgressUpdateSupported();

	/**
	 * Confirms a calibration step result (f.e. MatchAirCalibrationResult).
	 */
	void confirm();

	/**
	 * Cancels the calibration. All calibration results are revoked.
	 */
	void cancel();
}
