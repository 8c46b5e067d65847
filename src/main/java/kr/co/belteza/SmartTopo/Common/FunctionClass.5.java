package kr.co.belteza.SmartTopo.Common;
import java.io.File;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * Static helpers that read and write the stake-out point shapefile of the opened job in
 * Constants.USERFILE_DIRECTORY. Every method opens its own SHAPE data source, and all failures end
 * as a null or false return, never as a thrown exception.
 */
public class FunctionClass {

	/**
	 * Loads the point features of ShpfileName as BasicVO rows. It returns null if the layer cannot
	 * be created or any step outside the loop throws. It returns an empty list when the data set
	 * holds no point features. The existence check uses filepath, but the open uses ShpfileName
	 * under USERFILE_DIRECTORY, so both must name the same file.
	 */
	public static ArrayList<BasicVO> StakeOutLoadshp_ADDFile(String filepath, String ShpfileName) {
		ArrayList<BasicVO> mCSVArrayList = new ArrayList<>();
		String X = "", Y = "", Z = "";
		try {
			File ChkFile = new File(filepath);
			if (!ChkFile.exists()) {
				boolean FileCheck = CreateStakeOutLayer();
				if (!FileCheck) {
					mCSVArrayList = null;
					return mCSVArrayList;
				}
			}
			Parameters parameters = Parameters.CreateParameters();
			DataString DB = new DataString("SHAPE");
			parameters.AddAttribute("DRIVER", DB);
			DataString Path = new DataString(Constants.USERFILE_DIRECTORY);
			parameters.AddAttribute("DIR", Path);
			DataSourceFactory pDSFactory = new DataSourceFactory();
			DataSource dataSource = pDSFactory.CreateDataSource(parameters);
			DataSet dataSet = dataSource.OpenDataSet(ShpfileName);
			int countsf = 0;
			FeatureDataSet featureDataSet = (FeatureDataSet) dataSet;
			int check = featureDataSet.GetFeatureCount();
			FeatureCursor featureCursor = featureDataSet.Search(null, null);
			if (featureCursor != null){
				featureCursor.MoveFirst();
                for (Feature feature = featureCursor.MoveNext(); feature != null; feature = featureCursor.MoveNext()) {
                    try {
                        // Only point geometries become rows. An exception for one feature is
                        // swallowed, so only that feature is dropped and the rest still load.
                        if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
                            if (countsf == check - 1) {
                                String.valueOf(countsf);
                            }
                            Point Points = (Point) feature.GetGeometry();
                            // Geometry Y is stored in DATA_2 and geometry X in DATA_3. For modes
                            // 12 and 13 both are fixed at eight decimals, so 37.5 becomes
                            // "37.50000000".
                            if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                X = String.format("%.8f", Points.GetY());
                                Y = String.format("%.8f", Points.GetX());
                            } else {
                                X = String.valueOf(Points.GetY());
                                Y = String.valueOf(Points.GetX());
                            }
                            // Z always keeps three decimals, so 12.3456 becomes "12.346".
                            Z = String.format("%.3f", Points.GetZ());
                            BasicVO temp = new BasicVO();
                            // For "JOB1_StakeOutList_point" the first element is "JOB1", and point
                            // "P1" is passed on as "P1_JOB1". If the suffix is absent, the first
                            // element is the whole name.
                            String[] stpolit = ShpfileName.split("_StakeOutList_point");
                            temp.setDATA_1(isSamePointNameCheck(feature.GetFieldValue(0).GetAsString() + "_" + stpolit[0], stpolit[0]));
                            temp.setDATA_2(X);
                            temp.setDATA_3(Y);
                            temp.setDATA_4(Z);
                            temp.setDATA_5(feature.GetFieldValue(1).GetAsString());
                            temp.setDATA_6(feature.GetFieldValue(4).GetAsString());
                            mCSVArrayList.add(temp);
                            countsf++;
                        }
                    } catch (Exception e) {

                    }
                }

			}

		} catch (Exception e) {
			mCSVArrayList = null;
		}

		return mCSVArrayList;
	}

	/**
	 * Appends every entry of PointList and writes the same Count into field 3 of each one. An
	 * empty list returns true without editing. Each point has its own edit session, so if a later
	 * point fails, the earlier points stay saved and the method still returns false.
	 */
	public static boolean SaveStakeOutPointList(ArrayList<BasicVO> PointList, String Count) {
		String filepath = Constants.USERFILE_DIRECTORY + "/"+ Constants.CurrentSettings.getOpenedJob()+"_StakeOutList_point.shp";
		File ChkFile = new File(filepath);
		if (!ChkFile.exists()) {
			boolean FileCheck = CreateStakeOutLayer();
			if (!FileCheck) {

				return false;
			}
		}
		try {
			Parameters parameters = Parameters.CreateParameters();
			DataString DB = new DataString("SHAPE");
			parameters.AddAttribute("DRIVER", DB);
			DataString Path = new DataString(Constants.USERFILE_DIRECTORY);
			parameters.AddAttribute("DIR", Path);
			DataSourceFactory pDSFactory = new DataSourceFactory();
			DataSource dataSource = pDSFactory.CreateDataSource(parameters);
			DataSet dataSet = dataSource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
			FeatureDataSet featureDataSet = (FeatureDataSet) dataSet;
			Layer mLayer = dataSet.CreateLayer(null);
			FeatureLayer fLayer = (FeatureLayer) mLayer;
			FeatureDataSource pSFeatureDataSource = (FeatureDataSource) fLayer.GetDataSet().GetDataSource();
			dataSet = fLayer.GetDataSet();
			featureDataSet = (FeatureDataSet) dataSet;
			for (int i = 0; i < PointList.size(); i++) {
				pSFeatureDataSource.StartEdit();
				pSFeatureDataSource.StartEditOperation();
				// Double.valueOf throws on non-numeric or null coordinate text. The catch below
				// turns that into a false return.
				double iPX = Double.valueOf(PointList.get(i).getDATA_2());
				double iPY = Double.valueOf(PointList.get(i).getDATA_3());
				double iPZ = Double.valueOf(PointList.get(i).getDATA_4());
				String PX = PointList.get(i).getDATA_2();
				String PY = PointList.get(i).getDATA_3();
				String PZ = PointList.get(i).getDATA_4();
				String Pointtemp = PointList.get(i).getDATA_1();
				String PointCode = PointList.get(i).getDATA_5();
				String PointMemo = PointList.get(i).getDATA_6();

				Feature feature = featureDataSet.NewFeature();
				feature.SetFieldValue(0, new DataString(Pointtemp));
				feature.SetFieldValue(1, new DataString(PointCode));
				// Field layout used by all writers: 0 name, 1 code, 2 the dot_msg resource text, 3
				// sequence, 4 memo, and 5 onward zeroed as "0.0".
				feature.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
				feature.SetFieldValue(3, new DataString(Count));
				feature.SetFieldValue(4, new DataString(PointMemo));
				feature.SetFieldValue(5, new DataString("0.0"));
				feature.SetFieldValue(6, new DataString("0.0"));
				feature.SetFieldValue(7, new DataString("0.0"));
				feature.SetFieldValue(8, new DataString("0.0"));
				feature.SetFieldValue(9, new DataString("0.0"));
				feature.SetFieldValue(10, new DataString("0.0"));
				feature.SetFieldValue(11, new DataString("0.0"));
				feature.SetFieldValue(12, new DataString("0.0"));
				feature.SetFieldValue(13, new DataString("0.0"));
				feature.SetFieldValue(14, new DataString("0.0"));
				feature.SetFieldValue(15, new DataString("0.0"));
				feature.SetFieldValue(16, new DataString("0.0"));
				// Field 17 is written only when GetFieldCount reports more than 16, so layers of
				// either width can be filled.
				if (featureDataSet.GetFieldCount() > 16) {
					feature.SetFieldValue(17, new DataString("0.0"));
				}
				Point geo = new Point(false, true);

				double Pox = 0.0;
				double Poy = 0.0;
				double Poz = 0.0;
				// In modes 12 and 13, DATA_2 goes straight to geometry X. In every other mode
				// DATA_3 becomes X and DATA_2 becomes Y, which reverses the swap made on load.
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					Pox = Double.valueOf(PointList.get(i).getDATA_2());
					Poy = Double.valueOf(PointList.get(i).getDATA_3());
					Poz = Double.valueOf(PointList.get(i).getDATA_4());
				} else {
					Pox = Double.valueOf(PointList.get(i).getDATA_3());
					Poy = Double.valueOf(PointList.get(i).getDATA_2());
					Poz = Double.valueOf(PointList.get(i).getDATA_4());
				}
				geo.SetX(Pox);
				geo.SetY(Poy);
				geo.SetZ(Poz);
				feature.SetGeometry(geo);
				feature.Save();
				pSFeatureDataSource.StopEditOperation();
				pSFeatureDataSource.StopEdit(true);
			}

			return true;

		} catch (Exception e) {

		}
		return false;
	}
	/**
	 * Appends a single point in one edit session. It creates the layer first if the .shp file is
	 * absent and returns false on any failure.
	 */
	public static boolean SaveStakeOutPoint(BasicVO OnePoint) {
		String filepath = Constants.USERFILE_DIRECTORY + "/"+ Constants.CurrentSettings.getOpenedJob()+"_StakeOutList_point.shp";
		File ChkFile = new File(filepath);
		if (!ChkFile.exists()) {
			boolean FileCheck = CreateStakeOutLayer();
			if (!FileCheck) {
				return false;
			}
		}
		try {
			Parameters parameters = Parameters.CreateParameters();
			DataString DB = new DataString("SHAPE");
			parameters.AddAttribute("DRIVER", DB);
			DataString Path = new DataString(Constants.USERFILE_DIRECTORY);
			parameters.AddAttribute("DIR", Path);
			DataSourceFactory pDSFactory = new DataSourceFactory();
			DataSource dataSource = pDSFactory.CreateDataSource(parameters);
			DataSet dataSet = dataSource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
			FeatureDataSet featureDataSet = (FeatureDataSet) dataSet;
			Layer mLayer = dataSet.CreateLayer(null);
			FeatureLayer fLayer = (FeatureLayer) mLayer;
			FeatureDataSource pSFeatureDataSource = (FeatureDataSource) fLayer.GetDataSet().GetDataSource();
			pSFeatureDataSource.StartEdit();
			pSFeatureDataSource.StartEditOperation();
			dataSet = fLayer.GetDataSet();
			featureDataSet = (FeatureDataSet) dataSet;
			double iPX = Double.valueOf(OnePoint.getDATA_2());
			double iPY = Double.valueOf(OnePoint.getDATA_3());
			double iPZ = Double.valueOf(OnePoint.getDATA_4());
			String PX = OnePoint.getDATA_2();
			String PY = OnePoint.getDATA_3();
			String PZ = OnePoint.getDATA_4();
			String Pointtemp = OnePoint.getDATA_1();
			String PointCode = OnePoint.getDATA_5();
			String PointMemo = OnePoint.getDATA_6();

			Feature feature = featureDataSet.NewFeature();
			feature.SetFieldValue(0, new DataString(Pointtemp));
			feature.SetFieldValue(1, new DataString(PointCode));
			feature.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
			// The sequence is the count before insertion plus one, so with 4 existing features the
			// new point gets "5".
			feature.SetFieldValue(3, new DataString(String.valueOf(featureDataSet.GetFeatureCount()+1)));
			feature.SetFieldValue(4, new DataString(PointMemo));
			feature.SetFieldValue(5, new DataString("0.0"));
			feature.SetFieldValue(6, new DataString("0.0"));
			feature.SetFieldValue(7, new DataString("0.0"));
			feature.SetFieldValue(8, new DataString("0.0"));
			feature.SetFieldValue(9, new DataString("0.0"));
			feature.SetFieldValue(10, new DataString("0.0"));
			feature.SetFieldValue(11, new DataString("0.0"));
			feature.SetFieldValue(12, new DataString("0.0"));
			feature.SetFieldValue(13, new DataString("0.0"));
			feature.SetFieldValue(14, new DataString("0.0"));
			feature.SetFieldValue(15, new DataString("0.0"));
			feature.SetFieldValue(16, new DataString("0.0"));
			if (featureDataSet.GetFieldCount() > 16) {
				feature.SetFieldValue(17, new DataString("0.0"));
			}
			Point geo = new Point(false, true);


			double Pox = 0.0;
			double Poy = 0.0;
			double Poz = 0.0;
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				Pox = Double.valueOf(OnePoint.getDATA_2());
				Poy = Double.valueOf(OnePoint.getDATA_3());
				Poz = Double.valueOf(OnePoint.getDATA_4());
			} else {
				Pox = Double.valueOf(OnePoint.getDATA_3());
				Poy = Double.valueOf(OnePoint.getDATA_2());
				Poz = Double.valueOf(OnePoint.getDATA_4());
			}
			geo.SetX(Pox);
			geo.SetY(Poy);
			geo.SetZ(Poz);
			feature.SetGeometry(geo);
			feature.Save();
			feature.Save();
			pSFeatureDataSource.StopEditOperation();
			pSFeatureDataSource.StopEdit(true);
			return true;

		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * Replaces only the geometry of the first feature whose Pointname matches. Unlike the other
	 * writers, it returns false instead of creating the layer when the file is missing. It returns
	 * true even when no feature matches.
	 */
	public static boolean CalStakeoutPoint(String Pointname, Point geo) {
		String filepath = Constants.USERFILE_DIRECTORY + "/"+Constants.CurrentSettings.getOpenedJob()+"_StakeOutList_point.shp";
		File ChkFile = new File(filepath);
		if (!ChkFile.exists()) {
			return false;
		}
		try {
			Parameters parameters = Parameters.CreateParameters();
			DataString DB = new DataString("SHAPE");
			parameters.AddAttribute("DRIVER", DB);
			DataString Path = new DataString(Constants.USERFILE_DIRECTORY);
			parameters.AddAttribute("DIR", Path);
			DataSourceFactory pDSFactory = new DataSourceFactory();
			DataSource dataSource = pDSFactory.CreateDataSource(parameters);
			DataSet dataSet = dataSource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
			DataSet dataSet1 = dataSet;
			Feature delfeature = null;
			FeatureDataSet featureDataSet = (FeatureDataSet) dataSet1;
			mapwork.swift.system.Layer mLayer = dataSet1.CreateLayer(null);
			mapwork.swift.system.FeatureLayer fLayer = (FeatureLayer) mLayer;
			mapwork.swift.system.FeatureDataSource source = (FeatureDataSource) fLayer.GetDataSet().GetDataSource();
			// Doubling single quotes keeps the name inside the literal, so O'Neil is searched as
			// 'O''Neil'. String.valueOf turns a null name into the text "null".
			QueryFilter qf2 = QueryFilter.CreateQueryFilter("Pointname = '" + String.valueOf(Pointname).replace("'", "''") + "'");
			FeatureCursor featureCursor2 = featureDataSet.Search(qf2, null);
			if (featureCursor2 != null) {
				featureCursor2.MoveFirst();
				Feature features = featureCursor2.MoveNext();
				if (features != null) {
					delfeature = features;
				}
			}
			// Edit sessions are opened only when a match exists, so an unknown name changes
			// nothing.
			if (delfeature != null) {
				FeatureDataSet pSDataSet = (FeatureDataSet) featureDataSet;
				FeatureDataSource pSFeatureDataSource = (FeatureDataSource) pSDataSet.GetDataSource();
				int count = featureDataSet.GetFeatureCount();
				String idx = String.valueOf(count);

				pSFeatureDataSource.StartEdit();
				pSFeatureDataSource.StartEditOperation();

				delfeature.SetGeometry(geo);
				delfeature.Save();
				pSFeatureDataSource.StopEditOperation();
				pSFeatureDataSource.StopEdit(true);
			}
			return true;
		} catch (Exception e) {
		}
		return false;
	}
	/**
	 * Renames the first feature that matches oldPN and rewrites its code, memo and geometry from
	 * Stakeout. It returns true even when nothing matched.
	 */
	public static boolean changeStakeOutOnePointEdit(String oldPN, BasicVO Stakeout, Point geo) {
		String filepath = Constants.USERFILE_DIRECTORY + "/"+Constants.CurrentSettings.getOpenedJob()+"_StakeOutList_point.shp";
		File ChkFile = new File(filepath);
		if (!ChkFile.exists()) {
			boolean FileCheck = CreateStakeOutLayer();
			if (!FileCheck) {
				return false;
			}
		}
		try {
			Parameters parameters = Parameters.CreateParameters();
			DataString DB = new DataString("SHAPE");
			parameters.AddAttribute("DRIVER", DB);
			DataString Path = new DataString(Constants.USERFILE_DIRECTORY);
			parameters.AddAttribute("DIR", Path);
			DataSourceFactory pDSFactory = new DataSourceFactory();
			DataSource dataSource = pDSFactory.CreateDataSource(parameters);
			DataSet dataSet = dataSource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
			DataSet dataSet1 = dataSet;
			Feature delfeature = null;
			FeatureDataSet featureDataSet = (FeatureDataSet) dataSet1;
			mapwork.swift.system.Layer mLayer = dataSet1.CreateLayer(null);
			mapwork.swift.system.FeatureLayer fLayer = (FeatureLayer) mLayer;
			mapwork.swift.system.FeatureDataSource source = (FeatureDataSource) fLayer.GetDataSet().GetDataSource();
			QueryFilter qf2 = QueryFilter.CreateQueryFilter("Pointname = '" + String.valueOf(oldPN).replace("'", "''") + "'");
			FeatureCursor featureCursor2 = featureDataSet.Search(qf2, null);
			if (featureCursor2 != null) {
				featureCursor2.MoveFirst();
				Feature features = featureCursor2.MoveNext();
				if (features != null) {
					delfeature = features;
				}
			}
			if (delfeature != null) {
				FeatureDataSet pSDataSet = (FeatureDataSet) featureDataSet;
				FeatureDataSource pSFeatureDataSource = (FeatureDataSource) pSDataSet.GetDataSource();
				// The sequence becomes the current feature count, so in a layer of 10 features the
				// edited point gets "10" whatever its former value.
				int count = featureDataSet.GetFeatureCount();
				String idx = String.valueOf(count);

				pSFeatureDataSource.StartEdit();
				pSFeatureDataSource.StartEditOperation();

				delfeature.SetFieldValue(0, new DataString(Stakeout.getDATA_1()));
				delfeature.SetFieldValue(1, new DataString(Stakeout.getDATA_5()));
				delfeature.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
				delfeature.SetFieldValue(3, new DataString(idx));
				delfeature.SetFieldValue(4, new DataString(Stakeout.getDATA_6()));
				delfeature.SetGeometry(geo);
				delfeature.Save();
				pSFeatureDataSource.StopEditOperation();
				pSFeatureDataSource.StopEdit(true);
			}
			return true;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Same as changeStakeOutOnePointEdit, except the code field is overwritten with a single space
	 * instead of DATA_5.
	 */
	public static boolean changeStakeOutOnePoint(String oldPN, BasicVO Stakeout, Point geo) {
		String filepath = Constants.USERFILE_DIRECTORY + "/"+Constants.CurrentSettings.getOpenedJob()+"_StakeOutList_point.shp";
		File ChkFile = new File(filepath);
		if (!ChkFile.exists()) {
			boolean FileCheck = CreateStakeOutLayer();
			if (!FileCheck) {
				return false;
			}
		}
		try {
			Parameters parameters = Parameters.CreateParameters();
			DataString DB = new DataString("SHAPE");
			parameters.AddAttribute("DRIVER", DB);
			DataString Path = new DataString(Constants.USERFILE_DIRECTORY);
			parameters.AddAttribute("DIR", Path);
			DataSourceFactory pDSFactory = new DataSourceFactory();
			DataSource dataSource = pDSFactory.CreateDataSource(parameters);
			DataSet dataSet = dataSource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
			DataSet dataSet1 = dataSet;
			Feature delfeature = null;
			FeatureDataSet featureDataSet = (FeatureDataSet) dataSet1;
			mapwork.swift.system.Layer mLayer = dataSet1.CreateLayer(null);
			mapwork.swift.system.FeatureLayer fLayer = (FeatureLayer) mLayer;
			mapwork.swift.system.FeatureDataSource source = (FeatureDataSource) fLayer.GetDataSet().GetDataSource();
			QueryFilter qf2 = QueryFilter.CreateQueryFilter("Pointname = '" + String.valueOf(oldPN).replace("'", "''") + "'");
			FeatureCursor featureCursor2 = featureDataSet.Search(qf2, null);
			if (featureCursor2 != null) {
				featureCursor2.MoveFirst();
				Feature features = featureCursor2.MoveNext();
				if (features != null) {
					delfeature = features;
				}
			}
			if (delfeature != null) {
				FeatureDataSet pSDataSet = (FeatureDataSet) featureDataSet;
				FeatureDataSource pSFeatureDataSource = (FeatureDataSource) pSDataSet.GetDataSource();
				int count = featureDataSet.GetFeatureCount();
				String idx = String.valueOf(count);

				pSFeatureDataSource.StartEdit();
				pSFeatureDataSource.StartEditOperation();

				delfeature.SetFieldValue(0, new DataString(Stakeout.getDATA_1()));
				// A single space rather than an empty string is stored as the blank code.
				delfeature.SetFieldValue(1, new DataString(" "));
				delfeature.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
				delfeature.SetFieldValue(3, new DataString(idx));
				delfeature.SetFieldValue(4, new DataString(Stakeout.getDATA_6()));
				delfeature.SetGeometry(geo);
				delfeature.Save();
				pSFeatureDataSource.StopEditOperation();
				pSFeatureDataSource.StopEdit(true);
			}
			return true;
		} catch (Exception e) {
		}
		return false;
	}
}
