package kr.co.belteza.SmartTopo.Common;

import android.app.Activity;
import android.widget.Toast;

import solleNor.OutDouble;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;

import mapwork.swift.controls.MapControl;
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
 * Static helpers for the per-job stakeout shapefile and CSV, for adding points to code layers, and
 * for formatting the map scale text.
 */
public class FunctionClass {
	
	/**
	 * Looks up the point in the "<Codename>_point" layer of the map. If it exists, this refreshes
	 * the matching record in "<job>_StakeOutList_point". Returns false when the layer or the point
	 * is absent, or on any exception.
	 */
	public static boolean checkPointStakeOutS(String Pointname,String Codename){
		int layerindex2 = (MainActivity.map).GetLayerIndex(Codename + "_point");
		boolean able2 = false;
		if (layerindex2 != -1) {
			DataSet dataset = (MainActivity.map).GetLayer(layerindex2).GetDataSet();
			Feature Savefeature = null;
			FeatureDataSet serchdataset = (FeatureDataSet) dataset; 
			// Single quotes are doubled so a name like O'K stays one quoted literal in the filter
			// expression. A null name becomes the text "null".
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '"+ String.valueOf(Pointname).replace("'", "''") + "'");
			FeatureCursor featureCursor = serchdataset.Search(qf, null);
			if (featureCursor != null) {
				// MoveFirst followed by MoveNext yields the first match, and only that first match
				// is used.
				featureCursor.MoveFirst();
				Feature feature = featureCursor.MoveNext();
				if (feature != null) {
					Savefeature = feature;
				}
			}
			if(Savefeature != null){
				String filepath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";

				File file = new File(filepath);
				if(file.exists()){
					able2 = true;
				}else
				{
					// The stakeout shapefile is created on first use so that opening the dataset
					// below can succeed.
					if(CreateStakeOutLayer()){
						able2 = true;
					}
				}
				if(able2){
					try{
						Parameters parameters = Parameters.CreateParameters();
						parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
						parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
						DataSourceFactory dsfactory = new DataSourceFactory();
						DataSource datasource = dsfactory.CreateDataSource(parameters);
						DataSet dataset2 = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
						Feature delfeature = null;
						FeatureDataSet featuredataset = (FeatureDataSet) dataset2; 
						Layer pointLayer = dataset2.CreateLayer(null);
						FeatureLayer pointFLayer = (FeatureLayer) pointLayer;
						FeatureDataSource fds = (FeatureDataSource)pointFLayer.GetDataSet().GetDataSource();
						QueryFilter qf2 = QueryFilter.CreateQueryFilter("Pointname = '"+ String.valueOf(Pointname).replace("'", "''") + "'");
						FeatureCursor featureCursor2 = featuredataset.Search(qf2, null);
						
						if (featureCursor2 != null) {
							featureCursor2.MoveFirst();
							Feature feature2 = featureCursor2.MoveNext();
							if (feature2 != null) {
								delfeature = feature2;
							}
						}
						
						if(delfeature != null){
							FeatureDataSource fde =(FeatureDataSource)((FeatureDataSet) dataset2).GetDataSource();
							fde.StartEdit();
							fde.StartEditOperation();
							// Fields 0 to 4 of the map-layer feature are copied as strings onto
							// the stakeout-list record with the same point name.
							delfeature.SetFieldValue(0, new DataString(Savefeature.GetFieldValue(0).GetAsString()));
							delfeature.SetFieldValue(1, new DataString(Savefeature.GetFieldValue(1).GetAsString()));
							delfeature.SetFieldValue(2, new DataString(Savefeature.GetFieldValue(2).GetAsString()));
							delfeature.SetFieldValue(3, new DataString(Savefeature.GetFieldValue(3).GetAsString()));
							delfeature.SetFieldValue(4, new DataString(Savefeature.GetFieldValue(4).GetAsString()));
							
							delfeature.Save();
							fde.StopEditOperation();
							fde.StopEdit(true);
						}
						// True is returned even when the stakeout list has no record with this
						// name, so true does not mean a record was updated.
						return true;
					}catch(Exception e){
						return false;
					}
				}else
				{
					return false;
				}
			}else
			{
				return false;
			}
		}else
		{
			return false;
		}
	}
	/**
	 * Removes the first stakeout-list record whose Pointname matches. It returns true whether or
	 * not a record was found, and false only when the layer cannot be created or an exception
	 * occurs.
	 */
	public static boolean DeleteStakeoutShpOnePoint(String Pointname){
		//경로 가져오기.
		boolean able2 = false;
		String filepath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";

		File file = new File(filepath);
		if(file.exists()){
			able2 = true;
		}else
		{
			if(CreateStakeOutLayer()){
				able2 = true;
			}
		}
		if(able2){
			try{
				Parameters parameters = Parameters.CreateParameters();
				parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
				parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
				DataSourceFactory dsfactory = new DataSourceFactory();
				DataSource datasource = dsfactory.CreateDataSource(parameters);
				DataSet dataset = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");
				Feature delfeature = null;
				FeatureDataSet featuredataset = (FeatureDataSet) dataset; 
				Layer pointLayer = dataset.CreateLayer(null);
				FeatureLayer pointFLayer = (FeatureLayer) pointLayer;
				FeatureDataSource fds = (FeatureDataSource)pointFLayer.GetDataSet().GetDataSource();
				QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '"+ String.valueOf(Pointname).replace("'", "''") + "'");
				FeatureCursor featureCursor2 = featuredataset.Search(qf, null);
				
				if (featureCursor2 != null) {
					featureCursor2.MoveFirst();
					Feature feature2 = featureCursor2.MoveNext();
					if (feature2 != null) {
						delfeature = feature2;
						featureCursor2.MoveNext();
					}
				}
				
				if(delfeature != null){
					FeatureDataSource fd =(FeatureDataSource)((FeatureDataSet) dataset).GetDataSource();
					// The delete is wrapped in an edit session and operation, and StopEdit(true)
					// commits it.
					fds.StartEdit();
					fds.StartEditOperation();
					delfeature.Delete();
					fds.StopEditOperation();
					fds.StopEdit(true);
				}
				return true;
			}catch(Exception e){
				return false;
			}
		}else{
			return false;
		}
	}
	
