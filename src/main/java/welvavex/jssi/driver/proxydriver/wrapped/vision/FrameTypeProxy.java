/*
 * Defines six frame shapes as Java constants numbered in declaration order: FT_Rectangular is 0,
 * FT_RectangularHorizontalComplementary is 1, and so on up to FT_Dome at 5. Every code equals the
 * constant's index in swigValues, so swigToEnum normally answers from its index shortcut.
 * FrameTypeVector uses the mapping in both directions.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class FrameTypeProxy {
  public final static FrameTypeProxy FT_Rectangular = new FrameTypeProxy("FT_Rectangular");
  public final static FrameTypeProxy FT_RectangularHorizontalComplementary = new FrameTypeProxy("FT_RectangularHorizontalComplementary");
  public final static FrameTypeProxy FT_Polygonal = new FrameTypeProxy("FT_Polygonal");
  public final static FrameTypeProxy FT_Full = new FrameTypeProxy("FT_Full");
  public final static FrameTypeProxy FT_Ring = new FrameTypeProxy("FT_Ring");
  public final static FrameTypeProxy FT_Dome = new FrameTypeProxy("FT_Dome");

  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  /**
   * For example, 3 passes the bounds check and swigValues[3] holds code 3, so FT_Full is returned
   * without scanning. 6 is out of bounds, the scan finds nothing, and IllegalArgumentException is
   * thrown.
   */
  public static FrameTypeProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + FrameTypeProxy.class + " with value " + swigValue);
  }

  private FrameTypeProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = swigNext++;
  }

  private FrameTypeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private FrameTypeProxy(String swigName, FrameTypeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * The array order must match the codes for the index shortcut to hit. If the entries were
   * reordered, lookups would still succeed through the scan, only more slowly.
   */
  private static FrameTypeProxy[] swigValues = { FT_Rectangular, FT_RectangularHorizontalComplementary, FT_Polygonal, FT_Full, FT_Ring, FT_Dome };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
