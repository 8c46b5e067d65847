/*
 * Mutable log parameter of type LogFastStaticTime that holds three independent long values, keyed
 * 4SV, 5SV and 6SV, each set through its own setter.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogFastStaticTimeParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

public class LogFastStaticTimeParameter
  implements ILogFastStaticTimeParameter
{
  public long getTime4SV()
  {
    return time4SV;
  }

  public long getTime5SV()
  {
    return time5SV;
  }

  public long getTime6SV()
  {
    return time6SV;
  }

  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogFastStaticTime;
  }
  
  public void setTime4SV( final long sec)
  {
    time4SV = sec;
  }


  public void setTime5SV( final long sec)
  {
    time5SV = sec;
  }

  public void setTime6SV( final long sec)
  {
    time6SV = sec;
  }

  /**
   * Each of the three starts at 0 and stays there until its own setter runs; the setters accept
   * any long.
   */
  private long time4SV = 0;
  private long time5SV = 0;
  private long time6SV = 0;
}
