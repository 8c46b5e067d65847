/*
 * An Android AsyncTask whose background step always answers false; onPostExecute then hands that
 * answer to the listener. The setters accept server details and drop them.
 */
package mapwork.swift.system;

import android.os.AsyncTask;

/**
 * Stand-in for the map engine's licence-server client: it opens no connection and always refuses
 * (doInBackground answers false).
 */
public class Certification extends AsyncTask<Integer, Void, Boolean>
{
	public interface CertificationListener
	{
		void onResult(Boolean result);

		Boolean onAfterGetInfo(Boolean result);
	}

	/**
	 * Read only when the task finishes; if none is set by then, the result is dropped.
	 */
	private CertificationListener mListener = null;

	public void setListener(CertificationListener listener)
	{
		mListener = listener;
	}

	// The server's address, keys and session are not kept: no request is ever sent.
	public void SetEMSResturl(String url)
	{
	}

	public void SetVendorId(String vendorId)
	{
	}

	public void SetVendorCode(String vendorCode)
	{
	}

	public void SetSharedKey(String sharedKey)
	{
	}

	public void SetSharedKeyID(String sharedKeyID)
	{
	}

	public void SetAlias(String alias)
	{
	}

	public void SetFeatureId(String featureId)
	{
	}

	public void SetInfoFormat(String infoFormat)
	{
	}

	public void SetSessionHandle(String sessionHandle)
	{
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
		// onPostExecute runs on the UI thread, so onResult may touch views; onAfterGetInfo is
		// never called here.
		if (mListener != null)
			mListener.onResult(result);
	}
}
