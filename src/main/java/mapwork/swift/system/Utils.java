package mapwork.swift.system;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
	/**
	 * 파일을 복사한다. 복사 중 오류가 나면 false를 반환.
	 */
	public static boolean copyFile(String srcFileName, String destFileName,
			boolean overlay) {
		boolean result = false;

		File srcFile = new File(srcFileName);
		if (!srcFile.exists()) {
			Log.w("", "" + srcFileName + "");
		} else if (!srcFile.isFile()) {
			Log.w("", "" + srcFileName
					+ "");
		} else {

			File destFile = new File(destFileName);
			if (destFile.exists()) {
				if (overlay) // remove old file
					new File(destFileName).delete();
				else // keep the existing file
					return result;
			} else {
				if (!destFile.getParentFile().exists()) {
					if (!destFile.getParentFile().mkdirs()) {
						return result;
					}
				}
			}

			InputStream inStream = null;
			OutputStream outStream = null;
			try {
				inStream = new FileInputStream(srcFile);
				outStream = new FileOutputStream(destFile);

				byte[] buffer = new byte[1024];

				int byteread;
				while ((byteread = inStream.read(buffer)) != -1)
					outStream.write(buffer, 0, byteread);
			} catch (FileNotFoundException e) {
				return result;
			} catch (IOException e) {
				return result;
			} finally {
				try {
					if (outStream != null)
						outStream.close();
					if (inStream != null)
						inStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			result = true;
		}
		return result;
	}

	/**
	 * 디렉토리를 하위 항목까지 복사한다. 대상 디렉토리명 마지막에 구분자가 없으면 붙여준다.
	 */
	public static boolean copyDirectory(String srcDirName, String destDirName,
			boolean overlay) {
		boolean result = false;

		// 복사할 디렉토리
		File srcDir = new File(srcDirName);
		if (!srcDir.exists()) { // 복사 하고자 하는 디렉토리가 없는 경우...
			Log.w("", ""
					+ srcDirName + "");
			return result;
		} else if (!srcDir.isDirectory()) { // 디렉토리가 아닌 경우
			Log.w("", "" + srcDirName
					+ "");
			return result;
		}

		// 디렉토리명에 마지막에 File.separator가 없을 경우 붙여줌
		if (!destDirName.endsWith(File.separator)) {
			destDirName = destDirName + File.separator;
		}

		File destDir = new File(destDirName);
		if (destDir.exists()) { // 대상 디렉토리가 존재하면...
			if (overlay) { // overlay가 true인 경우..
				new File(destDirName).delete(); // 기존 대상 디렉토리 삭제
			} else { // overlay가 false인 경우 복사 중지
				Log.w("", "" + destDirName
						+ "");
				return result;
			}
		} else { // 대상 디렉토리가 없는 경우
			System.out.println("");
			if (destDir.mkdirs()) { // 대상 디렉토리 생성
			} else { // 대상 디렉토리 생성 실패
				System.out.println("");
				return result;
			}
		}

		// 실제로 복사하기
		boolean flag = true;
		File[] files = srcDir.listFiles(); // 원본 파일과 디렉토리 목록
		for (int i = 0; i < files.length; i++) { // 목록 루프
			if (files[i].isFile()) { // 파일인 경우
				flag = copyFile(files[i].getAbsolutePath(), destDirName
						+ files[i].getName(), overlay); // 파일
														// 복사 사용

				if (!flag) { // 실패하면...
					break;
				}
			} else if (files[i].isDirectory()) { // 디렉토리인 경우

				flag = copyDirectory(files[i].getAbsolutePath(), destDirName
						+ files[i].getName(), overlay); // 디렉토리
														// 복사 사용
				if (!flag) { // 실패하면...
					break;
				}
			}
		}

		if (!flag) { // 실패한 경우 false 처리
			Log.w("", "" + srcDirName + ""
					+ destDirName + "");
			return result;
		} else { // 복사 성공한 경우 true
			result = true;
		}
		return result;
	}
}
