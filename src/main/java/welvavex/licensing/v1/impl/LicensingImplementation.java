/*
 * Implements the licensing operations over a fixed license file on external storage.
 * getDefaultLicense and getLicense read a file and pass it, with the device serial, to
 * SignatureValidator, and map every outcome to a LicenseInfo status. downloadLicense and
 * addProductLicense hand off to OnlineLicensing, and downloadLicense writes to the same fixed path
 * that getDefaultLicense reads. The two network methods block, and Android rejects them on the
 * main thread.
 */
package welvavex.licensing.v1.impl;

import android.os.Environment;
import android.os.NetworkOnMainThreadException;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import welvavex.licensing.v1.ILicensing;
import welvavex.licensing.v1.LicenseInfo;
import welvavex.licensing.v1.OnlineLicensingException;
import welvavex.licensing.v1.SerialInfo;
import welvavex.licensing.v1.Status;

public final class LicensingImplementation implements ILicensing
{
  final private String tag="LicensingImplementation";
  /**
   * Computed once per instance, from the external storage directory as it is when the object is
   * created.
   */
  final private String licensePath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/Android/data/com.welvavex.geospatial.licensing/license.xml";

  /*
  Get a license from disk, in the default path.

  @return license
  */
  @Override
  public LicenseInfo getDefaultLicense()
  {
	return getLicense(licensePath);
  }

  /**
  Get a license from a custom path in disk

  @param filePath license path in disk
  @return license
  */
  @Override
  public LicenseInfo getLicense(String filePath)
  {
	// The device serial is what the license's serialnumber element must equal, ignoring case.
	String sn=DeviceInfo.getSerialNumber();

	try
	{
	  File file = new File(filePath);
	  if( !file.exists() )
	  {
		// A missing file gets its own status; an unreadable file falls to the catch block instead
		// and reports E_LICENSEFILE_INVALID.
		return new LicenseInfo(null, Status.E_LICENSEFILE_NOTFOUND);
	  }
	  //Read the whole data file
	  FileReader fileReader = new FileReader(file);
	  BufferedReader reader=new BufferedReader(fileReader);
	  String content;
	  try
	  {
        StringBuilder sb = new StringBuilder();
        String line = reader.readLine();
        // readLine strips line terminators, so the lines are joined with no separator;
        // SignatureValidator drops CR and LF anyway.
        while (line != null)
        {
          sb.append(line);
          line=reader.readLine();
        }
        content = sb.toString();
	  }
	  finally
	  {
		// Closing in finally releases the file even when a read throws.
		reader.close();
	  }
	  //Verify the license against the device serial number
	  Status status = SignatureValidator.verifySignature(content, sn);
      // Any rejection drops the content, so callers only ever see license text together with S_OK.
      if( status != Status.S_OK )
        return new LicenseInfo(null, status);
      return new LicenseInfo(content, Status.S_OK);
	}
	catch( Exception ex )
	{
	  Log.d(tag, "Error reading the file '"+filePath+"': "+ex.getMessage()+"");
	  // Errors from reading and from verifySignature, such as malformed Base64 in the signature,
	  // all become E_LICENSEFILE_INVALID.
	  return new LicenseInfo(null, Status.E_LICENSEFILE_INVALID);
	}
  }

  /**
  Get the serial number info

  @return serial number info
  */
  @Override
  public SerialInfo getSerialNumber()
  {
	return new SerialInfo(DeviceInfo.getSerialNumber(), Status.S_OK);
  }

  /**
  Download a new license 

  @return true if the license file was downloaded and written to the default path, false otherwise
  */
  @Override
  public boolean downloadLicense() throws OnlineLicensingException, NetworkOnMainThreadException
  {
	String serialNumber=DeviceInfo.getSerialNumber();

	// Most network and I/O failures come back as false rather than as an exception, because
	// OnlineLicensing logs them and carries on.
	return OnlineLicensing.downloadLicenseFile(serialNumber, licensePath);
  }

  /*
  Add a new product license

  @param username user login
  @param password user password
  @param partnumber product part number
  @param serialnumber serial number of the product or vehicle
  @return true if the product license was successfully requested, false otherwise
   */
  @Override
  public boolean addProductLicense(String username, String password, String partnumber, String serialnumber) throws OnlineLicensingException, NetworkOnMainThreadException
  {
	return OnlineLicensing.addProductLicenseRemote(username, password, partnumber, serialnumber);
  }
}
