/*
 * Holds one antenna as a logging info item of kind Antenna, set once in the constructor;
 * getAntenna hands back the same reference, so a null antenna comes back as null.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.antenna.IAntenna;
import welvavex.jssi.interfaces.gnss.datalog.ILogAntenna;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

public class LogAntenna
  implements ILogAntenna
{
  /**
   * The Constructor.
   *
   * @param antenna The antenna to use
   */
  public LogAntenna(final IAntenna antenna)
  {
    this.antenna = antenna;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.Antenna;
  }

  public IAntenna getAntenna()
  {
    return antenna;
  }

  private IAntenna antenna;
}
