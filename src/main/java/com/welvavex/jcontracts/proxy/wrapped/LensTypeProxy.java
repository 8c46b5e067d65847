/*
 * Typesafe enum for the lens model, with Java constants paired with the native ints they stand
 * for. swigValue sends a constant to native code, and swigToEnum maps a returned int back to its
 * constant.
 */
package com.welvavex.jcontracts.proxy.wrapped;

public final class LensTypeProxy {
  public final static LensTypeProxy RectilinearLens = new LensTypeProxy("RectilinearLens");
  public final static LensTypeProxy FThetaLens = new LensTypeProxy("FThetaLens");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * The fast path uses the int as an array index when the constant at that slot carries the same
   * value. Otherwise a linear scan is made, and an unmatched value throws.
   */
  public static LensTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + LensTypeProxy.class + " with value " + swigValue);
  }

  private LensTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private LensTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private LensTypeProxy(String swigName, LensTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Static fields initialize in textual order, so the constants above are already built when this
   * array is filled. While they were built, swigNext still held its default 0, which gave
   * RectilinearLens 0 and FThetaLens 1.
   */
  private static LensTypeProxy[] swigValues = { RectilinearLens, FThetaLens };
  /**
   * Runs after the constants are created, resetting the counter to 0 once it is no longer needed.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
