package kr.co.belteza.SmartTopo.Common;

import android.graphics.Color;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import mapwork.swift.draw2d.Paint;
import mapwork.swift.draw2d.PointSymbolBitmap;
import mapwork.swift.draw2d.PointSymbolBitmapFile;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.FeatureRenderSimple;

public class FunctionClass {

	/**
	 * Picks the label field for a layer. CAD point layers prefer a field named exactly "Text" or
	 * "TEXT" (the last match wins), otherwise field 0. For example, fields [ID, TEXT] give "TEXT".
	 * Any exception, such as a non-feature dataset or no fields, gives "Pointname".
	 */
	public static String SetFeildname(FeatureLayer flayer) {
		String name;
		try {
			name = null;
			new DataSourceFactory();
			DataSet dataset = flayer.GetDataSet();
			FeatureDataSet featuredataset = (FeatureDataSet) dataset;
			if (flayer.GetName().contains("-point-CAD")) {
				// CAD point layers prefer a text field as label
				for (int i = 0; i < featuredataset.GetFieldCount(); i++) {
					if (featuredataset.GetFieldName(i).toString().equals("Text")
							|| featuredataset.GetFieldName(i).toString().equals("TEXT")) {
						name = featuredataset.GetFieldName(i).toString();
					}
				}
				if (name == null || name.equals(null)) {
					name = featuredataset.GetFieldName(0);
				}
			} else {
				name = featuredataset.GetFieldName(0);
			}
		} catch (Exception e) {
			name = "Pointname";
		}
		return name;
	}

