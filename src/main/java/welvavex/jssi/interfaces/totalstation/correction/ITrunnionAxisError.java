/*
 * Instrument error that carries one angle, read with getAngle; the type states no unit.
 */
package welvavex.jssi.interfaces.totalstation.correction;

public interface ITrunnionAxisError extends IInstrumentError
{
  double getAngle ();
}
