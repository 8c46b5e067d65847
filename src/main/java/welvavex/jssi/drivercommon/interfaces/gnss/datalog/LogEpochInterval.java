/*
 * Immutable logging info item of kind EpochInterval that implements ILogInterval and carries a
 * double interval, fixed at construction.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogInterval;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

public class LogEpochInterval
  implements ILogInterval
{
  /**
   * The constructor.
   *
   * @param intervalDouble The intervalDouble to use for this instance
   */
  public LogEpochInterval(double intervalDouble)
  {
    // Stored unchecked, so zero or negative intervals pass through to getInterval as given.
    interval = intervalDouble;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.EpochInterval;
  }

  public double getInterval()
  {
    return interval;
  }

  private double interval;
}
