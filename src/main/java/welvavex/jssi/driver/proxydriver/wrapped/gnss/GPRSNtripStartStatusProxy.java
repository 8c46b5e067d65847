/*
 * Class-based enum naming the stages of a GPRS/NTRIP start-up sequence, each constant pairing a
 * name with an int code. The first constant takes its code from a native getter and pins the
 * counter there, so the other eleven follow it in declaration order; swigToEnum maps a code back
 * to a constant through swigValues.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class GPRSNtripStartStatusProxy {
  /**
   * If the native getter returns b, the constants get b through b + 11, ending at
   * GPRSNTRIP_GetSourceTableCount.
   */
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_Prepare = new GPRSNtripStartStatusProxy("GPRSNTRIP_Prepare", WelvavexSsiGnssJNI.GPRSNTRIP_Prepare_get());
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_CheckPPP = new GPRSNtripStartStatusProxy("GPRSNTRIP_CheckPPP");
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_InitPPP = new GPRSNtripStartStatusProxy("GPRSNTRIP_InitPPP");
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_CheckPin = new GPRSNtripStartStatusProxy("GPRSNTRIP_CheckPin");
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_StartPPP = new GPRSNtripStartStatusProxy("GPRSNTRIP_StartPPP");
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_PPPRunning = new GPRSNtripStartStatusProxy("GPRSNTRIP_PPPRunning");
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_InitNTRIP = new GPRSNtripStartStatusProxy("GPRSNTRIP_InitNTRIP");
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_StartNTRIP = new GPRSNtripStartStatusProxy("GPRSNTRIP_StartNTRIP");
    public static final GPRSNtripStartStatusProxy GPRSNTRIP_WaitCorrectiondata = new GPRSNtripStartStatusProxy("GPRSNTRIP_WaitCorrectiondata");
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_NTRIPRunning = new GPRSNtripStartStatusProxy("GPRSNTRIP_NTRIPRunning");
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_GetSourceTable = new GPRSNtripStartStatusProxy("GPRSNTRIP_GetSourceTable");
  public static final GPRSNtripStartStatusProxy GPRSNTRIP_GetSourceTableCount = new GPRSNtripStartStatusProxy("GPRSNTRIP_GetSourceTableCount");

  public final int swigValue() {
    return this.swigValue;
  }

  @Override
  public String toString() {
    return this.swigName;
  }

  /**
   * The index shortcut only hits when codes equal positions, which holds if the first code is 0.
   * With a first code of 5, swigToEnum(5) checks swigValues[5], whose code is 10, misses, and the
   * scan then finds GPRSNTRIP_Prepare at index 0; a code outside the twelve throws
   * IllegalArgumentException.
   */
  public static GPRSNtripStartStatusProxy swigToEnum(int swigValue) {
    if (swigValue < GPRSNtripStartStatusProxy.swigValues.length && (swigValue >= 0) && (GPRSNtripStartStatusProxy.swigValues[swigValue].swigValue == swigValue)) {
      return GPRSNtripStartStatusProxy.swigValues[swigValue];
    }
    for (int i = 0; i < GPRSNtripStartStatusProxy.swigValues.length; i++) {
      if (GPRSNtripStartStatusProxy.swigValues[i].swigValue == swigValue) {
        return GPRSNtripStartStatusProxy.swigValues[i];
      }
    }
    throw new IllegalArgumentException("No enum " + GPRSNtripStartStatusProxy.class + " with value " + swigValue);
  }

  private GPRSNtripStartStatusProxy(String swigName) {
    this.swigName = swigName;
    this.swigValue = GPRSNtripStartStatusProxy.swigNext++;
  }

  /**
   * Used by the first constant: sets its code and moves the counter to swigValue + 1 for the
   * constants after it.
   */
  private GPRSNtripStartStatusProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    GPRSNtripStartStatusProxy.swigNext = swigValue + 1;
  }

  private GPRSNtripStartStatusProxy(String swigName, GPRSNtripStartStatusProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    GPRSNtripStartStatusProxy.swigNext = this.swigValue + 1;
  }

  /**
   * Must list the constants in declaration order so index i holds the constant with the i-th code.
   */
  private static GPRSNtripStartStatusProxy[] swigValues = { GPRSNtripStartStatusProxy.GPRSNTRIP_Prepare, GPRSNtripStartStatusProxy.GPRSNTRIP_CheckPPP, GPRSNtripStartStatusProxy.GPRSNTRIP_InitPPP, GPRSNtripStartStatusProxy.GPRSNTRIP_CheckPin, GPRSNtripStartStatusProxy.GPRSNTRIP_StartPPP, GPRSNtripStartStatusProxy.GPRSNTRIP_PPPRunning, GPRSNtripStartStatusProxy.GPRSNTRIP_InitNTRIP, GPRSNtripStartStatusProxy.GPRSNTRIP_StartNTRIP, GPRSNtripStartStatusProxy.GPRSNTRIP_WaitCorrectiondata,GPRSNtripStartStatusProxy.GPRSNTRIP_NTRIPRunning, GPRSNtripStartStatusProxy.GPRSNTRIP_GetSourceTable, GPRSNtripStartStatusProxy.GPRSNTRIP_GetSourceTableCount };
  /**
   * Runs after the constants, so resetting the counter here leaves their codes as set.
   */
  private static int swigNext = 0;
  private final int swigValue;
  private final String swigName;
}
