/*
 * Carries an antenna height configuration as a logging info item of kind AntennaHeight; it is set
 * once in the constructor and has no setter afterwards.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.datalog.ILogAntennaHeight;
import welvavex.jssi.interfaces.gnss.datalog.LoggingInfoType;

public class LogAntennaHeight
  implements ILogAntennaHeight
{
  /**
   * The Constructor.
   *
   * @param height The AntennaHeightConfiguration to use for this instance
   */
  public LogAntennaHeight(AntennaHeightConfiguration height)
  {
    // Stored without a null check, so a null configuration is returned unchanged by
    // getHeightConfiguration.
    heightConfiguration = height;
  }

  public LoggingInfoType getLoggingInfoType()
  {
    return LoggingInfoType.AntennaHeight;
  }

  public AntennaHeightConfiguration getHeightConfiguration()
  {
    return heightConfiguration;
  }

  private AntennaHeightConfiguration heightConfiguration;
}
