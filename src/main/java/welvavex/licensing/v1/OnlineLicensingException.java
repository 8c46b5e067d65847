/*
 * Checked exception that carries only a message, so callers must catch it or declare it.
 */
package welvavex.licensing.v1;

/**
 * Is thrown when the online licensing service fails or refuses a request.
 */
public class OnlineLicensingException extends Exception {

	/**
	 * Fixed serial version for the Serializable contract inherited from Exception.
	 */
	private static final long serialVersionUID = 1L;

	public OnlineLicensingException(String message) {
		super(message);
	}
}