	public static ArrayList<BasicVO> StakeOutLoadCSV(String filepath, String JobPath){
		File fis;
		ArrayList<BasicVO> mCSVArrayList = new ArrayList<BasicVO>(); 
		try{
			fis = new File(filepath);
			if(fis.exists()){
				BufferedReader bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(fis), "euc-kr"));
				String str_Line;
				while((str_Line = bufferReader.readLine()) != null){
					// Accepted lines are name,X,Y[,Z[,code[,note]]], read as euc-kr. Lines with
					// fewer than three fields are skipped. split(",") drops trailing empty fields,
					// so "P1,10,20,," yields three fields and gets Z "0.0" and the non_point code.
					String[] Linesplit = str_Line.split(",");
					String tmpPointName = "";
					String tmpX = "";
					String tmpY = "";
					String tmpZ = "";
					String tmpCodeName = "";
					String tmpNote = "";
					if(Linesplit.length >= 3){
						
						if(Linesplit.length == 3){
							// An empty name, X or Y skips the whole line. An empty Z becomes "0.0"
							// and an empty code becomes the non_point string.
							if(Linesplit[0].equals("") || Linesplit[1].equals(null)){
								continue;
							}else{
								tmpPointName = Linesplit[0];
							}
							if(Linesplit[1].equals("") || Linesplit[1].equals(null)){
								continue;
							}else{
								tmpX = Linesplit[1];
							}
							if(Linesplit[2].equals("") || Linesplit[2].equals(null)){
								continue;
							}else{
								tmpY = Linesplit[2];
							}
							tmpZ = "0.0";
							tmpCodeName =  MainActivity.mainActivity.getString(R.string.non_point);
							tmpNote = "";
						}else{
							if(Linesplit.length == 4){
								if(Linesplit[0].equals("") || Linesplit[1].equals(null)){
									continue;
								}else{
									tmpPointName = Linesplit[0];
								}
								if(Linesplit[1].equals("") || Linesplit[1].equals(null)){
									continue;
								}else{
									tmpX = Linesplit[1];
								}
								if(Linesplit[2].equals("") || Linesplit[2].equals(null)){
									continue;
								}else{
									tmpY = Linesplit[2];
								}
								if(Linesplit[3].equals("") || Linesplit[3].equals(null)){
									tmpZ = "0.0";
								}else{
									tmpZ = Linesplit[3];
								}
								tmpCodeName =  MainActivity.mainActivity.getString(R.string.non_point);
								tmpNote = "";
							}else if(Linesplit.length >= 5){
								tmpPointName = Linesplit[0];
								if(Linesplit[0].equals("") || Linesplit[1].equals(null)){
									continue;
								}else{
									tmpPointName = Linesplit[0];
								}
								if(Linesplit[1].equals("") || Linesplit[1].equals(null)){
									continue;
								}else{
									tmpX = Linesplit[1];
								}
								if(Linesplit[2].equals("") || Linesplit[2].equals(null)){
									continue;
								}else{
									tmpY = Linesplit[2];
								}
								if(Linesplit[3].equals("") || Linesplit[3].equals(null)){
									tmpZ = "0.0";
								}else{
									tmpZ = Linesplit[3];
								}
								if(Linesplit[4].equals("") || Linesplit[4].equals(null)){
									tmpCodeName =  MainActivity.mainActivity.getString(R.string.non_point);
								}else{
									tmpCodeName = Linesplit[4];
								}
								// The note is taken only from the sixth field; anything after it
								// is ignored, so a note containing a comma is cut at that comma.
								if(Linesplit.length > 5){
									tmpNote = Linesplit[5];
								}else{
									tmpNote = "";
								}
							}
						}
						BasicVO temp = new BasicVO();
						temp.setDATA_1(tmpPointName);
						temp.setDATA_2(tmpX);
						temp.setDATA_3(tmpY);
						temp.setDATA_4(tmpZ);
						temp.setDATA_5(tmpCodeName);
						temp.setDATA_6(tmpNote);
						mCSVArrayList.add(temp);
					}
				}
			}else
			{
				// A missing file is created empty and yields an empty list rather than null; null
				// is returned only when an exception is thrown.
				fis.createNewFile();
			}
		}catch(Exception e){
			return null;
		}
		
		//mCSVArrayList에 가져온 포인트를 CheckPointStakeOut으로 확인
		mCSVArrayList = CheckPointStakeOut(mCSVArrayList);
		 
		return mCSVArrayList;
	}	

	
	/**
	 * Appends one point to the "<tmpCodeName>_point" layer of the map. Any parse or layer error
	 * returns false.
	 */
	public static boolean AddFeaturePointLayer(BasicVO Data, String tmpCodeName){
		try{
			int layerindex = MainActivity.map.GetLayerIndex(tmpCodeName + "_point");
			FeatureDataSource fds =(FeatureDataSource)((MainActivity.map.GetLayer(layerindex)).GetDataSet()).GetDataSource();
			fds.StartEdit();
			fds.StartEditOperation();		
			DataSet dataset = (MainActivity.map.GetLayer(layerindex)).GetDataSet();
			FeatureDataSet featuredataset = (FeatureDataSet) dataset; 
			// The count is read before NewFeature, so field 3 is a one-based sequence number: with
			// 4 features already present, the new one gets "5".
			int FeatureCount = featuredataset.GetFeatureCount();
			Feature feature = featuredataset.NewFeature();
			feature.SetFieldValue(0, new DataString(Data.getDATA_1()));
			feature.SetFieldValue(1, new DataString(Data.getDATA_5()));
			feature.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
			feature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1)));
			feature.SetFieldValue(4, new DataString(Data.getDATA_6()));

			// Fields 5 to 16 are given empty strings so the new record has a value in every column
			// up to 16.
			feature.SetFieldValue(5, new DataString(""));
			feature.SetFieldValue(6, new DataString(""));
			feature.SetFieldValue(7, new DataString(""));
			feature.SetFieldValue(8, new DataString(""));
			feature.SetFieldValue(9, new DataString(""));
			feature.SetFieldValue(10, new DataString(""));
			feature.SetFieldValue(11, new DataString(""));
			feature.SetFieldValue(12, new DataString(""));
			feature.SetFieldValue(13, new DataString(""));
			feature.SetFieldValue(14, new DataString(""));
			feature.SetFieldValue(15, new DataString(""));
			feature.SetFieldValue(16, new DataString(""));
			
			
			Point geo = new Point(false, true);
			double X;
			double Y;
			double Z;
			// For every COORDINATE_VALUE except 12 and 13, the stored DATA_2 and DATA_3 are
			// swapped, so DATA_3 becomes the geometry X and DATA_2 becomes Y.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			{
				X = Double.valueOf(Data.getDATA_2());
				Y = Double.valueOf(Data.getDATA_3());
				Z = Double.valueOf(Data.getDATA_4());
			}
			else // X와 Y를 바꿔 넣음
			{
				X = Double.valueOf(Data.getDATA_3());
				Y = Double.valueOf(Data.getDATA_2());
				Z = Double.valueOf(Data.getDATA_4());
			}
			geo.SetX(X);
			geo.SetY(Y);
			geo.SetZ(Z);
			feature.SetGeometry(geo);
			feature.Save();
			fds.StopEditOperation();
			fds.StopEdit(true);
			return true;	
		}catch(Exception e){
			return false;
		}
	}
		
	
	public static boolean WriteCSV(BasicVO vo, boolean isAppend){
		String FilePath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() +  "_stakeout.csv";
		File stakeOutCSVFile = new File(FilePath);
		
		try{
			if(!stakeOutCSVFile.exists()){
				stakeOutCSVFile.createNewFile();
			}
			// isAppend false truncates the file, and true adds to its end. Columns follow the
			// order StakeOutLoadCSV reads back.
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(FilePath,isAppend) ,"euc-kr"));				
			{
				//좌표값이 숫자인지 확인
				double tmpX = Double.valueOf(vo.getDATA_2());
				double tmpY = Double.valueOf(vo.getDATA_3());
				double tmpZ = Double.valueOf(vo.getDATA_4());
				String strX = vo.getDATA_2();
				String strY = vo.getDATA_3();
				String strZ = vo.getDATA_4();
				
				String strTmp = vo.getDATA_1() + ',' + strX + ',' + strY + ',' +strZ + ',' + vo.getDATA_5() + ',' + vo.getDATA_6();
				
				out.write(strTmp);
				out.newLine();
			}
			out.close();
			return true;
		}catch(Exception e){
			return false;
		}
	}
	
	public static boolean WriteCSV(ArrayList<BasicVO> arr_vo, boolean isAppend){
		String FilePath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() +  "_stakeout.csv";
		File stakeOutCSVFile = new File(FilePath);
		try{
			if(!stakeOutCSVFile.exists()){
				stakeOutCSVFile.createNewFile();
			}
			BufferedWriter out = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(FilePath,isAppend) ,"euc-kr"));				
			{
				for(int i = 0; i < arr_vo.size(); i++){
					//좌표값이 숫자인지 확인
					double tmpX = Double.valueOf(arr_vo.get(i).getDATA_2());
					double tmpY = Double.valueOf(arr_vo.get(i).getDATA_3());
					double tmpZ = Double.valueOf(arr_vo.get(i).getDATA_4());
					String strX = arr_vo.get(i).getDATA_2();
					String strY = arr_vo.get(i).getDATA_3();
					String strZ = arr_vo.get(i).getDATA_4();
					
					String strTmp = arr_vo.get(i).getDATA_1() + ',' + strX + ',' + strY + ',' +strZ + ',' + arr_vo.get(i).getDATA_5() + ',' + arr_vo.get(i).getDATA_6();
					
					out.write(strTmp);
					out.newLine();
				}
			}
			out.close();
			return true;
		}catch(Exception e){
			return false;
		}
	}
	
	/**
	   * 현재 스케일 값을 구한다.
	   * 
	   */
	  public static String getNowScale(MapControl m_MapControl, Activity mActivity) {
	    ArrayList<Point2d> temp = new ArrayList<Point2d>();
	    OutDouble tx1 = new OutDouble(0);
	    OutDouble ty1 = new OutDouble(0);
	    OutDouble tz1 = new OutDouble(0);

	    // Mode 12 swaps the converted outputs, putting ty into Point2d X and tx into Y. Mode 13
	    // keeps them in order.
	    if (Constants.COORDINATE_VALUE == 12) {
	    	MainActivity.GL.SetCoordNumbers(3);
	      // FromPixel's Y is passed as the first argument and X as the second.
	      MainActivity.GL.WGS84LLHToTM(m_MapControl.FromPixel(m_MapControl.getLeft(), m_MapControl.getTop())
	          .GetY(), 
	          m_MapControl.FromPixel(m_MapControl.getLeft(), m_MapControl.getTop()).GetX(), 0, tx1, ty1, tz1);
	      Point2d start_pt = new Point2d();
	      start_pt.setX(ty1.getValue());
	      start_pt.setY(tx1.getValue());
	      Point2d end_pt = new Point2d();
	      tx1 = new OutDouble(0);
	      ty1 = new OutDouble(0);
	      tz1 = new OutDouble(0);
	      MainActivity.GL.WGS84LLHToTM(m_MapControl.FromPixel(m_MapControl.getRight(), m_MapControl.getTop())
	          .GetY(), 
	          m_MapControl.FromPixel(m_MapControl.getRight(), m_MapControl.getTop()).GetX(), 0, tx1, ty1, tz1);
	      end_pt.setX(ty1.getValue());
	      end_pt.setY(tx1.getValue());
	      temp.add(start_pt);
	      temp.add(end_pt);
	    } else if (Constants.COORDINATE_VALUE == 13) {
	    	// Mode 13 measures from pixel (0,0) to the top-right corner, while mode 12 measures
	    	// from the control's left/top.
	    	MainActivity.GL.SetCoordNumbers(9);
	      MainActivity.GL.WGS84LLHToTM(m_MapControl.FromPixel(0, 0).GetY(), 
	          m_MapControl.FromPixel(0, 0).GetX(), 0, tx1, ty1, tz1);
	      Point2d start_pt = new Point2d();
	      start_pt.setX(tx1.getValue());
	      start_pt.setY(ty1.getValue());
	      Point2d end_pt = new Point2d();
	      OutDouble tx2 = new OutDouble(0);
	      OutDouble ty2 = new OutDouble(0);
	      OutDouble tz2 = new OutDouble(0);
	      MainActivity.GL.WGS84LLHToTM(m_MapControl.FromPixel(m_MapControl.getRight(), m_MapControl.getTop())
	          .GetY(), 
	          m_MapControl.FromPixel(m_MapControl.getRight(), m_MapControl.getTop()).GetX(), 0, tx2, ty2, tz2);
	      end_pt.setX(tx2.getValue());
	      end_pt.setY(ty2.getValue());
	      temp.add(start_pt);
	      temp.add(end_pt);
	    } else {
	      // Other modes use the map coordinates directly along the top row of pixels.
	      Point2d start_pt = new Point2d();
	      start_pt.setX(m_MapControl.FromPixel(0, 0).GetX());
	      start_pt.setY(m_MapControl.FromPixel(0, 0).GetY());
	      Point2d end_pt = new Point2d();
	      end_pt.setX(m_MapControl.FromPixel(m_MapControl.getRight(), 0).GetX());
	      end_pt.setY(m_MapControl.FromPixel(m_MapControl.getRight(), 0).GetY());
	      temp.add(start_pt);
	      temp.add(end_pt);
	    }
	    // The result is the ground length of the top edge of the view, in map units.
	    double dist = GetDistance(temp);

	    return String.valueOf(dist);
	  }
	  
	  /**
	   * Sums the lengths of consecutive segments. A list with fewer than two points gives 0.0.
	   */
	  public static double GetDistance(ArrayList<Point2d> P) {
	    double distance = 0.0;
	    if (P.size() > 1) {
	      Point2d p1;
	      Point2d p2;
	      for (int i = 0; i < P.size() - 1; i++) {
	        p1 = P.get(i);
	        p2 = P.get(i + 1);
	        distance += p1.GetDistance(p2);
	      }
	      return distance;
	    } else
	      return distance;
	  }

	  /**
	   * 구해진 스케일 값을 3.00 km, 23.00 m 등의 형식으로 바꾼다.
	   */
	  public static String getScale(String Scale, Activity mActivity) {
	    try {
	      // ************************************************
	      // 현재 사용하는 맵컨트롤에서 스케일 구하는 부분이 미터에 맞춰져 있음
	      // ************************************************
	      double d_Scale = Double.parseDouble(Scale);
	      String Meters;

	      // Values below 1 are shown in cm, for example 0.25 gives "25.00 cm". Values of 1000 and
	      // above are shown in km, for example 2500 gives "2.50 km".
	      if (d_Scale < 1) {
	        Meters = "cm";
	        d_Scale = d_Scale * 100;
	      } else if (d_Scale >= 1 && d_Scale < 1000) {
	        Meters = "m";
	      } else {
	        Meters = "km";
	        d_Scale = d_Scale / 1000;
	      }

	      return String.format("%.2f", d_Scale) + " " + Meters;
	    } catch (Exception e) {
	      Toast.makeText(mActivity, mActivity.getString(R.string.scale_change_faile), Toast.LENGTH_SHORT).show();
	      // On a parse failure this returns "0.00m", which has no space, unlike the normal output.
	      return "0.00m";
	    }
	  }

}
