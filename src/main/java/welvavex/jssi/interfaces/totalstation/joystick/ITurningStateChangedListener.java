/*
 * Single-method callback that receives a TurningStateChangedEvent, so it can be written as a
 * lambda.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

public interface ITurningStateChangedListener
{
  void onTurningStateChanged (TurningStateChangedEvent event);
}
