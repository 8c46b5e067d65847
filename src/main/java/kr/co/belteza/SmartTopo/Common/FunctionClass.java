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

public class FunctionClass {

	public static final byte NAVERMAP_NOT_DATA_SET = 11;							
	public static final byte NAVERMAP_COORDINATE_ERR = 12;  
	public static final byte NAVERMAP_ADD_COMPLETE = 13;
	public static final byte NAVERMAP_NOT_DATA_SOURCE = 10;
	
	public static ArrayList<String> list_DeleteCodeName;
	
	
	/**
	 * Formats with the default locale, so the decimal separator may be a comma. Rounds half-up,
	 * e.g. 2.25 gives "2.3".
	 */
	public static String getdoublePoint_0_1f(double currentvalue){
		
		String str = String.format("%.1f", currentvalue);
		
		return (str);
	}
	
	/**
	 * Same as the one-decimal form at two places, e.g. 3.14159 gives "3.14".
	 */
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
 * Copies in 1024-byte chunks and overwrites save_file if it exists. Returns false when the source
 * is null or missing, or when any read or write throws.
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
	 * Opens a map file, adds its layer to MainActivity.map, applies style settings and reorders
	 * layers by geometry. Returns the new layer's name, or "" if any step throws.
	 */
	public static String AddLayerByMapName(String LayerName, boolean isBgmap, boolean isRoadMap) {
        String ShpName = "";
       
		
		try {
			

			Parameters  parameters = Parameters.CreateParameters();
	        
	        String str_shpname = LayerName;
	        
	        // Only the first two dot-separated pieces are used. "road.shp" gives base "road" and
	        // extension "shp". A name with no dot throws in the second nextToken and returns "".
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
	        
			// Only background maps that are not road maps come from MAP_DIRECTORY. Road maps and
			// job layers come from the opened job folder.
			if(isBgmap && !isRoadMap)
				parameters.AddAttribute("DIR", new DataString(Constants.MAP_DIRECTORY));
			else
				parameters.AddAttribute("DIR", new DataString(Constants.CurrentSettings.getOpenedJobPath()));
			
			DataSourceFactory activity = new DataSourceFactory();

			DataSource datasource = null;

			datasource = activity.CreateDataSource(parameters);

			DataSet dataset1 = datasource.OpenDataSet(str_extension0);
			Layer mLayer = dataset1.CreateLayer(null);

			MainActivity.map.AddLayer(mLayer);
			
			ShpName = mLayer.GetName();

		
			FeatureLayer flayer = (FeatureLayer) mLayer;
			
			SettingLayer(flayer,isBgmap, isRoadMap);
			

			// Layer indices shift after every AddLayer and MoveLayer, so indices are always
			// re-read by name instead of cached.
			int currentLayerIndex = MainActivity.map.GetLayerIndex(ShpName);

			if(mLayer.GetType() == Layer.LayerType.LTFeature){
			
				if(isBgmap){							
										
					// The CAD branch checks the layer name, but the split below uses LayerName.
					// "site-point-CAD.dxf" gives prefix "site", which opens "site-polyline-CAD"
					// and "site-polygon-CAD".
					if(mLayer.GetName().contains("CAD")){ // CAD polyline / polygon 레이어를 함께 추가한다.
						
						String CADBuffer[] = LayerName.split("-point-CAD");
						
						String strCADPolyline = CADBuffer[0] + "-polyline-CAD";
						String strCADPolygon = CADBuffer[0] + "-polygon-CAD";		
						DataSet dataset2 = datasource.OpenDataSet(strCADPolyline);
						Layer mLayer0 = dataset2.CreateLayer(parameters);
						
						DataSet dataset3 = datasource.OpenDataSet(strCADPolygon);
						Layer mLayer1 = dataset3.CreateLayer(parameters);											
						
					MainActivity.map.AddLayer(mLayer0);
						
					// The polyline layer is moved to the point layer's index. The polygon layer
					// then goes to the polyline's index, or to the point's index when the polyline
					// is not found (-1).
					currentLayerIndex = MainActivity.map.GetLayerIndex(mLayer0.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.
					FeatureLayer flayer0 = (FeatureLayer) MainActivity.map.GetLayer(currentLayerIndex);
					SettingLayer(flayer0,isBgmap, isRoadMap);
					
					currentLayerIndex = MainActivity.map.GetLayerIndex(mLayer0.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.
					int endLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.				
					MainActivity.map.MoveLayer(currentLayerIndex, endLayerIndex);	
					
					MainActivity.map.AddLayer(mLayer1);		
					
					currentLayerIndex =     MainActivity.map.GetLayerIndex(mLayer1.GetName());
					FeatureLayer flayer1 = (FeatureLayer) MainActivity.map.GetLayer(currentLayerIndex);
					SettingLayer(flayer1,isBgmap, isRoadMap);
					
					int toCADpolyline = MainActivity.map.GetLayerIndex(mLayer0.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.				
					int toCADpolygon = MainActivity.map.GetLayerIndex(mLayer1.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.		
										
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
							
				// Job layers are named "<code>_<geometry>". "1234_polyline" gives code "1234", so
				// it is moved to the slot of "1234_point".
				if(LayerName.contains("polyline")){
					
					int fromLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName()); // 레이어 이름으로 현재 인덱스의 레이어 index를 구한다.
					
						int toLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName().split("_")[0] + "_point");
											
						MainActivity.map.MoveLayer(fromLayerIndex, toLayerIndex);
				}else if(LayerName.contains("polygon")){
					
					// A polygon goes next to its polyline sibling, or to its point sibling when
					// the polyline is not in the map.
					int toLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName().split("_")[0] + "_polyline");
					
					int fromLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName());
					
					if(toLayerIndex == -1){
						toLayerIndex = MainActivity.map.GetLayerIndex(mLayer.GetName().split("_")[0] + "_point");						
					
						MainActivity.map.MoveLayer(fromLayerIndex, toLayerIndex);
					}else{						
						MainActivity.map.MoveLayer(fromLayerIndex, toLayerIndex);
					}
				}else if(LayerName.contains("deleted")){
					
					// Layers holding deleted features stay in the map but are hidden.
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
				
				// This lookup uses the file base name, so it finds the layer only when the layer
				// name equals that base. At index 0 or -1 nothing is reordered.
				int FirstDrawLayer = MainActivity.map.GetLayerIndex(str_extension0); // 추가된 레이어의 인덱스
				
				// 추가된 레이어의 순서를 geometry 종류에 맞춰 조정한다.
				if(FirstDrawLayer > 0){
					// The loop runs at most the starting index times. Each pass re-reads the
					// layer's index and compares it with the layer just below it.
					for(int i=FirstDrawLayer; i > 0 ; i--){
						
						FirstDrawLayer  = MainActivity.map.GetLayerIndex(str_extension0); // 추가된 레이어의 인덱스
						
						if(FirstDrawLayer > 0){
							
							// A polyline stops once the layer below is another polyline. It steps
							// down past point layers, except those whose names contain "Road" or
							// "Offset".
							if(LayerName.contains("polyline")){
								
								if(MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("polyline")){
									break;
								}			
								
								if(FirstDrawLayer > 0 && MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("point") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Road") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Offset")){
								MainActivity.map.MoveLayer(FirstDrawLayer, FirstDrawLayer -1);
								}
								
							}else if(LayerName.contains("polygon")){
								
								// A polygon stops at another polygon. It steps down past polylines
								// and points, with the same "Road" and "Offset" exclusions.
								if(MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("polygon")){
									break;
								}
								
								if(MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("polyline") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Road") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Offset")){
									MainActivity.map.MoveLayer(FirstDrawLayer, FirstDrawLayer -1);
								}else if(FirstDrawLayer > 0 && MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("point") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Road") && !MainActivity.map.GetLayer(FirstDrawLayer -1).GetName().contains("Offset")){
									MainActivity.map.MoveLayer(FirstDrawLayer, FirstDrawLayer -1);
									
									// After passing a point, a polyline at index-2 is passed in
									// the same iteration too. The index-1 != 0 check keeps index-2
									// from going negative.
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
			ex.printStackTrace();
			ShpName = "";
		}
		
		return ShpName;
        
	}


	/**
	 * Same steps as the MainActivity.map version, but it adds to and reorders the given map.
	 * Failures return "" without printing a trace.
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
	 * Rebuilds MainActivity.map in this order: polygons, then polylines, then points, then
	 * "_deleted" layers last. Order inside each group is kept.
	 */
	static public boolean deleteLayerSet(){
		
		try{			
			Map _tempMap = new Map();
			Map _delMap = new Map();
			Map _pointmap = new Map();
			Map _Polylinemap = new Map();
			Map _Polygonmap = new Map();
			
			ArrayList<String> _dellist = new ArrayList<String>();
			
			
			for(int i=0; i<MainActivity.map.GetLayerCount()	; i++){	
				
				
				// A layer that throws while being read or sorted is left out of the rebuilt map.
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
			
			// Assigns a new Map object, so code still holding the old reference keeps the old
			// order. An exception before this line leaves MainActivity.map unchanged.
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
	 * Applies style settings by geometry type. Unknown geometry gets polygon settings, and any
	 * other type gets none.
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
}
