package welvavex.jssi.interfaces.totalstation.joystick;

import android.os.Parcelable;

/**
 * Common abstraction of a joystick turning. The sub-interfaces are well 
 * practice "strategies" that provide actually V & H speeds.
 * + Speed is defined as the fraction of the maximum speed in the interval [-1,1].
 * = HSpeed: West = -1, to East = +1
 * = VSpeed: South = -1, to North = +1
 * + Potential granularity is provided by the instrument internally.
 * + Direction is relative to the scope of the instrument, not relative 
 *   to the ground.
 */
public interface IJoystickTurn extends Parcelable
{

  /**
   * Gets the enum value for this subclass of IJoystickTurn.
   * @return Enum value specifying which subclass of IJoystickTurn this instance is.
   */
  JoystickTurnType getJoystickTurnType ();

}
