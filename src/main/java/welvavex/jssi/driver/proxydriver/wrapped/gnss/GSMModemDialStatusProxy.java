/*
 * Class-based enum of modem dial stages, each constant a name plus an int code. GSMModem_Prepare
 * takes its code from a native getter and the six after it count upward from there in declaration
 * order; swigToEnum turns a code back into a constant and toString gives the name.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class GSMModemDialStatusProxy {
  /**
   * For a native value b, codes run from b to b + 6, so GSMModem_Connected is b + 6.
   */
  public static final GSMModemDialStatusProxy GSMModem_Prepare = new GSMModemDialStatusProxy("GSMModem_Prepare", WelvavexSsiGnssJNI.GSMModem_Prepare_get());
  public static final GSMModemDialStatusProxy GSMModem_Init = new GSMModemDialStatusProxy("GSMModem_Init");
  public static final GSMModemDialStatusProxy GSMModem_CheckPin = new GSMModemDialStatusProxy("GSMModem_CheckPin");
  public static final GSMModemDialStatusProxy GSMModem_CheckNetWork = new GSMModemDialStatusProxy("GSMModem_CheckNetWork");
  public static final GSMModemDialStatusProxy GSMModem_Dialing = new GSMModemDialStatusProxy("GSMModem_Dialing");
  public static final GSMModemDialStatusProxy GSMModem_HangingUp = new GSMModemDialStatusProxy("GSMModem_HangingUp");
  public static final GSMModemDialStatusProxy GSMModem_Connected = new GSMModemDialStatusProxy("GSMModem_Connected");

  public final int swigValue() {
    return this.swigValue;
  }

  @Override
  public String toString() {
    return this.swigName;
  }

  /**
   * Indexes swigValues directly when the code equals its position, else scans all seven; with b =
   * 2, swigToEnum(2) finds code 4 at index 2, falls to the scan and returns GSMModem_Prepare. No
   * match throws IllegalArgumentException.
   */
  public static GSMModemDialStatusProxy swigToEnum(int swigValue) {
    if (swigValue < GSMModemDialStatusProxy.swigValues.length && (swigValue >= 0) && (GSMModemDialStatusProxy.swigValues[swigValue].swigValue == swigValue)) {
      return GSMModemDialStatusProxy.swigValues[swigValue];
    }
    for (int i = 0; i < GSMModemDialStatusProxy.swigValues.length; i++) {
      if (GSMModemDialStatusProxy.swigValues[i].swigValue == swigValue) {
        return GSMModemDialStatusProxy.swigValues[i];
      }
    }
    throw new IllegalArgumentException("No enum " + GSMModemDialStatusProxy.class + " with value " + swigValue);
  }

  /**
   * Takes the counter as its code, then increments it for the next constant.
   */
  private GSMModemDialStatusProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = GSMModemDialStatusProxy.swigNext++;
  }

  private GSMModemDialStatusProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    GSMModemDialStatusProxy.swigNext = swigValue + 1;
  }

  private GSMModemDialStatusProxy(String swigName, GSMModemDialStatusProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    GSMModemDialStatusProxy.swigNext = this.swigValue + 1;
  }

  /**
   * Order here must follow the declarations for the index shortcut to hit.
   */
  private static GSMModemDialStatusProxy[] swigValues = { GSMModemDialStatusProxy.GSMModem_Prepare, GSMModemDialStatusProxy.GSMModem_Init, GSMModemDialStatusProxy.GSMModem_CheckPin, GSMModemDialStatusProxy.GSMModem_CheckNetWork, GSMModemDialStatusProxy.GSMModem_Dialing, GSMModemDialStatusProxy.GSMModem_HangingUp, GSMModemDialStatusProxy.GSMModem_Connected };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
