/*
 * Writes the stack trace of a runtime exception to a new text file in the app's folder under
 * external storage, named by the current time.
 */
package welvavex.jssi;

import android.os.Environment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashLogger {

    public static void WriteCrashLog(RuntimeException exception)
    {
        SimpleDateFormat formatter = new SimpleDateFormat("dd_MM_yy_HH_mm_ss");

        // Two calls within the same second build the same path, and PrintWriter truncates an
        // existing file, so the later trace replaces the earlier one.
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + String.format("/Android/data/welvavex.jssi.core/%s_crash.txt", formatter.format(new Date())));
        // mkdirs creates every missing folder above the file; without them the PrintWriter
        // constructor would throw FileNotFoundException.
        if(!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        PrintWriter printWriter = null;
        try {
            printWriter = new PrintWriter(file);
            exception.printStackTrace(printWriter);
            printWriter.close();
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }
    }
}
