/*
 * Seven service-information kinds as enum-like constants, each with an int code from a static
 * counter in declaration order. The codes run from SIT_NextServiceDate at 0 to
 * SIT_LaserHighPowerRuntime at 6. swigValue yields a constant's code, and swigToEnum maps a code
 * back, throwing IllegalArgumentException for any code outside 0 to 6.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class ServiceInfoTypeProxy {
  public final static ServiceInfoTypeProxy SIT_NextServiceDate = new ServiceInfoTypeProxy("SIT_NextServiceDate");
  public final static ServiceInfoTypeProxy SIT_RuntimeInfo = new ServiceInfoTypeProxy("SIT_RuntimeInfo");
  public final static ServiceInfoTypeProxy SIT_RuntimeLeftInfo = new ServiceInfoTypeProxy("SIT_RuntimeLeftInfo");
  public final static ServiceInfoTypeProxy SIT_ServiceRequiredInfo = new ServiceInfoTypeProxy("SIT_ServiceRequiredInfo");
  public final static ServiceInfoTypeProxy SIT_LaserNeedsService = new ServiceInfoTypeProxy("SIT_LaserNeedsService");
  public final static ServiceInfoTypeProxy SIT_LaserLowPowerRuntime = new ServiceInfoTypeProxy("SIT_LaserLowPowerRuntime");
  public final static ServiceInfoTypeProxy SIT_LaserHighPowerRuntime = new ServiceInfoTypeProxy("SIT_LaserHighPowerRuntime");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Example: for 4 the bounds check passes and swigValues[4] is SIT_LaserNeedsService, whose code
   * is 4, so it is returned without the scan.
   */
  public static ServiceInfoTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ServiceInfoTypeProxy.class + " with value " + swigValue);
  }

  private ServiceInfoTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue =(swigNext++);
  }

  /**
   * Takes an explicit code and sets swigNext to that code plus one, so a one-argument constructor
   * run afterwards would continue numbering from there.
   */
  private ServiceInfoTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext =(swigValue+1);
  }

  private ServiceInfoTypeProxy(String swigName, ServiceInfoTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext =(this.swigValue+1);
  }

  private static ServiceInfoTypeProxy[] swigValues = { SIT_NextServiceDate, SIT_RuntimeInfo, SIT_RuntimeLeftInfo, SIT_ServiceRequiredInfo, SIT_LaserNeedsService, SIT_LaserLowPowerRuntime, SIT_LaserHighPowerRuntime };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
