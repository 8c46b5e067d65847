package welvavex.jssi.interfaces;

/**
 * Is thrown if an operation is canceled.
 */
public class OperationCanceledException extends SsiException{

    /**
     * Adds no state beyond SsiException, so the message format is the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor of a OperationCanceledException exception.
     * @param message Error message.
     * @param errorCode error code.
     */
    public OperationCanceledException(String message, int errorCode) {
        super(message, errorCode);
    }

    /**
     * Constructor of a OperationCanceledException exception.
     * @param message Error message.
     * @param errorCode error code.
     * @param innerException internal exception object.
     */
    public OperationCanceledException(String message, int errorCode, Exception innerException) {
        super(message, errorCode, innerException);
    }

    /**
     * The operation description is put in front of the message by getMessage when the error code
     * is non-zero.
     */
    public OperationCanceledException(String operationDescription, String message, int errorCode) {
        super(operationDescription, message, errorCode);
    }
}
