package mapwork.swift.system;

import android.os.AsyncTask;

/**
 * Stand-in for the map engine's licence-server client: it keeps the settings it is given, opens
 * no connection and always refuses (doInBackground answers false).
 */
public class Certification extends AsyncTask<Integer, Void, Boolean>
{
	public interface CertificationListener
	{
		void onResult(Boolean result);

		Boolean onAfterGetInfo(Boolean result);
	}

	private CertificationListener mListener = null;
	private String mEMSResturl, mVendorId, mVendorCode, mSharedKey, mSharedKeyID, mAlias, mFeatureId,
			mInfoFormat, mSessionHandle;

	public void setListener(CertificationListener listener)
	{
		mListener = listener;
	}

	public void SetEMSResturl(String url)
	{
		mEMSResturl = url;
	}

	public void SetVendorId(String vendorId)
	{
		mVendorId = vendorId;
	}

	public void SetVendorCode(String vendorCode)
	{
		mVendorCode = vendorCode;
	}

	public void SetSharedKey(String sharedKey)
	{
		mSharedKey = sharedKey;
	}

	public void SetSharedKeyID(String sharedKeyID)
	{
		mSharedKeyID = sharedKeyID;
	}

	public void SetAlias(String alias)
	{
		mAlias = alias;
	}

	public void SetFeatureId(String featureId)
	{
		mFeatureId = featureId;
	}

	public void SetInfoFormat(String infoFormat)
	{
		mInfoFormat = infoFormat;
	}

	public void SetSessionHandle(String sessionHandle)
	{
		mSessionHandle = sessionHandle;
	}

	/**
	 * Reads the answer to a logout: there is none here.
	 */
	public void GetLogoutResponse()
	{
	}

	/**
	 * @param actions the request, 1 for a logout
	 * @return false: the licence server refuses every request
	 */
	@Override
	protected Boolean doInBackground(Integer... actions)
	{
		return false;
	}

	@Override
	protected void onPostExecute(Boolean result)
	{
		if (mListener != null)
			mListener.onResult(result);
	}
}
