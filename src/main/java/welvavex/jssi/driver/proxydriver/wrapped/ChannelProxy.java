/*
 * Enumerates twelve channel selections, an automatic choice plus channels one to eleven, as
 * singletons with a name and an int for native calls; swigToEnum maps ints back.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public final class ChannelProxy {
  /**
   * C_Automatic gets 0 and each C_ChannelN gets N, since the counter counts up from zero in this
   * order.
   */
  public final static ChannelProxy C_Automatic = new ChannelProxy("C_Automatic");
  public final static ChannelProxy C_Channel1 = new ChannelProxy("C_Channel1");
  public final static ChannelProxy C_Channel2 = new ChannelProxy("C_Channel2");
  public final static ChannelProxy C_Channel3 = new ChannelProxy("C_Channel3");
  public final static ChannelProxy C_Channel4 = new ChannelProxy("C_Channel4");
  public final static ChannelProxy C_Channel5 = new ChannelProxy("C_Channel5");
  public final static ChannelProxy C_Channel6 = new ChannelProxy("C_Channel6");
  public final static ChannelProxy C_Channel7 = new ChannelProxy("C_Channel7");
  public final static ChannelProxy C_Channel8 = new ChannelProxy("C_Channel8");
  public final static ChannelProxy C_Channel9 = new ChannelProxy("C_Channel9");
  public final static ChannelProxy C_Channel10 = new ChannelProxy("C_Channel10");
  public final static ChannelProxy C_Channel11 = new ChannelProxy("C_Channel11");
  public final int swigValue() {
    return swigValue;
  }
  
  public String toString() {
    return swigName;
  }
  
  public static ChannelProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + ChannelProxy.class + " with value " + swigValue);
  }
  
  /**
   * Reads swigNext before its own = 0 initializer has run, relying on the field's default of zero;
   * that later initializer resets the counter only after all constants exist.
   */
  private ChannelProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }
  
  /**
   * Fixes an explicit value and makes the next counter-numbered constant continue at value+1; for
   * example, value 20 makes the following one 21.
   */
  private ChannelProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }
  
  private ChannelProxy(String swigName, ChannelProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
  
  /**
   * Order must match the values 0 to 11 so that swigToEnum finds each channel by direct index.
   */
  private static ChannelProxy[] swigValues = { C_Automatic, C_Channel1, C_Channel2, C_Channel3, C_Channel4, C_Channel5, C_Channel6, C_Channel7, C_Channel8, C_Channel9, C_Channel10, C_Channel11 };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
