/*
 * Stores application settings as plain-text files where each value sits on the line after a marker
 * line such as //ntrip//. readCommonSettings fills the static Constants.CurrentSettings from the
 * common settings file, and writeCommonSettings writes a given Settings back to it. The reader
 * walks the markers in one fixed order, so the writer must keep that same order. ReadSettings and
 * WriteSettings do the same for a named per-job file and a Settings object, but that reader
 * accepts markers in any order. The reader and writer streams live in the instance fields br and
 * bw, which each opening method reassigns and then closes in its finally block.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.SettingValue.CalibrationInfo;
import kr.co.belteza.SmartTopo.SettingValue.MapOffset;
import kr.co.belteza.SmartTopo.SettingValue.Ntrip;

/**
 * An instance holds only the marker strings and the current reader and writer; parsed values go
 * into Constants.CurrentSettings or into the Settings object a call returns.
 */
public class SettingsController {

	/**
	 * Reassigned by both read methods; readCommonSettings sets it back to null after closing it,
	 * while ReadSettings leaves the closed reader in place.
	 */
	private BufferedReader br;
	/**
	 * Reassigned by both write methods and closed in their finally blocks; FileWriter truncates
	 * the target file when it opens it, so every write replaces the whole file.
	 */
	private BufferedWriter bw;

	/**
	 * Marker lines are written alone on a line, with the value on the next line. They are compared
	 * with equals, so case and the surrounding slashes must match exactly.
	 */
	private final String LAST_JOB = "//lastJob//";
	private final String DEVICE = "//device//";
	private final String NTRIP = "//ntrip//";
	private final String COORD_SYSTEM = "//coordSystem//";
	private final String ACCURACY = "//accuracy//";
	private final String ANTENNA_HEIGHT = "//antennaHeight//";
	private final String RECENT_CALIBRATION = "//recentcalibration//";
	private final String MEASURE_STYLE = "//measurestyle//";
	private final String SAVE_STYLE = "//savestyle//";
	private final String TIME = "//time//";
	private final String DISTANCE = "//distance//";
	private final String LAST_CODE_NAME = "//lastCodeName//";
	private final String LAST_STA1_VALUE = "//lastSTA1value//";
	private final String LAST_STA2_VALUE = "//lastSTA2value//";
	private final String LAST_WIDTH_VALUE = "//lastWidthvalue//";
	private final String NAVER_MAP_OFFSET = "//NaverMapOffset//";

	/**
	 * The markers from LAYER through COPIED_DATA are used only by the per-job methods ReadSettings
	 * and WriteSettings.
	 */
	private final String LAYER = "//layer//";
	private final String CALIBRATION = "//calibration//";
	private final String CALIBRATION_NAME = "//calibrationname//";
	private final String MAP_OFFSET = "//mapoffset//";
	private final String LAST_POINT = "//point//";
	private final String COPIED_DATA = "//copiedData//";
	// 추가기능
	private final String BG_MAP = "//bgMap//";
	private final String NAVER_MAP = "//naverMap//";
	private final String NAVER_MAP_STYLE = "//naverMapStyle//";
	private final String BEFORE_LAYER = "//BeforeLayer//";
	private final String BEFORE_BEFORE_LAYER = "//BeforeBeforeLayer//";

	/**
	 * TOTAL_TARGET, the two machine markers, GEOIDMODEL, the point offset markers and UseCompass
	 * appear in both file formats; POINTOFFSETAngle and POINTCenterInfo appear only in the per-job
	 * file.
	 */
	private final String TOTAL_TARGET = "//Target//";
	private final String MACHINE_HEIGHT = "//MachineHeight//";
	private final String MACHIONE_LASTJOB = "//MACHINE_JOB//";
	private final String GEOIDMODEL = "//GEOIDMODEL//";
	private final String POINTOFFSET_USE = "//POINTOFFSET_USE//";
	private final String POINTOFFSET_X = "//POINTOFFSET_X//";
	private final String POINTOFFSET_Y = "//POINTOFFSET_Y//";
	private final String UseCompass = "//USECOMPASS//";
	private final String POINTOFFSETAngle = "//POINTANGLE//";
	private final String POINTCenterInfo = "//POINTINFO//";
	private final String POINTOFFSETAngle_USE = "//POINTANGLE_USE//";

	/**
	 * Written last in the common file; its value is a flag string, with "n" as the fallback when
	 * the entry is missing or blank.
	 */
	private final String CHECKALLOWEDDEVIATION = "//CHECKALLOWEDDEVIATION//";


