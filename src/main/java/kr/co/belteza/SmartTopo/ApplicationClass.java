/*
 * Application subclass that runs AppHelper.init at process start and holds two helpers: a method
 * that appends a throwable's trace text to log.txt under Constants.USERFILE_DIRECTORY, and an
 * inner Certification task for logging out. The task's constructor loads the session handle and
 * vendor credentials from Constants. Its background step runs the parent's work with 1, and its
 * post step shows a success or failure toast. On success it also checks activation, fetches the
 * logout response and ends the process when LogoutResult is true.
 */
package kr.co.belteza.SmartTopo;

import android.app.Application;
import android.widget.Toast;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import kr.co.belteza.SmartTopo.Common.Constants;

import mapwork.swift.system.Certification;
import mapwork.swift.system.Setting;

import org.apache.http.conn.ssl.SSLSocketFactory;

import UserObject.AppHelper;

public class ApplicationClass extends Application implements Thread.UncaughtExceptionHandler{

	@Override
	public void onCreate() {
		super.onCreate();
		// Runs once per process before any activity is created, so every screen can rely on
		// AppHelper being ready.
		AppHelper.init(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {
	}

	private void WriteErrLog(Throwable ex) {
		String FilePath = Constants.USERFILE_DIRECTORY + "log.txt";
	    File LogFile = new File(FilePath);
	    
	    try {
			if (LogFile.exists() == false) {
				LogFile.createNewFile();
			}
			
			// The true flag opens the file in append mode, so earlier entries are kept; the text
			// is encoded as euc-kr.
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(FilePath, true), "euc-kr") );
	        out.write(ex.getStackTrace().toString() + "  Error\n\n\n");
	        out.newLine();
	        out.close();
	    } catch(Exception e) {
	    	
	    }
	}

	public class UnCauchedExceptionLogOut extends Certification  {
		boolean LogoutResult = false;
		public UnCauchedExceptionLogOut(){

			SetSessionHandle(Constants.loginsessionhandle);

			SSLSocketFactory.getSocketFactory().setHostnameVerifier(
					SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			setListener(new CertificationListener() {
				@Override
				public void onResult(Boolean result) {

					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(10);
				}
				
				@Override
				public Boolean onAfterGetInfo(Boolean result) {
					return null;
				}
			});

			SetEMSResturl(Constants.EMSResult);
			SetVendorId(Constants.VendorID);
			SetVendorCode(Constants.VendorCode);
			SetSharedKey(Constants.SharedKey);
			SetSharedKeyID(Constants.SharedKeyID);
			SetAlias(Constants.Alias);
			SetFeatureId(Constants.FeatureId);
			SetInfoFormat(Constants.InfoFormat);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Integer... params) {
			Boolean result = false;
			try {
				// The params are ignored and 1 is always passed; any exception becomes a false
				// result.
				result = super.doInBackground(1);
			} catch (Exception e) {
				result = false;
			}
			return result;
		}
		
		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(result)
			{
				Toast.makeText(getApplicationContext(),
						getString(R.string.Success), Toast.LENGTH_SHORT).show();
				
				Setting.CheckSnActivation();
				GetLogoutResponse();
				if(LogoutResult)
				{	
					android.os.Process.killProcess(android.os.Process.myPid());
					System.exit(10);
				}
				
			}
			else
				Toast.makeText(getApplicationContext(),
						getString(R.string.Fail), Toast.LENGTH_SHORT).show();
		}
		
	}
}
