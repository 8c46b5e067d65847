/*
 * Unchecked base exception for the SDK that carries an integer error code and an optional
 * operation description. getMessage folds both into the text it returns.
 */
package welvavex.jssi.interfaces;

public class SsiException extends RuntimeException
{
  private static final long serialVersionUID = 1L;
  private int errorCode;
  private String operationDescription;

  public SsiException(String message, int errorCode)
  {
    super(message);
    this.errorCode = errorCode;
  }

  public SsiException(String message, int errorCode, Exception innerException) {
    super(message, innerException);
    this.errorCode = errorCode;
  }

  public SsiException(String operationDescription, String message, int errorCode) {
    super(message);
    this.operationDescription = operationDescription;
    this.errorCode = errorCode;
  }

  public int getErrorCode() {
    return this.errorCode;
  }

  @Override
  public String getMessage() {
    // With error code 5 and message "timeout", the result is "timeout (5)". Adding the description
    // "connect" gives "connect (timeout (5))". A null message becomes an empty string. A zero code
    // returns the plain message and drops the description entirely.
    if (this.errorCode != 0) {
      if (this.operationDescription != null) {
        return String.format("%s (%s (%s))",new Object[] { this.operationDescription, super.getMessage() == null ? "" : super.getMessage(), Integer.valueOf(this.errorCode) });
      }
      return String.format("%s (%s)", new Object[] { super.getMessage() == null ? "" : super.getMessage(), Integer.valueOf(this.errorCode) });
    }

    return super.getMessage();
  }
}
