/*
 * Wraps a long handle to a native power-source event, with a flag saying whether this wrapper owns
 * it. The public constructor builds the native object from an IPowerSourceProxy and owns it.
 * delete, called directly or by finalize, hands an owned handle on for release once and then
 * zeroes it.
 */
package welvavex.jssi.driver.proxydriver.wrapped;

public class PowerSourceEventProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  public PowerSourceEventProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(PowerSourceEventProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiCommonJNI.delete_PowerSourceEventProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

@Override
public boolean equals(Object obj) {
  boolean equal = false;
  if (obj instanceof PowerSourceEventProxy)
    equal = ((PowerSourceEventProxy)obj).swigCPtr == this.swigCPtr;
  return equal;
}

@Override
public int hashCode() {
  return (int)swigCPtr;
}
  

// constructor
public PowerSourceEventProxy(IPowerSourceProxy powerSource) {
  this(WelvavexSsiCommonJNI.new_PowerSourceEventProxy(IPowerSourceProxy.getCPtr(powerSource), powerSource), true);
}

// getter
public IPowerSourceProxy getPowerSource() {
  return new IPowerSourceProxy(WelvavexSsiCommonJNI.PowerSourceEventProxy_getPowerSource(swigCPtr, this), false);
}

}
