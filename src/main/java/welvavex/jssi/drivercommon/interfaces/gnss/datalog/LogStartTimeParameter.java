/*
 * Mutable log parameter of type LogStartTime that holds a Date, set through setStartTime.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import java.util.Date;

import welvavex.jssi.interfaces.gnss.datalog.ILogStartTimeParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

public class LogStartTimeParameter
  implements ILogStartTimeParameter
{
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogStartTime;
  }

  public Date getStartTime()
  {
    return startTime;
  }

  public void setStartTime(final Date startTimeNew)
  {
    startTime = startTimeNew;
  }

  /**
   * Null until set; the setter keeps the caller's own Date object, so later changes to it show
   * here.
   */
  private Date startTime;
}
