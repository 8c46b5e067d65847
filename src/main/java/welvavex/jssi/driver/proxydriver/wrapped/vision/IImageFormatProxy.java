/*
 * Base handle for native image-format objects: a long pointer plus the swigCMemOwn flag that
 * subclasses share. delete zeroes the pointer, so repeat calls, including the one from finalize,
 * do nothing.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class IImageFormatProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public IImageFormatProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(IImageFormatProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_IImageFormatProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public boolean equals(Object obj) {
    return (obj instanceof IImageFormatProxy) && ((IImageFormatProxy) obj).swigCPtr == swigCPtr;
  }

  public int hashCode() {
    // The int cast keeps only the low 32 bits; equals still compares the full pointer.
    return (int) swigCPtr;
  }

}
