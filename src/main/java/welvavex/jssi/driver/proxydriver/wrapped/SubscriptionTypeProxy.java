/*
 * Mirrors a fixed set of native subscription types as Java constants, each pairing a display name
 * with the int code that crosses the JNI boundary. Codes come from swigNext in declaration order,
 * so xFill gets 0 and FieldPointRTX gets 5. Callers pass a constant's code with swigValue() and
 * turn a returned code back into a constant with swigToEnum. Every constructor is private and only
 * the static fields hold instances, so constants can be compared with ==.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class SubscriptionTypeProxy 
{
  public final static SubscriptionTypeProxy SubscriptionType_xFill = new SubscriptionTypeProxy("SubscriptionType_xFill");
  
  public final static SubscriptionTypeProxy SubscriptionType_RTX = new SubscriptionTypeProxy("SubscriptionType_RTX");
  
  public final static SubscriptionTypeProxy SubscriptionType_RTXFast = new SubscriptionTypeProxy("SubscriptionType_RTXFast");
  
  public final static SubscriptionTypeProxy SubscriptionType_RangePointRTX = new SubscriptionTypeProxy("SubscriptionType_RangePointRTX");
  
  public final static SubscriptionTypeProxy SubscriptionType_ViewPointRTX = new SubscriptionTypeProxy("SubscriptionType_ViewPointRTX");
  
  public final static SubscriptionTypeProxy SubscriptionType_FieldPointRTX = new SubscriptionTypeProxy("SubscriptionType_FieldPointRTX");

  private final String swigName;
  
  private final int swigValue;

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Takes the direct path when the code is a valid index whose element carries that same code,
   * since swigValues is in declaration order. For example, 3 returns swigValues[3],
   * SubscriptionType_RangePointRTX. Otherwise it scans every element, and a code such as 6 or -1
   * matches none and throws IllegalArgumentException.
   */
  public static SubscriptionTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + SubscriptionTypeProxy.class + " with value " + swigValue);
  }

  private static SubscriptionTypeProxy[] swigValues = { 
                                                        SubscriptionType_xFill, 
                                                        SubscriptionType_RTX, 
                                                        SubscriptionType_RTXFast, 
                                                        SubscriptionType_RangePointRTX, 
                                                        SubscriptionType_ViewPointRTX, 
                                                        SubscriptionType_FieldPointRTX 
                                                      };
  
  /**
   * This initializer runs only after the constants above are built, so they count up from the
   * field's default of 0; the counter is then reset to 0.
   */
  private static int swigNext = 0;

  private SubscriptionTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private SubscriptionTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private SubscriptionTypeProxy(String swigName, SubscriptionTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
}
