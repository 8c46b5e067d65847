/*
 * Mutable log parameter of type LogPointName that holds a point name string, set through setName.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogPointNameParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

public class LogPointNameParameter
  implements ILogPointNameParameter
{
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogPointName;
  }

  public String getName()
  {
    return name;
  }

  public void setName( final String pointName)
  {
    name = pointName;
  }

  /**
   * Null until setName runs; any string, null included, is stored as given.
   */
  private String name;
}
