package welvavex.licensing.v1;

import android.os.NetworkOnMainThreadException;

/**
Provides operations to manage licenses
*/
public interface ILicensing
{
  /**
  Get a license from disk, in the default path.

  @return license
  */
  public LicenseInfo getDefaultLicense();


  /**
  Get a license from a custom path in disk

  @param filePath license path in disk
  @return license
  */
  public LicenseInfo getLicense(String filePath);


  /**
  Get the serial number info

  @return serial number info
  */
  public SerialInfo getSerialNumber();

  /**
  Download a new license 

  @return true if the license file was downloaded and written to the default path, false otherwise
  */
  public boolean downloadLicense() throws OnlineLicensingException, NetworkOnMainThreadException;

  /**
  Add a new product license
  
  @param username user login
  @param password user password
  @param partnumber product part number
  @param serialnumber serial number of the product or vehicle
  @return true if the product license was successfully requested, false otherwise
  */
  public boolean addProductLicense(String username, String password, String partnumber, String serialnumber) throws OnlineLicensingException, NetworkOnMainThreadException;
}
