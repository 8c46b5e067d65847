/*
 * Talks to the licensing server through Apache HttpClient. getEndpointUrl builds each endpoint URL
 * by dividing a large integer by a small constant and reading the quotient's bytes as UTF-8; the
 * checksum and XML URLs are appended to the base URL. downloadLicenseFile makes two GETs: the
 * first returns XML with a size element, and that size goes into the second URL, whose body is
 * written to disk. addProductLicenseRemote POSTs a JSON part number with Basic credentials and
 * reads an XML success flag. Each call creates its own client, so no state is shared between
 * calls.
 */
package welvavex.licensing.v1.impl;

import android.os.NetworkOnMainThreadException;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.util.Arrays;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

import welvavex.licensing.v1.OnlineLicensingException;

public class OnlineLicensing
{
  static private String getEndpointUrl(Endpoint endpoint)
  {
	switch( endpoint )
	{
	  case LIC_REQUEST_URL_BASE:
	        BigInteger value = new BigInteger("3160882702001025684916484621139853246425194198857547406244808990831722107653446747377766450136450145991246440355006599357");
	        // BigInteger.divide truncates, and toByteArray gives the big-endian bytes of the
	        // quotient, so the literal and its divisor have to change together.
	        value = value.divide(new BigInteger("3"));
	        return new String(value.toByteArray(), Charset.forName("UTF-8"));
	  case LIC_REQUEST_URL_CHECKSUM:
	    	BigInteger value2 = new BigInteger("63280393420829985228652463648880346105575371135223713546001067141069855659649232224941882175");
	    	// The path is appended to the base URL, so changing the base changes both
	    	// LIC_REQUEST_URL_CHECKSUM and LIC_REQUEST_URL_XML.
	    	return getEndpointUrl(Endpoint.LIC_REQUEST_URL_BASE)+new String(value2.divide(new BigInteger("5")).toByteArray(), Charset.forName("UTF-8"));
	  case LIC_REQUEST_URL_XML:
	    	BigInteger value3 = new BigInteger("1683629481187759889024502001784371723075487865117078870614702513821831342591558317538186490874794625640660993573");
	    	return getEndpointUrl(Endpoint.LIC_REQUEST_URL_BASE)+new String(value3.divide(new BigInteger("7")).toByteArray(), Charset.forName("UTF-8"));
	  case ADD_LIC_REQUEST:
	    	BigInteger value4 = new BigInteger("20477586521844029303975516560861773945956381649885328181951725050544676175831423101565954041195660726112976824431911964371677224004795772716360154025972898711910084331714933821234317694145485809");
	    	// Unlike the two cases above, this URL stands alone and does not include the base.
	    	return new String(value4.divide(new BigInteger("11")).toByteArray(), Charset.forName("UTF-8"));
	  default:
	    	break;
	}
	return null;
  }

  enum Endpoint
  {
	LIC_REQUEST_URL_BASE,
	LIC_REQUEST_URL_CHECKSUM, //Used to get the license size
	LIC_REQUEST_URL_XML, //Used to download the license
	ADD_LIC_REQUEST
  }

