/*
 * Mutable log parameter of type LogDuration that holds one int duration, set through its setter.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogDurationParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

public class LogDurationParameter
  implements ILogDurationParameter
{
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogDuration;
  }

  public int getDuration()
  {
    return duration;
  }

  public void setDuration( final int durationNew)
  {
    duration = durationNew;
  }

  /**
   * Starts at 0; the setter takes any int, negatives included, without checks.
   */
  private int duration;
}
