/*
 * Wraps a native growable sequence of channel selections. add stores the enum's int, and get
 * converts the stored int back through ChannelProxy.swigToEnum.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class ChannelVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  public ChannelVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(ChannelVector obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Only an owning wrapper passes the handle to the native delete; either way the handle becomes
   * 0, which makes repeat calls harmless.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_ChannelVector(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public boolean equals(Object obj) {
    boolean equal = false;
    if (obj instanceof ChannelVector)
      equal = (((ChannelVector)obj).swigCPtr == this.swigCPtr);
    return equal;
  }
  
  public int hashCode() {
    return (int)swigCPtr;
  }
  
  public ChannelVector() {
    this(WelvavexSsiCommonJNI.new_ChannelVector(), true);
  }
  
  public long size() {
    return WelvavexSsiCommonJNI.ChannelVector_size(swigCPtr, this);
  }
  
  public void add(ChannelProxy value) {
    WelvavexSsiCommonJNI.ChannelVector_add(swigCPtr, this, value.swigValue());
  }
  
  /**
   * Throws IllegalArgumentException if the native side returns an int that no ChannelProxy has.
   */
  public ChannelProxy get(int index) {
    return ChannelProxy.swigToEnum(WelvavexSsiCommonJNI.ChannelVector_get(swigCPtr, this, index));
  }
  
}
