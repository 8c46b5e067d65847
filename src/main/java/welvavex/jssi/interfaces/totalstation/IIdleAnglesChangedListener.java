/*
 * Callback interface invoked with each IdleAnglesChangedEvent.
 */
package welvavex.jssi.interfaces.totalstation;

public interface IIdleAnglesChangedListener
{
  void idleAnglesChanged (IdleAnglesChangedEvent event);
}
