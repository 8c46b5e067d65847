package welvavex.jssi.interfaces.calibration;

/**
 * Interface for getting a calibration step result.
 *
 */
public interface ICalibrationStepResult extends ICalibrationStep {

	/**
	 * True if the calibration step result type is available.
	 *
	 * @param type The calibration step result type.
	 * @return True if the calibration step result type is available.
	 */
	boolean hasCalibrationResult(CalibrationResultType type);

	/**
	 * Returns the calibration result depending on the given calibration calibration result type.
	 *
	 * @param type The calibration result type.
	 * @return The calibration result depending on the given calibration calibration result type.
	 */
	ICalibrationResult getCalibrationResult(CalibrationResultType type);
}