	/**
	 * Creates the directory and an empty file when they are absent. A newly created file is not
	 * parsed, so CurrentSettings keeps the values it already holds.
	 */
	public void readCommonSettings() {
		File commonSetDir = new File(Constants.SETTINGS_DIRECTORY);
		if (!commonSetDir.exists()) {
			commonSetDir.mkdirs();
		}

		File commonSetFile = new File(Constants.COMMON_SETTINGS_FILE);
		if (!commonSetFile.exists()) {
			try {
				commonSetFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			try {
				br = new BufferedReader(new FileReader(
						Constants.COMMON_SETTINGS_FILE));
				// Reading is positional: each step reads a marker, then its value, then takes the
				// next line as the following marker, in the order writeCommonSettings writes them.
				// A marker that does not match leaves its value unread, so that value is then
				// compared against the next expected marker.
				String line = br.readLine();
				while (line != null) {
					if (line.equals(LAST_JOB)) {
						line = br.readLine();
						// A blank value keeps the previously opened job.
						if (!"".equals(line)) {
							Constants.CurrentSettings
									.setOpenedJob(line, false);
						}

					}

					line = br.readLine();
					// If the file ends before this marker, line is null and equals throws a
					// NullPointerException. The generic catch below handles it by rebuilding the
					// file with defaults.
					if (line.equals(DEVICE)) {
						line = br.readLine();
						if (!"".equals(line)) {
							// The stored form is name@address entries joined by ';'. They are
							// turned into the in-memory form of name, newline, address:
							// 'Rover@A1;Base@B2' gives 'Rover\nA1' and 'Base\nB2'. An entry
							// without exactly one '@' is dropped.
							String[] tmp = line.split(";");
							ArrayList<String> devices = new ArrayList<String>();
							for (String device : tmp) {
								String[] pair = device.split("@");
								if (pair.length == 2) {
									devices.add(pair[0] + "\n" + pair[1]);
								}
							}

							Constants.CurrentSettings.setBluetoothDevices(
									devices, false);
						}
					}

					line = br.readLine();
					if (line.equals(NTRIP)) {
						line = br.readLine();
						// Requires exactly five comma-separated fields: address, id, password,
						// port and mount point. A blank line splits into one field and leaves the
						// NTRIP settings untouched.
						String[] tmp = line.split(",");
						if (tmp.length == 5) {
							String addr = tmp[0];
							String id = tmp[1];
							String pw = tmp[2];
							String port = tmp[3];
							String mountPnt = tmp[4];
							Ntrip ntrip = new Ntrip(addr, id, pw, port,
									mountPnt);
							Constants.CurrentSettings.setNtripInfo(ntrip, false);
						}
					}

					line = br.readLine();
					if (line.equals(ACCURACY)) {
						line = br.readLine();
						String[] tmp = line.split(",");
						// Expected form is h##use,v##use,obsCount,calibCount. An accuracy field
						// without '##' gets '##true' appended, so '0.02,0.05,5,10' yields
						// horizontal 0.02 enabled, vertical 0.05 enabled, 5 observations and 10
						// calibration observations.
						if (tmp.length == 4) {
							if (!(tmp[0].contains("##")))
								tmp[0] = tmp[0] + "##" + "true";
							if (!(tmp[1].contains("##")))
								tmp[1] = tmp[1] + "##" + "true";

							double hAccuracy = Double.parseDouble(tmp[0]
									.split("##")[0]);
							Boolean hAccUse = Boolean.parseBoolean(tmp[0]
									.split("##")[1]);
							Constants.CurrentSettings.setHorizontalAccuracy(
									hAccuracy, false);
							Constants.CurrentSettings
									.setHorizontalAccuracyUse(hAccUse, false);

							double vAccuracy = Double.parseDouble(tmp[1]
									.split("##")[0]);
							Boolean vAccUse = Boolean.parseBoolean(tmp[1]
									.split("##")[1]);
							Constants.CurrentSettings.setVerticalAccuracy(
									vAccuracy, false);
							Constants.CurrentSettings
									.setVerticalAccuracyUse(vAccUse, false);

							int obsCount = Integer.parseInt(tmp[2]);
							Constants.CurrentSettings.setObservationCount(
									obsCount, false);
							int calibObsCount = Integer.parseInt(tmp[3]);
							Constants.CurrentSettings
									.setCalibrationObservationCount(
											calibObsCount, false);
						}
					}

					line = br.readLine();
					if (line.equals(ANTENNA_HEIGHT)) {
						line = br.readLine();
						// Any parse failure, including a null line at end of file, leaves the
						// height at 0.
						double antennaHeight = 0;
						try {
							antennaHeight = Double.parseDouble(line);
						} catch (Exception e) {
						}
						Constants.CurrentSettings.setAntennaHeight(
								antennaHeight, false);
					}

					line = br.readLine();
					// The name is taken as is, including a blank line.
					if (line.equals(RECENT_CALIBRATION)) {
						line = br.readLine();
						Constants.CurrentSettings.setRecentCalibrationName(line,
								false);
					}

					// A file that ends after the recent calibration name gets every later general
					// setting filled with defaults, the Naver offset being -71, -246, and is
					// saved. The continue then re-tests the loop condition, which fails because
					// line is null.
					line = br.readLine();
					if (line == null) {
						Constants.CurrentSettings.setMeasureStyle(0, false);
						Constants.CurrentSettings.setSaveStyle(0, false);
						Constants.CurrentSettings.setTime(0, false);
						Constants.CurrentSettings.setTimeUse(false, false);
						Constants.CurrentSettings.setDistance(0, false);
						Constants.CurrentSettings.setDistanceUse(false, false);
						Constants.CurrentSettings.setNaverMapOffset(
								new MapOffset("NaverMap", -71, -246, 0, 0),
								false);
						Constants.CurrentSettings.setTotalTarget("N", false);
						Constants.CurrentSettings.setNonTargetV(0, false);
						Constants.CurrentSettings.setTargetV(0, false);
						Constants.CurrentSettings.saveToFile(true); // Create
																	// Default
																	// General
																	// Settings

						continue;
					}

					if (line.equals(MEASURE_STYLE)) {
						line = br.readLine();

						// A non-numeric style falls back to 0; the same holds for the save style
						// below.
						try {
							int measureStyle = Integer.parseInt(line);
							Constants.CurrentSettings.setMeasureStyle(
									measureStyle, false);
						} catch (Exception ex) {
							Constants.CurrentSettings.setMeasureStyle(0, false);
						}
					}

					line = br.readLine();
					if (line.equals(SAVE_STYLE)) {
						line = br.readLine();

						try {
							int saveStyle = Integer.parseInt(line);
							Constants.CurrentSettings.setSaveStyle(saveStyle,
									false);
						} catch (Exception ex) {
							Constants.CurrentSettings.setSaveStyle(0, false);
						}
					}

					line = br.readLine();
					if (line.equals(TIME)) {
						line = br.readLine();
						// The value has the form count##flag, so '5##true' sets time 5 and enables
						// it. On any failure only the time is reset to 0, and the enable flag
						// keeps its earlier value.
						try {
							int time = Integer.parseInt(line.split("##")[0]);
							Boolean timeUse = Boolean.parseBoolean(line
									.split("##")[1]);
							Constants.CurrentSettings.setTime(time, false);
							Constants.CurrentSettings.setTimeUse(timeUse, false);
						} catch (Exception ex) {
							Constants.CurrentSettings.setTime(0, false);
						}
					}
					line = br.readLine();
					if (line.equals(DISTANCE)) {
						line = br.readLine();
						// Same count##flag form as TIME, but the number is a double that
						// writeCommonSettings stores with six decimals, such as
						// '10.000000##false'.
						try {
							double dist = Double.parseDouble(line.split("##")[0]);
							Boolean distUse = Boolean.parseBoolean(line
									.split("##")[1]);
							Constants.CurrentSettings.setDistance(dist, false);
							Constants.CurrentSettings.setDistanceUse(distUse,
									false);
						} catch (Exception ex) {
							Constants.CurrentSettings.setDistance(0, false);
						}
					}

					line = br.readLine();
					if (line.equals(NAVER_MAP_OFFSET)) {
						line = br.readLine();
						try {
							String MapName;
							double BMapX, BMapY, GMapX, GMapY;

							// The line has the form name##bx##by##gx##gy##. String.split drops the
							// trailing empty part, leaving five parts. Fewer parts or a bad number
							// throws, and the catch then applies the default offset.
							MapName = line.split("##")[0];

							BMapX = line.split("##")[1] == null ? 0 : Double
									.parseDouble(line.split("##")[1]);
							BMapY = line.split("##")[2] == null ? 0 : Double
									.parseDouble(line.split("##")[2]);
							GMapX = line.split("##")[3] == null ? 0 : Double
									.parseDouble(line.split("##")[3]);
							GMapY = line.split("##")[4] == null ? 0 : Double
									.parseDouble(line.split("##")[4]);

							Constants.CurrentSettings.setNaverMapOffset(
									new MapOffset(MapName, BMapX, BMapY, GMapX,
											GMapY), false);

						} catch (Exception ex) {
							Log.i("SETTING", "FAIL1", ex);
							// 빈값일시 자동으로 Offset 적용
							Constants.CurrentSettings.setNaverMapOffset(
									new MapOffset("NaverMap", -71, -246, 0, 0),
									false);

						}
					}

					// From here on each block tests line for null itself, so a file ending at this
					// point gets per-setting defaults instead of the full reset. Once line is
					// null, every later block takes its else branch or does nothing.
					line = br.readLine();
					if (line != null) {
						if (line.equals(TOTAL_TARGET)) {
							line = br.readLine();
							if (!"".equals(line)) {
								// The value has the form mark##targetV##nonTargetV##antennaHeight,
								// such as 'N##0##0##0.0'. A missing part or a bad number escapes
								// to the generic catch, which rebuilds the file.
								String Total_Target = line;
								Constants.CurrentSettings.setTotalTarget(
										Total_Target.split("##")[0], false);

								Constants.CurrentSettings.setTargetV(
										Integer.parseInt(Total_Target
												.split("##")[1]), false);
								Constants.CurrentSettings
										.setNonTargetV(Integer
												.parseInt(Total_Target
														.split("##")[2]),
												false);
								Constants.CurrentSettings.setTotalAntHeight(
										Double.parseDouble(Total_Target
												.split("##")[3]), false);

							}
						}
						// This read runs whether or not the marker matched. A mismatched marker
						// therefore has its value line read here and compared against the next
						// marker.
						line = br.readLine();
					} else {
						// Defaults are applied and saved when the file ends right after the Naver
						// map offset value.
						Constants.CurrentSettings
								.setTotalTarget("N", false);
						Constants.CurrentSettings.setNonTargetV(0, false);
						Constants.CurrentSettings.setTargetV(0, false);
						Constants.CurrentSettings.setTotalAntHeight(0,
								false);
						Constants.CurrentSettings.saveToFile(true);
					}

					// The machine job and geoid model blocks have no else branch, so at end of
					// file they leave CurrentSettings unchanged.
					if (line != null) {
						if (line.equals(MACHIONE_LASTJOB)) {
							line = br.readLine();
							if (!"".equals(line)) {
								String mJobName = line;
								Constants.CurrentSettings.SetMechineJob(
										mJobName, false);
							}
						}
						line = br.readLine();
					}

					if (line != null) {
						if (line.equals(MACHINE_HEIGHT)) {
							line = br.readLine();
							if (!"".equals(line)) {
								String Machine_Height = line;
								// Only the part before any '##' is parsed, so both a plain number
								// and a '##'-suffixed value are accepted.
								Constants.CurrentSettings.setMachineHeight(
										Double.parseDouble(Machine_Height
												.split("##")[0]), false);
							}
						}
						line = br.readLine();
					} else {
						Constants.CurrentSettings.setMachineHeight(0, false);

					}

					if (line != null) {
						if (line.equals(GEOIDMODEL)) {
							line = br.readLine();
							if (!"".equals(line)) {
								String GeoidModel = line;
								Constants.CurrentSettings.setGeoidmodel(
										GeoidModel, false);
							}
						}
						line = br.readLine();
					}

					if (line != null) {
						if (line.equals(POINTOFFSET_USE)) {
							line = br.readLine();
							if (!"".equals(line)) {
								String Pointoffset_use = line;
								Constants.CurrentSettings
										.setmPointOffset_Use(
												Pointoffset_use, false);
							}
						}
						line = br.readLine();

					} else {

						// A missing point offset entry sets the flag to an empty string, and the X
						// and Y blocks below set '0.0'.
						Constants.CurrentSettings.setmPointOffset_Use("",
								false);
					}

					if (line != null) {
						if (line.equals(POINTOFFSET_X)) {
							line = br.readLine();
							if (!"".equals(line)) {
								String Pointoffset_X = line;

								Constants.CurrentSettings
										.setmPointOffset_X(Pointoffset_X,
												false);
							}
						}
						line = br.readLine();

					} else {

						Constants.CurrentSettings.setmPointOffset_X("0.0",
								false);

					}

					if (line != null) {
						if (line.equals(POINTOFFSET_Y)) {
							line = br.readLine();
							if (!"".equals(line)) {
								String Pointoffset_Y = line;

								Constants.CurrentSettings
										.setmPointOffset_Y(Pointoffset_Y,
												false);
							}
						}
						line = br.readLine();

					} else {

						Constants.CurrentSettings.setmPointOffset_Y("0.0",
								false);

					}
					if (line != null) {
						if (line.equals(UseCompass)) {
							line = br.readLine();
							if (!"".equals(line)) {
								String useC = line;
								boolean checkcompas = false;
								// Only the exact strings 'true' and 'TRUE' enable the compass;
								// 'True' or any other text disables it, while a missing entry
								// enables it.
								if (useC.equals("true")
										|| useC.equals("TRUE"))
									checkcompas = true;
								else
									checkcompas = false;

								Constants.CurrentSettings.setUseCompass(
										checkcompas, false);
							}
						}
						line = br.readLine();

					} else {
						Constants.CurrentSettings
								.setUseCompass(true, false);

					}

					if (line != null) {
						if (line.equals(CHECKALLOWEDDEVIATION)) {
							line = br.readLine();
							if (!"".equals(line)) {
								String checkAllowedDeviation = line;
								Constants.CurrentSettings
										.setmCheckAllowedDeviation(
												checkAllowedDeviation,
												false);
							} else {
								Constants.CurrentSettings
										.setmCheckAllowedDeviation("n",
												false);
							}
						}
						// For a file written by writeCommonSettings this read returns null,
						// because the allowed-deviation value is the last line, so the while loop
						// ends after one pass. Any extra lines would start another pass that
						// expects //lastJob// first.
						line = br.readLine();

					} else {

						Constants.CurrentSettings.setmCheckAllowedDeviation(
								"n", false);

					}
				}
			} catch (FileNotFoundException fnfe) {
				Log.i("SETTING", "FAIL2", fnfe);
				fnfe.printStackTrace();
			} catch (IOException ioe) {
				Log.i("SETTING", "FAIL3", ioe);
				ioe.printStackTrace();
			} catch (Exception ex) {
				Log.i("SETTING", "FAIL4", ex);
				try {
					commonSetFile.delete();
					boolean newFile = commonSetFile.createNewFile();
					if (newFile) {
						Settings s = new Settings();
						writeCommonSettings(s);
						readCommonSettings();
					}
				} catch (IOException e) {
					e.printStackTrace();
					Log.i("SETTING", "FAIL", ex);
				}
			} finally {
				if (br != null) {
					try {
						br.close();
						br = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Reads the file and creates a Settings object.
	 */
	public Settings ReadSettings(String fileName) {
		// Starts from a new Settings, so anything absent from the file keeps that object's values.
		// A missing file is only logged, and this object is returned.
		Settings set = new Settings();

		try {
			br = new BufferedReader(new FileReader(fileName));
			String line = br.readLine();

			// Each line is compared with every marker in turn, and a match replaces line with its
			// value, so the later comparisons in the same pass see that value. The read at the end
			// of the loop then fetches the next marker, which means markers may come in any order
			// and unknown lines are skipped. Only FileNotFoundException and IOException are
			// caught, so runtime exceptions reach the caller.
			while (line != null) {
				if (line.equals(LAYER)) {
					line = br.readLine();
					if (!"".equals(line)) {

						// WriteSettings groups the names as point layers, then polyline layers,
						// then the rest, and this list keeps that order.
						String[] tmp = line.split(",");
						ArrayList<String> layers = new ArrayList<String>();
						for (String s : tmp) {
							layers.add(s);
						}
						set.setLayers(layers, false);
					}
				}

				if (line.equals(CALIBRATION_NAME)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String calibrationName = line;
						set.setCalibrationName(calibrationName, false);
					}
				}

				if (line.equals(CALIBRATION)) {
					line = br.readLine();
					// Twelve comma-separated fields are expected, in the order WriteSettings
					// writes them. Any other count, such as the single field of a blank line,
					// leaves the calibration unset.
					String[] tmp = line.split(",");
					if (tmp.length == 12) {
						String scale = tmp[0];
						String rotation = tmp[1];
						String deltaN = tmp[2];
						String deltaE = tmp[3];
						String initialN = tmp[4];
						String initialE = tmp[5];
						String dN = tmp[6];
						String dE = tmp[7];
						String dH = tmp[8];
						String originalN = tmp[9];
						String originalE = tmp[10];
						String isConvert = tmp[11];

						CalibrationInfo calibInfo = new CalibrationInfo(
								scale, rotation, deltaN, deltaE, initialN,
								initialE, dN, dE, dH, originalN, originalE,
								isConvert);
						set.setCalibrationInfo(calibInfo, false);
					}
				}

				if (line.equals(MAP_OFFSET)) {
					line = br.readLine();
					try {
						// A count line comes first, then that many 'layer,x,y' rows; rows with
						// another field count are read but skipped. WriteSettings writes no count
						// for an empty list, so the next line is blank, parseInt throws, the catch
						// ignores it and the default list stays. The last two MapOffset values are
						// passed as 0.
						int size = Integer.parseInt(line);
						ArrayList<MapOffset> mapOffsetList = new ArrayList<MapOffset>();
						for (int i = 0; i < size; i++) {
							line = br.readLine();
							String[] tmp = line.split(",");
							if (tmp.length == 3) {
								String layerName = tmp[0];
								double offsetX = Double.parseDouble(tmp[1]);
								double offsetY = Double.parseDouble(tmp[2]);
								mapOffsetList.add(new MapOffset(layerName,
										offsetX, offsetY, 0, 0));
							}
						}

						set.setMapOffset(mapOffsetList, false);
					} catch (Exception e) {
					}
				}

				if (line.equals(LAST_POINT)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String lastPointName = line;
						set.setLastPointName(lastPointName, false);
					}
				}

				if (line.equals(COORD_SYSTEM)) {
					line = br.readLine();
					String[] tmp = line.split(",");
					// The form is coordSys,zone,summing, for example '2,3,false'. The two integers
					// are parsed outside any try, so a bad number throws NumberFormatException out
					// of ReadSettings.
					if (tmp.length == 3) {
						int coordSys = Integer.parseInt(tmp[0]);
						set.setCoordSystem(coordSys, false);
						int zone = Integer.parseInt(tmp[1]);
						set.setZone(zone, false);

						set.setSummingCount(Boolean.parseBoolean(tmp[2]),
								false);
					}
				}

				if (line.equals(COPIED_DATA)) {
					line = br.readLine();
					if (!"".equals(line)) {
						ArrayList<String> copiedJobList = new ArrayList<String>();
						String tmp[] = line.split(",");
						for (String s : tmp) {
							copiedJobList.add(s);
						}

						set.setCopiedJobList(copiedJobList, false);
					}
				}
				if (line.equals(BG_MAP)) {
					line = br.readLine();
					if (!"".equals(line)) {
						ArrayList<String> bgMapList = new ArrayList<String>();
						String tmp[] = line.split(",");
						for (String s : tmp) {
							bgMapList.add(s);
						}

						set.setBgMapList(bgMapList, false);
					}
				}

				if (line.equals(NAVER_MAP)) {
					line = br.readLine();
					if (!"".equals(line)) {
						// Boolean.parseBoolean gives true only for 'true' in any letter case; any
						// other text gives false.
						Boolean naverMapUsed = false;
						try
						{
							naverMapUsed = Boolean.parseBoolean(line);
						}catch(Exception ex)
						{
						}
						set.setNaverMapUsed(naverMapUsed, false);
					}
				}

				if (line.equals(NAVER_MAP_STYLE)) {
					line = br.readLine();
					if (!"".equals(line)) {
						int naverMapStyle = 0;
						try
						{
							naverMapStyle = Integer.parseInt(line);
						}catch(Exception ex)
						{
							
						}
						set.setNaverMapStyle(naverMapStyle, false);
					}
				}

				if (line.equals(LAST_CODE_NAME)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String lastCodeName = line;
						set.setLastCodeName(lastCodeName, false);
					}
				}

				if (line.equals(LAST_STA1_VALUE)) {
					line = br.readLine();
					if (!"".equals(line)) {
						double STA1 = 0;
						try
						{
							STA1 = Double.parseDouble(line);
						}
						catch(Exception ex)
						{
							
						}
						set.setSTA1(STA1, false);
					}
				}

				if (line.equals(LAST_STA2_VALUE)) {
					line = br.readLine();
					if (!"".equals(line)) {
						// An unparsable STA2 or width falls back to 20, while STA1 falls back to
						// 0.
						double STA2 = 20;
						try
						{
							STA2 = Double.parseDouble(line);
						}
						catch(Exception ex)
						{
							
						}
						set.setSTA2(STA2, false);
					}
				}

				if (line.equals(LAST_WIDTH_VALUE)) {
					line = br.readLine();
					if (!"".equals(line)) {
						double Width = 20;
						try
						{
							Width = Double.parseDouble(line);
						}
						catch(Exception ex)
						{
							
						}
						set.setWidth(Width, false);
					}
				}

				if (line.equals(BEFORE_LAYER)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String BeforeLayer = line;
						set.setBeforeLayer(BeforeLayer, false);
					}
				}
				if (line.equals(BEFORE_BEFORE_LAYER)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String BeForeBeforeLayer = line;
						set.setBeforeBeforeLayer(BeForeBeforeLayer, false);
					}
				}

				if (line.equals(GEOIDMODEL)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String Geoidmodel = line;
						set.setGeoidmodel(Geoidmodel, false);
					}
				}

				if (line.equals(POINTOFFSET_USE)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String PoinOffset_Use = line;
						set.setmPointOffset_Use(PoinOffset_Use, false);
					}
				}
				if (line.equals(POINTOFFSET_X)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String PoinOffset_X = line;
						set.setmPointOffset_X(PoinOffset_X, false);
					}
				}
				if (line.equals(POINTOFFSET_Y)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String PoinOffset_Y = line;
						set.setmPointOffset_Y(PoinOffset_Y, false);
					}
				}

