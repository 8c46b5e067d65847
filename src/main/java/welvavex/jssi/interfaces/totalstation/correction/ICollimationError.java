/*
 * Instrument error given as a horizontal and a vertical angle, both doubles.
 */
package welvavex.jssi.interfaces.totalstation.correction;

public interface ICollimationError extends IInstrumentError
{
  double getHorizontalAngle ();
  double getVerticalAngle ();
}
