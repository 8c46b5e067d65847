/*
 * Keeps per-name error log text files in the SmartTopo/Set/log folder under external storage, and
 * clears old files at most once per calendar day. SetErrorLogFile stores the chosen path in the
 * static StringPath. WritelogFile appends timestamped entries to that path, so SetErrorLogFile
 * must run first. CheckDayFiles creates the folder and uses logday.txt as a marker holding the
 * yyyyMMdd date of its last run. When that date differs from today, it rewrites the marker and
 * calls DeleteFiles, which removes every file except the marker and files whose name contains the
 * opened job's name.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kr.co.belteza.SmartTopo.Common.Constants;

public class ErrorLogFileWrite {
	
	private BufferedWriter bw;
	/**
	 * Static, so every instance appends to the same file; it stays empty until SetErrorLogFile
	 * runs.
	 */
	public static String StringPath = "";

	

	public void SetErrorLogFile(String logname) {
		// For logname "A" this gives .../SmartTopo/Set/log/Error_log_A.txt. createNewFile does not
		// create the folder, so CheckDayFiles should run first so that it exists.
		String Pathname = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ "/SmartTopo/Set/log/Error_log_" + logname + ".txt";
		StringPath = Pathname;
		File settingFile = new File(Pathname);
		if(!settingFile.exists()){
			try {
				settingFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	//load 로그 파일중에 날짜가 지나간 파일을 지운다
	public void CheckDayFiles() {
		// The folder is created here so that the marker file and the log files below can be
		// created inside it.
		File cDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartTopo/Set/log");
		if(!cDir.exists()){
			try {
				cDir.mkdirs();
			} catch (Exception e) {
			}
		}
		SimpleDateFormat clsFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
		String Strvalue = "";
		File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartTopo/Set/log/" + "logday.txt");
		if(file.exists())
		{
			try {
				FileInputStream fin = new FileInputStream(file);
				InputStreamReader myinWriter = new InputStreamReader(fin);
				BufferedReader br = new BufferedReader(myinWriter);
				String strLine;
				// Only the last line read is kept, so the marker is compared by its final line; an
				// empty marker leaves Strvalue as "".
				while ((strLine = br.readLine()) != null) {
					Strvalue = strLine;
				}
				if (br != null) {
					try {
						br.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (myinWriter != null) {
					try {
						myinWriter.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				if (fin != null) {
					try {
						fin.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
				

			} catch (Exception e2) {
				// A read failure is treated as already checked today, so no files are deleted on
				// this call.
				Strvalue = clsFormat.format(new Date());
			}
			// Any mismatch, such as the first call on a new day, rewrites the marker and clears
			// old logs; a matching date does nothing.
			if(!clsFormat.format(new Date()).equals(Strvalue)){
				try {
					File setfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartTopo/Set/log/logday.txt");
					if(setfile.exists()){
						setfile.delete();
					}
					setfile.createNewFile();
					BufferedWriter bws = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartTopo/Set/log/logday.txt"));				
					bws.write(clsFormat.format(new Date()));
					bws.flush();
					bws.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				//로그 파일 삭제
				DeleteFiles();
			}
		}
		else{
			// With no marker yet, the marker is only created, and nothing is deleted on this first
			// run.
			try {
				File setfile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartTopo/Set/log/logday.txt");
				if(setfile.exists()){
					setfile.delete();
				}
				setfile.createNewFile();
				BufferedWriter bws = new BufferedWriter(new FileWriter(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartTopo/Set/log/logday.txt"));				
				bws.write(clsFormat.format(new Date()));
				bws.flush();
				bws.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		}
	}
	
	//파일 쓰기
	public void WritelogFile(String Message) {
		RandomAccessFile raf;
		try {
			raf = new RandomAccessFile(StringPath,"rw");
			try {
				// Seeking to the current length makes every write an append, because "rw" mode
				// opens at offset 0.
				raf.seek(raf.length());
				SimpleDateFormat clsFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
				// Each entry is two CRLF-terminated lines: a yyyyMMddHHmmss stamp with the
				// message, then Constants.FragmentName.
				String Line = clsFormat.format(new Date()) + " -------- : " + Message + "\r\n -------- : " + Constants.FragmentName + "\r\n";
				// The text is encoded as KSC5601 bytes and read back as ISO-8859-1, so each char
				// holds one byte. writeBytes writes only the low byte of each char, so the file
				// receives the KSC5601 bytes unchanged.
				String r_str = new String(Line.getBytes("KSC5601"), "8859_1");
				raf.writeBytes(r_str);
				raf.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
	}

	public void CloselogFile(){
		try {
			if (bw != null) {
				bw.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//파일 지우기
	public void DeleteFiles(){
		try {
			File allFile = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/SmartTopo/Set/log");
			if(!allFile.exists()){
				allFile.mkdirs();
			}
			if(allFile.exists())
			{
				for( File f: allFile.listFiles()) {
					try {
						// Entries are skipped by name only; a failed delete in the loop is ignored
						// and the loop moves on to the next file.
						if (!f.getName().equals("logday.txt") && !f.getName().contains(Constants.CurrentSettings.getOpenedJob())) {
							f.delete();
						}
					} catch (Exception e) {
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
