/*
 * Checked exception for license failures that wraps a message and its underlying cause.
 */
package welvavex.jssi.license;

public class LicenseException extends Exception
{

	public LicenseException(String detailMessage, Exception e)
	{
		super(detailMessage,e);
	}

}
