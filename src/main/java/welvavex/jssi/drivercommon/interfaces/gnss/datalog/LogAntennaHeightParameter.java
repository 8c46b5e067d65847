/*
 * Mutable log parameter of type LogAntennaHeight that holds an antenna height configuration, which
 * callers fill in through the setter after creation.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.AntennaHeightConfiguration;
import welvavex.jssi.interfaces.gnss.datalog.ILogAntennaHeightParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

public class LogAntennaHeightParameter
  implements ILogAntennaHeightParameter
{
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogAntennaHeight;
  }

  public AntennaHeightConfiguration getHeightConfiguration()
  {
    return heightConfiguration;
  }

  public void setHeightConfiguration( final AntennaHeightConfiguration config)
  {
    heightConfiguration = config;
  }


  /**
   * Stays null until setHeightConfiguration is called, since no constructor sets it.
   */
  private AntennaHeightConfiguration heightConfiguration;
}
