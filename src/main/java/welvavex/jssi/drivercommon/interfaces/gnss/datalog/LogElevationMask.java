/*
 * Immutable logging info item of kind ElevationMask that carries one double mask value, given at
 * construction.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogElevationMask;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

public class LogElevationMask
  implements ILogElevationMask
{
  /**
   * The constructor.
   *
   * @param elevMask The elevationMask to use for this instance
   */
  public LogElevationMask(double elevMask)
  {
    elevationMask = elevMask;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.ElevationMask;
  }

  public double getElevationMask()
  {
    return elevationMask;
  }

  /**
   * No range check is made, so NaN or any negative value passes through unchanged.
   */
  private double elevationMask;
}
