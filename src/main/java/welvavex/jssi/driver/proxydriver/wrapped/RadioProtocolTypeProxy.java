/*
 * Models seven radio protocol kinds as constants of a class with private constructors, each
 * holding a name and an int code. The one-argument constructor draws codes from a shared counter,
 * so the constants are numbered 0 to 6 in declaration order. The swigValues array lists them in
 * that same order, which lets swigToEnum map a code back to its constant.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class RadioProtocolTypeProxy {
  public final static RadioProtocolTypeProxy RP_TrimTalk450S = new RadioProtocolTypeProxy("RP_TrimTalk450S");
  public final static RadioProtocolTypeProxy RP_TrimMark3 = new RadioProtocolTypeProxy("RP_TrimMark3");
  public final static RadioProtocolTypeProxy RP_TrimMark2 = new RadioProtocolTypeProxy("RP_TrimMark2");
  public final static RadioProtocolTypeProxy RP_TT450S_HW = new RadioProtocolTypeProxy("RP_TT450S_HW");
  public final static RadioProtocolTypeProxy RP_Transparent = new RadioProtocolTypeProxy("RP_Transparent");
  public final static RadioProtocolTypeProxy RP_TransparentFST = new RadioProtocolTypeProxy("RP_TransparentFST");
  public final static RadioProtocolTypeProxy RP_Satel = new RadioProtocolTypeProxy("RP_Satel");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * Fast path: 4 is within the array and slot 4 holds code 4, so RP_Transparent returns at once. 7
   * fails both lookups and throws.
   */
  public static RadioProtocolTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + RadioProtocolTypeProxy.class + " with value " + swigValue);
  }

  private RadioProtocolTypeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  private RadioProtocolTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private RadioProtocolTypeProxy(String swigName, RadioProtocolTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  private static RadioProtocolTypeProxy[] swigValues = { RP_TrimTalk450S, RP_TrimMark3, RP_TrimMark2, RP_TT450S_HW, RP_Transparent, RP_TransparentFST, RP_Satel };
  /**
   * This is initialized after the constants, so its 0 replaces the counter value they left behind.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