  public static boolean downloadLicenseFile(String serialNumber, String filePath) throws OnlineLicensingException, NetworkOnMainThreadException
  {
	HttpClient httpClient = new DefaultHttpClient();
	String url=getEndpointUrl(Endpoint.LIC_REQUEST_URL_CHECKSUM);
	String formatUrl = String.format(url, serialNumber);
	//Get the size of the license
	HttpGet checksumGet = new HttpGet(formatUrl);
	try
	{
	  HttpResponse httpResponse = httpClient.execute(checksumGet);
      HttpEntity entity = httpResponse.getEntity();
      if (entity != null) 
      {
        InputStream instream = entity.getContent();
        //Parse the response
        XmlValueHandler xmlValueHandler = new XmlValueHandler(Arrays.asList(new String[]{"size"}));
        Xml.parse(instream, Xml.Encoding.UTF_8, xmlValueHandler);
        instream.close();
        if( xmlValueHandler.getValues().size()!=0 )
        {
    	  //Download the license
    	  String size=xmlValueHandler.getValues().get("size");
    	  url=getEndpointUrl(Endpoint.LIC_REQUEST_URL_XML);
    	  // The XML URL is formatted with the serial first and then the size string.
    	  formatUrl = String.format(url, serialNumber, size);
          HttpGet xmlGet = new HttpGet(formatUrl);
          httpResponse = httpClient.execute(xmlGet);
          entity = httpResponse.getEntity();
          if( entity != null )
          {
        	//Create the folder if it doesn't exist
        	File licFile=new File(filePath);
        	// When filePath has no parent directory, getParent returns null and the File
        	// constructor throws, which ends in the catch block and a false return.
        	File licDirectory=new File(licFile.getParent());
        	Log.d("OnlineLicensing", "LicDir:"+licDirectory.getAbsolutePath());
        	if( !licDirectory.exists() )
        	  licDirectory.mkdirs();
        	FileOutputStream licOut = new FileOutputStream(licFile);
        	// The body is written unchanged; it is judged only later, when getLicense runs
        	// SignatureValidator over it.
        	entity.writeTo(licOut);
            licOut.close();
            return true;
          }
        }
      }
	}
	catch(Exception ex)
	{
	  // Parse, I/O and HTTP errors are logged and turned into a false return instead of an
	  // OnlineLicensingException.
	  Log.e("OnlineLicensing", ex.getMessage());
	  ex.printStackTrace();
	}
	return false;
  }

  public static boolean addProductLicenseRemote(String username, String password, String partnumber, String serialnumber) throws OnlineLicensingException, NetworkOnMainThreadException
  {
	HttpClient httpClient = new DefaultHttpClient();
	String addLicUrl = getEndpointUrl(Endpoint.ADD_LIC_REQUEST);
	String formatUrl = String.format(addLicUrl, serialnumber);
	HttpPost httpPost = new HttpPost(formatUrl);
	httpPost.setHeader("Auth-Provider", "welvavex_sso");
	httpPost.setHeader("Accept", "application/xml");
	httpPost.setHeader("Content-type", "application/json");
	// Credentials go as HTTP Basic: the text username:password is encoded as ISO-8859-1 bytes and
	// then as Base64 without line breaks; for example, user a with password b gives YTpi.
	httpPost.setHeader("Authorization", "Basic "+Base64.encodeToString(EncodingUtils.getBytes(username+":"+password,"ISO-8859-1"), Base64.NO_WRAP));
	try
	{
	  //Add the part number as a JSON object
	  JSONObject jsonObject = new JSONObject();
      jsonObject.put("PartNumber", partnumber);
      httpPost.setEntity(new StringEntity(jsonObject.toString()));
	  //Send the request
      HttpResponse httpResponse = httpClient.execute(httpPost);
      // Only status 200 counts as success; any other status reaches the throw below, which reports
      // the code and the reason phrase.
      if( httpResponse.getStatusLine().getStatusCode()==200 )
      {
        HttpEntity entity = httpResponse.getEntity();
        if( entity != null )
        {
          InputStream instream = entity.getContent();
          //Read the response so we can parse it
          int len = (int)entity.getContentLength();
    	  byte[] data = new byte[len];
          instream.read(data);
          String strdata=new String(data);
          Log.d("OnlineLicensing", strdata);
          //Parse the response
          XmlValueHandler xmlValueHandler = new XmlValueHandler(Arrays.asList(new String[]{"success","errormessage"}));
          // The success and errormessage values are taken from the parsed text; if there is no
          // success element, get returns null and the comparison throws, which ends as false
          // rather than as an exception.
          Xml.parse(strdata, xmlValueHandler);
          instream.close();
          if( !xmlValueHandler.getValues().get("success").equalsIgnoreCase("true") )
          {
        	throw new OnlineLicensingException("Add product license failed:"+xmlValueHandler.getValues().get("errormessage"));
          }
        }
        // A 200 response with no entity is treated as success.
        return true;
      }
      throw new OnlineLicensingException("Add product license failed: "+httpResponse.getStatusLine().getStatusCode()+" "+httpResponse.getStatusLine().getReasonPhrase());
	}
	catch(OnlineLicensingException ex)
	{
	  // Rethrown so that the generic catch below does not swallow it; only other exceptions become
	  // false.
	  throw ex;
	}
	catch( Exception ex )
	{
	  Log.e("OnlineLicensing", ex.getMessage());
	  ex.printStackTrace();
	}
	return false;
  }
}
