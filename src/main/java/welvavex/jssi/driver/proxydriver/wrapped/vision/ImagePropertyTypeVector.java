/*
 * Wraps a native list of image property codes behind a Java object that holds its address. The
 * public constructor allocates the list and takes ownership. size, add and get forward to native
 * calls, converting entries between ImagePropertyTypeProxy constants and their int codes, and
 * delete or finalization releases the list.
 */
package welvavex.jssi.driver.proxydriver.wrapped.vision;

public class ImagePropertyTypeVector {
  private long pointer;
  protected boolean swigCMemOwn;

  protected ImagePropertyTypeVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    pointer = cPtr;
  }

  protected static long getCPtr(ImagePropertyTypeVector obj) {
    return (obj == null) ? 0 : obj.pointer;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Clears ownership before freeing, so a later call or finalize on this wrapper never frees the
   * list twice. A wrapper that doesn't own the memory only drops its address.
   */
  public synchronized void delete() {
    if(pointer != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiVisionJNI.delete_ImagePropertyTypeVector(pointer);
      }
      pointer = 0;
    }
  }

    public boolean equals(Object obj) {
        if (obj instanceof ImagePropertyTypeVector)
            return ((ImagePropertyTypeVector)obj).pointer == pointer;
        return false;
    }

    public int hashCode() {
        return (int)pointer;
    }


  public long size() {
    return WelvavexSsiVisionJNI.ImagePropertyTypeVector_size(pointer, this);
  }

  public void add(ImagePropertyTypeProxy x) {
    WelvavexSsiVisionJNI.ImagePropertyTypeVector_add(pointer, this, x.swigValue());
  }

  public ImagePropertyTypeProxy get(int i) {
    return ImagePropertyTypeProxy.swigToEnum(WelvavexSsiVisionJNI.ImagePropertyTypeVector_get(pointer, this, i));
  }

  public ImagePropertyTypeVector() {
    this(WelvavexSsiVisionJNI.new_ImagePropertyTypeVector(), true);
  }

}
