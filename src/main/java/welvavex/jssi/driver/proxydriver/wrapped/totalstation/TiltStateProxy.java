/*
 * Enum-like class for tilt states. Each constant pairs a name with an int code taken from swigNext
 * in declaration order: TS_Ok 0, TS_OutOfRange 1, TS_Unknown 2, TS_NeedsCalibration 3 and
 * TS_NeedsCheck 4. swigToEnum maps those codes back to constants for TiltStateChangedEventProxy
 * and TiltStateVector, and any other code is an error.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class TiltStateProxy
{
  public static final TiltStateProxy TS_Ok = new TiltStateProxy("TS_Ok");

  public static final TiltStateProxy TS_OutOfRange = new TiltStateProxy("TS_OutOfRange");

  public static final TiltStateProxy TS_Unknown = new TiltStateProxy("TS_Unknown");

  public static final TiltStateProxy TS_NeedsCalibration = new TiltStateProxy("TS_NeedsCalibration");

  public static final TiltStateProxy TS_NeedsCheck = new TiltStateProxy("TS_NeedsCheck");

  public final int swigValue() {
    return this.swigValue;
  }

  public String toString() {
    return this.swigName;
  }

  public static TiltStateProxy swigToEnum(int swigValue) {
    // For swigToEnum(3), index 3 is in range and holds TS_NeedsCalibration with code 3, so it is
    // returned without scanning. For swigToEnum(5), the bounds check fails, the scan matches
    // nothing, and the method throws.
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
    throw new IllegalArgumentException("No enum " + TiltStateProxy.class + " with value " +
      swigValue);
  }

  private TiltStateProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = (swigNext++);
  }

  private TiltStateProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    // Pins this constant to the given code and makes swigNext resume one past it.
    swigNext = swigValue + 1;
  }

  private TiltStateProxy(String swigName, TiltStateProxy swigEnum)
  {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue + 1;
  }

  /**
   * Kept in declaration order so the index-equals-code fast path holds for all five constants.
   * This initializer runs after the constants exist, and the swigNext reset on the next line comes
   * after their codes were taken.
   */
  private static TiltStateProxy[] swigValues = { TS_Ok, TS_OutOfRange, TS_Unknown, TS_NeedsCalibration, TS_NeedsCheck };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
