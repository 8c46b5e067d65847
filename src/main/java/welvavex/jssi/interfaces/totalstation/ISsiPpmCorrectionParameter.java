/*
 * Read-only service exposing a carrier wave length and a refractive index as doubles.
 */
package welvavex.jssi.interfaces.totalstation;

import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiPpmCorrectionParameter extends ISsiInterface
{
  double getCarrierWaveLength ();
  double getRefractiveIndex ();
}
