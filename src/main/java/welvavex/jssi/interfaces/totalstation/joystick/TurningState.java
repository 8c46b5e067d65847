/*
 * Four turning states: two steady ones and the in-between Starting and Stopping.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

public enum TurningState
{
  NotTurning,
  Starting,
  Stopping,
  Turning
}
