/*
 * Models the target modes as a type-safe enum class whose constants carry int codes. Each constant
 * takes the next value of swigNext in declaration order, so TM_Prism is 0, TM_Cateye 1 and TM_Foil
 * 2. swigToEnum maps a code back to its constant through the swigValues table.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TargetModeProxy
{
  public static final TargetModeProxy TM_Prism = new TargetModeProxy("TM_Prism");

  public static final TargetModeProxy TM_Cateye = new TargetModeProxy("TM_Cateye");

  public static final TargetModeProxy TM_Foil = new TargetModeProxy("TM_Foil");

  public final int swigValue() {
    return this.swigValue;
  }

  public String toString() {
    return this.swigName;
  }

  public static TargetModeProxy swigToEnum(int swigValue)
  {
    // Fast path: when the entry at index swigValue holds that code, it is returned directly;
    // TM_Foil is found at index 2 this way. Otherwise the loop scans every entry, and an unmatched
    // code such as 5 or -1 throws IllegalArgumentException.
    if ((swigValue < swigValues.length) && (swigValue >= 0) && (swigValues[swigValue].swigValue == swigValue))
    {
      return swigValues[swigValue];
    }
    for (int i = 0; i < swigValues.length; i++)
    {
      if (swigValues[i].swigValue == swigValue)
      {
        return swigValues[i];
      }
    }
    throw new IllegalArgumentException("No enum " + TargetModeProxy.class + " with value " +
      swigValue);
  }

  private TargetModeProxy(String swigName) {
    this.swigName = swigName;
    // Static fields initialize in textual order. The constants therefore read swigNext at its
    // default 0 and leave it at 3, before the later initializer sets it back to 0.
    this.swigValue = (swigNext++);
  }

  private TargetModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Sets an explicit code and makes the next name-only constant continue after it; a constant
    // given 10 would be followed by 11.
    swigNext = swigValue + 1;
  }

  private TargetModeProxy(String swigName, TargetModeProxy swigEnum)
  {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  /**
   * Built after the constants, in the same order, so each constant sits at the index equal to its
   * code. A constant left out of this table can never be returned by swigToEnum.
   */
  private static TargetModeProxy[] swigValues = { TM_Prism, TM_Cateye, TM_Foil };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
