package kr.co.belteza.SmartTopo.Common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.MainActivity;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

public class FunctionClass {
	/**
	 * Writes one line of 14 values, each ending in "/" except the last. The order is scale,
	 * polygon R/G/B, line R/G/B, line, label, label size, labelS, pointS, polygon transparency,
	 * label use. String values must not contain "/", or the fields will shift when the line is
	 * split.
	 */
	public static void WriteSettingFile(String strlayername, String strViewscale, String strgonRGB, String strlingRGB,
			String strline, String strlabel, String strlabelsize,String strlabelS,String strpointS,String strgonTrans,
			String strlabeluse, boolean checkBG){
		BufferedWriter bw = null;
		String Path = "";
		// Background layers keep their .set file in MAP_DIRECTORY, except "_Road_" layers, which
		// stay with the opened job.
		if (checkBG){
			if(strlayername.contains("_Road_")) {
				Path = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/"
						+ strlayername + ".set";
			} else {
				Path = Constants.MAP_DIRECTORY + "/" + strlayername + ".set";
			}
		}else {
			Path = Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/"
					+ strlayername + ".set";
		}
		
		// -1 in every channel means no color. It is written when the input is "" or "-1".
		int nRedlingRGB = -1;
		int nGreenlingRGB = -1;
		int nBluelingRGB = -1;

		int nRedgonRGB = -1;
		int nGreengonRGB = -1;
		int nBluegonRGB = -1;
		File checkFile = new File(Path);
		if (checkFile.exists()) {
			try {
				checkFile.delete();
			} catch (Exception e) {
			}
			;
			try {
				checkFile.createNewFile();
			} catch (Exception e) {
			}
			;
		}

		if ((!strlingRGB.equals(""))) {
			if (strlingRGB.equals("-1")) {
				nRedlingRGB = -1;
				nGreenlingRGB = -1;
				nBluelingRGB = -1;
			} else {
				// The input is a packed ARGB int in decimal, so "-16776961" (0xFF0000FF) gives
				// 0/0/255. Any other non-numeric text throws NumberFormatException, which is not
				// caught here.
				int nlingRGB = Integer.parseInt(strlingRGB);
				nRedlingRGB = Color.red(nlingRGB);
				nGreenlingRGB = Color.green(nlingRGB);
				nBluelingRGB = Color.blue(nlingRGB);
			}
		}
		if ((!strgonRGB.equals(""))) {
			
			if (strgonRGB.equals("-1")) {
				nRedgonRGB = -1;
				nGreengonRGB = -1;
				nBluegonRGB = -1;
			} else {
				int ngonRGB = Integer.parseInt(strgonRGB);
				nRedgonRGB = Color.red(ngonRGB);
				nGreengonRGB = Color.green(ngonRGB);
				nBluegonRGB = Color.blue(ngonRGB);
			}
		}

		try {
			new File(Path);
			bw = new BufferedWriter(new FileWriter(Path));

			bw.write(strViewscale + "/");
			bw.write(nRedgonRGB + "/");
			bw.write(nGreengonRGB + "/");
			bw.write(nBluegonRGB + "/");
			bw.write(nRedlingRGB + "/");
			bw.write(nGreenlingRGB + "/");
			bw.write(nBluelingRGB + "/");
			bw.write(strline + "/");
			bw.write(strlabel + "/");
			bw.write(strlabelsize + "/");
			bw.write(strlabelS + "/");
			bw.write(strpointS + "/");
			bw.write(strgonTrans + "/");
			bw.write(strlabeluse);

		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			if (bw != null)
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}

	}
	public static boolean isFileExist(String _layerName) {
		File shpFile = new File(Constants.CurrentSettings.getOpenedJobPath() + "/" + _layerName + ".shp");
		File dbfFile = new File(Constants.CurrentSettings.getOpenedJobPath() + "/" + _layerName + ".dbf");
		File shxFile = new File(Constants.CurrentSettings.getOpenedJobPath() + "/" + _layerName + ".shx");

		// All three shapefile parts must exist. A layer with only some of them counts as missing.
		return shpFile.exists() && dbfFile.exists() && shxFile.exists();
	}

