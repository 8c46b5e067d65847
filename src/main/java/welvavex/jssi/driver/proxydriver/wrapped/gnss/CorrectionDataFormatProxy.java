/*
 * Fifteen constants mirror native correction-data formats, each pairing a name with an int code
 * that crosses JNI. Codes come from swigNext in declaration order, RTCM21 at 0 through CMRXVRS at
 * 14, so a declaration's position fixes its code. swigValue() gives the code for an outgoing call,
 * and swigToEnum turns a returned code back into the shared constant. Constructors are private and
 * only static instances exist, so constants compare correctly with ==.
 */
package welvavex.jssi.driver.proxydriver.wrapped.gnss;

public final class CorrectionDataFormatProxy 
{
  /**
   * Inserting or reordering a declaration here changes the code of every constant after it, and
   * those codes are what native calls receive.
   */
  public final static CorrectionDataFormatProxy CorrectionDataFormat_RTCM21 = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_RTCM21");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_RTCM22 = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_RTCM22");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_RTCM23 = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_RTCM23");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_RTCM30 = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_RTCM30");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_RTCMVRS = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_RTCMVRS");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_RTCMFKP = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_RTCMFKP");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_CMR = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_CMR");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_CMRPLUS = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_CMRPLUS");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_CMRX = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_CMRX");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_CMRVRS = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_CMRVRS");
  
  /**
   * Code 10 comes from position, not name: RTCM32 follows CMRVRS at 9 rather than sitting beside
   * RTCM30 at 3.
   */
  public final static CorrectionDataFormatProxy CorrectionDataFormat_RTCM32 = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_RTCM32");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_ATOM_STANDARD = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_ATOM_STANDARD");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_ATOM_COMPACT = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_ATOM_COMPACT");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_ATOM_SCOMPACT = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_ATOM_SCOMPACT");
  
  public final static CorrectionDataFormatProxy CorrectionDataFormat_CMRXVRS = new CorrectionDataFormatProxy(
      "CorrectionDataFormat_CMRXVRS");

  private final String swigName;
  
  private final int swigValue;

  public final int swigValue() {
    return swigValue;
  }

  @Override
  public String toString() {
    return swigName;
  }

  /**
   * Tracing an example: 10 passes the bounds check and swigValues[10] carries 10, so RTCM32
   * returns directly. A code of 15 is out of range, the scan finds no element with that code, and
   * IllegalArgumentException is thrown.
   */
  public static CorrectionDataFormatProxy swigToEnum(int swigValue) {
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (int i = 0; i < swigValues.length; i++)
      if (swigValues[i].swigValue == swigValue)
        return swigValues[i];
    throw new IllegalArgumentException("No enum " + CorrectionDataFormatProxy.class + " with value " + swigValue);
  }

  /**
   * Kept in declaration order so each index equals its element's code, which lets the direct
   * lookup in swigToEnum succeed for every constant.
   */
  private static CorrectionDataFormatProxy[] swigValues = {
      CorrectionDataFormat_RTCM21, CorrectionDataFormat_RTCM22, 
      CorrectionDataFormat_RTCM23, CorrectionDataFormat_RTCM30, 
      CorrectionDataFormat_RTCMVRS, CorrectionDataFormat_RTCMFKP, 
      CorrectionDataFormat_CMR, CorrectionDataFormat_CMRPLUS, 
      CorrectionDataFormat_CMRX, CorrectionDataFormat_CMRVRS, 
      CorrectionDataFormat_RTCM32, CorrectionDataFormat_ATOM_STANDARD, 
      CorrectionDataFormat_ATOM_COMPACT, CorrectionDataFormat_ATOM_SCOMPACT, 
      CorrectionDataFormat_CMRXVRS
    };
  
  /**
   * Executes after all fifteen constants exist, so they counted from the field's default 0; this
   * then resets the counter to 0.
   */
  private static int swigNext = 0;

  private CorrectionDataFormatProxy(String swigName) {
    this.swigName = swigName;
    swigValue = swigNext++;
  }

  /**
   * Sets an explicit code and moves the counter to value+1, so a later name-only constant would
   * continue from there.
   */
  private CorrectionDataFormatProxy(String swigName, int swigValue) {
    this.swigName = swigName;
    this.swigValue = swigValue;
    swigNext = swigValue+1;
  }

  private CorrectionDataFormatProxy(String swigName, CorrectionDataFormatProxy swigEnum) {
    this.swigName = swigName;
    this.swigValue = swigEnum.swigValue;
    swigNext = this.swigValue+1;
  }
}