	/**
	 * Loads a point layer's ".set" file, writing defaults first if it is missing, and applies the
	 * label, font size and symbol to the layer. Only the first line is read, split on "/", and
	 * indexes 8, 9, 11 and 13 are used.
	 */
	public static BasicVO ReadSettingpoint(FeatureLayer flayer, boolean checkBG) {
		BasicVO Bv = new BasicVO();
		BufferedReader br = null;
		String pPath = "";
		String Path = "";
		String layername = flayer.GetName();
		// Background layers read from MAP_DIRECTORY unless the name contains "_Road_". Road and
		// job layers read from the opened job's folder.
		if (checkBG) {
			if (layername.contains("_Road_")) {
				Path = Constants.JOB_DIRECTORY + "/"
						+ Constants.CurrentSettings.getOpenedJob() + "/"
						+ layername + ".set";
			} else {
				Path = Constants.MAP_DIRECTORY + "/" + layername + ".set";
			}
		} else {
			Path = Constants.JOB_DIRECTORY + "/"
					+ Constants.CurrentSettings.getOpenedJob() + "/"
					+ layername + ".set";
		}

		boolean checkPointsymbole = Symbolcheck(layername);
		File file = new File(Path);

		try {
			if (!file.exists()) {
				if (layername.contains("_Road_")) {

					WriteSettingFile(layername, "0", "-1", "-1", "-1",
							"Station", "40", "0", "3", "-1", "y", false);
				} else {

					String PN;
					if (checkBG) {
						PN = SetFeildname(flayer);
					} else {
						PN = "Pointname";
					}

					if (checkPointsymbole) {
						if (layername.contains("RefMP_point")
								|| layername.contains("RefBP_point"))
							WriteSettingFile(layername, "0", "-1", "-1", "-1",
									PN, "80", "0", "-1", "-1", "y", checkBG);
						else
							WriteSettingFile(layername, "0", "-1", "-1", "-1",
									PN, "40", "0", "-1", "-1", "y", checkBG);
					} else {
						if (layername.contains("-point-CAD")) {
							WriteSettingFile(layername, "0", "-1", "-1", "-1",
									PN, "40", "0", "0", "-1", "y", checkBG);
						} else {
							WriteSettingFile(layername, "0", "-1", "-1", "-1",
									PN, "40", "0", "3", "-1", "y", checkBG);
						}
					}
				}
			}

			br = new BufferedReader(new FileReader(Path));

			String line = br.readLine();

			// Field values must not contain "/", or every later index shifts.
			String[] subsp = line.split("/");
			String subString = subsp[8];
			flayer.SetLabelExpression(subString);
			Bv.setDATA_1(subString);
			subString = subsp[9];

			int size = Integer.valueOf(subString);
			flayer.GetSimpleRender().GetPaint().GetFont().SetSize(size);
			Bv.setDATA_15(subString);

			subString = subsp[11];

			// A value of "-1" means no numbered symbol. For example, "3" loads
			// CODE_DIRECTORY/symbol/ plus the fixed prefix plus "3.png".
			if (!checkPointsymbole && !subString.equals(String.valueOf(-1))) {
				pPath = Constants.CODE_DIRECTORY + "/symbol/" + "\uc5c6\uc74c"
						+ subString + ".png";
			} else {

				try {
					// Falls back to the symbol named by the layer prefix, the same file
					// Symbolcheck looks for.
					String[] spsymbol = layername.split("_point");
					pPath = Constants.CODE_DIRECTORY + "/symbol/"
							+ spsymbol[0] + ".png";
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			PointSymbolBitmap pointSymbolBitmap = new PointSymbolBitmapFile(
					pPath, 0);
			// Clear first so the layer keeps exactly one point symbol.
			flayer.GetSimpleRender().GetPaint().GetPointStyle().Clear();
			flayer.GetSimpleRender().GetPaint().GetPointStyle()
					.AddPointSymbol(pointSymbolBitmap);

			Bv.setDATA_3(subsp[11]);
			Bv.setDATA_14(subsp[13]);

			// An "n" flag overrides the label expression set above, so no label is drawn.
			if (subsp[13].equals("n")) {
				flayer.SetLabelExpression("");
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return Bv;
	}

	
	/**
	 * Reads the job-wide all.set file with four fields in this order: label, label size, point
	 * symbol, label use. It creates the file with defaults if it does not exist.
	 */
	public static BasicVO ReadSettingpoint_all() {
		BasicVO Bv = new BasicVO();
		BufferedReader br = null;
		String Path = Constants.JOB_DIRECTORY + "/"
				+ Constants.CurrentSettings.getOpenedJob() + "/" + "all.set";
		File fn = new File(Path);

		try {
			if (!fn.exists()) {
				WriteSettingFile_all("Pointname", "40", "3", "y");
			}

			br = new BufferedReader(new FileReader(Path));

			String line = br.readLine();
			String[] subsp = line.split("/");
			Bv.setDATA_1(subsp[0]);
			Bv.setDATA_2(subsp[1]);
			Bv.setDATA_3(subsp[2]);
			Bv.setDATA_4(subsp[3]);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return Bv;
	}

	/**
	 * Writes all.set as a single "/"-separated line with no newline, matching the four indexes
	 * ReadSettingpoint_all reads.
	 */
	public static void WriteSettingFile_all(String strlabel,
			String strlabelsize, String strpointS, String strlabeluse) {
		String Path = Constants.JOB_DIRECTORY + "/"
				+ Constants.CurrentSettings.getOpenedJob() + "/" + "all.set";
		BufferedWriter bw = null;
		File checkFile = new File(Path);

		if (checkFile.exists()) {
			try {
				checkFile.delete();
			} catch (Exception e) {
			}
			try {
				checkFile.createNewFile();
			} catch (Exception e) {
			}
		}

		try {

			File file_note = new File(Path);

			bw = new BufferedWriter(new FileWriter(Path));

			bw.write(strlabel + "/");
			bw.write(strlabelsize + "/");
			bw.write(strpointS + "/");
			bw.write(strlabeluse);

		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Line layers take the pen colour from indexes 4 to 6 as 0-255 RGB parts and the pen width
	 * from index 7.
	 */
	public static BasicVO ReadSettingpolyline(FeatureLayer flayer,
			boolean checkBG) {
		BasicVO bv = new BasicVO();
		BufferedReader br = null;
		String Path = "";

		String layername = flayer.GetName();
		if (checkBG) {
			if (layername.contains("_Road_")) {
				Path = Constants.JOB_DIRECTORY + "/"
						+ Constants.CurrentSettings.getOpenedJob() + "/"
						+ layername + ".set";
			} else {
				Path = Constants.MAP_DIRECTORY + "/" + layername + ".set";
			}
		} else {
			Path = Constants.JOB_DIRECTORY + "/"
					+ Constants.CurrentSettings.getOpenedJob() + "/"
					+ layername + ".set";
		}
		File fn2 = new File(Path);

		try {
			if (!fn2.exists()) {
				WriteSettingFile(layername, "0", "-1", String.valueOf(Color.BLUE),
						"4", "Pointname", "40", "0", "1", "-1", "n", checkBG);
			}

			br = new BufferedReader(new FileReader(Path));

			String line = br.readLine();
			String[] subsp = line.split("/");

			int nred = Integer.parseInt(subsp[4]);
			bv.setDATA_1(subsp[4]);
			int ngreen = Integer.parseInt(subsp[5]);
			bv.setDATA_2(subsp[5]);
			int nblue = Integer.parseInt(subsp[6]);
			bv.setDATA_3(subsp[6]);

			int nlinelength = Integer.parseInt(subsp[7]);
			bv.setDATA_4(subsp[7]);

			Paint paint0 = ((FeatureRenderSimple) flayer
					.GetRender()).GetPaint();

			SolidBrush solidbrush0 = (SolidBrush) paint0
					.GetBrush();
			paint0.GetPen().SetWidth(nlinelength);
			paint0.GetPen().SetColor(Color.rgb(nred, ngreen, nblue));
			String subString;
			// The label is applied only when index 13 is "y". The returned BasicVO still gets the
			// label field and size either way.
			if (subsp[13].equals("y")) {

				subString = subsp[8];
				flayer.SetLabelExpression(subString);
				int size = Integer.valueOf(subsp[9]);
				flayer.GetSimpleRender().GetPaint().GetFont().SetSize(size);
			} else {

				flayer.SetLabelExpression("");
			}

			subString = subsp[8];
			bv.setDATA_5(subString);
			subString = subsp[9];
			bv.setDATA_15(subString);
			bv.setDATA_14(subsp[13]);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bv;
	}

	/**
	 * Background polygon layers always read from MAP_DIRECTORY, with no "_Road_" exception.
	 */
	public static BasicVO ReadSettingpolygon(FeatureLayer fLayer,
			boolean checkBG) {
		BasicVO bv = new BasicVO();
		BufferedReader br = null;
		String Path = "";
		String layername = fLayer.GetName();
		if (checkBG) {
			Path = Constants.MAP_DIRECTORY + "/" + layername + ".set";
		} else {
			Path = Constants.JOB_DIRECTORY + "/"
					+ Constants.CurrentSettings.getOpenedJob() + "/"
					+ layername + ".set";
		}

		File fn3 = new File(Path);

		try {
			if (!fn3.exists()) {
				WriteSettingFile(layername, "0", String.valueOf(Color.GREEN),
						String.valueOf(Color.BLACK), "4", "Pointname", "40", "0", "1",
						"127", "n", checkBG);
			}

			br = new BufferedReader(new FileReader(Path));

			String line = br.readLine();
			String[] subsp = line.split("/");

			int ngonred = Integer.parseInt(subsp[1]);
			bv.setDATA_1(subsp[1]);
			int ngongreen = Integer.parseInt(subsp[2]);
			bv.setDATA_2(subsp[2]);
			int ngonblue = Integer.parseInt(subsp[3]);
			bv.setDATA_3(subsp[3]);
			// Fill alpha comes from index 12 (0-255). The fill RGB comes from indexes 1 to 3,
			// separate from the outline RGB at 4 to 6.
			int ngonAlpha = Integer.parseInt(subsp[12]);

			Paint paint0 = ((FeatureRenderSimple) fLayer
					.GetRender()).GetPaint();
			SolidBrush solidbrush0 = (SolidBrush) paint0
					.GetBrush();

			solidbrush0.SetColor(Color.argb(ngonAlpha, ngonred,
					ngongreen, ngonblue));
			int nred = Integer.parseInt(subsp[4]);
			bv.setDATA_4(subsp[4]);
			int ngreen = Integer.parseInt(subsp[5]);
			bv.setDATA_5(subsp[5]);
			int nblue = Integer.parseInt(subsp[6]);
			bv.setDATA_6(subsp[6]);
			int nlinelength = Integer.parseInt(subsp[7]);
			bv.setDATA_7(subsp[7]);

			paint0.GetPen().SetWidth(nlinelength);
			paint0.GetPen().SetColor(Color.rgb(nred, ngreen, nblue));
			String subString;
			if (subsp[13].equals("y")) {
				
				subString = subsp[8];
				fLayer.SetLabelExpression(subString);
				int size = Integer.valueOf(subsp[9]);
				fLayer.GetSimpleRender().GetPaint().GetFont().SetSize(size);
			} else {
				fLayer.SetLabelExpression("");
			}

			subString = subsp[8];
			bv.setDATA_8(subString);
			subString = subsp[9];
			bv.setDATA_15(subString);
			bv.setDATA_9(subsp[12]);
			bv.setDATA_14(subsp[13]);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return bv;
	}

	/**
	 * Returns true only when CODE_DIRECTORY/symbol/<prefix>.png exists and the prefix lacks the
	 * fixed marker string. The prefix is the name before the first "_point". For example,
	 * "A01_point" checks A01.png, and a name without "_point" uses the whole name.
	 */
	public static boolean Symbolcheck(String Layername) {
		String[] str_code = Layername.split("_point");
		boolean checkSymbol = false;

		File pnFile = new File(Constants.CODE_DIRECTORY + "/" + "symbol/"
				+ str_code[0] + ".png");
		if (pnFile.exists()) {
			if (str_code[0].contains("\uc5c6\uc74c")) {
				checkSymbol = false;
			} else {
				checkSymbol = true;
			}
		} else {
			checkSymbol = false;
		}
		return checkSymbol;
	}

}
