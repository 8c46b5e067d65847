package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * Represents a joystick turning with Direction presets.
 * Detailed behaviour depends on actual provider of that interface.
 */
public interface IJoystickTurnPresetDirection  extends IJoystickTurn
{

  /**
   * The direction preset setting.
   * @return Current value of setting.
   */
  DirectionPreset getDirectionPreset ();

  /**
   * A fixed optionally downscaled (Speed in the interval of [0,1]) maximum speed in rads/s.
   * @return Value of maximum speed in rads/s.
   */
  double getMaximumSpeed ();

  /**
   * Gets the value of speed that will be used for upcoming turn.
   * @return The joystick turning preset's speed.
   */
  double getSpeed ();

  /**
   * Sets the value of the DirectionPreset.
   * @param directionPreset The value to set it to.
   */
  void setDirectionPreset (DirectionPreset directionPreset);

  /**
   * Sets the speed used for upcoming turn.
   * Note: The actual maximum of VSpeed/HSpeed depends on the instrument itself.
   * However, this value is not dependent on the angle.
   * This results in smaller speeds close to the vertical-pole (0 or 180 degrees).
   * @param speed The new speed.
   */
  void setSpeed (double speed);

}
