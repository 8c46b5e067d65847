/*
 * Mutable log parameter of type LogPointCode that holds a code string, set through setCode.
 */
package welvavex.jssi.drivercommon.interfaces.gnss.datalog;

import welvavex.jssi.interfaces.gnss.datalog.ILogPointCodeParameter;
import welvavex.jssi.interfaces.gnss.datalog.LogParameterType;

public class LogPointCodeParameter
  implements ILogPointCodeParameter
{
  public LogParameterType getLogParameterType()
  {
    return LogParameterType.LogPointCode;
  }

  public String getCode()
  {
    return code;
  }

  public void setCode( final String codeNew)
  {
    code = codeNew;
  }

  /**
   * Null until setCode is called; empty or null codes are stored as given.
   */
  private String code;
}
