/*
 * Mutable log parameter of type LogInterval that holds a double, set through setInterval.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogIntervalParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

public class LogIntervalParameter
  implements ILogIntervalParameter
{
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogInterval;
  }

  public double getInterval()
  {
    return interval;
  }

  public void setInterval( final double secs)
  {
    interval = secs;
  }

  /**
   * Starts at 0.0; the setter stores any double unchecked.
   */
  private double interval;
}