	public static void hideKeyboard(Activity mAct) {
		InputMethodManager inputManager = (InputMethodManager) mAct
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no focused view there is no window token to pass, so nothing is hidden.
		if (mAct.getCurrentFocus() == null) {
			return;
		}
		inputManager.hideSoftInputFromWindow(mAct.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	public static void hideKeyboard(Window window){
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	public static String getNextPointName(String _POINT_NAME) {
		String str_SavedPointName = _POINT_NAME;
		char cs[] = new char[str_SavedPointName.length()];
		char[] PointNameArr = str_SavedPointName.toCharArray();
		int LAST_INDEX = PointNameArr.length - 1;
		
		// Names ending in 'z' get a "0" appended rather than being stepped past 'z', so "Pz"
		// becomes "Pz0". An empty name throws here, because LAST_INDEX is -1.
		if ('z' == (PointNameArr[LAST_INDEX])) {
			str_SavedPointName += "0";
		} else if ('z' != (PointNameArr[LAST_INDEX])) {
			if (Character.isDigit(PointNameArr[LAST_INDEX])) {
				str_SavedPointName = getDigitPointName(PointNameArr);
			} else if(PointNameArr[LAST_INDEX] >= 44032 && PointNameArr[LAST_INDEX] <= 55203)
			{
				// last character is a Hangul syllable
				str_SavedPointName = String.valueOf(PointNameArr) + "1";
			} else {
				// Other characters step to the next code point, so "A" becomes "B" and "P-"
				// becomes "P.".
				PointNameArr[LAST_INDEX]++;
				str_SavedPointName = String.valueOf(PointNameArr);
			}
		} else {
			str_SavedPointName = "1";
		}
		return str_SavedPointName;

	}

	/**
	 * Replaces the trailing run of digits with its value plus one. Leading zeros are lost, so
	 * "ST-009" becomes "ST-10".
	 */
	private static String getDigitPointName(char[] chArr) {
		String Number = "";
		for (int i = chArr.length - 1; i > -1; i--) {
			if (Character.isDigit(chArr[i])) {
				Number = chArr[i] + Number;
				// Blanking the digits in place lets trim() drop them. The same trim also strips
				// any leading or trailing spaces in the prefix.
				chArr[i] = ' ';
			} else {
				break;
			}
		}
		String s;
		try {
			int Num = Integer.parseInt(Number);
			s = String.valueOf(chArr).trim() + String.valueOf((Num + 1));

		} catch (Exception e) {
			// A digit run too long for an int, such as "P99999999999", makes parseInt throw. That
			// name becomes "P99999999999a" instead.
			s = String.valueOf(chArr).trim() + Number + "a";
		}

		return s;
	}

	public static boolean isDuplicatedPoint(String SearchPointName) {
		boolean isDuplicated = false;
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			// Layers whose name contains "_deleted" and background map layers are not searched.
			if (!MainActivity.map.GetLayer(i).GetName().contains("_deleted"))
				if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature
						&& isNotBackgroundMap(MainActivity.map.GetLayer(i).GetName())) {
					FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(i).GetDataSet();
					// Single quotes are doubled so the name stays one SQL string literal, e.g. O'K
					// becomes 'O''K'.
					QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + SearchPointName.replace("'", "''") + "'");
					// Any non-null cursor counts as a match.
					if (featuredataset.Search(qf, null) != null) {
						isDuplicated = true;
						break;
					}
				}
		}
		return isDuplicated;
	}

