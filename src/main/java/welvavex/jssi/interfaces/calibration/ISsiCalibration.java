package welvavex.jssi.interfaces.calibration;

import java.util.List;

import welvavex.jssi.interfaces.ISsiInterface;

/**
 * The interface to manually calibrate several sensors within the instruments.
 *
 */
public interface ISsiCalibration extends ISsiInterface {
	/**
	 * Gets the list of all calibrations supported by the instrument.
	 *
	 * @return A list of all calibrations supported by the instrument.
	 */
	List<ICalibrationContainer> listSupportedCalibrations();

	/**
	 * Gets an instance of a calibration of the requested type.
	 *
	 * @param type The calibration type for index operator.
	 * @return Instance of a calibration of the requested type.
	 */
	ICalibrationContainer getCalibration(CalibrationType type);

	/**
	 * True if the type of calibration is supported.
	 *
	 * @param type Type of calibration.
	 * @return True if the calibration is supported.
	 */
	boolean hasCalibration(CalibrationType type);

	/**
	 * Gets the currently active calibration type.
	 *
	 * @return The currently active calibration type.
	 */
	CalibrationType getActiveCalibrationType();
}
