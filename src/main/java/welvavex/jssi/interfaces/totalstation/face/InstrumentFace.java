/*
 * Two-valued choice between the instrument's first and second face.
 */
package welvavex.jssi.interfaces.totalstation.face;

public enum InstrumentFace
{
  Face1,
  Face2
}
