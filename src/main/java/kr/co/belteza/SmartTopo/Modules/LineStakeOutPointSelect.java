/*
 * Lets the user tap a line or polygon on the map, stages its vertices, and saves stake-out points
 * made from them at a user-entered interval. A tap starts SelectLineTask, which runs SelectLines
 * off the UI thread to find the feature near the tap. CheckFeatrue then copies that feature's
 * first-segment vertices into list_ResultLinePoint, and ViewPointAdd pops up a menu at the middle
 * vertex. From the menu the user can reverse the vertex order with ChangeWay, or open
 * IntervalDialog, whose accepted interval starts SaveLineStakeOutTask; that task runs
 * LinevertexSetStake and then notifies the GeoEventListener host. list_ResultLinePoint is the
 * state every step reads or replaces, and onMapControlDraw draws it on each redraw, with S and E
 * marking its first and last points.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.Layer;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

/**
*
* 라인 스테이크 아웃 모듈 선 선택 클래스
*
*/

public class LineStakeOutPointSelect extends BaseTool{
	Context mContext;
	MapControl mMapControl;
	GeoEventListener mGeoEventlistener;
	ArrayList<Point3d> list_SelectLine,list_ResultLinePoint; //화면에서 선택시 찍은 포인트 / 변경후 포인트 값
	/**
	 * Candidate features of the current search; after a selection its first entry is the chosen
	 * feature.
	 */
	ArrayList<Feature> Features1;
	/**
	 * Polylines collected by SelectLine; this list is not cleared when a search starts, only at
	 * the end of each onMapControlDraw.
	 */
	ArrayList<Feature> list;
	/**
	 * Point and segment index of the vertex that GetNearestVertexInPolygon last chose, set
	 * together with nearest_vertex.
	 */
	public int nearest_vertex_point_index;
	public int nearest_vertex_segment_index;
	LineStakeoutModules LSM;
	QuickAction qa;
	/**
	 * Set by IntervalDialog and read by LinevertexSetStake; the dialog never starts a save with 0.
	 */
	public double IntervalValue; //인터벌 값
	public Point nearest_vertex; //검색 지점과 가장 가까운 Vertex
	/**
	 * -1 means no vertex has been measured yet, which mathVertex treats as taking the next vertex
	 * unconditionally.
	 */
	public double nearest_vertex_dist; //가장 낮은 서치 값
	Point BasegPoint = null;
	android.graphics.Point gPoint = null;
	/**
	 * Screen-pixel copy of list_ResultLinePoint that onMapControlDraw rebuilds and clears on every
	 * draw, so the drawn line follows pan and zoom.
	 */
	ArrayList<android.graphics.Point> gpolyline = null;
	ArrayList<android.graphics.Point> gpolygon = null;
	ArrayList<BasicVO> StakeSetList; //스테이크아웃할 데이터 리스트값

	/**
	 * Scratch geometry definition reused by the selection methods and CheckFeatrue;
	 * onMapControlDraw resets it to null.
	 */
	GeometryDefine Gdf = null;
	boolean CheckSerchPoint =false;
	/**
	 * Last feature that a selection returned or passed to CheckFeatrue.
	 */
	Feature slectLastFeature =null;

	  /**
	   * context must be an Activity that implements GeoEventListener: the cast here throws
	   * ClassCastException otherwise, and ViewPointAdd casts it to Activity. IntervalValue starts
	   * at 0 until the dialog sets it.
	   */
	  public LineStakeOutPointSelect(Context context,MapControl mapcontrol){
		  mContext = context;
		  mMapControl = mapcontrol;
		  mGeoEventlistener = (GeoEventListener) context;
		  list_SelectLine = new ArrayList<Point3d>();
		  list_ResultLinePoint = new ArrayList<Point3d>();
		  Features1 = new ArrayList<Feature>();
		  list = new ArrayList<Feature>();
		  gpolyline = new ArrayList<android.graphics.Point>();
		  gpolygon = new ArrayList<android.graphics.Point>();
		  slectLastFeature = null;
		  Gdf = null;
		  LSM = new LineStakeoutModules();
		  IntervalValue = 0d;
	  }

