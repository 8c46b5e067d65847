/*
 * Immutable pair of license text and Status; LicensingImplementation leaves the text null whenever
 * the status is not S_OK.
 */
package welvavex.licensing.v1;

public class LicenseInfo
{
  private Status status;
  private String license;

  public LicenseInfo(String license, Status status)
  {
	this.status=status;
    this.license=license;
  }

  public Status getStatus(){ return status; }
  public String getLicense(){ return license; }
}
