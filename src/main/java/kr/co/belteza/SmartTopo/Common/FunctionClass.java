/*
 * Static helpers that load map files into the shared MainActivity.map, style them, and keep a
 * job's code layers and stake-out list. AddLayerByMapName picks a driver from the file extension.
 * SettingLayer then styles the layer from a one-line "/"-separated .set file, which
 * WriteSettingFile creates with defaults, and new job layers are moved so polygons precede lines
 * and lines precede points. The stake-out list is kept both as the <job>_StakeOutList_point
 * shapefile and as <job>_stakeout.csv, and both are reopened on each call.
 * Constants.COORDINATE_VALUE decides whether DATA_2 and DATA_3 map to X and Y or are swapped.
 * DeleteCodeGroupFile fills list_DeleteCodeName before ReadAndWriteCodeInfoSettings(1) reads it.
 */
package kr.co.belteza.SmartTopo.Common;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.StringTokenizer;
import kr.co.belteza.SmartTopo.MainActivity;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.DataSource;
import mapwork.swift.system.DataSourceFactory;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.system.Map;
import mapwork.swift.system.Parameters;
import mapwork.swift.system.data.DataString;
import android.graphics.Color;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import mapwork.swift.draw2d.Paint;
import mapwork.swift.draw2d.PointSymbolBitmap;
import mapwork.swift.draw2d.PointSymbolBitmapFile;
import mapwork.swift.draw2d.SolidBrush;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureRenderSimple;
import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.QueryFilter;
import java.io.InputStreamReader;
import kr.co.belteza.SmartTopo.R;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureDataSource;
import android.widget.Toast;
import solleNor.OutDouble;
import java.io.OutputStreamWriter;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import mapwork.swift.controls.MapControl;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.util.Calendar;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import mapwork.swift.coordinatesystem.CoordinateReferenceSystem;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.WebMapDataSource;
import android.util.Log;
import java.io.FilenameFilter;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;


/**
 * Every member is static, so the class holds no per-instance state; its only mutable shared field
 * is list_DeleteCodeName.
 */
public class FunctionClass {

	/**
	 * These four byte codes match what AddNaverMap and NaverMapCoorSet return: 10 when no data
	 * source is made, 11 when the data set cannot be opened, 12 when the coordinate choice has no
	 * web map CRS and the added layer is removed again, and 13 otherwise.
	 */
	public static final byte NAVERMAP_NOT_DATA_SET = 11;							
	public static final byte NAVERMAP_COORDINATE_ERR = 12;  
	public static final byte NAVERMAP_ADD_COMPLETE = 13;
	public static final byte NAVERMAP_NOT_DATA_SOURCE = 10;
	
	/**
	 * Filled with the codes of one group file by DeleteCodeGroupFile, then read by
	 * ReadAndWriteCodeInfoSettings(1) to leave those codes out of the settings CSV. It stays null
	 * until DeleteCodeGroupFile first runs, so mode 1 before that throws inside its try and
	 * returns false whenever the settings list is not empty.
	 */
	public static ArrayList<String> list_DeleteCodeName;
	
	
	/**
	 * The five getdoublePoint helpers differ only in the number of decimals given to
	 * String.format, which rounds rather than cuts: 3.14159 gives "3.1", "3.14", "3.142", "3.1416"
	 * and "3.14159000" for 1, 2, 3, 4 and 8 places. The text follows the default locale, so the
	 * decimal mark can differ between devices.
	 */
	public static String getdoublePoint_0_1f(double currentvalue){
		
		String str = String.format("%.1f", currentvalue);
		
		return (str);
	}
	
	public static String getdoublePoint_0_2f(double currentvalue){
		
		String str = String.format("%.2f", currentvalue);
		
		return (str);
	}
	
	public static String getdoublePoint_0_3f(double currentvalue){
		
		String str = String.format("%.3f", currentvalue);
		
		return (str);
	}
	
	public static String getdoublePoint_0_4f(double currentvalue){
		
		String str = String.format("%.4f", currentvalue);
		
		return (str);
	}
	
	public static String getdoublePoint_0_8f(double currentvalue){
		
		String str = String.format("%.8f", currentvalue);
		
		return (str);
	}
	
	
/**
 * Copies the file in 1 KB chunks to save_file, replacing any file already there because the output
 * stream is opened without append. Returns false for a null or missing source or when any read or
 * write throws. The Create*LayerFile helpers chain three of these calls with &&, so the first
 * failed copy stops the rest.
 */
public static boolean copyFile(File in, String save_file) {
	if (in == null || !in.exists()) {
		return false;
	}
	try {
		FileInputStream fis = new FileInputStream(in);
		FileOutputStream newfos = new FileOutputStream(save_file);
		int readcount = 0;
		byte[] buffer = new byte[1024];
		// read reports how many bytes it actually filled, so only readcount bytes are written; the
		// final chunk is usually shorter than 1024.
		while ((readcount = fis.read(buffer, 0, 1024)) != -1) {
			newfos.write(buffer, 0, readcount);
		}
		newfos.close();
		fis.close();
		return true;
	
	} catch (Exception e) {
		e.printStackTrace();
	}
	return false;
}
	
