/*
 * Only forwards the name to JoystickTurnType; T is erased at runtime, so it types values at
 * compile time and stores nothing.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * Typed {@link JoystickTurnType}; T is the turn interface it selects.
 */
public class JoystickTurnTypeGeneric<T> extends JoystickTurnType
{
  public JoystickTurnTypeGeneric (String name)
  {
    super(name);
  }
}