	/**
	 * Only checks whether a first record exists, so the result is only ever 0 or 1.
	 */
	public static int isDuplicatedCount(String SearchPointName) {
		int count = 0;

		Parameters parameters = Parameters.CreateParameters();
		parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
		parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
		DataSourceFactory dsfactory = new DataSourceFactory();
		DataSource datasource = dsfactory.CreateDataSource(parameters);
		DataSet dataset = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
		FeatureDataSet featuredataset = (FeatureDataSet) dataset;
		QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + SearchPointName.replace("'", "''") + "'");
		FeatureCursor featureCursor = featuredataset.Search(qf, null);
		if (featureCursor != null) {
			featureCursor.MoveFirst();
			if (featureCursor.MoveNext() != null) {
				count++;
			}
		}
		return count;
	}

	public static boolean isDuplicatedCSV(String SearchPointName) {
		boolean isDuplicated = false;
		ArrayList<BasicVO> LoadedVO = LoadCSV(Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
				+ "_stakeout.csv", "");
		for (int i = 0; i < LoadedVO.size(); i++) {
			// Both sides are trimmed, so "P1 " and "P1" count as the same point.
			if (SearchPointName.trim().equals(LoadedVO.get(i).getDATA_1().trim())) {
				isDuplicated = true;
				break;
			}
		}
		return isDuplicated;
	}

	public static boolean isNotBackgroundMap(String LayerName) {
		boolean isApproVal = true;
		for (String temp : Constants.CurrentSettings.getBgMapList()) {
			// Prefix match: a background entry such as "base.map" marks layer "base" as
			// background.
			if (temp.startsWith(LayerName)) {
				isApproVal = false;
				break;
			}

		}
		return isApproVal;
	}

	/**
	 * Modes 16 and 2 create the CodeName point layer first if it is missing. For 21 and 127, the
	 * result reflects only whether "mix_polyline" was created, so it is false when that layer
	 * already exists. Any other MODE returns false.
	 */
	public static boolean CreateLayer(int MODE, String CodeName) {
		boolean isOK = false;
		switch (MODE) {
		case 1: // point

			if (!(isFileExist(CodeName + "_point"))) {
				isOK = CreatePointLayerFile(CodeName);
				if (isOK) {
					AddLayerByMapName(CodeName + "_point.shp", false,false);
				}
			}
			break;
		case 16: // polyline
			if ((isFileExist(CodeName + "_point"))) {
				isOK = CreatePolyLineLayerFile(CodeName);
				if (isOK) {
					AddLayerByMapName(CodeName + "_polyline.shp", false,false);
				}
			} else {
				// && short-circuits, so the polyline is not created if the point copy fails.
				// Layers are added only when both succeed.
				isOK = CreatePointLayerFile(CodeName) && CreatePolyLineLayerFile(CodeName) ? true : false;
				if (isOK) {
					AddLayerByMapName(CodeName + "_point.shp", false,false);
					AddLayerByMapName(CodeName + "_polyline.shp", false,false);
				}
			}
			break;
		case 2: // polygon
			if ((isFileExist(CodeName + "_point"))) {
				isOK = CreatePolyGonLayerFile(CodeName);
				if (isOK) {
					AddLayerByMapName(CodeName + "_polygon.shp", false,false);
				}
			} else {
				isOK = CreatePointLayerFile(CodeName) && CreatePolyGonLayerFile(CodeName) ? true : false;
				if (isOK) {
					AddLayerByMapName(CodeName + "_point.shp", false,false);
					AddLayerByMapName(CodeName + "_polygon.shp", false,false);
				}
			}
			break;
		case 21: // point layer plus the shared mix polyline
			if ((isFileExist(CodeName + "_point"))) {
				if(!(isFileExist("mix_polyline"))){
					isOK = CreatePolyLineLayerFile("mix");
					AddLayerByMapName("mix_polyline.shp", false,false);
				}
			} else {
				if(CreatePointLayerFile(CodeName)){
					AddLayerByMapName(CodeName + "_point.shp", false,false);					
					if (!(isFileExist("mix_polyline"))) {
						isOK = CreatePolyLineLayerFile("mix");
						AddLayerByMapName("mix_polyline.shp", false,false);
					}
				}
			}
			break;
		case 127: // shared mix polyline only
			if (!(isFileExist("mix_polyline"))) {
				isOK = CreatePolyLineLayerFile("mix");
				AddLayerByMapName("mix_polyline.shp", false,false);
			}
			break;
		}
		return isOK;
	}

	public static boolean CheckFileName(String FileName) {
		boolean check = false;
		// True means the name contains '.' or ','.
		if (FileName.contains(".") || FileName.contains(",")) {
			check = true;
		}

		return check;
	}

	public static boolean FileChangeName(String Oldname, String Newname) {
		// The target name is the old name with every '.' removed, so "old.map" becomes "oldmap".
		// No separator is inserted after MAP_DIRECTORY.
		String newFilePath = Constants.MAP_DIRECTORY + Oldname.replace(".", "");
		String oldFilePath = Constants.MAP_DIRECTORY + Oldname;
		boolean success = false;
		File file = new File(oldFilePath);
		File file2 = new File(newFilePath);
		success = file.renameTo(file2);
		return success;
	}

	public static boolean CreateDeletePointLayerFile(String CodeName) {
		String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
		String OpenJobPath = Constants.CurrentSettings.getOpenedJobPath();
		boolean Check;
		// Copies the .shp, .dbf and .shx templates in that order. The first failure stops the
		// chain, and files already copied stay in place.
		Check = copyFile(new File(Default_layerPath + "/" + "empty_point.shp"), OpenJobPath + "/" + CodeName
				+ "_point_deleted.shp")
				&& copyFile(new File(Default_layerPath + "/" + "empty_point.dbf"), OpenJobPath + "/" + CodeName
						+ "_point_deleted.dbf")
				&& copyFile(new File(Default_layerPath + "/" + "empty_point.shx"), OpenJobPath + "/" + CodeName
						+ "_point_deleted.shx") ? true : false;
		return Check ? true : false;
	}
	public static boolean CreateRoadPointLayerFile(String CodeName) {
		String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
		String OpenJobPath = Constants.CurrentSettings.getOpenedJobPath();
		boolean Check;
		Check = copyFile(new File(Default_layerPath + "/" + "empty_Road_point.shp"), OpenJobPath + "/" + CodeName
				+ "_Road_point.shp")
				&& copyFile(new File(Default_layerPath + "/" + "empty_Road_point.dbf"), OpenJobPath + "/" + CodeName
						+ "_Road_point.dbf")
				&& copyFile(new File(Default_layerPath + "/" + "empty_Road_point.shx"), OpenJobPath + "/" + CodeName
						+ "_Road_point.shx") ? true : false;
		return Check ? true : false;
	}
	public static boolean CreateRoadPolylineLayerFile(String CodeName) {
		String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
		String OpenJobPath = Constants.CurrentSettings.getOpenedJobPath();
		boolean Check;
		Check = copyFile(new File(Default_layerPath + "/" + "empty_Road_polyline.shp"), OpenJobPath + "/" + CodeName
				+ "_Road_polyline.shp")
				&& copyFile(new File(Default_layerPath + "/" + "empty_Road_polyline.dbf"), OpenJobPath + "/" + CodeName
						+ "_Road_polyline.dbf")
				&& copyFile(new File(Default_layerPath + "/" + "empty_Road_polyline.shx"), OpenJobPath + "/" + CodeName
						+ "_Road_polyline.shx") ? true : false;
		return Check ? true : false;
	}

	private static boolean CreatePointLayerFile(String CodeName) {
		String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
		String OpenJobPath = Constants.CurrentSettings.getOpenedJobPath();
		boolean Check;
		Check = copyFile(new File(Default_layerPath + "/" + "empty_point.shp"), OpenJobPath + "/" + CodeName
				+ "_point.shp")
				&& copyFile(new File(Default_layerPath + "/" + "empty_point.dbf"), OpenJobPath + "/" + CodeName
						+ "_point.dbf")
				&& copyFile(new File(Default_layerPath + "/" + "empty_point.shx"), OpenJobPath + "/" + CodeName
						+ "_point.shx") ? true : false;
		return Check ? true : false;
	}

	private static boolean CreatePolyLineLayerFile(String CodeName) {
		String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
		String OpenJobPath = Constants.CurrentSettings.getOpenedJobPath();
		boolean Check;
		Check = copyFile(new File(Default_layerPath + "/" + "empty_polyline.shp"), OpenJobPath + "/" + CodeName
				+ "_polyline.shp")
				&& copyFile(new File(Default_layerPath + "/" + "empty_polyline.dbf"), OpenJobPath + "/" + CodeName
						+ "_polyline.dbf")
				&& copyFile(new File(Default_layerPath + "/" + "empty_polyline.shx"), OpenJobPath + "/" + CodeName
						+ "_polyline.shx") ? true : false;
		return Check ? true : false;
	}

	private static boolean CreatePolyGonLayerFile(String CodeName) {
		String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
		String OpenJobPath = Constants.CurrentSettings.getOpenedJobPath();
		boolean Check;
		Check = copyFile(new File(Default_layerPath + "/" + "empty_polygon.shp"), OpenJobPath + "/" + CodeName
				+ "_polygon.shp")
				&& copyFile(new File(Default_layerPath + "/" + "empty_polygon.dbf"), OpenJobPath + "/" + CodeName
						+ "_polygon.dbf")
				&& copyFile(new File(Default_layerPath + "/" + "empty_polygon.shx"), OpenJobPath + "/" + CodeName
						+ "_polygon.shx") ? true : false;
		return Check ? true : false;
	}

	
}
