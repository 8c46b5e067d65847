package welvavex.jssi.interfaces.totalstation.correction;

/**
 * Represents the instrument corrections effecting the rotation axis and that are
 * determined during an adjustment measurement.
 */
public interface ITiltOffset extends IInstrumentError
{

  /**
   * Collimation error
   * @return Gets the collimation error correction.
   */
  double getSighting ();

  /**
   * Tilt axis offset
   * @return Gets the tilt axis offset correction.
   */
  double getTrunnion ();

}
