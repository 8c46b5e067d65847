/*
 * Carries a message and an int error code, both passed unchanged to SsiException.
 */
package welvavex.jssi.interfaces;

/**
 * Is thrown when a value lies outside its allowed range.
 */
public class OutOfRangeException extends SsiException {

	private static final long serialVersionUID = 1L;

	public OutOfRangeException(String message, int errorCode) {
		super(message, errorCode);
	}
}