	/**
	 * Adds one layer to MainActivity.map and returns its name, or "" when anything throws.
	 * LayerName must look like "<dataset>.<ext>": the part before the first dot names the data set
	 * and the next part picks the driver, so a name with several dots uses only its first two
	 * parts. For background CAD point files the matching polyline and polygon layers are added
	 * too; for job layers the new layer is moved toward lower indexes by geometry kind.
	 */
	public static String AddLayerByMapName(String LayerName, boolean isBgmap, boolean isRoadMap) {
        String ShpName = "";
       
		
		try {
			

			Parameters  parameters = Parameters.CreateParameters();
	        
	        String str_shpname = LayerName;
	        
	        // Example: "MH_point.shp" gives str_extension0 "MH_point" and str_extension "shp". A
	        // name with no dot makes the second nextToken throw, and the catch turns that into an
	        // empty result.
	        StringTokenizer stock = new StringTokenizer(new String(str_shpname), ".");
	        
	        String str_extension0 = stock.nextToken();
	        String str_extension = stock.nextToken();
	        

	        // Extensions are compared ignoring case; an extension other than shp, gsf, kvr, tif or
	        // dxf adds no DRIVER attribute at all.
	        if (str_extension.equalsIgnoreCase("shp")) {
		        parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
			} else if (str_extension.equalsIgnoreCase("gsf")) {
		        parameters.AddAttribute("DRIVER", new DataString("KSP"));
		        parameters.AddAttribute("KSPEXT", new DataString("gsf"));
			} else if (str_extension.equalsIgnoreCase("kvr")) {
		        parameters.AddAttribute("DRIVER", new DataString("KVR"));
			}	else if (str_extension.equalsIgnoreCase("tif")) {
		        parameters.AddAttribute("DRIVER", new DataString("GDAL"));
		        parameters.AddAttribute("EXT", new DataString("TIF"));
			}	else if (str_extension.equalsIgnoreCase("dxf")) {
		        parameters.AddAttribute("DRIVER", new DataString("DXF"));
		        parameters.AddAttribute("EXT", new DataString("DXF"));
			}
	        
			// Only a background map that is not a road map is read from MAP_DIRECTORY; job layers
			// and road layers both come from the opened job's folder.
			if(isBgmap && !isRoadMap)
				parameters.AddAttribute("DIR", new DataString(Constants.MAP_DIRECTORY));
			else
				parameters.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
			
			DataSourceFactory activity = new DataSourceFactory();

			DataSource datasource = null;

			datasource = activity.CreateDataSource(parameters);

			DataSet dataset1 = datasource.OpenDataSet(str_extension0);
			Layer mLayer = dataset1.CreateLayer(null);

			// The layer is added before it is styled and reordered, because every later step finds
			// layers by their index in MainActivity.map.
			MainActivity.map.AddLayer(mLayer);
			
			ShpName = mLayer.GetName();

		
			FeatureLayer flayer = (FeatureLayer) mLayer;
			
			// SettingLayer reads, or first creates, the layer's .set file and applies colours,
			// widths, symbol and label from it.
			SettingLayer(flayer,isBgmap, isRoadMap);
			

			int currentLayerIndex = MainActivity.map.GetLayerIndex(ShpName);

			if(mLayer.GetType() == Layer.LayerType.LTFeature){
			
				if(isBgmap){							
										
					if(mLayer.GetName().contains("CAD")){ // CAD polyline / polygon 레이어를 함께 추가한다.
						
						// The file name is cut at "-point-CAD" and the stem reused, so
						// "plan-point-CAD.dxf" also opens "plan-polyline-CAD" and
						// "plan-polygon-CAD" from the same data source.
						String CADBuffer[] = LayerName.split("-point-CAD");
						
						String strCADPolyline = CADBuffer[0] + "-polyline-CAD";
						String strCADPolygon = CADBuffer[0] + "-polygon-CAD";		
						DataSet dataset2 = datasource.OpenDataSet(strCADPolyline);
						Layer mLayer0 = dataset2.CreateLayer(parameters);
						
						DataSet dataset3 = datasource.OpenDataSet(strCADPolygon);
						Layer mLayer1 = dataset3.CreateLayer(parameters);											
						
					MainActivity.map.AddLayer(mLayer0);
						
					currentLayerIndex = MainActivity.map.GetLayerIndex(mLayer0.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.
					FeatureLayer flayer0 = (FeatureLayer) MainActivity.map.GetLayer(currentLayerIndex);
					SettingLayer(flayer0,isBgmap, isRoadMap);
					
					currentLayerIndex = MainActivity.map.GetLayerIndex(mLayer0.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.
					int endLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.				
					// The polyline layer was appended at the end; here it is moved to the index
					// the CAD point layer holds.
					MainActivity.map.MoveLayer(currentLayerIndex, endLayerIndex);	
					
					MainActivity.map.AddLayer(mLayer1);		
					
					currentLayerIndex =     MainActivity.map.GetLayerIndex(mLayer1.GetName());
					FeatureLayer flayer1 = (FeatureLayer) MainActivity.map.GetLayer(currentLayerIndex);
					SettingLayer(flayer1,isBgmap, isRoadMap);
					
					int toCADpolyline = MainActivity.map.GetLayerIndex(mLayer0.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.				
					int toCADpolygon = MainActivity.map.GetLayerIndex(mLayer1.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.		
										
					// The polygon layer goes to the polyline layer's index, or to the point
					// layer's index when the polyline layer is not found.
					if(toCADpolyline == -1){
						endLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName());
					MainActivity.map.MoveLayer(toCADpolygon, endLayerIndex);	
					}else{
						MainActivity.map.MoveLayer(toCADpolygon, toCADpolyline);	
					}
					}
					
					if(isRoadMap){							
						
						mLayer.GetName().contains("point");
					}
								
			}else if(!isRoadMap){														
							
				// Job layers only: a code's polyline layer is moved to the index of its
				// "<code>_point" layer, and a polygon layer to its "<code>_polyline" layer or,
				// failing that, its point layer. The code is the name part before the first
				// underscore, so "MH_polyline" targets "MH_point".
				if(LayerName.contains("polyline")){
					
					int fromLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.
					
						int toLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName().split("_")[0] + "_point");
											
						MainActivity.map.MoveLayer(fromLayerIndex, toLayerIndex);
				}else if(LayerName.contains("polygon")){
					
					int toLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName().split("_")[0] + "_polyline");
					
					int fromLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName());
					
					if(toLayerIndex == -1){
						toLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName().split("_")[0] + "_point");						
					
						MainActivity.map.MoveLayer(fromLayerIndex, toLayerIndex);
					}else{						
						MainActivity.map.MoveLayer(fromLayerIndex, toLayerIndex);
					}
				}else if(LayerName.contains("deleted")){
					
					int deletedLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName());
					MainActivity.map.GetLayer(deletedLayerIndex).SetVisible(false);
				}else{						
					
					String strSymbolCode = mLayer.GetName().split("_")[0] ;
					String strSamplePath = Constants.CODE_DIRECTORY + "/symbol/" + strSymbolCode + ".png";
										
					File f = new File(strSamplePath);
					if(!f.exists()){
						if(!mLayer.GetName().contains("CAD")){
						strSamplePath = Constants.CODE_DIRECTORY + "/symbol/없음.png";
						
						}
					
						}
					
				}
				
				// The index is looked up by the file stem, so this relies on the layer name
				// equalling it. The loop runs at most as many passes as the starting index and
				// re-reads the index each pass, since MoveLayer shifts it. Example: [A_polygon,
				// B_point, C_point, D_polyline] with D at 3 moves to 2, then to 1, then stays
				// because A_polygon is neither point nor polyline.
				int FirstDrawLayer = MainActivity.map.GetLayerIndex(str_extension0); // 추가된 레이어의 인덱스
				
				// 추가된 레이어의 순서를 geometry 종류에 맞춰 조정한다.
				if(FirstDrawLayer > 0){
					for(int i=FirstDrawLayer; i > 0 ; i--){
						
						FirstDrawLayer  = MainActivity.map.GetLayerIndex(str_extension0); // 추가된 레이어의 인덱스
						
						if(FirstDrawLayer > 0){
							
							if(LayerName.contains("polyline")){
								
								if(MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("polyline")){
									break;
								}			
								
								// A polyline steps down past point layers only; a Road or Offset
								// point layer before it is not passed, though the loop keeps
								// running without moving.
								if(FirstDrawLayer > 0 && MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("point") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Road") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Offset")){
								MainActivity.map.MoveLayer(FirstDrawLayer, FirstDrawLayer -1);
								}
								
							}else if(LayerName.contains("polygon")){
								
								// A polygon stops as soon as another polygon layer is directly
								// before it, and otherwise steps past polyline or point layers
								// that are not Road or Offset layers.
								if(MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("polygon")){
									break;
								}
								
								if(MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("polyline") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Road") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Offset")){
									MainActivity.map.MoveLayer(FirstDrawLayer, FirstDrawLayer -1);
								}else if(FirstDrawLayer > 0 && MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("point") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Road") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Offset")){
									MainActivity.map.MoveLayer(FirstDrawLayer, FirstDrawLayer -1);
									
									// After a polygon passes a point layer, a polyline directly
									// below that spot is passed in the same pass, so a polygon
									// after "X_polyline, Y_point" ends before both. The check on
									// FirstDrawLayer - 1 keeps the lookup at index 0 or above.
									if((FirstDrawLayer -1) != 0 && MainActivity.map.GetLayer(FirstDrawLayer -2).GetName().contains("polyline")){
									MainActivity.map.MoveLayer(FirstDrawLayer -1, FirstDrawLayer -2);
									}
								}								
							}						
						}
					}
				}
			
			}
			}
		} catch (Exception ex) {
			// A layer already added before the exception stays in the map; only the returned name
			// is cleared.
			ex.printStackTrace();
			ShpName = "";
		}
		
		return ShpName;
        
	}


	/**
	 * Same steps as the overload above, applied to the given map instead of MainActivity.map;
	 * unlike that overload it fetches the new layer back by index before styling, and it swallows
	 * exceptions without printing them.
	 */
	public static String AddLayerByMapName(String LayerName, boolean isBgmap,
			boolean isRoadMap, Map _tempMap) {
        String ShpName = "";
       
		
		try {
			

			Parameters  parameters = Parameters.CreateParameters();
	        
	        String str_shpname = LayerName;
	        
	        StringTokenizer stock = new StringTokenizer(new String(str_shpname), ".");
	        
	        String str_extension0 = stock.nextToken();
	        String str_extension = stock.nextToken();
	        

	        if (str_extension.equalsIgnoreCase("shp")) {
		        parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
			} else if (str_extension.equalsIgnoreCase("gsf")) {
		        parameters.AddAttribute("DRIVER", new DataString("KSP"));
		        parameters.AddAttribute("KSPEXT", new DataString("gsf"));
			} else if (str_extension.equalsIgnoreCase("kvr")) {
		        parameters.AddAttribute("DRIVER", new DataString("KVR"));
			}	else if (str_extension.equalsIgnoreCase("tif")) {
		        parameters.AddAttribute("DRIVER", new DataString("GDAL"));
		        parameters.AddAttribute("EXT", new DataString("TIF"));
			}	else if (str_extension.equalsIgnoreCase("dxf")) {
		        parameters.AddAttribute("DRIVER", new DataString("DXF"));
		        parameters.AddAttribute("EXT", new DataString("DXF"));
			}
	        
			if(isBgmap && !isRoadMap)
				parameters.AddAttribute("DIR", new DataString(Constants.MAP_DIRECTORY));
			else
				parameters.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
			
			DataSourceFactory activity = new DataSourceFactory();

			DataSource datasource = null;

			datasource = activity.CreateDataSource(parameters);

			DataSet dataset1 = datasource.OpenDataSet(str_extension0);
			Layer mLayer = dataset1.CreateLayer(null);

			// All index lookups below go through _tempMap, so MainActivity.map is left unchanged
			// by this overload.
			_tempMap.AddLayer(mLayer);
			
			ShpName = mLayer.GetName();

		
			int currentLayerIndex = _tempMap.GetLayerIndex(ShpName); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.

			Layer layer = null;

					
			
			layer = _tempMap.GetLayer(currentLayerIndex);
			

			FeatureLayer flayer = (FeatureLayer) layer;
			
			SettingLayer(flayer,isBgmap, isRoadMap);
			

			if(mLayer.GetType() == Layer.LayerType.LTFeature){
			
				if(isBgmap){							
										
					if(mLayer.GetName().contains("CAD")){ // CAD polyline / polygon 레이어를 함께 추가한다.
						
						String CADBuffer[] = LayerName.split("-point-CAD");
						
						String strCADPolyline = CADBuffer[0] + "-polyline-CAD";
						String strCADPolygon = CADBuffer[0] + "-polygon-CAD";		
						DataSet dataset2 = datasource.OpenDataSet(strCADPolyline);
						Layer mLayer0 = dataset2.CreateLayer(parameters);
						
						DataSet dataset3 = datasource.OpenDataSet(strCADPolygon);
						Layer mLayer1 = dataset3.CreateLayer(parameters);											
						
						_tempMap.AddLayer(mLayer0);
						
					currentLayerIndex = _tempMap.GetLayerIndex(mLayer0.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.
					FeatureLayer flayer0 = (FeatureLayer) _tempMap.GetLayer(currentLayerIndex);
					SettingLayer(flayer0,isBgmap, isRoadMap);
					
					currentLayerIndex = _tempMap.GetLayerIndex(mLayer0.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.
					int endLayerIndex = _tempMap.GetLayerIndex(mLayer.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.				
					_tempMap.MoveLayer(currentLayerIndex, endLayerIndex);	
					
					_tempMap.AddLayer(mLayer1);		
					
					currentLayerIndex =     _tempMap.GetLayerIndex(mLayer1.GetName());
					FeatureLayer flayer1 = (FeatureLayer) _tempMap.GetLayer(currentLayerIndex);
					SettingLayer(flayer1,isBgmap, isRoadMap);
					
					int toCADpolyline = _tempMap.GetLayerIndex(mLayer0.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.				
					int toCADpolygon = _tempMap.GetLayerIndex(mLayer1.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.		
										
					if(toCADpolyline == -1){
						endLayerIndex = _tempMap.GetLayerIndex(mLayer.GetName());
						_tempMap.MoveLayer(toCADpolygon, endLayerIndex);	
					}else{
						_tempMap.MoveLayer(toCADpolygon, toCADpolyline);	
					}
					}
					
					if(isRoadMap){							
						
						mLayer.GetName().contains("point");
					}
								
			}else if(!isRoadMap){														
							
				if(LayerName.contains("polyline")){
					
					int fromLayerIndex = _tempMap.GetLayerIndex(mLayer.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.
					
						int toLayerIndex = _tempMap.GetLayerIndex(mLayer.GetName().split("_")[0] + "_point");
											
						_tempMap.MoveLayer(fromLayerIndex, toLayerIndex);
				}else if(LayerName.contains("polygon")){
					
					int toLayerIndex = _tempMap.GetLayerIndex(mLayer.GetName().split("_")[0] + "_polyline");
					
					int fromLayerIndex = _tempMap.GetLayerIndex(mLayer.GetName());
					
					if(toLayerIndex == -1){
						toLayerIndex = _tempMap.GetLayerIndex(mLayer.GetName().split("_")[0] + "_point");						
					
						_tempMap.MoveLayer(fromLayerIndex, toLayerIndex);
					}else{						
						_tempMap.MoveLayer(fromLayerIndex, toLayerIndex);
					}
				}else if(LayerName.contains("deleted")){
					
					int deletedLayerIndex = _tempMap.GetLayerIndex(mLayer.GetName());
					_tempMap.GetLayer(deletedLayerIndex).SetVisible(false);
				}else{						
					
					String strSymbolCode = mLayer.GetName().split("_")[0] ;
					String strSamplePath = Constants.CODE_DIRECTORY + "/symbol/" + strSymbolCode + ".png";
										
					File f = new File(strSamplePath);
					if(!f.exists()){
						if(!mLayer.GetName().contains("CAD")){
						strSamplePath = Constants.CODE_DIRECTORY + "/symbol/없음.png";
						
						}
					
						}
					
				}
				
				int FirstDrawLayer = _tempMap.GetLayerIndex(str_extension0); // 추가된 레이어의 인덱스
				
				// 추가된 레이어의 순서를 geometry 종류에 맞춰 조정한다.
				if(FirstDrawLayer > 0){
					for(int i=FirstDrawLayer; i > 0 ; i--){
						
						FirstDrawLayer  = _tempMap.GetLayerIndex(str_extension0); // 추가된 레이어의 인덱스
						
						if(FirstDrawLayer > 0){
							
							if(LayerName.contains("polyline")){
								
								if(_tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("polyline")){
									break;
								}			
								
								if(FirstDrawLayer > 0 && _tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("point") && !_tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("Road") && !_tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("Offset")){
								_tempMap.MoveLayer(FirstDrawLayer, FirstDrawLayer -1);
								}
								
							}else if(LayerName.contains("polygon")){
								
								if(_tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("polygon")){
									break;
								}
								
								if(_tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("polyline") && !_tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("Road") && !_tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("Offset")){
									_tempMap.MoveLayer(FirstDrawLayer, FirstDrawLayer -1);
								}else if(FirstDrawLayer > 0 && _tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("point") && !_tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("Road") && !_tempMap.GetLayer(FirstDrawLayer -1).GetName().contains("Offset")){
									_tempMap.MoveLayer(FirstDrawLayer, FirstDrawLayer -1);
									
									if((FirstDrawLayer -1) != 0 && _tempMap.GetLayer(FirstDrawLayer -2).GetName().contains("polyline")){
									_tempMap.MoveLayer(FirstDrawLayer -1, FirstDrawLayer -2);
									}
								}								
							}						
						}
					}
				}
			
			}
			}
		} catch (Exception ex) {
			ShpName = "";
		}
		
		return ShpName;
        
	}

	
	/**
	 * Rebuilds MainActivity.map in a fixed order: layers that are neither point nor polyline
	 * first, then polyline layers, then point layers, each group keeping its earlier relative
	 * order, and the "_deleted" layers last. Returns false if building throws. The "_deleted" test
	 * runs first because a name like "MH_point_deleted" also contains "_point".
	 */
	static public boolean deleteLayerSet(){
		
		try{			
			Map _tempMap = new Map();
			Map _delMap = new Map();
			Map _pointmap = new Map();
			Map _Polylinemap = new Map();
			Map _Polygonmap = new Map();
			
			ArrayList<String> _dellist = new ArrayList<String>();
			
			
			// A layer whose lookup throws is skipped here and is therefore missing from the
			// rebuilt map.
			for(int i=0; i<MainActivity.map.GetLayerCount()	; i++){	
				
				
				try{
					if(MainActivity.map.GetLayer(i).GetName().contains("_deleted")){
						_delMap.AddLayer(MainActivity.map.GetLayer(i));
					}else{
						if(MainActivity.map.GetLayer(i).GetName().contains("_point")){
							_pointmap.AddLayer(MainActivity.map.GetLayer(i));
						}else if(MainActivity.map.GetLayer(i).GetName().contains("_polyline")){
							_Polylinemap.AddLayer(MainActivity.map.GetLayer(i));
						}else{
							_Polygonmap.AddLayer(MainActivity.map.GetLayer(i));
						}
						
						_tempMap.AddLayer(MainActivity.map.GetLayer(i));
					}
					
				}catch (Exception ex) {
					continue;
				}							
			}
			
			Map _tempMapswap = new Map();
						
			for(int i=0; i<_Polygonmap.GetLayerCount()	; i++){					
				
					_tempMapswap.AddLayer(_Polygonmap.GetLayer(i));					
			}
						
			for(int i=0; i<_Polylinemap.GetLayerCount()	; i++){					
				
				_tempMapswap.AddLayer(_Polylinemap.GetLayer(i));					
			}
			
			for(int i=0; i<_pointmap.GetLayerCount()	; i++){					
				
				_tempMapswap.AddLayer(_pointmap.GetLayer(i));					
			}
			
			// MainActivity.map now points at a new Map object, so any code still holding the
			// previous Map reference keeps the old layer order.
			MainActivity.map = _tempMapswap;
			
			for(int i=0; i<_delMap.GetLayerCount()	; i++){					
				
				MainActivity.map.AddLayer(_delMap.GetLayer(i));					
			}
						
		}catch (Exception ex) {
			return false;
		}
		
		

		return true;
	}
	
	/**
	 * Styles a feature layer by geometry type: points, polylines and polygons each use their own
	 * reader, an unknown type is styled as a polygon, and any other type is left unstyled. isBgmap
	 * is passed on as the readers' checkBG flag.
	 */
	public static void SettingLayer(FeatureLayer flayer, boolean isBgmap, boolean isRoadMap){
		if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){					
			
		ReadSettingpoint(flayer, isBgmap);
		
		}else if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
							
			ReadSettingpolyline(flayer, isBgmap);
			
		}else if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon){
										
			ReadSettingpolygon(flayer, isBgmap);
			
		}else if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTUnknown){
										
			ReadSettingpolygon(flayer, isBgmap);
		}
	}

	/**
	 * Picks the field used as the label of a background layer. For a "-point-CAD" layer the last
	 * field named exactly "Text" or "TEXT" wins, otherwise the first field; every other layer uses
	 * its first field. Any exception yields "Pointname".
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
	 * Applies a point layer's label field, font size and symbol from its .set file and returns
	 * what was read: DATA_1 label field, DATA_15 label size, DATA_3 symbol value, DATA_14 label
	 * use flag. A missing file is written with defaults first. Only I/O exceptions are caught, so
	 * a line with too few fields or a non-numeric size throws out to the caller.
	 */
	public static BasicVO ReadSettingpoint(FeatureLayer flayer, boolean checkBG) {
		BasicVO Bv = new BasicVO();
		BufferedReader br = null;
		String pPath = "";
		String Path = "";
		String layername = flayer.GetName();
		// Background road layers keep their settings in the opened job's folder like job layers,
		// while other background layers keep them beside the map files. WriteSettingFile uses the
		// same rule, so reading and writing agree.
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

		// True when the code has its own symbol image; this decides both the default symbol field
		// written below and which image is loaded.
		boolean checkPointsymbole = Symbolcheck(layername);
		File file = new File(Path);

		try {
			if (!file.exists()) {
				// Defaults: road layers label "Station"; other layers label the field SetFeildname
				// picks for background maps or "Pointname" for job layers. Size is 40, or 80 for
				// RefMP/RefBP points with their own image. Symbol is "3" for plain point layers,
				// "0" for CAD points and "-1" when the code has its own image. Label use is "y".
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

			// Fields are read by position: 8 label field, 9 label size, 11 point symbol, 13 label
			// use; WriteSettingFile lists the full order.
			String[] subsp = line.split("/");
			String subString = subsp[8];
			flayer.SetLabelExpression(subString);
			Bv.setDATA_1(subString);
			subString = subsp[9];

			int size = Integer.valueOf(subString);
			flayer.GetSimpleRender().GetPaint().GetFont().SetSize(size);
			Bv.setDATA_15(subString);

			subString = subsp[11];

			// With no own image and a symbol value other than -1, the image file is the escaped
			// base name followed by that value, so value 3 gives that name plus "3.png". Otherwise
			// the image is named by the text before "_point", so "MH_point" loads "symbol/MH.png".
			if (!checkPointsymbole && !subString.equals(String.valueOf(-1))) {
				pPath = Constants.CODE_DIRECTORY + "/symbol/" + "\uc5c6\uc74c"
						+ subString + ".png";
			} else {

				try {
					String[] spsymbol = layername.split("_point");
					pPath = Constants.CODE_DIRECTORY + "/symbol/"
							+ spsymbol[0] + ".png";
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			PointSymbolBitmap pointSymbolBitmap = new PointSymbolBitmapFile(
					pPath, 0);
			// Clearing first makes the layer draw just this one symbol instead of adding it to
			// symbols set earlier.
			flayer.GetSimpleRender().GetPaint().GetPointStyle().Clear();
			flayer.GetSimpleRender().GetPaint().GetPointStyle()
					.AddPointSymbol(pointSymbolBitmap);

			Bv.setDATA_3(subsp[11]);
			Bv.setDATA_14(subsp[13]);

			// "n" blanks the label expression set above, so the layer shows no labels while DATA_1
			// still reports the field.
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
	 * Reads the job-wide all.set (label field, label size, point symbol, label use) into DATA_1 to
	 * DATA_4, writing "Pointname/40/3/y" first when the file is missing. An I/O failure is printed
	 * and an empty BasicVO returned.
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
	 * Writes the four job-wide values as one "/"-separated line with no trailing newline, e.g.
	 * "Pointname/40/3/y". An existing file is deleted and recreated first, and the FileWriter then
	 * replaces its contents.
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
	 * Applies a polyline layer's pen width and colour, and its label when field 13 is "y", from
	 * its .set file. Returns DATA_1 to DATA_3 line red, green, blue, DATA_4 width, DATA_5 label
	 * field, DATA_15 label size, DATA_14 label use. Any exception is printed and leaves the
	 * BasicVO partly filled. Defaults are a blue line of width 4 with labels off.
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

			// Fields 4 to 6 are the line colour components; with the default file they read 0, 0,
			// 255, the parts of Color.BLUE.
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
			// Label field and size are applied only when labels are on, but they are reported in
			// the BasicVO either way so a settings screen can show them.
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
	 * Applies a polygon layer's fill, outline and label from its .set file. Unlike the point and
	 * polyline readers, every background layer, road or not, is read from MAP_DIRECTORY. Returns
	 * DATA_1 to DATA_3 fill RGB, DATA_4 to DATA_6 outline RGB, DATA_7 width, DATA_8 label field,
	 * DATA_15 size, DATA_9 alpha, DATA_14 label use. Defaults: green fill, black outline of width
	 * 4, alpha 127, labels off.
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
			// Field 12 is the fill alpha from 0 transparent to 255 opaque; the default 127 draws
			// the green fill as Color.argb(127, 0, 255, 0), about half opaque.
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
	 * True only when "symbol/<code>.png" exists under CODE_DIRECTORY and the code does not contain
	 * the escaped name tested here. The code is the text before the first "_point"; a name without
	 * "_point" is used whole, so "Wall" checks "symbol/Wall.png".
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
	/**
	 * Writes one layer's settings as a single "/"-separated line of 14 fields: 0 view scale, 1-3
	 * fill red/green/blue, 4-6 line red/green/blue, 7 line width, 8 label field, 9 label size, 10
	 * strlabelS, 11 point symbol, 12 fill alpha, 13 label use "y" or "n". The three readers index
	 * into this exact order, so a field cannot be added or moved without changing them too.
	 */
	public static void WriteSettingFile(String strlayername, String strViewscale, String strgonRGB, String strlingRGB,
			String strline, String strlabel, String strlabelsize,String strlabelS,String strpointS,String strgonTrans,
			String strlabeluse, boolean checkBG){
		BufferedWriter bw = null;
		String Path = "";
		// Same path rule as ReadSettingpoint and ReadSettingpolyline: background road layers go to
		// the job folder, other background layers beside the maps, job layers to the job folder.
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

		// Colours arrive as packed ARGB ints in decimal text and are stored as three components;
		// "" or "-1" stores -1/-1/-1. Example: String.valueOf(Color.BLUE) is "-16776961", which
		// splits into 0, 0, 255. Color.WHITE is also -1 when packed, so white is stored as
		// -1/-1/-1. The packed alpha is dropped; fill alpha comes only from strgonTrans.
		if ((!strlingRGB.equals(""))) {
			if (strlingRGB.equals("-1")) {
				nRedlingRGB = -1;
				nGreenlingRGB = -1;
				nBluelingRGB = -1;
			} else {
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
			// The line gets no trailing newline, and each reader takes the whole setting with a
			// single readLine.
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
	/**
	 * True only when the .shp, .dbf and .shx parts all exist in the opened job folder; with any
	 * part missing the layer counts as absent, so CreateLayer copies fresh templates over the
	 * parts still there.
	 */
	public static boolean isFileExist(String _layerName) {
		File shpFile = new File(Constants.CurrentSettings.getOpenedJobPath() + "/" + _layerName + ".shp");
		File dbfFile = new File(Constants.CurrentSettings.getOpenedJobPath() + "/" + _layerName + ".dbf");
		File shxFile = new File(Constants.CurrentSettings.getOpenedJobPath() + "/" + _layerName + ".shx");

		return shpFile.exists() && dbfFile.exists() && shxFile.exists();
	}

	/**
	 * Returns quietly when no view has focus, since the window token comes from the focused view;
	 * HIDE_NOT_ALWAYS keeps a keyboard that was shown with SHOW_FORCED on screen.
	 */
	public static void hideKeyboard(Activity mAct) {
		InputMethodManager inputManager = (InputMethodManager) mAct
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (mAct.getCurrentFocus() == null) {
			return;
		}
		inputManager.hideSoftInputFromWindow(mAct.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	/**
	 * Sets the window's soft input state so the keyboard is kept hidden whenever this window gains
	 * focus.
	 */
	public static void hideKeyboard(Window window){
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Suggests the next point name from the last character: a final 'z' gets "0" appended ("Az" to
	 * "Az0"), trailing digits are counted up ("P9" to "P10"), a final Hangul syllable gets "1"
	 * appended, and any other last character is raised by one code unit ("A" to "B", "Z" to "[").
	 * An empty name throws, as the last index is then -1.
	 */
	public static String getNextPointName(String _POINT_NAME) {
		String str_SavedPointName = _POINT_NAME;
		char cs[] = new char[str_SavedPointName.length()];
		char[] PointNameArr = str_SavedPointName.toCharArray();
		int LAST_INDEX = PointNameArr.length - 1;
		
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
				PointNameArr[LAST_INDEX]++;
				str_SavedPointName = String.valueOf(PointNameArr);
			}
		} else {
			str_SavedPointName = "1";
		}
		return str_SavedPointName;

	}

	/**
	 * Blanks out the trailing digits, parses them and appends the next number to the trimmed rest:
	 * "ST009" gives "ST10" with the leading zeros lost, and "12" gives "13". When the digit run is
	 * too long for an int the parse fails and "a" is appended instead, so "P99999999999" gives
	 * "P99999999999a". trim also removes spaces at either end of the prefix.
	 */
	private static String getDigitPointName(char[] chArr) {
		String Number = "";
		for (int i = chArr.length - 1; i > -1; i--) {
			if (Character.isDigit(chArr[i])) {
				Number = chArr[i] + Number;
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
			s = String.valueOf(chArr).trim() + Number + "a";
		}

		return s;
	}

	/**
	 * True when any feature layer in MainActivity.map, other than "_deleted" layers and layers
	 * listed as background maps, holds a feature whose Pointname equals the name; the search stops
	 * at the first hit. Single quotes are doubled so a name like "A'1" stays one literal in the
	 * filter.
	 */
	public static boolean isDuplicatedPoint(String SearchPointName) {
		boolean isDuplicated = false;
		for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
			if (!MainActivity.map.GetLayer(i).GetName().contains("_deleted"))
				if (MainActivity.map.GetLayer(i).GetType() == Layer.LayerType.LTFeature
						&& isNotBackgroundMap(MainActivity.map.GetLayer(i).GetName())) {
					FeatureDataSet featuredataset = (FeatureDataSet) MainActivity.map.GetLayer(i).GetDataSet();
					QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" + SearchPointName.replace("'", "''") + "'");
					// A cursor that yields at least one feature counts as a match.
					FeatureCursor featureCursor = featuredataset.Search(qf, null);
					// A null cursor counts as no match for that layer, and the search moves on to
					// the next one.
					if (featureCursor != null) {
						featureCursor.MoveFirst();
						if (featureCursor.MoveNext() != null) {
							isDuplicated = true;
							break;
						}
					}
				}
		}
		return isDuplicated;
	}

	/**
	 * Looks the name up in the job's stake-out shapefile only, and checks just the first result,
	 * so the count is 0 or 1 however many features share the name.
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

	/**
	 * Compares trimmed names against DATA_1 of each row of the job's stake-out CSV; LoadCSV
	 * creates the file when missing, which gives false.
	 */
	public static boolean isDuplicatedCSV(String SearchPointName) {
		boolean isDuplicated = false;
		ArrayList<BasicVO> LoadedVO = LoadCSV(Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob()
				+ "_stakeout.csv", "");
		for (int i = 0; i < LoadedVO.size(); i++) {
			if (SearchPointName.trim().equals(LoadedVO.get(i).getDATA_1().trim())) {
				isDuplicated = true;
				break;
			}
		}
		return isDuplicated;
	}

	/**
	 * False when any background map list entry starts with the layer name, so "road" matches an
	 * entry "road.shp" and also "roads.shp".
	 */
	public static boolean isNotBackgroundMap(String LayerName) {
		boolean isApproVal = true;
		for (String temp : Constants.CurrentSettings.getBgMapList()) {
			if (temp.startsWith(LayerName)) {
				isApproVal = false;
				break;
			}

		}
		return isApproVal;
	}

	/**
	 * MODE picks which empty shapefiles to create for a code and add to the map: 1 point, 16 point
	 * and polyline, 2 point and polygon, 21 point plus the shared "mix_polyline", 127 only
	 * "mix_polyline". Files that exist are not recreated. True only when this call copied all
	 * files it tried; modes 21 and 127 give false when "mix_polyline" already exists, even if a
	 * point layer was added. Other MODE values do nothing and give false.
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
				// && stops at the first failure, so if the point copy fails the polyline files are
				// not attempted and neither layer is added.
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

	/**
	 * True when the name contains a '.' or a ','.
	 */
	public static boolean CheckFileName(String FileName) {
		boolean check = false;
		if (FileName.contains(".") || FileName.contains(",")) {
			check = true;
		}

		return check;
	}

	/**
	 * The target path is the old name with every '.' removed, placed under MAP_DIRECTORY, so
	 * "a.b.dxf" becomes "abdxf"; renameTo reports false when the move fails.
	 */
	public static boolean FileChangeName(String Oldname, String Newname) {
		String newFilePath = Constants.MAP_DIRECTORY + Oldname.replace(".", "");
		String oldFilePath = Constants.MAP_DIRECTORY + Oldname;
		boolean success = false;
		File file = new File(oldFilePath);
		File file2 = new File(newFilePath);
		success = file.renameTo(file2);
		return success;
	}

	/**
	 * The Create*LayerFile helpers copy the three template parts from DEFAULT_SHP_DIRECTORY into
	 * the opened job folder under a derived name. A failed copy stops the chain, and parts copied
	 * before it stay in place. This one produces "<code>_point_deleted".
	 */
	public static boolean CreateDeletePointLayerFile(String CodeName) {
		String Default_layerPath = Constants.DEFAULT_SHP_DIRECTORY;
		String OpenJobPath = Constants.CurrentSettings.getOpenedJobPath();
		boolean Check;
		Check = copyFile(new File(Default_layerPath + "/" + "empty_point.shp"), OpenJobPath + "/" + CodeName
				+ "_point_deleted.shp")
				&& copyFile(new File(Default_layerPath + "/" + "empty_point.dbf"), OpenJobPath + "/" + CodeName
						+ "_point_deleted.dbf")
				&& copyFile(new File(Default_layerPath + "/" + "empty_point.shx"), OpenJobPath + "/" + CodeName
						+ "_point_deleted.shx") ? true : false;
		return Check ? true : false;
	}
	/**
	 * Same copy pattern from the road point template, producing "<code>_Road_point.shp", ".dbf"
	 * and ".shx".
	 */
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
	/**
	 * Same copy pattern from the road polyline template; "<code>_Road_polyline" is the layer
	 * getLineRoad searches for.
	 */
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

	/**
	 * Produces "<code>_point", the name AddLayerByMapName and the reordering code look for when
	 * placing that code's lines and polygons.
	 */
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

	/**
	 * Produces "<code>_polyline"; CreateLayer also calls it with code "mix" for the shared
	 * "mix_polyline".
	 */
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

	/**
	 * Produces "<code>_polygon" from the empty polygon template.
	 */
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


    /**
     * Reads a euc-kr CSV into BasicVOs: DATA_1 name, DATA_2 to DATA_4 coordinates as text, DATA_5
     * code, DATA_6 note. Rows with fewer than three fields, or a blank name, second or third
     * field, are skipped; a blank Z becomes "0.0" and a blank or single-space code becomes the
     * non_point string. A missing file is created empty and gives an empty list; any exception
     * gives null.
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

                    // String.split drops trailing empty fields, so "P1,100,200,," has length 3 and
                    // takes the three-field path with Z "0.0".
                    String[] Linesplit = str_Line.split(",");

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

    /**
     * For each entry, finds the feature with the same Pointname in the map's "<code>_point" layer
     * and replaces the entry with that feature's values, so map data overrides the CSV. Entries
     * with no layer or no match stay as read. The list passed in is changed in place and returned,
     * and the whole list is then written over the stake-out CSV.
     */
    public static ArrayList<BasicVO> CheckPointStakeOut(ArrayList<BasicVO> BS){
        ArrayList<BasicVO> SavePoint = BS;

        for(int i =0 ; i< SavePoint.size(); i++){

            int layerindex2 = MainActivity.map.GetLayerIndex(SavePoint.get(i).getDATA_5() + "_point");

            if (layerindex2 != -1) {
                Layer layer = MainActivity.map.GetLayer(layerindex2);

                DataSet dataset = layer.GetDataSet();

                Feature Savefeature = null;

                FeatureDataSet serchdataset = (FeatureDataSet) dataset;
                QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = " + "'" + SavePoint.get(i).getDATA_1() + "'");
                FeatureCursor featureCursor = serchdataset.Search(qf, null);

                if(featureCursor != null) {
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
                        // Both branches put geometry Y in DATA_2 and X in DATA_3; modes 12 and 13
                        // keep eight decimals and the rest three, so 12.3456789 becomes
                        // "12.34567890" or "12.346".
                        if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                            temp.setDATA_2(getdoublePoint_0_8f(pt.GetY()));
                            temp.setDATA_3(getdoublePoint_0_8f(pt.GetX()));
                            temp.setDATA_4(getdoublePoint_0_3f(pt.GetZ()));
                        } else {
                            temp.setDATA_2(getdoublePoint_0_3f(pt.GetY()));
                            temp.setDATA_3(getdoublePoint_0_3f(pt.GetX()));
                            temp.setDATA_4(getdoublePoint_0_3f(pt.GetZ()));
                        }
                        // Field 1 holds the code and field 4 the note, the same positions
                        // WriteStakeoutShp and SaveStakeOutPoint write.
                        temp.setDATA_5(Savefeature.GetFieldValue(1).GetAsString());
                        temp.setDATA_6(Savefeature.GetFieldValue(4).GetAsString());

                        SavePoint.set(i, temp);
                    } catch (Exception e){}
                }
            }
        }
        FunctionClass.WriteCSV(SavePoint, false);

        return SavePoint;
    }


    /**
     * Copies the empty point template into the user file folder as "<job>_StakeOutList_point", the
     * file every stake-out method opens. The three copyFile results are not combined; true is
     * returned unless an exception escapes.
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
     * Deletes every stake-out feature whose field 0 equals DATA_1 of any entry, so one entry
     * removes all features sharing that name. All deletes share one edit session committed by
     * StopEdit(true). The layer is created first when missing.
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
     * Deletes every feature of the job's stake-out shapefile in one edit session, leaving an empty
     * layer; the layer is created first when missing.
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

    /**
     * Appends one feature per entry to the stake-out shapefile, each in its own edit session.
     * Coordinates are parsed before the feature is made, so a non-numeric DATA_2, DATA_3 or DATA_4
     * stops the loop and returns false, keeping entries already committed. Field 3 takes the
     * feature count plus one, so with four saved features the next gets "5".
     */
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
                featuredatasource.StartEdit();
                featuredatasource.StartEditOperation();

                dataset = fLayer.GetDataSet();

                featuredataset = (FeatureDataSet) dataset;

                double x_val = 0, y_val = 0, z_val = 0;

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


                feature.SetFieldValue(0, new DataString(Pointtemp)); // pointname

                feature.SetFieldValue(1, new DataString(PointCode));

                String PointNote = MainActivity.mainActivity.getString(R.string.dot_msg);
                feature.SetFieldValue(2, new DataString(PointNote));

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

                // In modes 12 and 13 DATA_2 is X and DATA_3 is Y; in other modes DATA_2 goes to Y
                // and DATA_3 to X, the same order StakeOutLoadshp reads back.
                if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                    geo.SetX(Double.valueOf(arr_vo.get(i).getDATA_2()));
                    geo.SetY(Double.valueOf(arr_vo.get(i).getDATA_3()));

                }else {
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
     * Reads each point feature of the job's stake-out shapefile into a BasicVO in cursor order.
     * filepath only decides whether the layer must be created; the data set opened is the job's
     * list either way. Outside modes 12 and 13 coordinates keep full precision via String.valueOf,
     * while Z is rounded to three decimals in every mode. Non-point and failing features are
     * skipped; a failure to open gives null.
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


                        if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {

                            if (countsf == check - 1)
                                String.valueOf(countsf);


                            Point Points = (Point) feature.GetGeometry();
                            String X, Y;
                            if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                X = String.format("%.8f", Points.GetX());
                                Y = String.format("%.8f", Points.GetY());
                            } else {
                                X = String.valueOf(Points.GetY());
                                Y = String.valueOf(Points.GetX());
                            }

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
     * Makes a stake-out point name unique by appending "_" + Filename until no feature in the
     * job's list carries it: "P1" with "P1" taken and Filename "B" gives "P1_B", or "P1_B_B" if
     * that is taken too.
     */
    public static String isSamePointNameCheck(String SearchPointName, String Filename) {
        boolean check = false;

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

	/**
	 * Reads point features from another stake-out shapefile, ShpfileName, in the user file folder,
	 * renaming each point "<name>_<prefix>" and making it unique against the job's list. Example:
	 * "P1" from "SiteB_StakeOutList_point" becomes "P1_SiteB", or "P1_SiteB_SiteB" if that is
	 * taken. A missing filepath makes the job's own list be created, not ShpfileName.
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
                        if (feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint) {
                            if (countsf == check - 1) {
                                String.valueOf(countsf);
                            }
                            Point Points = (Point) feature.GetGeometry();
                            // Outside modes 12 and 13, geometry Y is stored in DATA_2 and geometry
                            // X in DATA_3. Modes 12 and 13 keep the stored order and fix both at
                            // eight decimals, so 37.5 becomes "37.50000000".
                            if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                X = String.format("%.8f", Points.GetX());
                                Y = String.format("%.8f", Points.GetY());
                            } else {
                                X = String.valueOf(Points.GetY());
                                Y = String.valueOf(Points.GetX());
                            }
                            Z = String.format("%.3f", Points.GetZ());
                            BasicVO temp = new BasicVO();
                            // The prefix is the file name before "_StakeOutList_point"; a name
                            // without that suffix is used whole.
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
	 * Appends every entry with field 3 set to the same Count text, each in its own edit session;
	 * coordinate order follows COORDINATE_VALUE as in WriteStakeoutShp. Any exception returns
	 * false, and entries already committed stay.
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
				// Parsing before NewFeature makes a non-numeric coordinate fail before a feature
				// is made for that entry.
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
				if (featureDataSet.GetFieldCount() > 16) {
					feature.SetFieldValue(17, new DataString("0.0"));
				}
				Point geo = new Point(false, true);

				double Pox = 0.0;
				double Poy = 0.0;
				double Poz = 0.0;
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
	 * Appends a single entry in one edit session, numbering field 3 as the current feature count
	 * plus one; the coordinate rule matches WriteStakeoutShp.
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
	 * Replaces the geometry of the first stake-out feature named Pointname and keeps its
	 * attributes. Returns false without creating anything when the shapefile is missing, and true
	 * even when no feature matches.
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
			QueryFilter qf2 = QueryFilter.CreateQueryFilter("Pointname = '" + String.valueOf(Pointname).replace("'", "''") + "'");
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
	 * Finds the first stake-out feature named oldPN and overwrites fields 0 to 4 and its geometry
	 * with the new name, code, note and point. Field 3 becomes the current feature count, e.g. "5"
	 * in a five-feature list, not count plus one as in SaveStakeOutPoint. True also when oldPN is
	 * not found.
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
	 * Same as changeStakeOutOnePointEdit except that field 1, the code, is set to a single space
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
	
	/**
	 * Copies fields 0 to 4 of the point named Pointname in the map's "<code>_point" layer onto the
	 * stake-out feature with the same name, leaving its geometry as it was. False when the code
	 * layer or map feature is missing, when the stake-out file is missing and cannot be made, or
	 * on exception; true once the update step is reached, matched or not.
	 */
	public static boolean checkPointStakeOutS(String Pointname,String Codename){
		int layerindex2 = (MainActivity.map).GetLayerIndex(Codename + "_point");
		boolean able2 = false;
		if (layerindex2 != -1) {
			DataSet dataset = (MainActivity.map).GetLayer(layerindex2).GetDataSet();
			Feature Savefeature = null;
			FeatureDataSet serchdataset = (FeatureDataSet) dataset; 
			QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '"+ String.valueOf(Pointname).replace("'", "''") + "'");
			FeatureCursor featureCursor = serchdataset.Search(qf, null);
			if (featureCursor != null) {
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
							delfeature.SetFieldValue(0, new DataString(Savefeature.GetFieldValue(0).GetAsString()));
							delfeature.SetFieldValue(1, new DataString(Savefeature.GetFieldValue(1).GetAsString()));
							delfeature.SetFieldValue(2, new DataString(Savefeature.GetFieldValue(2).GetAsString()));
							delfeature.SetFieldValue(3, new DataString(Savefeature.GetFieldValue(3).GetAsString()));
							delfeature.SetFieldValue(4, new DataString(Savefeature.GetFieldValue(4).GetAsString()));
							
							delfeature.Save();
							fde.StopEditOperation();
							fde.StopEdit(true);
						}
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
	 * Deletes only the first stake-out feature named Pointname; later features with the same name
	 * stay. True even when none matches.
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
	
	/**
	 * Loads the stake-out CSV with the same field rules as LoadCSV, except a code of a single
	 * space is kept as it is. Each row is then refreshed from the map and the CSV rewritten by
	 * CheckPointStakeOut. A missing file is created empty, so an empty list is written back. A
	 * read error returns null before that check runs.
	 */
	public static ArrayList<BasicVO> StakeOutLoadCSV(String filepath, String JobPath){
		File fis;
		ArrayList<BasicVO> mCSVArrayList = new ArrayList<BasicVO>(); 
		try{
			fis = new File(filepath);
			if(fis.exists()){
				BufferedReader bufferReader = new BufferedReader(new InputStreamReader(new FileInputStream(fis), "euc-kr"));
				String str_Line;
				while((str_Line = bufferReader.readLine()) != null){
					String[] Linesplit = str_Line.split(",");
					String tmpPointName = "";
					String tmpX = "";
					String tmpY = "";
					String tmpZ = "";
					String tmpCodeName = "";
					String tmpNote = "";
					if(Linesplit.length >= 3){
						
						if(Linesplit.length == 3){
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
	 * Adds one point feature to the map's "<code>_point" layer with name, code, note and field 3
	 * set to count plus one; fields 5 to 16 get empty strings, where the stake-out list uses
	 * "0.0". Any exception, such as a non-numeric coordinate, returns false.
	 */
	public static boolean AddFeaturePointLayer(BasicVO Data, String tmpCodeName){
		try{
			int layerindex = MainActivity.map.GetLayerIndex(tmpCodeName + "_point");
			FeatureDataSource fds =(FeatureDataSource)((MainActivity.map.GetLayer(layerindex)).GetDataSet()).GetDataSource();
			fds.StartEdit();
			fds.StartEditOperation();		
			DataSet dataset = (MainActivity.map.GetLayer(layerindex)).GetDataSet();
			FeatureDataSet featuredataset = (FeatureDataSet) dataset; 
			int FeatureCount = featuredataset.GetFeatureCount();
			Feature feature = featuredataset.NewFeature();
			feature.SetFieldValue(0, new DataString(Data.getDATA_1()));
			feature.SetFieldValue(1, new DataString(Data.getDATA_5()));
			feature.SetFieldValue(2, new DataString(MainActivity.mainActivity.getString(R.string.dot_msg)));
			feature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount + 1)));
			feature.SetFieldValue(4, new DataString(Data.getDATA_6()));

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
		
	
	/**
	 * Writes one row "name,x,y,z,code,note" to the job's stake-out CSV in euc-kr, the encoding
	 * LoadCSV reads with, appending when isAppend is true and replacing the file otherwise. The
	 * coordinates are parsed only to reject non-numbers; the original text is written, so "100.50"
	 * stays "100.50".
	 */
	public static boolean WriteCSV(BasicVO vo, boolean isAppend){
		String FilePath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() +  "_stakeout.csv";
		File stakeOutCSVFile = new File(FilePath);
		
		try{
			if(!stakeOutCSVFile.exists()){
				stakeOutCSVFile.createNewFile();
			}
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
	
	/**
	 * Same row format as the single-entry WriteCSV, written for every entry of the list in order.
	 */
	public static boolean WriteCSV(ArrayList<BasicVO> arr_vo, boolean isAppend){
		String FilePath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() +  "_stakeout.csv";
		File stakeOutCSVFile = new File(FilePath);
		try{
			// Every coordinate is checked as a number before the file is opened, so a bad entry
			// leaves the existing file untouched.
			for(int i = 0; i < arr_vo.size(); i++){
				Double.valueOf(arr_vo.get(i).getDATA_2());
				Double.valueOf(arr_vo.get(i).getDATA_3());
				Double.valueOf(arr_vo.get(i).getDATA_4());
			}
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
	    // The scale value is the distance across the top edge of the map view, found by turning
	    // two screen positions into coordinates and measuring between them. Modes 12 and 13
	    // convert through MainActivity.GL first; other modes use the FromPixel results directly.
	    ArrayList<Point2d> temp = new ArrayList<Point2d>();
	    OutDouble tx1 = new OutDouble(0);
	    OutDouble ty1 = new OutDouble(0);
	    OutDouble tz1 = new OutDouble(0);

	    // Mode 12 converts the view's top-left and top-right positions and swaps the converted
	    // pair in both points, while mode 13 uses pixel (0,0) and the top-right position without
	    // swapping. Swapping both points alike leaves their distance unchanged.
	    if (Constants.COORDINATE_VALUE == 12) {
	    	MainActivity.GL.SetCoordNumbers(3);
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
	      Point2d start_pt = new Point2d();
	      start_pt.setX(m_MapControl.FromPixel(0, 0).GetX());
	      start_pt.setY(m_MapControl.FromPixel(0, 0).GetY());
	      Point2d end_pt = new Point2d();
	      end_pt.setX(m_MapControl.FromPixel(m_MapControl.getRight(), 0).GetX());
	      end_pt.setY(m_MapControl.FromPixel(m_MapControl.getRight(), 0).GetY());
	      temp.add(start_pt);
	      temp.add(end_pt);
	    }
	    double dist = GetDistance(temp);

	    return String.valueOf(dist);
	  }
	  
	  /**
	   * Sums the lengths between consecutive points, so two points give their distance and fewer
	   * than two give 0.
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
	    // Picks a unit by size: below 1 is shown in centimetres, 1 up to 1000 in metres, anything
	    // larger in kilometres, always with two decimals. Examples: "0.25" gives "25.00 cm", "23"
	    // gives "23.00 m", "3000" gives "3.00 km". Text that is not a number shows a toast and
	    // returns "0.00m".
	    try {
	      // ************************************************
	      // 현재 사용하는 맵컨트롤에서 스케일 구하는 부분이 미터에 맞춰져 있음
	      // ************************************************
	      double d_Scale = Double.parseDouble(Scale);
	      String Meters;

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
	      return "0.00m";
	    }
	  }

	/**
	 * Adds the web map layer at index 0 of map, sets map's CRS from the data set, then sets the
	 * web map's own CRS from Coordvalue. The webMapDataSource argument is reassigned locally only,
	 * so the caller's variable does not see the new source. MapStyle 0, 1 and 2 choose road,
	 * satellite and hybrid; other values leave the type unchanged.
	 */
	public static byte AddNaverMap(int MapStyle, WebMapDataSource webMapDataSource , Map map , int Coordvalue) {
		
		DataSourceFactory dsfactory = new DataSourceFactory();

		Parameters parameters = new Parameters();

		parameters.AddAttribute(Parameters.KEYS_DATASOURCE_DRIVER,
				Parameters.VALUES_DATASOURCE_DRIVER_NAVER);
		parameters.AddAttribute("CRS", "GRS80_TM_CENTRAL_FN600000");

		DataSource datasource = dsfactory.CreateDataSource(parameters);

		if (datasource == null)
			return 10;
		
		DataSet dataset = datasource.OpenDataSet("NaverMap");
		
		if (dataset == null)
	            return 11;
        webMapDataSource = (WebMapDataSource)datasource;
        webMapDataSource.SetWebMapAPIKey("YOUR_NAVER_MAP_API_KEY");
        
        
        switch(MapStyle) {
        case 0:
        	webMapDataSource.SetWebMapType(WebMapDataSource.WebMapType.WMTRoadmap);
			break;
        case 1:
        	webMapDataSource.SetWebMapType(WebMapDataSource.WebMapType.WMTSatellite);
			break;
        case 2:
        	webMapDataSource.SetWebMapType(WebMapDataSource.WebMapType.WMTHybrid);
			break;
        }
        
        
        

        Layer layer = dataset.CreateLayer(null);
        map.AddLayer(layer);
        // The layer is appended last and then moved to index 0; NaverMapCoorSet removes index 0
        // for unsupported choices, which relies on this position.
        map.MoveLayer(map.GetLayerCount()-1, 0);
        
        CoordinateReferenceSystem crs = dataset.GetCoordinateReferenceSystem();
        CoordinateReferenceSystem mapcrs=CoordinateReferenceSystem.FromWKT(crs.ToWKT());
        map.SetCoordinateReferenceSystem(mapcrs);
        
        return NaverMapCoorSet(webMapDataSource, map, Coordvalue);

	}

	/**
	 * Sets the web map CRS for the given coordinate choice. For choices without a matching
	 * web map CRS the Naver layer (moved to index 0) is removed and 12 is returned.
	 */
	private static byte NaverMapCoorSet(WebMapDataSource webMapDataSource , Map map , int Coordvalue) {

		// Coordvalue values outside 0 to 14 set nothing and return 13, the same code as a
		// successful choice.
		try {
			switch(Coordvalue) {
			case 0:
				webMapDataSource.SetCRSString("GRS80_TM_WEST");
				break;
			case 1:
				webMapDataSource.SetCRSString("GRS80_TM_WEST_FN600000");
				break;
			case 2:
				webMapDataSource.SetCRSString("GRS80_TM_CENTRAL");
				break;
			case 3:
				
				webMapDataSource.SetCRSString("GRS80_TM_CENTRAL_FN600000");
				break;
			case 4:
				webMapDataSource.SetCRSString("GRS80_TM_EAST");
				break;
			case 5:
				webMapDataSource.SetCRSString("GRS80_TM_EAST_FN600000");
				break;
			case 6:
				map.RemoveLayer(0);
		        return 12;

			case 7:
				map.RemoveLayer(0);
		        return 12;

			case 8:
				webMapDataSource.SetCRSString("EPSG:2098");
				break;
			case 9:
				webMapDataSource.SetCRSString("EPSG:2097");
				break;
			case 10:
				webMapDataSource.SetCRSString("EPSG:2096");
				break;
			case 11:
				map.RemoveLayer(0);
		        return 12;

			case 12:
				map.RemoveLayer(0);
		        return 12;

			case 13:
				map.RemoveLayer(0);
		        return 12;

			case 14:
				map.RemoveLayer(0);
		        return 12;

			}
		}catch (Exception e) {
			return 13;
		}

		return 13;
	}

	/**
	 * Picks the current-location marker from two saved preferences, shape type 1 to 3 and size 1
	 * to 5. When either is -1, or the pair has no matching image, the default current_position
	 * image is used.
	 */
	public static Bitmap getCurrentLocationShape(Activity mActivity) {
		Bitmap btImage = null;
		CustomShardPreference custPref = new CustomShardPreference(mActivity);
		int nType = custPref.getShardPreferenceToInteger(CurrentLocationShapeCustomdialogFragment.TAG, CurrentLocationShapeCustomdialogFragment.TYPE_TAG);
		int nSize = custPref.getShardPreferenceToInteger(CurrentLocationShapeCustomdialogFragment.TAG, CurrentLocationShapeCustomdialogFragment.SIZE_TAG);
		if (nType == -1 || nSize == -1) {
			btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.current_position);
		} else {
			if (nType == 1) {
				switch (nSize) {
				case 1:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_1);
					break;
				case 2:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_2);
					break;
				case 3:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_3);
					break;
				case 4:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_4);
					break;
				case 5:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type1_5);
					break;
				default:
					break;
				}
			} else if (nType == 2) {
				switch (nSize) {
				case 1:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_1);
					break;
				case 2:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_2);
					break;
				case 3:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_3);
					break;
				case 4:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_4);
					break;
				case 5:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type2_5);
					break;
				default:
					break;
				}
			} else if (nType == 3) {
				switch (nSize) {
				case 1:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_1);
					break;
				case 2:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_2);
					break;
				case 3:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_3);
					break;
				case 4:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_4);
					break;
				case 5:
					btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.location_type3_5);
					break;
				default:
					break;
				}
			}

			if (btImage == null) {
				btImage = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.current_position);
			}
		}

		return btImage;
	}

	public static void ShowNowMap() {
	}


    /**
     * True when the map has no layers, when some "_point" layer has more than 17 fields, or when
     * no layer name contains "_point". False when point layers exist and all have 17 fields or
     * fewer; one 17-field point layer plus one polyline layer gives false.
     */
    public static boolean CheckJobFiledCount()
    {
        boolean checkcount = false;
        if(MainActivity.map.GetLayerCount()>=1) {
        	boolean boolNoPoint=false;
            boolean boolCheckPointField = false;
            for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
                
            	if(!MainActivity.map.GetLayer(i).GetName().toString().contains("_point")) {
                	boolNoPoint=true;
                }else {

            	FeatureDataSet featuredataset = ((FeatureDataSet) (MainActivity.map.GetLayer(i).GetDataSet()));

            		if(featuredataset.GetFieldCount()>17)
            			checkcount=true;
            		else
            			boolCheckPointField = true;
            	}
            }
            if(boolCheckPointField==false && checkcount==false && boolNoPoint==true) {
            	checkcount=true;
            }
        }else {
        	 checkcount = true;//포인트 레이어를 하나도 사용하지 않을 경우
        }
        return checkcount;
    }
    /**
     * Shifts every feature of the job's point, polyline and polygon layers by the offsets, leaving
     * out Road, Offset, deleted, RefBP and RefMP layers. type 0 negates both offsets, so a shift
     * of +2 and -3 made with another type is reversed by type 0 with the same values.
     */
    public static void AllPointOffset(int type , double Xoffset , double Yoffset)
    {
    	if(type == 0)
    	{
    		Xoffset *= -1;
    		Yoffset *= -1;
    	}
        for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
          if( MainActivity.map.GetLayer(i).GetName().contains("_Road")==false && MainActivity.map.GetLayer(i).GetName().contains("_Offset")==false && MainActivity.map.GetLayer(i).GetName().contains("_deleted")==false && MainActivity.map.GetLayer(i).GetName().contains("_RefBP")==false && MainActivity.map.GetLayer(i).GetName().contains("_RefMP")==false)
            {
        	  if(MainActivity.map.GetLayer(i).GetName().contains("_point") || MainActivity.map.GetLayer(i).GetName().contains("_polyline") || MainActivity.map.GetLayer(i).GetName().contains("_polygon"))
              {		  
                    FeatureLayer fLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
                    DataSet dataset = fLayer.GetDataSet();
                    FeatureDataSet featuredataset = (FeatureDataSet) dataset;
                    FeatureDataSource featuredatasource = (FeatureDataSource) featuredataset.GetDataSource();
                    FeatureCursor featureCursor = featuredataset.Search(null,null);
                    if(featureCursor!=null)
                    {
                    	featureCursor.MoveFirst();
                    	Feature feature = featureCursor.MoveNext();
                	    while(feature!=null)
                	    {
                        
                        	try
                	    	{
                    	    	// Each feature is saved in its own edit session, and an exception
                    	    	// skips only that feature before the cursor moves on.
                    	    	if(feature.GetGeometry().GetGeometryDefine().GetGeometryType()== GeometryDefine.KGeometryType.KGTPoint) {
                    	    	 featuredatasource.StartEdit();
                                 featuredatasource.StartEditOperation();
                    	    		Point Points = (Point) feature.GetGeometry();
                      	    		Point geo = new Point(false,true);
                      	    		geo.SetX(Points.GetX()+Xoffset);
                      	    		geo.SetY(Points.GetY()+Yoffset);
                      	    		geo.SetZ(Points.GetZ());
                                	feature.SetGeometry(geo);
                        			feature.Save();
                        			featuredatasource.StopEditOperation();
                                 featuredatasource.StopEdit(true);
                    	    	}else if(feature.GetGeometry().GetGeometryDefine().GetGeometryType()== GeometryDefine.KGeometryType.KGTPolyline) {
                    	    		Polyline basicLine = (Polyline) feature.GetGeometry();
                    				 Polyline SaveLine = new Polyline(false,true);
                    				 // Only part 0 of a line is rebuilt; Z is copied vertex by
                    				 // vertex after AddPoint because AddPoint takes only X and Y.
                    				 for (int m = 0; m < basicLine.GetPointCount(0); m++) {
                     						Point geo = new Point(false,true);

                     						double X = basicLine.GetX(0, m);
                     						double Y = basicLine.GetY(0, m);
                     						double Z = basicLine.GetZ(0, m);
                     						geo.SetX(X+Xoffset);
                     						geo.SetY(Y+Yoffset);
                     						geo.SetZ(Z);
                     						SaveLine.AddPoint(0,X+Xoffset,Y+Yoffset);
                                             SaveLine.SetZ(0, SaveLine.GetPointCount(0)-1, Z);
                     				 }

                                        featuredatasource.StartEdit();
                                        featuredatasource.StartEditOperation();
                                         feature.SetGeometry(SaveLine);
                                         feature.Save();
                                         featuredatasource.StopEditOperation();
                                         featuredatasource.StopEdit(true);
                    	    	}else {
                    	    		Polygon basicLine = (Polygon) feature.GetGeometry();
                    				 Polygon SaveLine = new Polygon(false,false);
                    				 // Polygons are rebuilt the same way from part 0 only, keeping
                    				 // each vertex's Z.
                    				 for (int m = 0; m < basicLine.GetPointCount(0); m++) {
                     						Point geo = new Point(false,true);

                     						double X = basicLine.GetX(0, m);
                     						double Y = basicLine.GetY(0, m);
                     						double Z = basicLine.GetZ(0, m);
                     						geo.SetX(X+Xoffset);
                     						geo.SetY(Y+Yoffset);
                     						geo.SetZ(Z);
                     						SaveLine.AddPoint(0,X+Xoffset,Y+Yoffset);
                                             SaveLine.SetZ(0, m, Z);
                     				 }

                                        featuredatasource.StartEdit();
                                        featuredatasource.StartEditOperation();
                                         feature.SetGeometry(SaveLine);
                                         feature.Save();
                                         featuredatasource.StopEditOperation();
                                         featuredatasource.StopEdit(true);	  
                    	    	}
                    	    	}catch(Exception e){}
                        	feature = featureCursor.MoveNext();
                	    }
                    }
              }
          }
        }
    }
    /**
     * Rotates RotationPoint about CenterPoint in the X/Y plane by an angle in degrees and keeps
     * its Z. A positive angle becomes 360 minus itself, so both 90 and -90 carry (1,0) about the
     * origin to (0,-1): the turn is clockwise by the angle's size.
     */
    public static Point calRotationParam(Point RotationPoint, Point CenterPoint, double RotationAngle)
    {
        Point2d resultPoint = new Point2d();

        Point2d center = new Point2d(CenterPoint.GetX(),CenterPoint.GetY());
        Point2d rp = new Point2d(RotationPoint.GetX(),RotationPoint.GetY());

        double RA = 0;
        // set angle radian value
        if(RotationAngle > 0)
        	RotationAngle = 360-RotationAngle;
        RA = RotationAngle * Math.PI / 180;

        // calculate new x, y
        rp.x = rp.x-center.x;
        rp.y = rp.y-center.y;

        resultPoint.x = rp.x*Math.cos(RA) - rp.y*Math.sin(RA);
        resultPoint.y = rp.y*Math.cos(RA) + rp.x*Math.sin(RA);

        resultPoint.x += center.x;
        resultPoint.y += center.y;
       return new Point(resultPoint.x,resultPoint.y,RotationPoint.GetZ());
    } 
    /**
     * Returns the first feature named PN in the map's "<CODE>_point" layer, or null when that
     * layer or name is missing.
     */
    public static Feature SearchPointAngle(String PN , String CODE) {
    	
    	int layerindex = MainActivity.map.GetLayerIndex(CODE+"_point");
    	if(layerindex == -1)
    		return null;
    	DataSet dataset = MainActivity.map.GetLayer(layerindex).GetDataSet();
        FeatureDataSet serchdataset = (FeatureDataSet) dataset;

		serchdataset.GetFieldCount();
		Feature Savefeature = null;
		// quotes in the point name are doubled so they stay inside the string literal
        QueryFilter qf = QueryFilter.CreateQueryFilter("Pointname = '" +String.valueOf(PN).replace("'", "''")+"'");
        FeatureCursor featureCursor  = serchdataset.Search(qf,null);
        
        if(featureCursor!=null) {
	        featureCursor.MoveFirst();
	        Feature feature = featureCursor.MoveNext();
	        if (feature != null)
	        {
	        	Savefeature = feature;
		    }
        }
	return Savefeature;
    }   
	/**
	 * Rotates every feature of the same layers AllPointOffset changes about featureS's point,
	 * using calRotationParam. Point features whose field 0 equals featureS's field 0 are skipped
	 * in every layer, so the centre point stays put. Each feature is saved in its own edit
	 * session.
	 */
	public static void RotationPointAngle(Feature featureS , double Angle)
	{
		Point CenterPoint = (Point) featureS.GetGeometry();
       for (int i = 0; i < MainActivity.map.GetLayerCount(); i++) {
         if( MainActivity.map.GetLayer(i).GetName().contains("_Road")==false && MainActivity.map.GetLayer(i).GetName().contains("_Offset")==false && MainActivity.map.GetLayer(i).GetName().contains("_deleted")==false && MainActivity.map.GetLayer(i).GetName().contains("_RefBP")==false && MainActivity.map.GetLayer(i).GetName().contains("_RefMP")==false)
           {
       	  if(MainActivity.map.GetLayer(i).GetName().contains("_point") || MainActivity.map.GetLayer(i).GetName().contains("_polyline") || MainActivity.map.GetLayer(i).GetName().contains("_polygon"))
             {		  
                   FeatureLayer fLayer = (FeatureLayer)MainActivity.map.GetLayer(i);
                   DataSet dataset = fLayer.GetDataSet();
                   FeatureDataSet featuredataset = (FeatureDataSet) dataset;
                   FeatureDataSource featuredatasource = (FeatureDataSource) featuredataset.GetDataSource();
                   FeatureCursor featureCursor = featuredataset.Search(null,null);
                   if(featureCursor!=null)
                   {
                   	featureCursor.MoveFirst();
                   	Feature feature = featureCursor.MoveNext();
               	    while(feature!=null)
               	    {
                    	try
               	    	{
                   	    	if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
                   	    		if(feature.GetFieldValue(0).GetAsString().equals(featureS.GetFieldValue(0).GetAsString())){
                   	    			// The cursor must advance before continue, or the loop would
                   	    			// keep handling the same feature forever.
                   	    			feature = featureCursor.MoveNext();
                   	    			continue;
                   	    		}
                   	    	
                   	    		featuredatasource.StartEdit();
                                featuredatasource.StartEditOperation();
                   	    		Point Points = (Point) feature.GetGeometry();
                   	    		Point geo = calRotationParam(Points, CenterPoint, Angle);
                             	feature.SetGeometry(geo);
                     			feature.Save();
                     			featuredatasource.StopEditOperation();
                              featuredatasource.StopEdit(true);
                   	    	}else if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline) {
                   	    		  Polyline basicLine = (Polyline) feature.GetGeometry();
                   				 Polyline SaveLine = new Polyline(false,true);

                   				 for (int m = 0; m < basicLine.GetPointCount(0); m++) {
                   						Point Points = new Point(false,true);

                   						Points.SetX(basicLine.GetX(0, m));
                   						Points.SetY(basicLine.GetY(0, m));
                   						Points.SetZ(basicLine.GetZ(0, m));

                   						Point geo = calRotationParam(Points, CenterPoint, Angle);
                   						SaveLine.AddPoint(0,geo.GetX(),geo.GetY());
                                           SaveLine.SetZ(0, m, geo.GetZ());

                   				 }

                                      featuredatasource.StartEdit();
                                      featuredatasource.StartEditOperation();
                                       feature.SetGeometry(SaveLine);
                                       feature.Save();
                                       featuredatasource.StopEditOperation();
                                       featuredatasource.StopEdit(true);
                  	    	}else {
                  	    		Polygon basicLine = (Polygon) feature.GetGeometry();
                  				 Polygon SaveLine = new Polygon(false,false);
                  				 for (int m = 0; m < basicLine.GetPointCount(0); m++) {
                   						Point Points = new Point(false,true);
                   						Points.SetX(basicLine.GetX(0, m));
                   						Points.SetY(basicLine.GetY(0, m));
                   						Points.SetZ(basicLine.GetZ(0, m));

                   						Point geo = calRotationParam(Points, CenterPoint, Angle);
                   						SaveLine.AddPoint(0,geo.GetX(),geo.GetY());
                   						SaveLine.SetZ(0, m, geo.GetZ());
                   				 }

                                      featuredatasource.StartEdit();
                                      featuredatasource.StartEditOperation();
                                       feature.SetGeometry(SaveLine);
                                       feature.Save();
                                       featuredatasource.StopEditOperation();
                                       featuredatasource.StopEdit(true);
                                        
                  	    	}
               	    	}catch(Exception e){}
                   	 feature = featureCursor.MoveNext();
               	    }
                   }
             }
         }
       }
	}
	/**
	 * Returns whole days passed since the end (23:59:59) of the date in lastdate, read as
	 * "yyyy-mm-dd" before any space. Division truncates toward zero: 36 hours before the end gives
	 * -129600 s / 86400 = -1.5, shown as "-1", and 36 hours after gives "1". A date without
	 * exactly three parts gives "0"; null gives the permanent-license text.
	 */
	public static String datesubscriptionDate(String lastdate) {

		long result = 0;

		if (lastdate != null){ // 영구 라이센스가 아닌 경우

			String[] tmp = lastdate.split(" ")[0].split("-");
			if (tmp.length == 3) {
				int yyyy = Integer.parseInt(tmp[0]);
				int mm = Integer.parseInt(tmp[1]);
				int dd = Integer.parseInt(tmp[2]);

				Calendar endDate = Calendar.getInstance();
				endDate.set(yyyy, mm - 1, dd, 23, 59, 59); // 끝 시각을 주입해야 정확한 날차계산이 됩니다

				result = (System.currentTimeMillis() - endDate.getTimeInMillis()) / 1000 / 86400;
			}


		} else {  //  영구 라이센스인 경우

			return MainActivity.mainActivity.getString(R.string.permanentlicense);

		}

		return String.valueOf(result);
	}

    /**
     * Creates an empty "<group><tag>.txt" in the user file folder; true only when the file was
     * newly made, false when it existed or creation threw.
     */
    public static  boolean CreateGroup(String GroupName) {

        boolean boolFileCreat;
        String path = Constants.USERFILE_DIRECTORY + "/" + GroupName + Constants.strCodeGroupTAG + ".txt";
        File files = new File(path);
        if(!files.exists()) {
            try{
                files.createNewFile();
                boolFileCreat = true;
            }catch(Exception e) {
                e.printStackTrace();
                boolFileCreat = false;
            }
        }else {
            boolFileCreat = false;
        }

        return boolFileCreat;
    }

    /**
     * Lists the user file folder for names containing the group tag and returns the text before
     * the tag, so "Pipes<tag>.txt" gives "Pipes".
     */
    public static ArrayList<String> getCodeFIleList() {

        ArrayList<String> codeFiles = new ArrayList<String>();
        FilenameFilter fileFilter = new FilenameFilter() {

            @Override
            public boolean accept(File dir, String filename) {
                return filename.contains(Constants.strCodeGroupTAG);
            }
        };
        String path = Constants.USERFILE_DIRECTORY;
        File file = new File(path);
        File[] files = file.listFiles(fileFilter);

        for(int i = 0; i < files.length; i ++ ) {
            codeFiles.add(files[i].getName().split(Constants.strCodeGroupTAG)[0]);
        }
        return codeFiles;
    }

    /**
     * Returns the group file's lines in order, one code per line; a missing file gives an empty
     * list and a read error the lines read so far.
     */
    public static ArrayList<String> getCodeGroupMember(String GroupName) {

        ArrayList<String> codeList = new ArrayList<String>();
        String path = Constants.USERFILE_DIRECTORY + "/" + GroupName + Constants.strCodeGroupTAG + ".txt";

        File fis = new File(path);
        if(fis.exists()) {
            BufferedReader bufferReader;
            try {
                bufferReader = new BufferedReader(new FileReader(path));
                String str_Line = bufferReader.readLine();
                while(str_Line != null) {
                    codeList.add(str_Line);
                    str_Line = bufferReader.readLine();
                }
                bufferReader.close();


            }catch(Exception e) {

            }

        }
        return codeList;
    }

    /**
     * Appends Codename as a new line to an existing group file; nothing is written when the file
     * is missing, and duplicates are not checked.
     */
    public static void AddCodeMember(String GroupName, String Codename) {
        ArrayList<String> codeList = new ArrayList<String>();
        String path = Constants.USERFILE_DIRECTORY + "/" + GroupName + Constants.strCodeGroupTAG + ".txt";
        File fis = new File(path);
        boolean boolCheckCode = false;
        if(fis.exists()) {
            if(!boolCheckCode) {
                try {
                    BufferedWriter bw_New = new BufferedWriter(new FileWriter(path, true));
                    bw_New.write(Codename);
                    bw_New.newLine();
                    bw_New.close();
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Replaces each line equal to OldCodename with NewCodename by reading all lines, deleting and
     * recreating the file, and writing them back. "%%" marks the lines to replace, so a line whose
     * text is exactly "%%" is replaced too.
     */
    public static void FixCodeMember(String GroupName, String OldCodename, String NewCodename) {
        ArrayList<String> writecode = new ArrayList<String>();
        String path = Constants.USERFILE_DIRECTORY + "/" + GroupName + Constants.strCodeGroupTAG + ".txt";
        File fis = new File(path);
        if(fis.exists()) {

            BufferedReader bufferReader;
            try {
                bufferReader = new BufferedReader(new FileReader(path));
                String str_Line = bufferReader.readLine();
                while(str_Line != null) {
                    if(str_Line.equals(OldCodename)) {
                        writecode.add("%%");
                    }else {
                        writecode.add(str_Line);
                    }
                    str_Line = bufferReader.readLine();
                }
                bufferReader.close();
                try {
                    fis.delete();

                    CreateGroup(GroupName);
                }catch(Exception e) {

                }

                File writefile = new File(path);
                BufferedWriter bw = new BufferedWriter(new FileWriter(path, true));
                for(int i = 0; i < writecode.size(); i ++ ) {
                    if(writecode.get(i).equals("%%")) {
                        bw.write(NewCodename);
                        bw.newLine();
                    }else {
                        bw.write(writecode.get(i));
                        bw.newLine();
                    }
                }
                bw.close();

            }catch(Exception e) {

            }


        }
    }

    /**
     * Fills Constants.list_CSVCodeList from "<job>_setting.csv" in the job folder, read as euc-kr,
     * then adds each group file code not already listed. The list is cleared first, so it holds
     * only the file's and the groups' codes. Returns false only when the merge throws.
     */
    public static boolean ReadCSVCodeInfo() {
        String Path = Constants.CurrentSettings.getOpenedJobPath();
        String JobName = Constants.CurrentSettings.getOpenedJob();

        String FileFullPath = Path + "/" + JobName + "_setting.csv";

        File CodeInfoFile = new File(FileFullPath);

        ArrayList<String> list_CSVCodeList = new ArrayList<String>();
        Constants.list_CSVCodeList.clear();
        if(CodeInfoFile.exists()) {

            try {
                FileInputStream fis = new FileInputStream(FileFullPath);

                BufferedReader bufferReader = new BufferedReader(new InputStreamReader(fis, "euc-kr"));

                while(true) {
                    String tmp = bufferReader.readLine();

                    if(tmp == null) {
                        fis.close();
                        break;
                    }

                    if(tmp.equals("") && tmp.equals(" ")) {

                    }else {
                        Constants.list_CSVCodeList.add(tmp);
                    }
                }
            }catch(Exception e) {

            }

        }

        ArrayList<String> codelist;

        try{
            // Codes are compared exactly, so "MH" and "MH " count as two different codes.
            for(String strGroup : FunctionClass.getCodeFIleList()) {
                codelist = new ArrayList<String>();
                codelist = FunctionClass.getCodeGroupMember(strGroup);

                for(int i = 0; i < codelist.size(); i ++ ) {
                    String strSurveyCodeName = codelist.get(i).toString();

                    boolean boolEqualsCSVCodeName = false;
                    for(int j = 0; j < Constants.list_CSVCodeList.size(); j ++ ) {
                        if(Constants.list_CSVCodeList.get(j).toString().equals(strSurveyCodeName)) {
                            boolEqualsCSVCodeName = true;
                            break;
                        }else {
                            boolEqualsCSVCodeName = false;
                        }
                    }

                    if(!boolEqualsCSVCodeName) {
                        if(!strSurveyCodeName.equals("") || !strSurveyCodeName.equals(" ")) {
                            Constants.list_CSVCodeList.add(strSurveyCodeName);
                        }
                        if(Constants.list_CSVCodeList.size() == 0) {
                            Constants.list_CSVCodeList.add(strSurveyCodeName);
                        }
                    }else {

                    }
                }
            }

            return true;
        }catch(Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     *
     * @param nDeleteMode
     * 0. 쓰기
     * 1. 삭제(삭제 모드인것만 삭제하자)
     */

    public static boolean ReadAndWriteCodeInfoSettings(int nDeleteMode) {

        // Rewrites "<job>_setting.csv" from the list ReadCSVCodeInfo builds: mode 0 writes every
        // code, mode 1 writes those not in list_DeleteCodeName, and other modes leave the file
        // empty. Lines are joined with "\n" with none after the list's last item, so when mode 1
        // drops that item the file ends with a newline.
        String Path = Constants.CurrentSettings.getOpenedJobPath();
        String JobName = Constants.CurrentSettings.getOpenedJob();

        String FileFullPath = Path + "/" + JobName + "_setting.csv";

        File CodeInfoFile = new File(FileFullPath);

        ReadCSVCodeInfo();

        if(CodeInfoFile.exists()) {

            CodeInfoFile.delete();
            try {
                CodeInfoFile.createNewFile();
            }catch(Exception e) {
                e.printStackTrace();
            }


        }else {

            try {
                CodeInfoFile.createNewFile();
            }catch(Exception e) {
                e.printStackTrace();
            }
        }

        try {
            CodeInfoFile.createNewFile();
            FileOutputStream fOut = new FileOutputStream(CodeInfoFile);

            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut, "euc-kr");

            for(int i = 0; i < Constants.list_CSVCodeList.size(); i ++ ) {

                switch(nDeleteMode) {
                    case 0:
                        String strCodeName = Constants.list_CSVCodeList.get(i).toString();
                        myOutWriter.append(strCodeName);
                        if(i != Constants.list_CSVCodeList.size()-1) {
                            myOutWriter.append("\n");
                        }

                        break;

                    case 1:
                        String strDeleteCodeName = Constants.list_CSVCodeList.get(i).toString();

                        boolean boolEqualsName = false;

                        for(int j = 0; j < list_DeleteCodeName.size(); j ++ ) {
                            if(strDeleteCodeName.equals(list_DeleteCodeName.get(j).toString())) {
                                boolEqualsName = true;
                                break;
                            }else {

                            }
                        }

                        if(!boolEqualsName) {
                            myOutWriter.append(strDeleteCodeName);
                            if(i != Constants.list_CSVCodeList.size()-1) {
                                myOutWriter.append("\n");
                            }
                        }else {

                        }

                        break;
                }


            }

            myOutWriter.close();

            fOut.close();

            return true;
        }catch(Exception e) {

        }
        return false;
    }

    /**
     * Reads the group's codes into list_DeleteCodeName, removes them from the job's settings CSV
     * through ReadAndWriteCodeInfoSettings(1), then deletes the group file. The list must be
     * filled before that call. A missing group file throws at open and returns false without
     * touching the settings.
     */
    public static boolean DeleteCodeGroupFile(String strGroupName) {
        String path = Constants.USERFILE_DIRECTORY + "/" + strGroupName + Constants.strCodeGroupTAG + ".txt";
        File deleteFile = new File(path);

        try {
            FileInputStream fis = new FileInputStream(deleteFile);

            BufferedReader bufferReader = new BufferedReader(new InputStreamReader(fis));
            list_DeleteCodeName = new ArrayList<String>();
            while(true) {
                String tmp1 = bufferReader.readLine();

                if(tmp1 == null) {

                    break;
                }

                if(tmp1.equals("") && tmp1.equals(" ")) {

                }else {
                    list_DeleteCodeName.add(tmp1);
                }

            }

            ReadAndWriteCodeInfoSettings(1);

            if(deleteFile.exists()) {
                deleteFile.delete();
            }

            return true;
        }catch(Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Stores the current time as "yyMMddHHmmss" in Constants.strVRSTime when the flag is true and
     * clears it otherwise; a time of 13:05:09 ends the text with "130509".
     */
    public static void setVRSTime(boolean boolCheckVRSTime) {
        SimpleDateFormat dateformeat = new SimpleDateFormat("yyMMddHHmmss");
        Date date_Now = new Date();
        String strTmpDate = dateformeat.format(date_Now);
        Log.d("vrstime", "저장 유무 : " + boolCheckVRSTime);
        if(boolCheckVRSTime) {
            Log.d("vrstime", "VRS 접속 시간 : " + strTmpDate);
            Constants.strVRSTime = strTmpDate;
        }else {
            Constants.strVRSTime = "";
        }
    }

    /**
     * Runs command, keeps output lines containing "Serial", and returns the text after the first
     * ':' with every '0' removed and trimmed, so "Serial : 00ab10" gives "ab1". Without a ':' the
     * kept lines are returned unchanged. Output is read to the end before waitFor, so a full
     * output pipe cannot stall the process.
     */
    public static String execCommand(String command) throws IOException {
        Runtime runtime = Runtime.getRuntime();
        Process proc = runtime.exec(command);

        InputStream inputstream = proc.getInputStream();
        InputStreamReader inputstreamreader = new InputStreamReader(inputstream);
        BufferedReader bufferedreader = new BufferedReader(inputstreamreader);

        String line;
        StringBuilder sb = new StringBuilder(line = "");
        while ((line = bufferedreader.readLine()) != null) {
            if (line.contains("Serial")) {
                sb.append(line).append('\n');
            }
        }

        String strResult = "";
        try {
            proc.waitFor();
            strResult = sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        String[] arrayResult = strResult.split(":");
        if (arrayResult.length > 1) {
            strResult = arrayResult[1].replace("0", "").toString().trim();
        }

        return strResult;
    }

    /**
     * True when a file in MAP_DIRECTORY whose name contains strbgName ends in .dxf or .tif, in any
     * case. A matching name with no dot makes substring throw, and a missing folder makes the loop
     * throw; both are caught and give false.
     */
    public static boolean CheckBGmap(String strbgName) {
        boolean boolResult = false;

        File file_Map = new File(Constants.MAP_DIRECTORY);

        File[] list_bgmapName = file_Map.listFiles();

        try {
            for(int i = 0; i < list_bgmapName.length;	i ++ ) {
                if(list_bgmapName[i].getName().contains(strbgName)) {
                    String strBgName = list_bgmapName[i].getName().substring(list_bgmapName[i].getName().lastIndexOf("."));

                    if(strBgName.equalsIgnoreCase(".dxf") || strBgName.equalsIgnoreCase(".tif")) {
                        return true;
                    }else {

                    }
                }else {

                }
            }
        }catch(Exception e) {
            e.printStackTrace();
        }

        return boolResult;
    }

    /**
     * True when the device name contains any of the listed model strings; matching is by
     * substring, so "R2" also matches a name such as "R20".
     */
    public static boolean CheckWelvavexDevice(String Devicename) {
        boolean CheckDevices = false;

        if(Devicename.contains("R10")) {
            CheckDevices = true;
        }else if(Devicename.contains("R8s")) {
            CheckDevices = true;
        }else if(Devicename.contains("R8-4")) {
            CheckDevices = true;
        }else if(Devicename.contains("R8-3")) {
            CheckDevices = true;
        }else if(Devicename.contains("R8-2")) {
            CheckDevices = true;
        }else if(Devicename.contains("R6-4")) {
            CheckDevices = true;
        }else if(Devicename.contains("R6-3")) {
            CheckDevices = true;
        }else if(Devicename.contains("R6-2")) {
            CheckDevices = true;
        }else if(Devicename.contains("R6,")) {
            CheckDevices = true;
        }else if(Devicename.contains("R4-3")) {
            CheckDevices = true;
        }else if(Devicename.contains("R4-2")) {
            CheckDevices = true;
        }else if(Devicename.contains("R4-5800")) {
            CheckDevices = true;
        }else if(Devicename.contains("R2")) {
            CheckDevices = true;
        }else if(Devicename.contains("SPS585")) {
            CheckDevices = true;
        }else if(Devicename.contains("SPS855")) {
            CheckDevices = true;
        }else {
            CheckDevices = false;
        }

        return CheckDevices;
    }

    // 최단거리 계산
    public static Point3d getShortestDistance(ArrayList<Point3d> linePoints, Point3d center){
        // Finds the X/Y-nearest point on a polyline to center. Each segment offers the foot of the
        // perpendicular when it lies within the segment's bounding box, otherwise its nearer end
        // point, and the closest candidate over all segments wins. targetDist -1 means nothing
        // found yet; with fewer than two points the Point3d made here is returned unchanged.
        Point3d target = new Point3d(); // 최단좌표
        double targetDist = -1; // 중심점과 최단좌표와의 거리

        for(int i=0 ;i<linePoints.size()-1;i++){
            Point3d sp = linePoints.get(i).clone(); // 직선의 점
            Point3d ep = linePoints.get(i+1).clone(); // 직선의 점

            Point3d max = new Point3d();
            Point3d min = new Point3d();
            setLineMinMax(sp, ep, min, max);

            double lineSlope = 0.0; // 직선의 기울기
            double cLineSlope = 0.0; // 수직선의 기울기

            // crossP is the foot of the perpendicular from center, found along the segment's
            // direction, so level and vertical segments work too.
            // Example: segment (0,0)-(2,2) and center (0,2) give t = 0.5, so x = 1 and y = 1.
            lineSlope = (ep.y-sp.y)/(ep.x-sp.x); // 직선의 기울기 y= 기울기x + n
            cLineSlope = (double)-1/lineSlope; // a의 기울기 y= -1/기울기x + n

            Point3d crossP = new Point3d(); // 직교하는 점
            //직선 lineA를 bx로 치환후 y= ax -bx +...
            //직각선lineB를 cx로 치환후 by= cx -dx + ..
            // (ax -bx + sp.x) = (cx -dx -center.x) ....
            //X = (ax -bx + sp.x-cx +dx +center.x)/(a-c)
            double t = ((center.x - sp.x)*(ep.x - sp.x) + (center.y - sp.y)*(ep.y - sp.y))
                    / ((ep.x - sp.x)*(ep.x - sp.x) + (ep.y - sp.y)*(ep.y - sp.y));
            crossP.x = sp.x + t*(ep.x - sp.x);
            // 직교하는 선의 좌표를 구한다 직교좌표를 임시로 단순 직선으로 바꾼다음에 z의값을 비율로 구한다.
            crossP.y = sp.y + t*(ep.y - sp.y);

            // 좌표의 비률값을 구한다.
            double ratioDist = sp.Get2dDistance(crossP)/sp.Get2dDistance(ep);

            // 비률값을 적용한다.
            crossP.z = sp.z + (ep.z-sp.z)*ratioDist;

            // The foot's Z was interpolated by its share of the segment's 2D length: on (0,0,10)
            // to (4,0,20) a foot at (1,0) gives ratio 0.25 and Z 12.5.
            double dist = center.Get2dDistance(crossP); // 중심점과 해당 지점과의 거리
            // 선분의 min ~ max 좌표 범위안에 포함되면
            if(crossP.x<=max.x && crossP.x>=min.x && crossP.y<=max.y && crossP.y>=min.y){
                // A foot within the box replaces the current best only when strictly closer, so
                // ties keep the earlier segment's point.
                if(targetDist==-1){
                    target = crossP.clone();
                    targetDist = dist;
                }else{
                    if(targetDist>=0){
                        if(dist<targetDist){
                            target = crossP.clone();
                            targetDist = dist;
                        }
                    }
                }
            }else{ // 범위 외면
                // Outside the box the nearer end point is the candidate, with ep taken on equal
                // distances. For two coinciding points t is NaN, the box test fails, and ep is
                // taken.
                double spDist = sp.Get2dDistance(center);
                double epDist = ep.Get2dDistance(center);
                if(spDist<epDist){
                    if(targetDist>spDist || targetDist==-1){
                        target = sp.clone();
                        targetDist = spDist;
                    }
                }else{
                    if(targetDist>epDist || targetDist==-1){
                        target = ep.clone();
                        targetDist = epDist;
                    }
                }
            }
        }
        return target;
    }

    // min ~max 좌표 를 구한다.
    public static void setLineMinMax(Point3d sp, Point3d ep, Point3d min, Point3d max){
        // Fills only x and y of min and max; their z values are left as they were.
        if(sp.x>ep.x){
            max.x = sp.x;
            min.x = ep.x;
        }else{
            max.x = ep.x;
            min.x = sp.x;
        }
        if(sp.y>ep.y){
            max.y = sp.y;
            min.y = ep.y;
        }else{
            max.y = ep.y;
            min.y = sp.y;
        }
    }

    // 레이어를 찾는다.
    public static ArrayList<Point3d> getLineRoad(String RoadName) {

        // Gathers, in cursor order, the part-0 vertices of every polyline feature in
        // "<RoadName>_Road_polyline" into Constants.list_SelectLine, replacing that shared list on
        // each call, and returns it, or null when the layer is absent. Vertices of separate
        // features are joined end to start, so getShortestDistance also treats the gap between two
        // features as a segment. Z is not set.
        Constants.list_SelectLine = null;
        Constants.list_SelectLine = new ArrayList<Point3d>();
        int layerindex = MainActivity.map.GetLayerIndex(RoadName + "_Road_polyline");

        if (layerindex != -1) {
            FeatureDataSet dataset;

            dataset = (FeatureDataSet) MainActivity.map.GetLayer(layerindex).GetDataSet();
            FeatureDataSet featuredataset = (FeatureDataSet) dataset;

            int count = featuredataset.GetFeatureCount();

            FeatureCursor featureCursor = featuredataset.Search(null, null);

            if(featureCursor != null) {
                featureCursor.MoveFirst();
                Feature feature = featureCursor.MoveNext();
                while (feature != null) {

                    try {
                        GeometryDefine geo = feature.GetGeometry().GetGeometryDefine();
                        if ((geo.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline)) {
                            Polyline Polylines = (Polyline) feature.GetGeometry();

                            for (int i = 0; i < Polylines.GetPointCount(0); i++) {
                                double dp5x = Polylines.GetX(0, i);
                                double dp5y = Polylines.GetY(0, i);

                                Point3d LinePoint = new Point3d();
                                LinePoint.setX(Polylines.GetX(0, i));
                                LinePoint.setY(Polylines.GetY(0, i));
                                Constants.list_SelectLine.add(LinePoint);
                            }
                        } else {

                        }

                    } catch (Exception e) {
                    }

                    feature = featureCursor.MoveNext();
                }
            }
            return Constants.list_SelectLine;
        } else {
            // 레이어가 없음
        }
        return null;
    }

    // 레이어에있는 가장 가까운 좌표 찾음
    public static Point3d GetPoint(ArrayList<Point3d> list_SelectLine, Point3d NowPoint){
        // At least two points are needed to form a segment; with fewer the result is null.
        Point3d result_Point3d = null;
        if(list_SelectLine.size()>1){
            Point3d p3d = new Point3d();
            result_Point3d = getShortestDistance(list_SelectLine, NowPoint);
        }
        return result_Point3d;
    }

    /**
     * Stakeout 포인트 레이어에서 아직 쓰이지 않은 첫 라인 번호(L1, L2, ...)를 찾는다.
     * 레이어 파일이 없으면 레이어를 만들고 "1"을 돌려준다.
     */
    public static String CheckStakeOutLineName() {
        String filepath = Constants.USERFILE_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point.shp";
        File file = new File(filepath);

        if(!file.exists()) {
            if(CreateStakeOutLayer()) {
                return "1";
            }
        }else {
            try {
                Parameters parameters = Parameters.CreateParameters();
                parameters.AddAttribute("DRIVER", new DataString("SHAPE"));
                parameters.AddAttribute("DIR", new DataString(Constants.USERFILE_DIRECTORY));
                DataSourceFactory dsfactory = new DataSourceFactory();
                DataSource datasource = dsfactory.CreateDataSource(parameters);
                DataSet dataset = datasource.OpenDataSet(Constants.CurrentSettings.getOpenedJob() + "_StakeOutList_point");

                FeatureDataSet featuredataset = (FeatureDataSet) dataset;

                int Linecount = 1;
                // Line numbers are probed from 1 upward, and the first n whose "L<n>" query gives
                // a null or empty cursor is returned. A failure to open the data set, or a failure to
                // create the layer, returns null.
                while(true) {
                    // The probe searches the Pointcount field for text such as 'L3', and the
                    // number is returned without the "L", so with L1 and L2 in use the result is
                    // "3".
                    QueryFilter qf = QueryFilter.CreateQueryFilter("Pointcount = 'L"+Linecount+"'");
                    FeatureCursor featureCursor2 = featuredataset.Search(qf, null);

                    if(featureCursor2 == null) {
                        return String.valueOf(Linecount);
                    }else {
                        featureCursor2.MoveFirst();
                        if(featureCursor2.MoveNext() == null) {
                            return String.valueOf(Linecount);
                        }
                        Linecount+=1;
                    }

                }
            } catch (Exception e) {

            }
        }
        return null;
    }
}
