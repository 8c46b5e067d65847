package welvavex.jssi.interfaces.totalstation.calibration;

import welvavex.jssi.interfaces.calibration.CalibrationException;

/**
 * Represents the reason for failing the calibration of an instrument.
 */
public class TiltCompensatorCalibrationException extends CalibrationException
{
  private static final long serialVersionUID = 1L;
  /**
   * These three flags are independent; a failure may set any combination, including none.
   */
  private boolean _servoTurnFailed;
  private boolean _isTiltOutOfRange;
  private boolean _isTiltNotStable;

  /**
   * Base Exception
   * @param message Detailed message
   * @param errorCode Error code
   */
  public TiltCompensatorCalibrationException (boolean servoTurnFailed, boolean isTiltOutOfRange, boolean isTiltNotStable, 
                                              String message, int errorCode)
  {
    // Message and error code go to CalibrationException; the three reasons are held only here.
    super(message, errorCode);
    this._servoTurnFailed = servoTurnFailed;
    this._isTiltOutOfRange = isTiltOutOfRange;
    this._isTiltNotStable = isTiltNotStable;
  }

 /**
  * Returns whether the Servo-Turn operation failed. 
  */
  public boolean getServoTurnFailed()
  {
    return this._servoTurnFailed;
  }
  
 /**
  * Returns whether the Tilt is out of range.
  */
  public boolean getIsTiltOutOfRange()
  {
    return this._isTiltOutOfRange;
  }

 /**
  * Returns whether the Tilt is not stable.
  */
  public boolean getIsTiltNotStable()
  {
    return this._isTiltNotStable;
  } 
}
