/*
 * Wraps a native list of video stream modes through its address. add passes a constant's code, get
 * converts the stored code back through VideoStreamModeProxy.swigToEnum, and size reports the
 * count as a long. The public constructor allocates and owns the list, while the protected one can
 * wrap an existing list without ownership.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class VideoStreamModeVector {
  private long pointer;
  protected boolean swigCMemOwn;

  protected VideoStreamModeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    pointer = cPtr;
  }

  protected static long getCPtr(VideoStreamModeVector obj) {
    return (obj == null) ? 0 : obj.pointer;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(pointer != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_VideoStreamModeVector(pointer);
      }
      pointer = 0;
    }
  }

    public boolean equals(Object obj) {
        if (obj instanceof VideoStreamModeVector)
            return ((VideoStreamModeVector)obj).pointer == pointer;
        return false;
    }

    public int hashCode() {
        return (int)pointer;
    }


  public long size() {
    return WelvavexSsiVisionJNI.VideoStreamModeVector_size(pointer, this);
  }

  public void add(VideoStreamModeProxy x) {
    WelvavexSsiVisionJNI.VideoStreamModeVector_add(pointer, this, x.swigValue());
  }

  /**
   * Throws IllegalArgumentException if the stored code matches neither mode.
   */
  public VideoStreamModeProxy get(int i) {
    return VideoStreamModeProxy.swigToEnum(WelvavexSsiVisionJNI.VideoStreamModeVector_get(pointer, this, i));
  }

  public VideoStreamModeVector() {
    this(WelvavexSsiVisionJNI.new_VideoStreamModeVector(), true);
  }

}