				if (line.equals(UseCompass)) {
					line = br.readLine();
					if (!"".equals(line)) {
						// Unlike readCommonSettings, letter case is ignored here, so 'True'
						// enables the compass.
						boolean usecompass = Boolean.valueOf(line);
						set.setUseCompass(usecompass, false);
					}
				}
				if (line.equals(POINTOFFSETAngle)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String Pointangle = line;
						set.setPointAngle(Pointangle, false);
					}
				}
				if (line.equals(POINTCenterInfo)) {
					line = br.readLine();
					if (!"".equals(line)) {
						String Pointcenter = line;
						// WriteSettings stores name,code. When both are empty the line is ',', and
						// split returns an empty array because trailing empty strings are removed;
						// the else branch below handles that case.
						String[] Info = Pointcenter.split(",");
						if (Info.length > 0) {
							// an empty code name leaves no second field after split
							set.setCenterPointInfo(Info[0],
									Info.length > 1 ? Info[1] : "", false);
						} else {
							set.setCenterPointInfo("", "", false);
						}

					}
				}

				line = br.readLine();
			}
		} catch (FileNotFoundException fnfe) {
			fnfe.printStackTrace();
			Log.i("SETTING", "FAIL5", fnfe);
		} catch (IOException ioe) {
			Log.i("SETTING", "FAIL6", ioe);
			ioe.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException ioe) {
					Log.i("SETTING", "FAIL7", ioe);
					ioe.printStackTrace();
				}
			}
		}

		// Returned even after a read error, holding whatever was parsed before the error.
		return set;
	}

	/**
	 * Each section is a marker line and then a value line. The order must match the fixed order
	 * readCommonSettings checks, so a new section has to sit at the same position in both methods.
	 */
	protected void writeCommonSettings(Settings s) {
		try {
			String tag = "SettingsController";
			Log.d(tag, "write setting");
			bw = new BufferedWriter(new FileWriter(
					Constants.COMMON_SETTINGS_FILE));
			// Last job
			bw.write(LAST_JOB);
			bw.newLine();
			bw.write(s.getOpenedJob());
			bw.newLine();

			// Bluetooth Devices
			bw.write(DEVICE);
			bw.newLine();
			// In-memory entries hold name and address split by a newline. They are written as
			// name@address with ';' between entries, and an entry that does not split into exactly
			// two parts is left out.
			ArrayList<String> devices = s.getBluetoothDevices();
			int size = devices.size();
			if (size > 0) {
				for (int i = 0; i < size; i++) {
					String[] tmp = devices.get(i).split("\n");
					if (tmp.length == 2) {
						bw.write(tmp[0] + "@" + tmp[1]);
						if (i < size - 1)
							bw.write(";");
					}
				}
			}
			bw.newLine();

			// Ntrip
			bw.write(NTRIP);
			bw.newLine();
			Ntrip ntrip = s.getNtripInfo();
			// When the address is empty, only the blank value line is written, and
			// readCommonSettings ignores it because it does not split into five fields.
			if (!"".equals(ntrip.getAddress()))
				bw.write(String.format("%s,%s,%s,%s,%s", ntrip.getAddress(),
						ntrip.getId(), ntrip.getPassword(), ntrip.getPort(),
						ntrip.getMountpoint()));
			bw.newLine();

			// Accuracy
			bw.write(ACCURACY);
			bw.newLine();
			// Each accuracy carries its enable flag after '##', such as
			// '0.02##true,0.05##false,5,10', the form readCommonSettings parses.
			bw.write(s.getHorizontalAccuracy() + "##" + s.getHorizontalAccuracyUse() + "," + s.getVerticalAccuracy() + "##" + s.getVerticalAccuracyUse() + ","
					+ s.getObservationCount() + "," + s.getCalibrationObservationCount());
			bw.newLine();

			// Antenna Height
			bw.write(ANTENNA_HEIGHT);
			bw.newLine();
			// Locale.US keeps '.' as the decimal separator so Double.parseDouble can read the
			// value back; %f gives six decimals, so 1.5 is stored as 1.500000.
			bw.write(String.format(Locale.US, "%f", s.getAntennaHeight()));
			bw.newLine();

			// Recently used calibration
			bw.write(RECENT_CALIBRATION);
			bw.newLine();
			bw.write(s.getRecentCalibrationName());
			bw.newLine();

			// 측량 방식
			bw.write(MEASURE_STYLE);
			bw.newLine();
			bw.write(String.valueOf(s.getMeasureStyle()));
			bw.newLine();

			// 저장 방식
			bw.write(SAVE_STYLE);
			bw.newLine();
			bw.write(String.valueOf(s.getSaveStyle()));
			bw.newLine();

			// 면합산 시간
			bw.write(TIME);
			bw.newLine();
			bw.write(String.valueOf(s.getTime())+"##"+s.getTimeUse());
			bw.newLine();

			// 면합산 거리
			bw.write(DISTANCE);
			bw.newLine();
			bw.write(String.format(Locale.US, "%f", s.getDistance())+"##"+s.getDistanceUse());
			bw.newLine();
			
			// Naver Map Offset
			bw.write(NAVER_MAP_OFFSET);
			bw.newLine();
			// The trailing '##' adds an empty sixth part, which String.split discards on reading.
			bw.write(s.getNaverMapOffset().getLayerName()
					+ "##"+ String.valueOf(s.getNaverMapOffset().getBMapOffsetX())
					+ "##"+ String.valueOf(s.getNaverMapOffset().getBMapOffsetY())
					+ "##"+ String.valueOf(s.getNaverMapOffset().getGMapOffsetX())
					+ "##"+ String.valueOf(s.getNaverMapOffset().getGMapOffsetY()) + "##"

			);
			bw.newLine();
			// TOTAL Target
			bw.write(TOTAL_TARGET);
			bw.newLine();
			// Four parts here; the fourth, the total antenna height, is parsed as a double by
			// readCommonSettings.
			bw.write(s.getTotalTarget() + "##" + s.getTargetV() + "##"

			+ s.getNonTargetV() + "##" + s.getTotalAntHeight()
			);
			bw.newLine();

			//MACHINE JOB
			bw.write(MACHIONE_LASTJOB);
			bw.newLine();
			bw.write(s.GetMechineJob());
			bw.newLine();
			
			//MACHINE HEIGHT
			bw.write(MACHINE_HEIGHT);
			bw.newLine();
			bw.write(String.valueOf(s.getMachineHeight()));
			bw.newLine();
			
			//Geoid Model
			bw.write(GEOIDMODEL);
			bw.newLine();
			bw.write(String.valueOf(s.GetGeoidModel()));
			bw.newLine();
			//Point Offset Value
			bw.write(POINTOFFSET_USE);
			bw.newLine();
			bw.write(String.valueOf(s.getmPointOffset_Use()));
			bw.newLine();
			
		    bw.write(POINTOFFSET_X);
			bw.newLine();
			bw.write(String.valueOf(s.getmPointOffset_X()));
			bw.newLine();
			
			bw.write(POINTOFFSET_Y);
			bw.newLine();
			bw.write(String.valueOf(s.getmPointOffset_Y()));
			bw.newLine();
			//UseCompass 상태
			bw.write(UseCompass);
			bw.newLine();
			bw.write(String.valueOf(s.getUseCompass()));
			bw.newLine();
			
			//allowed_deviation
			bw.write(CHECKALLOWEDDEVIATION);
			bw.newLine();
			// This is the last line of the file, so the read that follows it in readCommonSettings
			// returns null and ends the loop.
			bw.write(s.getmCheckAllowedDeviation());
			bw.newLine();
			
			
		} catch (IOException e) {
			e.printStackTrace();
			Log.i("SETTING", "FAIL8", e);
		} finally {
			if (bw != null) {
				try {
					bw.close();
				} catch (IOException e) {
					Log.i("SETTING", "FAIL9", e);
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Writes the settings to the file.
	 */
	protected void WriteSettings(String fileName, Settings s) {
		// Unlike writeCommonSettings, each section writes the newline before its marker, and the
		// value has none after it. The file therefore has no blank lines between sections, except
		// after map offset rows or an empty map offset list, and it ends with one newline after
		// the centre-point line.
		try {
			String tag = "SettingsController";
			Log.d(tag, "write gmf");
			
			bw = new BufferedWriter(new FileWriter(fileName));

			// layers
			{
				String Pointnames = "";
				String linenames = "";
				String gonnames = "";
				bw.write(LAYER);
				bw.newLine();
				// MainActivity.Er is checked for null before each log write; logging does not
				// change what goes into the file.
				if (MainActivity.Er != null) {
					MainActivity.Er.WritelogFile("WriteSettings_레이어설정가져오기전");
				}
				ArrayList<String> layers = s.getLayers();
				int size = layers.size();
				if (size > 0) {
					for (int i = 0; i < size; i++) {
						// Names containing '_point' are collected first, then those containing
						// '_polyline', then all others, each followed by a comma. For
						// ['a_polygon','b_point','c_polyline'] the written line is
						// 'b_point,c_polyline,a_polygon'.
						if (layers.get(i).toString().contains("_point")) {
							Pointnames = Pointnames + layers.get(i).toString()
									+ ",";
						} else if (layers.get(i).toString()
								.contains("_polyline")) {
							linenames = linenames + layers.get(i).toString()
									+ ",";
						} else {
							gonnames = gonnames + layers.get(i).toString() + ",";
						}
					}
					String lines = Pointnames + linenames + gonnames;
					// Because size > 0 puts at least one name and comma in lines, dropping the
					// last character removes only the final comma.
					String st = lines.substring(0, lines.length() - 1);
					bw.write(st);
					if (MainActivity.Er != null) {
						try
						{
							MainActivity.Er.WritelogFile("WriteSettings_저장할 레이어 리스트 : "+st);
						}catch(Exception ex)
						{
							
						}
					}
				}
				if (MainActivity.Er != null) {
					MainActivity.Er.WritelogFile("WriteSettings_레이어리스트 쓰기완료");
				}
			}
			// calibration name
			{
				bw.newLine();
				bw.write(CALIBRATION_NAME);
				bw.newLine();
				String cal_name = s.getCalibrationName();
				if (!cal_name.equalsIgnoreCase("")) // 캘리네임이 없으면 안적어준다
					bw.write(cal_name);
			}

			// calibration parameter
			bw.newLine();
			bw.write(CALIBRATION);
			bw.newLine();
			CalibrationInfo ci = s.getCalibrationInfo();
			// A null calibration leaves its value line blank; ReadSettings then finds one field
			// instead of twelve and sets no calibration.
			if (ci != null)
				bw.write(String.format(
						"%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s,%s", ci.getA(),
						ci.getB(), ci.getDeltaN(), ci.getDeltaE(),
						ci.getInitialN(), ci.getInitialE(), ci.getdN(),
						ci.getdE(), ci.getdH(), ci.getOriginalN(),
						ci.getOriginalE(), ci.getIsConvert()

				));

			// Map Offset
			bw.newLine();
			bw.write(MAP_OFFSET);
			bw.newLine();
			ArrayList<MapOffset> mapOffset = s.getMapOffset();
			int size = mapOffset.size();
			if (size > 0) {
				// The count is written only for a non-empty list, and ReadSettings uses it to know
				// how many rows follow. Locale.US keeps the decimal point for parseDouble, and
				// only the first offset pair of each MapOffset is stored.
				bw.write(String.format("%d", size));
				bw.newLine();
				for (MapOffset mo : mapOffset) {
					bw.write(String.format(Locale.US, "%s,%f,%f", mo.getLayerName(),
							mo.getBMapOffsetX(), mo.getBMapOffsetY()));
					bw.newLine();
				}
			}

			// Last opened point
			bw.newLine();
			bw.write(LAST_POINT);
			bw.newLine();
			bw.write(s.getLastPointName());

			// Copied job list
			bw.newLine();
			bw.write(COPIED_DATA);
			bw.newLine();
			ArrayList<String> copiedDataList = s.getCopiedDataList();
			// Job names are joined by commas with no trailing comma; ReadSettings splits on ',',
			// so a name containing a comma comes back as two entries.
			if (copiedDataList.size() > 0)
				for (int i = 0; i < copiedDataList.size(); i++) {
					String tmp = copiedDataList.get(i);
					bw.write(tmp);
					if (i != (copiedDataList.size() - 1))
						bw.write(",");
				}

			// Coordinate System
			bw.newLine();
			bw.write(COORD_SYSTEM);
			bw.newLine();
			// Three fields matching the coordSys,zone,summing form that ReadSettings requires.
			bw.write(s.getCoordSystem() + "," + s.getZone() + ","
					+ s.getSummmingCount());

			// 베이스 지도
			bw.newLine();
			bw.write(BG_MAP);
			bw.newLine();
			ArrayList<String> bgMapList = s.getBgMapList();
			if (bgMapList.size() > 0)
				for (int i = 0; i < bgMapList.size(); i++) {
					String tmp = bgMapList.get(i);
					bw.write(tmp);
					if (i != (bgMapList.size() - 1))
						bw.write(",");
				}

			// Naver Map
			bw.newLine();
			bw.write(NAVER_MAP);
			bw.newLine();
			bw.write(s.getNaverMapUsed().toString());

			// Naver Map Style
			bw.newLine();
			bw.write(NAVER_MAP_STYLE);
			bw.newLine();
			bw.write(String.valueOf(s.getNaverMapStyle()));

			// Last Code Name
			bw.newLine();
			bw.write(LAST_CODE_NAME);
			bw.newLine();
			bw.write(s.getLastCodeName());

			// Last STA1 value
			bw.newLine();
			bw.write(LAST_STA1_VALUE);
			bw.newLine();
			bw.write(String.valueOf(s.getSTA1()));

			// Last STA2 value
			bw.newLine();
			bw.write(LAST_STA2_VALUE);
			bw.newLine();
			bw.write(String.valueOf(s.getSTA2()));

			// Last Width value
			bw.newLine();
			bw.write(LAST_WIDTH_VALUE);
			bw.newLine();
			bw.write(String.valueOf(s.getWidth()));

			// Before Layer
			bw.newLine();
			bw.write(BEFORE_LAYER);
			bw.newLine();
			bw.write(String.valueOf(s.getBeforeLayer()));

			// Before Before Layer
			bw.newLine();
			bw.write(BEFORE_BEFORE_LAYER);
			bw.newLine();
			bw.write(String.valueOf(s.getBeforeBeforeLayer()));

			// TOTAL Target
			bw.newLine();
			bw.write(TOTAL_TARGET);
			bw.newLine();
			// Only three parts are written here, without the antenna height that the common file
			// adds.
			bw.write(s.getTotalTarget() + "##" + s.getTargetV() + "##"

			+ s.getNonTargetV()
					);

			//MACHINE JOB
			bw.newLine();
			bw.write(MACHIONE_LASTJOB);
			bw.newLine();
			bw.write(s.GetMechineJob());
			
			bw.newLine();
			bw.write(MACHINE_HEIGHT);
			bw.newLine();
			bw.write(String.valueOf(s.getMachineHeight()));
			
			bw.newLine();
			bw.write(GEOIDMODEL);
			bw.newLine();
			bw.write(String.valueOf(s.GetGeoidModel()));
			
			bw.newLine();
			bw.write(POINTOFFSET_USE);
			bw.newLine();
			bw.write(String.valueOf(s.getmPointOffset_Use()));
			
			bw.newLine();
			bw.write(POINTOFFSET_X);
			bw.newLine();
			bw.write(String.valueOf(s.getmPointOffset_X()));
			
			bw.newLine();
			bw.write(POINTOFFSET_Y);
			bw.newLine();
			bw.write(String.valueOf(s.getmPointOffset_Y()));
			//Compass 사용
			bw.newLine();
			bw.write(UseCompass);
			bw.newLine();
			bw.write(String.valueOf(s.getUseCompass()));
			//Point angle
			bw.newLine();
			bw.write(POINTOFFSETAngle);
			bw.newLine();
			bw.write(String.valueOf(s.getPointAngle()));
			//Centerpoint 정보
			bw.newLine();
			bw.write(POINTCenterInfo);
			bw.newLine();
			// Name and code joined by a comma; when both are empty this writes ',', which
			// ReadSettings turns into two empty strings.
			bw.write(s.getCenterPointName()+","+s.getCenterCodeName()+"");
			bw.newLine();
		} catch (IOException e) {
			Log.i("SETTING", "FAIL10", e);
			if (MainActivity.Er != null) {
				MainActivity.Er.WritelogFile("WriteSettings_설정 파일 쓰는중오류");
			}
			e.printStackTrace();
		} finally {
			// Closing the BufferedWriter flushes the buffered text to the file. The completion log
			// entry here is written whether or not an IOException occurred above.
			try {
				if (bw != null) {
					bw.close();
				}
				if (MainActivity.Er != null) {
					MainActivity.Er.WritelogFile("WriteSettings_작업파일저장완료");
				}
			} catch (Exception e) {
				Log.i("SETTING", "FAIL11", e);
				if (MainActivity.Er != null) {
					MainActivity.Er.WritelogFile("WriteSettings_파일 닫기 중오류");
				}
				e.printStackTrace();
			}
		}
	}
}
