package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * Meta information about a variable turning of the instrument.
 * User can define the horizontal and vertical speed optionally with full range [-1,\ +1].
 * Potentionally multiple resulting models of turning/moving with the joystick
 * are provided by instruments.
 */
public interface IJoystickTurnVariableDirection extends IJoystickTurn
{

  /**
   * A fixed optionally downscaled maximum speed in rads/s.
   * The actual maximum of VSpeed/HSpeed depends on the instrument itself.
   * However, it's constant in Westing/Easting direction.
   * This results in smaller speeds close to the vertical-pole (0 or 180 degrees).
   * @return The maximum speed in rads/s.
   */
  double getMaximumSpeed ();

  /**
   * The value of horizontal speed that will be used for upcoming turn (manouever, call ...).
   * @return Value of horizontal speed to be used.
   */
  double getHorizontalSpeed ();

  /**
   * The value of vertical speed that will be used for upcoming turn (manouever, call ...).
   * @return Value of vertical speed to be used.
   */
  double getVerticalSpeed ();

  /**
   * Sets the speed used for upcoming turn in horizontal direction.
   * Note: The actual maximum of VSpeed/HSpeed depends on the instrument itself.
   * However, this value is not dependent on the angle.
   * This results in smaller speeds close to the vertical-pole (0 or 180 degrees).
   * @param horizontalSpeed New speed for horizontal direction.
   */
  void setHorizontalSpeed (double horizontalSpeed);

  /**
   * Sets the speed used for upcoming turn in vertical direction.
   * Note: The actual maximum of VSpeed/HSpeed depends on the instrument itself.
   * @param verticalSpeed The new speed for vertical direction.
   */
  void setVerticalSpeed (double verticalSpeed);

}
