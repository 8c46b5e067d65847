/*
 * Immutable pair of a serial string and a Status; LicensingImplementation fills it from the device
 * serial with S_OK.
 */
package welvavex.licensing.v1;

public class SerialInfo
{
  private Status status;
  private String serial;

  public SerialInfo(String serial, Status status)
  {
	this.status=status;
    this.serial=serial;
  }

  public Status getStatus(){ return status; }
  public String getSerial(){ return serial; }
}
