package kr.co.belteza.SmartTopo.Common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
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
 * Static helpers that load point lists from CSV and maintain the per-job stake-out shapefile
 * "<job>_StakeOutList_point" in USERFILE_DIRECTORY. In BasicVO, DATA_1 is the point name, DATA_2
 * and DATA_3 the coordinates, DATA_4 Z, DATA_5 the code and DATA_6 the note.
 */
public class FunctionClass {


    /**
     * Reads the file as EUC-KR text, one point per line. Returns an empty list if the file did not
     * exist, in which case it is created empty. Returns null if any exception occurs.
     */
    public static ArrayList<BasicVO> LoadCSV(String filepath, String JobPath) {
        ArrayList<BasicVO> mCSVArrayList = new ArrayList<BasicVO>();

        try {
            File fis = new File(filepath);

            if (fis.exists() == true) {
                BufferedReader bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(fis), "euc-kr"));
                String str_Line = "";

                String tmpPointName = "";
                String tmpX = "";
                String tmpY = "";
                String tmpZ = "";
                String tmpCodeName = "";
                String tmpNote = "";

                BasicVO temp;

                while (true) {
                    str_Line = bufferReader.readLine();

                    if (str_Line == null)
                        break;

                    // String.split drops trailing empty fields, so "P1,100,200,," yields 3 parts
                    // and is read as a 3-field row with Z "0.0" and the default code.
                    String[] Linesplit = str_Line.split(",");

                    // Rows with fewer than 3 fields are skipped, as are rows with an empty name, X
                    // or Y. Coordinates stay as text and are not checked as numbers.
                    if (Linesplit.length < 3)
                        continue;

                    if (Linesplit.length == 3) {
                        if (Linesplit[0].equals(""))
                            continue;
                        tmpPointName = Linesplit[0];

                        if (Linesplit[1].equals(""))
                            continue;
                        if (Linesplit[1].equals(null))
                            continue;
                        tmpX = Linesplit[1];

                        if (Linesplit[2].equals(""))
                            continue;
                        if (Linesplit[2].equals(null))
                            continue;

                        tmpY = Linesplit[2];
                        tmpZ = "0.0";
                        tmpCodeName = MainActivity.mainActivity.getString(R.string.non_point);
                        tmpNote = "";
                    }else if (Linesplit.length == 4) {
                        if (Linesplit[0].equals(""))
                            continue;
                        tmpPointName = Linesplit[0];

                        if (Linesplit[1].equals(""))
                            continue;
                        if (Linesplit[1].equals(null))
                            continue;
                        tmpX = Linesplit[1];

                        if (Linesplit[2].equals(""))
                            continue;
                        if (Linesplit[2].equals(null))
                            continue;

                        tmpY = Linesplit[2];

                        if ((Linesplit[3].equals("")) || (Linesplit[3].equals(null)))
                            tmpZ = "0.0";
                        else
                            tmpZ = Linesplit[3];
                        tmpCodeName = MainActivity.mainActivity.getString(R.string.non_point);
                        tmpNote = "";
                    } else if (Linesplit.length >= 5) {
                        tmpPointName = Linesplit[0];
                        if (Linesplit[0].equals(""))
                            continue;

                        tmpPointName = Linesplit[0];

                        if (Linesplit[1].equals(""))
                            continue;
                        if (Linesplit[1].equals(null))
                            continue;

                        tmpX = Linesplit[1];

                        if (Linesplit[2].equals(""))
                            continue;
                        if (Linesplit[2].equals(null))
                            continue;

                        tmpY = Linesplit[2];

                        if ((Linesplit[3].equals("")) || (Linesplit[3].equals(null)))
                            tmpZ = "0.0";
                        else
                            tmpZ = Linesplit[3];

                        if ((Linesplit[4].equals("")) || (Linesplit[4].equals(null)))
                            tmpCodeName = MainActivity.mainActivity.getString(R.string.non_point);
                        else
                            tmpCodeName = Linesplit[4];

                        // Only field 5 becomes the note. Fields after it are dropped, so a note
                        // containing a comma is cut at that comma.
                        if (Linesplit.length>5)
                            tmpNote = Linesplit[5];
                        else {
                            tmpNote = "";
                        }
                    }

                    temp = new BasicVO();

                    temp.setDATA_1(tmpPointName);
                    temp.setDATA_2(tmpX);
                    temp.setDATA_3(tmpY);
                    temp.setDATA_4(tmpZ);
                    // A code that is empty or a single space is replaced by the default code.
                    if ((tmpCodeName.equals("")) || (tmpCodeName.equals(" "))) {
                        temp.setDATA_5(MainActivity.mainActivity.getString(R.string.non_point));
                    }else
                        temp.setDATA_5(tmpCodeName);

                    temp.setDATA_6(tmpNote);

                    mCSVArrayList.add(temp);
                }
            }
            else
                fis.createNewFile();

        } catch (Exception e) {
            mCSVArrayList = null;
        }
        return mCSVArrayList;
    }

    public static ArrayList<BasicVO> CheckPointStakeOut(ArrayList<BasicVO> BS){
        // This is the caller's list, not a copy, so the replacements below also change BS.
        ArrayList<BasicVO> SavePoint = BS;

        for(int i =0 ; i< SavePoint.size(); i++){

            // Each code has its own layer named "<code>_point". Points whose code has no such
            // layer keep the values they came in with.
            int layerindex2 = MainActivity.map.GetLayerIndex(SavePoint.get(i).getDATA_5() + "_point");

            if (layerindex2 != -1) {
                Layer layer = MainActivity.map.GetLayer(layerindex2);

                DataSet dataset = layer.GetDataSet();

                Feature Savefeature = null;

                FeatureDataSet serchdataset = (FeatureDataSet) dataset;
                QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = " + "'" + SavePoint.get(i).getDATA_1() + "'");
                FeatureCursor featureCursor = serchdataset.Search(qf, null);

                if(featureCursor != null) {
                    // Only the first feature with a matching Pointname is used. Any later
                    // duplicates are ignored.
                    featureCursor.MoveFirst();

                    Feature feature = featureCursor.MoveNext();

                    if (feature != null) {

                        Savefeature = feature;

                    }
                }
                if(Savefeature != null){

                    try {
                        Point pt = (Point)Savefeature.GetGeometry();

                        BasicVO temp = new BasicVO();

                        temp.setDATA_1(Savefeature.GetFieldValue(0).GetAsString());
                        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                            // DATA_2 always receives the geometry Y and DATA_3 the X. Modes 12 and
                            // 13 only change the precision: 8 decimals instead of 3.
                            temp.setDATA_2(getdoublePoint_0_8f(pt.GetY()));
                            temp.setDATA_3(getdoublePoint_0_8f(pt.GetX()));
                            temp.setDATA_4(getdoublePoint_0_3f(pt.GetZ()));
                        } else {
                            temp.setDATA_2(getdoublePoint_0_3f(pt.GetY()));
                            temp.setDATA_3(getdoublePoint_0_3f(pt.GetX()));
                            temp.setDATA_4(getdoublePoint_0_3f(pt.GetZ()));
                        }
                        temp.setDATA_5(Savefeature.GetFieldValue(1).GetAsString());
                        temp.setDATA_6(Savefeature.GetFieldValue(4).GetAsString());

                        SavePoint.set(i, temp);
                    } catch (Exception e){}
                }
            }
        }
        // The list is written out after every entry has been checked, whether or not any entry
        // changed.
        FunctionClass.WriteCSV(SavePoint, false);

        return SavePoint;
    }


    /**
     * The template's .shp, .shx and .dbf files are all copied, because the shapefile layer needs
     * all three to open. A failed copy returns false and may leave the earlier copies in place.
     */
    public static boolean CreateStakeOutLayer() {
        try {
            String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
            String OpenJobPath = Constants.USERFILE_DIRECTORY;

            copyFile(new File(Default_layerPath + "/" + "empty_point.shp"), OpenJobPath + "/" +
                    Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp");
            copyFile(new File(Default_layerPath + "/" + "empty_point.dbf"), OpenJobPath + "/" +
                    Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.dbf");
            copyFile(new File(Default_layerPath + "/" + "empty_point.shx"), OpenJobPath + "/" +
                    Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shx");

            return true;
        } catch (Exception e) {
            return false;
        }
    }


    /**
     * Deletes every feature whose name matches any DATA_1 in arr_vo, so duplicate names are all
     * removed. Creates the empty layer first if it does not exist yet.
     */
    public static boolean DeleteStakeoutShp(ArrayList<BasicVO> arr_vo){

        String filepath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
        File file = new File(filepath);

        if(file.exists() == false) {
            if( CreateStakeOutLayer() == false)
                return false;
        }

        try
        {
            Parameters parameters = Parameters.CreateParameters();
            parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
            parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory dsfactory = new DataSourceFactory();
            DataSource datasource = dsfactory.CreateDataSource(parameters);

            // The dataset is opened by its base name without an extension, inside the DIR given to
            // the SHAPE driver.
            DataSet dataset = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
            FeatureDataSet featuredataset = (FeatureDataSet)dataset;


            Layer mLayer = dataset.CreateLayer(null);
            FeatureLayer fLayer = (FeatureLayer)mLayer;
            FeatureDataSource featuredatasource = (FeatureDataSource)fLayer.GetDataSet().GetDataSource();

            FeatureCursor featureCursor = featuredataset.Search(null, null);
            // If the search returns no cursor, nothing is deleted and the method still returns
            // true.
            if(featureCursor != null) {
                featureCursor.MoveFirst();

                Feature feature = featureCursor.MoveNext();

                // One edit session covers the whole scan. It is closed only after the cursor runs
                // out.
                featuredatasource.StartEdit();
                featuredatasource.StartEditOperation();

                while (feature != null) {
                    for(int i = 0; i < arr_vo.size(); i++) {
                        if(arr_vo.get(i).getDATA_1().equals(feature.GetFieldValue(0).GetAsString()) == true) {
                            feature.Delete();
                            break;
                        }
                    }

                    feature = featureCursor.MoveNext();
                }

                featuredatasource.StopEditOperation();
                featuredatasource.StopEdit(true);
            }

            return true;
        }
        catch(Exception e) {
            return false;
        }
    }

    /**
     * Same flow as DeleteStakeoutShp, except every feature is deleted whatever its name.
     */
    public static boolean DeleteAllStakeoutShp(){

        String filepath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
        File file = new File(filepath);

        if(file.exists() == false) {
            if( CreateStakeOutLayer() == false)
                return false;
        }

        try
        {
            Parameters parameters = Parameters.CreateParameters();
            parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
            parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory dsfactory = new DataSourceFactory();
            DataSource datasource = dsfactory.CreateDataSource(parameters);

            DataSet dataset = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
            FeatureDataSet featuredataset = (FeatureDataSet)dataset;


            Layer mLayer = dataset.CreateLayer(null);
            FeatureLayer fLayer = (FeatureLayer)mLayer;
            FeatureDataSource featuredatasource = (FeatureDataSource)fLayer.GetDataSet().GetDataSource();

            FeatureCursor featureCursor = featuredataset.Search(null, null);
            if(featureCursor != null) {
                featureCursor.MoveFirst();

                Feature feature = featureCursor.MoveNext();

                featuredatasource.StartEdit();
                featuredatasource.StartEditOperation();

                while (feature != null) {

                    feature.Delete();

                    feature = featureCursor.MoveNext();
                }

                featuredatasource.StopEditOperation();
                featuredatasource.StopEdit(true);
            }

            return true;
        }
        catch(Exception e) {
            return false;
        }
    }

    public static boolean WriteStakeoutShp(ArrayList<BasicVO> arr_vo){
        String filepath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
        File file = new File(filepath);

        if(file.exists() == false) {
            if( CreateStakeOutLayer() == false)
                return false;
        }

        try {

            Parameters parameters = Parameters.CreateParameters();
            parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
            parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory dsfactory = new DataSourceFactory();
            DataSource datasource = dsfactory.CreateDataSource(parameters);

            DataSet dataset = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
            FeatureDataSet featuredataset = (FeatureDataSet)dataset;

            Layer mLayer = dataset.CreateLayer(null);
            FeatureLayer fLayer = (FeatureLayer)mLayer;
            FeatureDataSource featuredatasource = (FeatureDataSource)fLayer.GetDataSet().GetDataSource();

            for(int i =0; i < arr_vo.size(); i++) {
                // Each point gets its own edit session. If a later point fails, for example on a
                // non-numeric coordinate, the points before it are already written and the method
                // still returns false.
                featuredatasource.StartEdit();
                featuredatasource.StartEditOperation();

                dataset = fLayer.GetDataSet();

                featuredataset = (FeatureDataSet) dataset;

                double x_val = 0, y_val = 0, z_val = 0;

                // A coordinate that is not a number throws here, before any feature is created for
                // this entry.
                x_val = Double.valueOf(arr_vo.get(i).getDATA_2());
                y_val = Double.valueOf(arr_vo.get(i).getDATA_3());
                z_val = Double.valueOf(arr_vo.get(i).getDATA_4());

                String x_dat = arr_vo.get(i).getDATA_2();
                String y_dat = arr_vo.get(i).getDATA_3();
                String z_dat = arr_vo.get(i).getDATA_4();

                String Pointtemp = arr_vo.get(i).getDATA_1();

                String PointCode = arr_vo.get(i).getDATA_5();
                String PointMemo = arr_vo.get(i).getDATA_6();

                Feature feature = featuredataset.NewFeature();


                // This field layout is what the readers depend on: 0 is the point name, 1 the code
                // and 4 the memo. CheckPointStakeOut and StakeOutLoadshp read those same indexes.
                feature.SetFieldValue(0, new DataString(Pointtemp)); // pointname

                feature.SetFieldValue(1, new DataString(PointCode));

                String PointNote = MainActivity.mainActivity.getString(R.string.dot_msg);
                feature.SetFieldValue(2, new DataString(PointNote));

                // Field 3 is a 1-based serial number taken from the count before this feature is
                // added. A layer that already holds 4 features gives the new point "5".
                int totalPcount = (int) (featuredataset.GetFeatureCount() + 1);
                feature.SetFieldValue(3, new DataString(String.valueOf(totalPcount)));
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

                if (featuredataset.GetFieldCount() > 16)
                    feature.SetFieldValue(17, new DataString("0.0"));

                Point geo = new Point(false, true);

                if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                    geo.SetX(Double.valueOf(arr_vo.get(i).getDATA_2()));
                    geo.SetY(Double.valueOf(arr_vo.get(i).getDATA_3()));

                }else {
                    // Outside modes 12 and 13 the axes are swapped: DATA_3 becomes geometry X and
                    // DATA_2 becomes geometry Y. StakeOutLoadshp reverses this when reading.
                    geo.SetX(Double.valueOf(arr_vo.get(i).getDATA_3()));
                    geo.SetY(Double.valueOf(arr_vo.get(i).getDATA_2()));
                }
                geo.SetZ(Double.valueOf(arr_vo.get(i).getDATA_4()));


                feature.SetGeometry(geo);
                feature.Save();
                feature.Save();

                featuredatasource.StopEditOperation();
                featuredatasource.StopEdit(true);

            }

            return true;
        }
        catch(Exception e){
            return false;
        }
    }


    /**
     * The existence check uses filepath, but the dataset opened is always the current job's
     * stake-out layer. A missing layer is created empty first. Returns null if creation fails or
     * an outer exception occurs.
     */
    public static ArrayList<BasicVO> StakeOutLoadshp(String filepath, String JobPath) {
        ArrayList<BasicVO> mCSVArrayList = new ArrayList<BasicVO>();


        try {
            File fis = new File(filepath);

            if (fis.exists() == false) {
                if (CreateStakeOutLayer() == false)
                    return null;
            }


            Parameters parameters = Parameters.CreateParameters();
            parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
            parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

            DataSourceFactory dsfactory = new DataSourceFactory();
            DataSource datasource = dsfactory.CreateDataSource(parameters);

            DataSet dataset = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
            FeatureDataSet featuredataset = (FeatureDataSet)dataset;

            int countsf = 0, check = 0;
            check = (int)featuredataset.GetFeatureCount();
            FeatureCursor featureCursor = featuredataset.Search(null, null);
            if(featureCursor != null) {
                featureCursor.MoveFirst();

                Feature feature = featureCursor.MoveNext();

                while (feature != null) {

                    try {


                        // Only point features are read. A feature that throws while being read is
                        // skipped, and the scan continues.
                        if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {

                            if (countsf == check - 1)
                                String.valueOf(countsf);


                            Point Points = (Point) feature.GetGeometry();
                            String X, Y;
                            if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                // Modes 12 and 13 keep X and Y in the same order as stored and fix
                                // them at 8 decimals. Other modes print them at full double
                                // precision.
                                X = String.format("%.8f", Points.GetX());
                                Y = String.format("%.8f", Points.GetY());
                            } else {
                                // In modes other than 12 and 13, DATA_2 takes the geometry Y and
                                // DATA_3 the X, the reverse of how WriteStakeoutShp builds the
                                // point, so writing and then loading gives back the same DATA_2
                                // and DATA_3.
                                X = String.valueOf(Points.GetY());
                                Y = String.valueOf(Points.GetX());
                            }

                            // Z is always given to 3 decimals, whatever the coordinate mode.
                            String Z = String.format("%.3f", Points.GetZ());


                            BasicVO temp = new BasicVO();

                            temp.setDATA_1(feature.GetFieldValue(0).GetAsString());
                            temp.setDATA_2(X);
                            temp.setDATA_3(Y);
                            temp.setDATA_4(Z);

                            temp.setDATA_5(feature.GetFieldValue(1).GetAsString());
                            temp.setDATA_6(feature.GetFieldValue(4).GetAsString());

                            mCSVArrayList.add(temp);
                            countsf++;
                        }
                    } catch (Exception e){}
                    feature = featureCursor.MoveNext();
                }
            }
        } catch (Exception e) {
            mCSVArrayList = null;
        }
        return mCSVArrayList;
    }

    /**
     * Appends "_" + Filename until the name is not found in the stake-out layer. For example, "P1"
     * with Filename "A" becomes "P1_A", and becomes "P1_A_A" if that name is taken too. A name
     * that is already free comes back unchanged.
     */
    public static String isSamePointNameCheck(String SearchPointName, String Filename) {
        boolean check = false;

        // Nothing here catches exceptions, so a failure while opening or searching reaches the
        // caller.
        Parameters parameters = Parameters.CreateParameters();
        parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
        parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));

        DataSourceFactory dsfactory = new DataSourceFactory();
        DataSource datasource = dsfactory.CreateDataSource(parameters);

        DataSet dataset = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
        FeatureDataSet featuredataset = (FeatureDataSet)dataset;

        String SPointName = SearchPointName;

        do
        {
            check = false;

            QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = " + "'" + SearchPointName + "'");
            FeatureCursor featureCursor = featuredataset.Search(qf, null);

            // A null cursor counts as "no match", which ends the loop.
            if(featureCursor != null) {
                featureCursor.MoveFirst();

                Feature feature = featureCursor.MoveNext();

                if (feature != null) {
                    // 동일한 이름 존재
                    check = true;
                }
            }

            if(check==true){
                // 이름을 변경한다.
                SearchPointName += "_" + Filename;
            }

        }while(check);

        SPointName = SearchPointName;

        return SPointName;
    }



}
