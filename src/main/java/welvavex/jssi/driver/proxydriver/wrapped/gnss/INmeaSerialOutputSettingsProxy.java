/*
 * Serial-port view of NMEA output settings: the baud rate as an int and the parity as the nested
 * ParityProxy type. It is obtained from an INmeaOutputSettingsProxy through the static
 * getNmeaSerialOutputSettings, which returns a non-owning wrapper or null. Parity values travel to
 * and from native code as ints and are mapped back to the three fixed constants.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public class INmeaSerialOutputSettingsProxy {
  private long swigCPtr;
  protected boolean swigCMemOwn;

  protected INmeaSerialOutputSettingsProxy(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(INmeaSerialOutputSettingsProxy obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  @Override
  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        WelvavexSsiGnssJNI.delete_INmeaSerialOutputSettingsProxy(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  @Override
  public boolean equals(Object obj) {
    return (obj instanceof INmeaSerialOutputSettingsProxy) && ((INmeaSerialOutputSettingsProxy) obj).swigCPtr == this.swigCPtr;
  }

  @Override
  public int hashCode() {
    return (int) swigCPtr;
  }

  /**
   * A static counter supplies each constant's int, so declaration order fixes the numbers: None 0,
   * Even 1, Odd 2.
   */
  public final static class ParityProxy {
    public final static ParityProxy None = new ParityProxy("None");
    public final static ParityProxy Even = new ParityProxy("Even");
    public final static ParityProxy Odd = new ParityProxy("Odd");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    public static ParityProxy swigToEnum(int swigValue) {
      // The fast path applies when the value is a valid index whose entry carries that value, so 1
      // finds Even directly. Otherwise the loop scans all entries, and a value like 5 ends in
      // IllegalArgumentException.
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + ParityProxy.class + " with value " + swigValue);
    }

    private ParityProxy(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    private ParityProxy(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private ParityProxy(String swigName, ParityProxy swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static ParityProxy[] swigValues = { None, Even, Odd };
    /**
     * Static fields initialise in textual order, so the constructors above ran while this field
     * still held its default 0; the reset here does not change their values.
     */
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

  public int getBaudrate() {
    return WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_getBaudrate(swigCPtr, this);
  }

  public void setBaudrate(int baudrate) {
    WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_setBaudrate(swigCPtr, this, baudrate);
  }

  public ParityProxy getParity() {
    return ParityProxy.swigToEnum(WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_getParity(swigCPtr, this));
  }

  public void setParity(ParityProxy parity) {
    // A null parity throws NullPointerException before the native call.
    WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_setParity(swigCPtr, this, parity.swigValue());
  }

  public static INmeaSerialOutputSettingsProxy getNmeaSerialOutputSettings(INmeaOutputSettingsProxy settings) {
    long cPtr = WelvavexSsiGnssJNI.INmeaSerialOutputSettingsProxy_getNmeaSerialOutputSettings(INmeaOutputSettingsProxy.getCPtr(settings), settings);
    // false means this wrapper never frees the native settings it views; deleting it only forgets
    // the address.
    return (cPtr == 0) ? null : new INmeaSerialOutputSettingsProxy(cPtr, false);
  }
}
