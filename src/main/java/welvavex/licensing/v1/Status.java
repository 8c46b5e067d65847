/*
 * Maps each licensing outcome to a 32-bit code; toStatus scans every constant in turn and returns
 * null for a code that none of them carry.
 */
package welvavex.licensing.v1;

public enum Status
{
  S_OK(0x00000000),
  E_FAIL(0x80004005),
  E_INVALIDARG(0x80070057),
  E_LICENSEFILE_NOTFOUND(0x80040201),
  E_LICENSEFILE_INVALID(0x80040202),
  E_LICENSEFILE_INVALIDSIGNATURE(0x80040203),
  E_LICENSEFILE_INVALIDSERIALNUMBER(0x80040204);

  private int code;

  Status(int code)
  {
	this.code=code;
  }

  public static Status toStatus(int code)
  {
	for (Status e: values())
	{
	  if( e.code==code )
		return e;
	}
	return null;
  }

  public int getStatusCode(){ return code; }
}
