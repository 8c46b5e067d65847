/*
 * A single-method callback taking a CalibrationProgressEvent, so it can be written as a lambda.
 */
package welvavex.jssi.interfaces.calibration;

public interface ICalibrationProgressListener {
	void onProgress(CalibrationProgressEvent event);
}
