package welvavex.jssi.interfaces.totalstation.calibration;

import welvavex.jssi.interfaces.calibration.CalibrationException;
import welvavex.jssi.interfaces.totalstation.observations.TSObservationContainer;

/**
 * Represents the reason for failing the calibration of an instrument.
 */
public class InvalidCalibrationPositionException extends CalibrationException
{
  private static final long serialVersionUID = 1L;
  /**
   * Observation at which calibration failed, kept as the same instance the caller passed.
   */
  private TSObservationContainer _position;
  /**
   * The five flags are independent, so one failure may set several of them or none.
   */
  private boolean _isVerticalAngleOutOfRange;
  private boolean _isDistanceOutOfRange;
  private boolean _isTargetTooSmall;
  private boolean _isTargetEnvironmentDisturbed;
  private boolean _isInternalAccuracyOutOfRange;

  /**
   * Base Exception
   * @param message Detailed message
   * @param errorCode Error code
   */
  public InvalidCalibrationPositionException (
    final TSObservationContainer position,
    boolean isVerticalAngleOutOfRange, boolean isDistanceOutOfRange, boolean isTargetTooSmall, boolean isTargetEnvironmentDisturbed, boolean isInternalAccuracyOutOfRange,
    String message, int errorCode)
  {
    // Message and error code go to CalibrationException; the reasons below are held only here.
    super(message, errorCode);
    this._position = position;
    this._isVerticalAngleOutOfRange = isVerticalAngleOutOfRange;
    this._isDistanceOutOfRange = isDistanceOutOfRange;
    this._isTargetTooSmall = isTargetTooSmall;
    this._isTargetEnvironmentDisturbed = isTargetEnvironmentDisturbed;
    this._isInternalAccuracyOutOfRange = isInternalAccuracyOutOfRange;
  }

 /**
  * Returns the Position that caused the exception.
  * @return Position
  */
  public TSObservationContainer getPosition ()
  {
    // Returns the stored instance itself, not a copy; it is null when constructed with null.
    return this._position;
  }

 /**
  * Returns whether the Vertical Angle is out of range.
  */
  public boolean getIsVerticalAngleOutOfRange ()
  {
    return this._isVerticalAngleOutOfRange;
  }

 /**
  * Returns whether the Distance is out of range.
  */
  public boolean getIsDistanceOutOfRange ()
  {
    return this._isDistanceOutOfRange;
  }

 /**
  * Returns whether the Measured Target is too small.
  */
  public boolean getIsTargetTooSmall ()
  {
    return this._isTargetTooSmall;
  }

 /**
  * Returns whether the Target Environment is disturbed.
  */
  public boolean getIsTargetEnvironmentDisturbed ()
  {
    return this._isTargetEnvironmentDisturbed;
  }

 /**
  * Verifies if the device has internal accuracy out of range.
  */
  public boolean getIsInternalAccuracyOutOfRange ()
  {
    return this._isInternalAccuracyOutOfRange;
  }
}