	/**
	 * Finds the feature to stake out near screen pixel (x, y) and returns it, or null if none
	 * qualifies. It runs on SelectLineTask's background thread, so it only searches and sets
	 * fields and leaves all view work to the caller. Assigning fresh list_ResultLinePoint and
	 * gpolyline lists drops the previous selection's points.
	 */
	public Feature SelectLines(double x,double y,MapControl map){
		list_ResultLinePoint = new ArrayList<Point3d>();
		gpolyline = new ArrayList<android.graphics.Point>();

		int countfeature = 0;
		boolean checkline=false;
		map.FromPixel((int) x,(int) y);
		Features1.clear();
        // The search radius is 20 times the value GetScale returns; for example, a scale of 0.5
        // gives a radius of 10.
        int displayDPI = 20;
   		double searchRPixel = displayDPI / 1.0;
   		double scale = map.GetScale();
   		double dist = searchRPixel * scale;

		// Linear pixel-to-map conversion over the current extent: with width 1000, extent left 0
		// and right 500, x = 200 gives 200/1000 * 500 + 0 = 100. Y is subtracted from the top
		// because pixel rows grow downward while map Y grows upward.
		double lgt = x/map.getWidth()*(map.GetExtent().GetRight() - map.GetExtent().GetLeft())+map.GetExtent().GetLeft();
        double ltt = map.GetExtent().GetTop() -  y/map.getHeight()*(map.GetExtent().GetTop() - map.GetExtent().GetBottom());
        Point pt = new Point(lgt,ltt);
        ArrayList<Feature> Line = new ArrayList<Feature>(); //검색된 선 피처
        ArrayList<Feature> Gone = new ArrayList<Feature>(); //검색된 면 피처
    	// Layers whose names contain _deleted, _Road_, _Offset_, _point or _polygon are not
    	// searched, and neither are raster or web-map layers.
    	for(int i=0;i<map.GetMap().GetLayerCount();i++){
	    	if(map.GetMap().GetLayer(i).GetName().toString().contains("_deleted")){
	    		continue;
	    	}
	    	if(map.GetMap().GetLayer(i).GetName().toString().contains("_Road_")){
	    		
	    		continue;
	    	}
	    	if(map.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")){
	    		continue;
	    	}
	    	if((map.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) || (map.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap)){
	    		continue;
	    	}
	    	if(map.GetMap().GetLayer(i).GetName().toString().contains("_point")){
	    		continue;
	    	}
	    	if(map.GetMap().GetLayer(i).GetName().toString().contains("_polygon")){
	    		continue;
	    	}
	       	map.GetMap().GetLayer(i).GetName();
	       	FeatureDataSet featuredataset =(FeatureDataSet) map.GetMap().GetLayer(i).GetDataSet();
	       	SpatialFilter sf = null; 
	       	sf = new SpatialFilterNear(pt, dist);
	       	FeatureCursor featureCursor = featuredataset.Search(null,sf);
	        Feature feature =null;
	   		// Only polylines and polygons are kept. checkline stays true from the first line found
	   		// in any layer, so polygons are collected only until a line appears; countfeature
	   		// counts both kinds.
	   		if (featureCursor != null)
		    {
		   	   featureCursor.MoveFirst();
		   	   feature = featureCursor.MoveNext();
		       while (feature != null){
		    	   if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
		    		   countfeature++;
		    		   checkline = true;
		    		   Line.add(feature);
		    	   }else if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon){
		    		   if(checkline == false){
		    		   countfeature++;
		    		   Gone.add(feature);
		    		   }
		    	   } 
				   feature = featureCursor.MoveNext();
		       }	
           }
    	}
    	// The cases are tried in this order: one line, one polygon, several polygons with no line,
    	// several lines.
    	if(countfeature>0){
    		// A single line tagged RefMP or RefBP in field 1 gives no selection. If reading that
    		// field throws, the error is printed and the line is still selected.
    		if(Line.size() == 1){
    			try {
					if(Line.get(0).GetFieldValue(1).GetAsString().equals("RefMP")){
						return null;
					}
					if(Line.get(0).GetFieldValue(1).GetAsString().equals("RefBP")){
						return null;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
    			Features1.clear();
    			Features1.add(Line.get(0));
    			slectLastFeature = Line.get(0);
    			return Line.get(0);
    		}else if(Gone.size() == 1){
    			Features1.clear();
    			Features1.add(Gone.get(0));
    			slectLastFeature = Gone.get(0);
    			return Gone.get(0);
    		}else if(Line.size()<=1){
    			ArrayList<Point> pline = new ArrayList<Point>();
    			ArrayList<Feature> pgone = new ArrayList<Feature>();
    			for(int i=0;i<Gone.size();i++){
    				Feature features = Gone.get(i);
    				try {
						if(features.GetFieldValue(1).GetAsString().equals("RefMP")){
							continue;
						}
						if(features.GetFieldValue(1).GetAsString().equals("RefBP")){
							continue;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
    				Polygon Polygons = (Polygon)features.GetGeometry();
    				Point pts =GetNearestVertexInPolygon(pt, Polygons); 
    				pline.add(pts);
    				pgone.add(features);
    			}
    			// The minimum search keeps the first of equal distances, so distances 5, 3, 3 pick
    			// index 1. If every polygon was skipped, pgone is empty and null is returned.
    			int indexvalue=0;
    			int j = 0;
    			double Min = 0;
    			for(j=0;j< pline.size();j++){
    				double vertex_dist = pt.GetDist(pline.get(j));	
            		if(j==0){
            			Min =vertex_dist;
            			indexvalue = j;
            		}else if(Min > vertex_dist){
            			indexvalue =j;
            			Min =vertex_dist;
            		}
    			}
    			return pgone.isEmpty() ? null : pgone.get(indexvalue);
    			
    		}else{
    			// Two or more lines. Line holds only polylines, so every entry takes the
    			// poly_count branch, featureindex ends at the last line, and that last line is the
    			// one returned.
    			int point_count=0;
    			int poly_count=0;
    			int featureindex =0;
    	        try{
            	for(int i =0;i<Line.size();i++){
        			Feature features = Line.get(i);
        			Gdf = features.GetGeometry().GetGeometryDefine();
        			if(Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
        				if(MainActivity.mainActivity.getString(R.string.dot_msg).equals(features.GetFieldValue(2).GetAsString())){
                           if(features.GetFieldValue(1).GetAsString().equals("RefMP")){
                        	   continue; 
                           }
                           if(features.GetFieldValue(1).GetAsString().equals("RefBP")){
                         	   continue; 
                            }
                           Features1.add(features);
                   	       point_count++;
                     	}
        			}else{
        				poly_count++;
        				featureindex=i;
        			}
        		}
        		if(point_count>1){
        			slectLastFeature = Line.get(0);
        			return Line.get(0);
        			
        		}else if(point_count == 0 && poly_count>0){
        			Features1.clear();
        			Features1.add(Line.get(featureindex));
        		}
        		slectLastFeature = Features1.get(0);
        		return Features1.get(0);
    	        }catch(Exception e){
    	        	
    	        }
    		}
    	}
    	return null;
	}
	
	/**
	 * Scans every vertex of every segment, returns the one closest to searchpoint, and records its
	 * segment and point index. nearest_vertex_dist is reset to -1 first so an earlier search does
	 * not carry over. For a polygon with no vertices, the return is whatever nearest_vertex
	 * already held.
	 */
	public Point GetNearestVertexInPolygon(Point searchpoint, Polygon polygon){
		nearest_vertex_dist = -1;
		
		int segment_index = 0;
		while (segment_index < polygon.GetSegmentCount()){
			int point_index = 0;
			while (point_index < polygon.GetPointCount(segment_index)){
				// 가장 가까운 Vertex로 저장될 수 있으므로 매번 새로 생성
				Point vertex = new Point();
				vertex.SetX(polygon.GetX(segment_index, point_index));
				vertex.SetY(polygon.GetY(segment_index, point_index));
				if (mathVertex(searchpoint, vertex)){
					nearest_vertex_segment_index = segment_index;
					nearest_vertex_point_index = point_index;
				}
				point_index++;
			}
			segment_index++;
		}
		return nearest_vertex;
     }
	
	/**
	 * Makes vertex the new nearest when no distance is recorded yet (-1) or when it is strictly
	 * closer, so ties keep the earlier vertex. Returns whether the nearest was replaced.
	 */
	public boolean mathVertex(Point searchpoint, Point vertex){
		
		double vertex_dist = searchpoint.GetDist(vertex);
		boolean found = false;
		if (nearest_vertex_dist < 0 || vertex_dist < nearest_vertex_dist){
			nearest_vertex_dist = vertex_dist;
			nearest_vertex = vertex;
			found = true;
		}
		return found;
     }
	/**
	 * Same search as SelectLines, but with a 30-pixel radius on mMapControl. It stages the result
	 * itself through CheckFeatrue instead of returning it, and that creates views, so it must run
	 * on the UI thread. Only polylines are kept, and they accumulate in the list field.
	 */
	public void SelectLine(double x,double y){

		int countfeature = 0;
		mMapControl.FromPixel((int) x,(int) y);
		Features1.clear();
        int displayDPI = 30;
   		double searchRPixel = displayDPI / 1.0;
   		double scale = mMapControl.GetScale();
   		double dist = searchRPixel * scale;
		double lgt = x/mMapControl.getWidth()*	(mMapControl.GetExtent().GetRight() - mMapControl.GetExtent().GetLeft())+mMapControl.GetExtent().GetLeft();
        double ltt = mMapControl.GetExtent().GetTop() -  y/mMapControl.getHeight()*(mMapControl.GetExtent().GetTop() - mMapControl.GetExtent().GetBottom());
        Point pt = new Point(lgt,ltt);
    	for(int i=0;i<mMapControl.GetMap().GetLayerCount();i++){
	    	if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_deleted")){
	    		continue;
	    	}
	    	if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Road_")){
	    		
	    		continue;
	    	}
	    	if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")){
	    		continue;
	    	}
	    	if((mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster) || (mMapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap)){
	    		continue;
	    	}
	    	if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_point")){
	    		continue;
	    	}
	    	if(mMapControl.GetMap().GetLayer(i).GetName().toString().contains("_polygon")){
	    		continue;
	    	}
	    	
	       	mMapControl.GetMap().GetLayer(i).GetName();
	       	FeatureDataSet featuredataset =(FeatureDataSet) mMapControl.GetMap().GetLayer(i).GetDataSet();
	       	SpatialFilter sf = null; 
	       	sf = new SpatialFilterNear(pt, dist);
	       	FeatureCursor featureCursor = featuredataset.Search(null,sf);
	        Feature feature =null;

	   		if (featureCursor != null)
		    {
		   	   featureCursor.MoveFirst();
		   	   feature = featureCursor.MoveNext();
		       while (feature != null){
		    	   if(feature.GetGeometry().GetGeometryDefine().GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
		    		   countfeature++;
		    		   list.add(feature);
		    	   }
		           feature = featureCursor.MoveNext();
		       }	
           }
    	}
    	if(countfeature>0){
    		// One line: RefMP and RefBP reference lines are ignored; any other line is staged for
    		// stake-out.
    		if(list.size() == 1){
    			try {
					if(list.get(0).GetFieldValue(1).GetAsString().equals("RefMP")){
						return;
					}
					if(list.get(0).GetFieldValue(1).GetAsString().equals("RefBP")){
						return;
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
    			Features1.clear();
    			Features1.add(list.get(0));
    			slectLastFeature = list.get(0);
    			CheckFeatrue(list.get(0));
    		}else{
    			// Several lines: as in SelectLines, list holds only polylines, so its last entry
    			// is the one staged.
    			int point_count=0;
    			int poly_count=0;
    			int featureindex =0;
    	        try{
            	for(int i =0;i<list.size();i++){
        			Feature features = list.get(i);
        			Gdf = features.GetGeometry().GetGeometryDefine();
        			if(Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
        				if(MainActivity.mainActivity.getString(R.string.dot_msg).equals(features.GetFieldValue(2).GetAsString())){
                           if(features.GetFieldValue(1).GetAsString().equals("RefMP")){
                        	   continue; 
                           }
                           if(features.GetFieldValue(1).GetAsString().equals("RefBP")){
                         	   continue; 
                            }
                           Features1.add(features);
                   	       point_count++;
                     	}
        			}else{
        				poly_count++;
        				featureindex=i;
        			}
        		}
        		if(point_count>1){
        			slectLastFeature = list.get(0);
        			CheckFeatrue(list.get(0));
        			return;
        		}else if(point_count == 0 && poly_count>0){
        			Features1.clear();
        			Features1.add(list.get(featureindex));
        		}
        		slectLastFeature = Features1.get(0);
        		CheckFeatrue(Features1.get(0));
        		return;
    	        }catch(Exception e){
    	        	e.printStackTrace();
    	        }
    		}
    	}
	}
	
	/**
	 * Appends the vertices of segment 0 of a polyline or polygon to list_ResultLinePoint, without
	 * setting z, then opens the action popup. Null and other geometry types do nothing. Because
	 * this method only appends, any points already in the list stay in front. If the segment has
	 * no points, ViewPointAdd throws, and the catch here prints the error.
	 */
	public void CheckFeatrue(Feature feat){
		
		Feature features = feat;
		if(features!= null ){
 	           Gdf = features.GetGeometry().GetGeometryDefine();
 	           try{
	        		if(Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
	        			Polyline Polylines = (Polyline)features.GetGeometry();
        				for (int i = 0 ; i< Polylines.GetPointCount(0);){
		    				Polylines.GetX(0, i);
		    				Polylines.GetY(0, i);
		    				Point3d LinePoint = new Point3d();
		    				LinePoint.setX(Polylines.GetX(0, i));
		    				LinePoint.setY(Polylines.GetY(0, i));
		    				list_ResultLinePoint.add(LinePoint);
		    				i++;
		    			}
		    			ViewPointAdd();
	        		}else if(Gdf.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon){
       		    	   Polygon Polygons = (Polygon)features.GetGeometry();
        				for (int i = 0 ; i< Polygons.GetPointCount(0);){
		    				Polygons.GetX(0, i);
		    				Polygons.GetY(0, i);
		    				Point3d LinePoint = new Point3d();
		    				LinePoint.setX(Polygons.GetX(0, i));
		    				LinePoint.setY(Polygons.GetY(0, i));
		    				list_ResultLinePoint.add(LinePoint);
		    				i++;
		    			}
		    			ViewPointAdd();
	        		}  
 	           }catch(Exception e){
 	        	  e.printStackTrace(); 
 	           }
		}
	}
	
     /**
      * Reverses list_ResultLinePoint in place through a copy, so A, B, C becomes C, B, A, and the
      * next draw shows S and E swapped.
      */
     public void ChangeWay(){
    	 
    	 try{
    		 ArrayList<Point3d> list_Point = new ArrayList<Point3d>();

    		 list_Point.addAll(list_ResultLinePoint);
    	     list_ResultLinePoint.clear();
    		 for(int i=list_Point.size()-1;i>-1;i--){
    			 list_ResultLinePoint.add(list_Point.get(i));
    		 }
    		 Toast.makeText(mContext, mContext.getString(R.string.map_change_way), 300).show();
    	 }catch(Exception e){
    		 Toast.makeText(mContext, mContext.getString(R.string.map_change_way_Error), 300).show();
    	 }
     }
     
     
 	/**
 	 * Runs on SaveLineStakeOutTask's background thread. The staged vertices are kept in
 	 * list_SelectLine, while list_ResultLinePoint is cleared and refilled by getSectionDivideList
 	 * from those vertices and IntervalValue. Returns the save result, or false if any step throws.
 	 */
 	public boolean LinevertexSetStake(){
		boolean checkSave =false;
 		 try{
 			 LineStakeoutModules Line = new LineStakeoutModules();

	         ArrayList<Point3d> list_Point = new ArrayList<Point3d>();
 			 list_Point.addAll(list_ResultLinePoint);
			 list_SelectLine = new ArrayList<Point3d>();
			 list_SelectLine.addAll(list_ResultLinePoint);
 			 list_ResultLinePoint.clear();
 			 Line.getSectionDivideList(list_Point, IntervalValue, list_ResultLinePoint);
	         String Names = FunctionClass.CheckStakeOutLineName();
	         StakeSetList = new ArrayList<BasicVO>();
	    	// Each resulting point becomes one record. With a name part of A, the records are
	    	// LineA_1, LineA_2 and so on, all in group LA; DATA_2 holds y and DATA_3 holds x.
	    	for(int i=0;i<list_ResultLinePoint.size();i++){
	   		   BasicVO sendVO = new BasicVO();
	 	       sendVO.setDATA_1("Line"+Names+"_" + String.valueOf(i+1));
	 	       sendVO.setDATA_2(String.valueOf(list_ResultLinePoint.get(i).y));
	 	       sendVO.setDATA_3(String.valueOf(list_ResultLinePoint.get(i).x));
	 	       sendVO.setDATA_4(String.valueOf(list_ResultLinePoint.get(i).z));
	 		   sendVO.setDATA_5("L"+Names);
	 		   sendVO.setDATA_6(" "); //가이드값은 사용하지 않으므로
	 		   StakeSetList.add(sendVO);
	    	}		
	 	    checkSave =FunctionClass.SaveStakeOutPointList(StakeSetList,"L"+Names);
 		     
 		 }catch(Exception e){
 		;
 		 }
 		return checkSave;
 	}
 	
	/**
	 * Shows the two-item popup (register, reverse) at the screen position of the middle vertex.
	 * The middle index is size/2, except that a two-point line uses its start: 5 points give index
	 * 2, 4 give 2, and 2 give 0. An empty list makes get throw, so onTouchEvent checks the size
	 * first and CheckFeatrue catches the error.
	 */
	public void ViewPointAdd() {
		Point tempPoint = new Point();
		int nMiddleLinePoint;
		if (list_ResultLinePoint.size() == 2) {
			nMiddleLinePoint = 0;
		} else {
			nMiddleLinePoint = list_ResultLinePoint.size() / 2;
		}
		tempPoint.SetX(list_ResultLinePoint.get(nMiddleLinePoint).getX());
		tempPoint.SetY(list_ResultLinePoint.get(nMiddleLinePoint).getY());
		tempPoint.SetZ(list_ResultLinePoint.get(nMiddleLinePoint).getZ());

		double orgX = tempPoint.GetX();
		double orgY = tempPoint.GetY();
		double orgZ = tempPoint.GetZ();
		android.graphics.Point tempGPoint = mMapControl.ToPixel(tempPoint.GetX(), tempPoint.GetY());

		// QuickAction needs an anchor view, so an invisible 100 by 100 button is placed at the
		// vertex pixel in the map's parent, which must be a RelativeLayout. The button is used to
		// show the popup and then removed again.
		Activity mContext = (Activity) this.mContext;
		RelativeLayout pRelativeLayout = (RelativeLayout) mMapControl.getParent();
		Button button = new Button(mContext);
		button.setWidth(100);
		button.setHeight(100);
		button.setX(tempGPoint.x);
		button.setY(tempGPoint.y);
		button.setVisibility(View.INVISIBLE);
		pRelativeLayout.addView(button);
		
		// Only one popup is kept: the previous one is dismissed before qa is replaced.
		if(qa != null) {
			qa.dismiss();
		}

		qa = new QuickAction(button);
		ActionItem[] SelectedPointList = { new ActionItem(), new ActionItem() };

		try {

			// 등록
			SelectedPointList[0].setTitle(mContext.getResources().getString(
					R.string.enrollment));
			// Register only opens IntervalDialog; the save starts when the dialog accepts an
			// interval.
			SelectedPointList[0].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						new IntervalDialog(LineStakeOutPointSelect.this.mContext).show();
						mMapControl.RefreshMapWhenFree();
						qa.dismiss();
					    qa.clearActionItem();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});

			// 방향 바꾸기
			SelectedPointList[1]
					.setTitle(mContext
							.getResources()
							.getString(
									R.string.map_line_add_point_direction_change_msg));
			// Reverse leaves the popup open and requests a redraw so the S and E labels swap.
			SelectedPointList[1].setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						ChangeWay();
						mMapControl.RefreshMapWhenFree(); 
						
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
		for (ActionItem actionitem : SelectedPointList) {
			qa.addActionItem(actionitem);
		}
		qa.show();
		pRelativeLayout.removeView(button);
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) {
		// Only the tap's pixel position is passed on: the search and the popup happen in
		// SelectLineTask, and the superclass result is returned unchanged.
		double X = event.getX();
		double Y = event.getY();
		mMapControl.invalidate();
		
		 new SelectLineTask(X,Y,mapcontrol).execute();
		return super.onSingleTapUp(event, mapcontrol);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event, MapControl mapcontrol) {
		 // When a finger lifts, for example after panning, the popup is rebuilt so it sits at the
		 // middle vertex's new screen position; nothing happens when no points are staged.
		 int act = event.getAction();
		 switch(act){
		 case MotionEvent.ACTION_UP:
		 case MotionEvent.ACTION_POINTER_UP:
			 if(list_ResultLinePoint.size()>0) ViewPointAdd();
		 }
		return super.onTouchEvent(event, mapcontrol);
	}
	
	@Override
	public void onMapControlDraw(Canvas canvas) {
		Bitmap bfPinIcon = BitmapFactory.decodeResource(mContext.getResources(),
				R.drawable.bluedot);
		
		 if(gpolyline.size() !=2 ){
			 
			 // Converts each staged point with ToPixel; when no points are staged, nothing is
			 // drawn.
			 for(int i=0;i<list_ResultLinePoint.size();i++){
					 double x = list_ResultLinePoint.get(i).x;
					 double y = list_ResultLinePoint.get(i).y;
					 android.graphics.Point Pointd = mMapControl.ToPixel(x,y);
					 gpolyline.add(Pointd);
				 }
			 if(gpolyline.size()==0){
			 return ;
			 }

		 Paint paint = new Paint(); 
		 paint.setColor(Color.GREEN); 
		 paint.setStyle(Paint.Style.FILL); 
		 paint.setStrokeWidth(5);
		 // Consecutive points are joined, so n points give n - 1 segments.
		 for(int i=0;i<gpolyline.size();i++){
				 if(i<gpolyline.size()-1){
					 canvas.drawLine(gpolyline.get(i).x, gpolyline.get(i).y, gpolyline.get(i+1).x,  gpolyline.get(i+1).y,paint); 
			    }
			 }
		
		 Paint startpaint = new Paint();
		 startpaint.setColor(Color.RED);
		 startpaint.setTextSize(60);
		 startpaint.setTypeface(Typeface.DEFAULT_BOLD);
		 //캔버스에 S 찍기
		 canvas.drawText("S", gpolyline.get(0).x, gpolyline.get(0).y+80, startpaint);
		 
		  Paint endpaint = new Paint(); 
		  endpaint.setColor(Color.RED); 
		  endpaint.setTypeface(Typeface.DEFAULT_BOLD);
		  endpaint.setTextSize(60);
		 //캔버스에 E 찍기
		 canvas.drawText("E", gpolyline.get(gpolyline.size()-1).x, gpolyline.get(gpolyline.size()-1).y+80, endpaint);
	 }else{
		 // The first and last pixel points are joined directly.
		 Paint paint = new Paint(); 
		 paint.setColor(Color.GREEN); 
		 paint.setStyle(Paint.Style.FILL); 
		 paint.setStrokeWidth(5);
		 canvas.drawLine(gpolyline.get(0).x, gpolyline.get(0).y,  gpolyline.get(gpolyline.size()-1).x, gpolyline.get(gpolyline.size()-1).y,paint); 
	 }
	 	list.clear();
	 	gpolyline.clear();
	 	Gdf =null;
	}
	
	 /**
	  * Shows a progress dialog while LinevertexSetStake runs off the UI thread. On success, it
	  * tells the host either to set the stake-out point or to refresh its list, depending on
	  * Constants.check_Point. A failed save shows no message, and the dialog is dismissed either
	  * way.
	  */
	 private class SaveLineStakeOutTask extends AsyncTask<String, Boolean, Boolean> {
			ProgressDialog pDlg;

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
				pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.map_Save_LineProcessing));
			}

			@Override
			protected Boolean doInBackground(String... params) {

				return LinevertexSetStake();
			}

			@Override
			protected void onPostExecute(Boolean result) {
				super.onPostExecute(result);
				if (Constants.check_Point) {
					if (result) {
						mGeoEventlistener.SetStakeOutPoint();
					}
				} else {
					if (result) {
						mGeoEventlistener.RefreshStakeOutList();
					}
				}

				pDlg.dismiss();

			}
	        
		}
	 
	/**
	 * Asks for the spacing between stake-out points and writes it to the outer class's
	 * IntervalValue. Accepting starts SaveLineStakeOutTask, while cancelling drops the current
	 * selection.
	 */
	public class IntervalDialog extends Dialog implements android.view.View.OnClickListener{
		 GeoEventListener mGeoEventListener;
		 View mView;
		 EditText edt_line_point_interval;
		 Button btn_line_point_interval_ok,btn_line_point_cancel;
			
		 public IntervalDialog(Context context) {
			super(context);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			super.setContentView(R.layout.line_stakeout_interval_dialog);
			IntiView();
		}

		public void IntiView() {
		    edt_line_point_interval = (EditText) this.findViewById(R.id.edt_line_point_interval);
		    btn_line_point_interval_ok = (Button) this.findViewById(R.id.btn_line_point_interval_ok);
		    btn_line_point_cancel = (Button) this.findViewById(R.id.btn_line_point_cancel);

			btn_line_point_interval_ok.setOnClickListener(this);
			btn_line_point_cancel.setOnClickListener(this);
		}
		 
		@Override
		public void onClick(View v) {
		  switch(v.getId()){
		  case R.id.btn_line_point_interval_ok: 
			   // Rejects more than three decimals: 1.2345 splits into 1 and 2345 and is refused,
			   // 1.25 passes, and 1. splits into a single part, so the check is skipped.
			   if(edt_line_point_interval != null){
				 if(!edt_line_point_interval.getText().toString().equals("")){			  
				  String strInterval = edt_line_point_interval.getText().toString();
				  if(strInterval.contains(".")){
					  String[] arrayInterval = strInterval.split("\\.");
					  if(arrayInterval.length == 2){
						  if(arrayInterval[1].length() > 3){
						   Toast.makeText(mContext, mContext.getString(R.string.map_line_add_interval_Error_msg_two), 300).show();
						   break;
						  }
					  }
				  }
				 }
			   }
			   // An empty field and a parse failure show the same interval error. A parsed 0 is
			   // refused with its own message; negative values pass this check.
			   if(!edt_line_point_interval.getText().toString().equals("") && !edt_line_point_interval.getText().toString().equals(null)){
			    try{
			     IntervalValue = Double.valueOf(edt_line_point_interval.getText().toString());
			    }catch(Exception e){
			     Toast.makeText(mContext, mContext.getString(R.string.map_line_add_Interval_Error_msg), 300).show();
			     break;
			    }
			    if(IntervalValue != 0 && IntervalValue != 0){
			    	 new SaveLineStakeOutTask().execute();
			         dismiss();
			    }else{
			     Toast.makeText(mContext, mContext.getString(R.string.map_zerovalue_Error), 300).show();
			    }
			   }else{
			    Toast.makeText(mContext, mContext.getString(R.string.map_line_add_Interval_Error_msg), 300).show();
			   }
			 break;
		    case R.id.btn_line_point_cancel: 
			   // Cancel clears the staged points and pixels, so the next draw shows no line;
			   // Register has already dismissed the popup.
			   gpolyline = new ArrayList<android.graphics.Point>();
			   Features1.clear();
		   	   list_ResultLinePoint = new ArrayList<Point3d>();
		   	   dismiss();
		   	   break;
		  }
		}
		
	}
	
	/**
	 * Dismisses any open popup, shows a progress dialog and runs SelectLines in the background.
	 * Back on the UI thread it redraws and stages the found feature with CheckFeatrue, which
	 * creates views and so cannot run in doInBackground. A null result shows a different message
	 * instead.
	 */
	private class SelectLineTask extends AsyncTask<String, Feature, Feature> {
		MapControl mMap;
		ProgressDialog pDlg;
		double X;
		double Y;
		public SelectLineTask(double X,double Y,MapControl map) {
			this.X = X;
			this.Y = Y;
			mMap = map;
		
		}

		@Override
		protected void onPreExecute() {
			// The previous popup is closed before the new search starts.
			if(qa != null) {
			qa.dismiss();
			qa =null;
			}
			super.onPreExecute();
			pDlg = ProgressDialog.show(mContext, "", mContext.getString(R.string.map_get_LineProcessing));
		}

		@Override
		protected Feature doInBackground(String... params) {
			
			Feature fe = SelectLines(X, Y, mMap);
			return fe;
		}

		@Override
		protected void onPostExecute(Feature result) {
			super.onPostExecute(result);
			if(result != null){
				mMapControl.RefreshMapWhenFree();
				CheckFeatrue(result);
				Toast.makeText(mContext, mContext.getString(R.string.map_SearchLine_Finish), 300).show();
			}else{
				Toast.makeText(mContext, mContext.getString(R.string.map_SearchLine_Message), 300).show();
			}
			pDlg.dismiss();

		}


	}
}
