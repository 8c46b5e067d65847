/*
 * Writes each uncaught exception's stack trace, headed by package name and version, to a
 * timestamped file on external storage, then passes the exception to the previously installed
 * handler. CreateSet must run first to supply the Context and install the handler.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.io.File;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CrashHandler implements Thread.UncaughtExceptionHandler {
	private Context context = null;
	private Thread.UncaughtExceptionHandler defaultHandler = null;
	
	public void CreateSet (Context _context) {
		context = _context;
		// 기존의 핸들러를 저장한다.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		// 새로만든 핸들러로 교체한다.
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
	
	private void PrintSep (PrintWriter pw) {
		pw.println("===================================");
	}
	
	
	public void uncaughtException(Thread thread, Throwable ex) {
		if (ex != null) {
			String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartTopo/Set";
			File sd = new File (path);
			if (!sd.exists()) sd.mkdirs();
			String Ev = "";
			try {
				// A null context makes this throw; the empty catch then leaves the header line
				// blank.
				PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				Ev = context.getPackageName() + " ( " + pi.versionName + " )";
			} catch (Exception e) {}
			String fileID = "";
			SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
			// The name has second resolution, so two crashes in one second share a file and the
			// later one overwrites it.
			fileID = "Errorlog-" + sdf.format(new Date()) + ".txt";
			try {
				PrintWriter pw = new PrintWriter(new File(path + "/" + fileID));
				pw.println(Ev);
				PrintSep (pw);
				ex.printStackTrace(pw);
				PrintSep (pw);
				pw.close();
			} catch (Exception e) {}
		}
		// Runs the previous handler after logging, even when ex is null, so its handling is not
		// skipped.
		if (defaultHandler != null) {
			defaultHandler.uncaughtException(thread, ex);
		}
	}
}
