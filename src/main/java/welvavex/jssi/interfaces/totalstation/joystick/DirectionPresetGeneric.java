/*
 * Only forwards the name to DirectionPreset; T is erased at runtime and adds typing only at
 * compile time.
 */
package welvavex.jssi.interfaces.totalstation.joystick;

/**
 * Typed {@link DirectionPreset}; T is the turn interface it selects.
 */
public class DirectionPresetGeneric<T> extends DirectionPreset
{
  public DirectionPresetGeneric (String name)
  {
    super(name);
  }
}
