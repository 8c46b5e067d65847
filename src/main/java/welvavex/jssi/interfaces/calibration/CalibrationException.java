/*
 * Carries a message and an int error code, passed unchanged to SsiException, with serialVersionUID
 * fixed at 1.
 */
package welvavex.jssi.interfaces.calibration;

import welvavex.jssi.interfaces.SsiException;

/**
 * Is thrown when a calibration step fails.
 */
public class CalibrationException extends SsiException {

	private static final long serialVersionUID = 1L;

	public CalibrationException(String message, int errorCode) {
		super(message, errorCode);
	}
}
