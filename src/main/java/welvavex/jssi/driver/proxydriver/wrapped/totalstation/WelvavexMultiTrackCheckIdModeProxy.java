/*
 * Enum-like type with two multi-track check-ID modes, TMTCIM_Active with code 0 and
 * TMTCIM_SemiActive with code 1. swigValue and toString give the code and name, and swigToEnum
 * resolves a code to its constant or throws.
 */
package welvavex.jssi.driver.proxydriver.wrapped.totalstation;

public final class WelvavexMultiTrackCheckIdModeProxy {
  public final static WelvavexMultiTrackCheckIdModeProxy TMTCIM_Active = new WelvavexMultiTrackCheckIdModeProxy("TMTCIM_Active");
  public final static WelvavexMultiTrackCheckIdModeProxy TMTCIM_SemiActive = new WelvavexMultiTrackCheckIdModeProxy("TMTCIM_SemiActive");
  
  public final int swigValue() {
    return swigValue;
  }

  public String toString() {
    return swigName;
  }

  public static WelvavexMultiTrackCheckIdModeProxy swigToEnum(int swigValue) {
    // swigToEnum(0) returns TMTCIM_Active through index 0. swigToEnum(2) fails the length check,
    // finds nothing in the scan and throws IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + WelvavexMultiTrackCheckIdModeProxy.class + " with value " + swigValue);
  }

  private WelvavexMultiTrackCheckIdModeProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Explicit-code constructor: it also moves swigNext past the code, so later name-only constants
   * continue numbering from it.
   */
  private WelvavexMultiTrackCheckIdModeProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private WelvavexMultiTrackCheckIdModeProxy(String swigName, WelvavexMultiTrackCheckIdModeProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }

  /**
   * Lookup table for swigToEnum; it must be declared after the constants so that it holds them.
   */
  private static WelvavexMultiTrackCheckIdModeProxy[] swigValues = { TMTCIM_Active, TMTCIM_SemiActive };
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
