/*
 * Callback that receives either the ready IDriverManager or an exception reported as a license
 * failure.
 */
package welvavex.jssi.interfaces;

public abstract interface DriverReadyListener
{
  public abstract void onDriverReady(IDriverManager manager);

  public abstract void onLicenseException(Exception e);
}
