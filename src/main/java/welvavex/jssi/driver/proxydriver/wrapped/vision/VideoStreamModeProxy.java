/*
 * Maps the two video stream modes to int codes that, unlike the other enum wrappers here, are read
 * from native getters when the class loads. Each constant records its native code, and swigToEnum
 * turns a code from native calls back into the shared constant. VideoStreamModeVector uses both
 * directions.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public final class VideoStreamModeProxy {
  public final static VideoStreamModeProxy VSM_UDP = new VideoStreamModeProxy("VSM_UDP", WelvavexSsiVisionJNI.VSM_UDP_get());
  public final static VideoStreamModeProxy VSM_RTP = new VideoStreamModeProxy("VSM_RTP", WelvavexSsiVisionJNI.VSM_RTP_get());

  public final int swigValue() {
    return value;
  }

  public String toString() {
    return name;
  }

  /**
   * If a native code doesn't match its array slot, the fast path fails and the loop scans both
   * entries by code instead.
   */
  public static VideoStreamModeProxy swigToEnum(int value) {
    if (value < values.length && value >= 0 && values[value].value == value) {
      return values[value];
    }
    for (int i = 0; i < values.length; i++)
      if (values[i].value == value)
        return values[i];
    throw new IllegalArgumentException("No enum " + VideoStreamModeProxy.class + " with value " + value);
  }

  private VideoStreamModeProxy(String name) {
    this.name = name;
    this.value = next++;
  }

  private VideoStreamModeProxy(String name, int value) {
    this.name = name;
    this.value = value;
    next = value + 1;
  }

  private VideoStreamModeProxy(String name, VideoStreamModeProxy swigEnum) {
    this.name = name;
    this.value = swigEnum.value;
    next = this.value + 1;
  }

  private final int value;
  private final String name;
  private static VideoStreamModeProxy[] values = {
    VSM_UDP,
    VSM_RTP,
    };
  private static int next = 0;
}
