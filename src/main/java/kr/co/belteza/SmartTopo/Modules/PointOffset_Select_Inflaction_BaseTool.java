/*
 * Measures the X and Y offset on a map between a chosen point feature and the nearest vertex of a
 * line or area feature. The first tap searches point layers near the tap and fixes a benchmark
 * point, either directly or through a popup list when several points are hit. Later taps search
 * the remaining feature layers and snap to the closest vertex. The difference between the two
 * positions is then sent to the hosting context as a Bundle. boolFirstPoint picks which stage a
 * tap runs, and benchmarkPoint and serchPoint are shared with the drawing code, which marks both
 * positions.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class PointOffset_Select_Inflaction_BaseTool extends BaseTool {
  
  
  
  /**
   * Bundle keys under which calculationPoint sends the X and Y differences to the listener.
   */
  public static final String TAG_X = "X";
  public static final String TAG_Y = "Y";
  
	/**
	 * The context must implement GeoEventListener, because the constructor casts it to one.
	 */
	Context mCtx;
	MapControl m_mapcontrol;
	/**
	 * Features hit by the latest tap search; each save method clears it first, and the popup click
	 * handler reads from it later by index.
	 */
	ArrayList<Feature> selectFeatureList;
	android.graphics.Point pixelPoint;
	
	/**
	 * Becomes true once a benchmark is chosen; from then on every tap is routed to
	 * saveSecondPoint.
	 */
	boolean boolFirstPoint = false;
	
	Feature selectFeature;
	Point selectPoint;
	
	/**
	 * The benchmark is the point feature picked by the first tap; serchPoint is the vertex snapped
	 * to by a later tap.
	 */
	Point benchmarkPoint;
	Point serchPoint;
	
	Feature benchmarkFeature;
	Feature serchFeature;
	
	GeoEventListener mGeoEventListener;
	public PointOffset_Select_Inflaction_BaseTool(Context mains , MapControl m_MapControl) {
			mCtx = mains;
			m_mapcontrol = m_MapControl;
			selectFeatureList = new ArrayList<Feature>();
			// A context that does not implement GeoEventListener throws ClassCastException here.
			mGeoEventListener = ((GeoEventListener)mains);
			m_mapcontrol.RefreshMapWhenFree();
	}
	
	/**
	 * Reports the offset as search minus benchmark: a benchmark at (100, 200) and a search point
	 * at (103, 196) give X = 3 and Y = -4. If either point is missing, both values are sent as 0.
	 */
	public void calculationPoint(){
	  Bundle bundle = new Bundle();
	  double doubPoint_X = 0;
	  double doubPoint_Y = 0;
	  if(benchmarkPoint != null && serchPoint != null){
	     doubPoint_X = serchPoint.GetX() - benchmarkPoint.GetX();
	     doubPoint_Y = serchPoint.GetY() - benchmarkPoint.GetY();
	  }
	  bundle.putDouble(TAG_X, doubPoint_X);
	  bundle.putDouble(TAG_Y, doubPoint_Y);
	  mGeoEventListener.sendPointOffsetData(bundle);
	}
	
	
	/**
	 * Collects the vertices of every polyline or polygon in the list, reading only part or ring 0
	 * of each shape and copying X, Y and Z into new Points. Features of other geometry types add
	 * nothing, so an all-point list returns an empty list.
	 */
	public ArrayList<Point> SearchVertex(ArrayList<Feature> lastfeature)
	{
		ArrayList<Point> SearchP = new ArrayList<Point>();
		 
		for(int a = 0 ; a < lastfeature.size() ; a++){
			   		//선, polygon일 경우 geometry 꼭짓점 데이터 얻어내기
				 GeometryDefine get = lastfeature.get(a).GetGeometry().GetGeometryDefine();
				 Feature lastfeature2 = lastfeature.get(a);
				
				 if(get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline)
				 {
						Point pPoint;
						Polyline mPolyline = (Polyline) lastfeature2.GetGeometry();
						for(int m = 0 ; m < mPolyline.GetPointCount(0) ; m++){				
							pPoint = new Point();
							pPoint.SetX(mPolyline.GetX(0,m));
							pPoint.SetY(mPolyline.GetY(0,m));
							pPoint.SetZ(mPolyline.GetZ(0,m));
							SearchP.add(pPoint);
						}
				 }
				 else if(get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon)
				 {
						Point pPoint;
						Polygon mPolygon = (Polygon) lastfeature2.GetGeometry();
						for(int m = 0 ; m < mPolygon.GetPointCount(0) ; m++){				
							pPoint = new Point();
							pPoint.SetX(mPolygon.GetX(0,m));
							pPoint.SetY(mPolygon.GetY(0,m));
							pPoint.SetZ(mPolygon.GetZ(0,m));
							SearchP.add(pPoint);
						}
				 }
				
				
				 
					
				
			}			
		return SearchP;
	}
	
	/**
	 * Resolves selectFeatureList into one point. It returns false when the list is empty, when the
	 * only hit has a rejected type, or when an exception occurs. With several hits it opens a
	 * popup and returns true at once, while selectPoint is still null, so the caller's null check
	 * does nothing and the click handler sets the benchmark itself.
	 */
	public boolean selectPoint(){
	    boolean boolChekState = true; 
	    // Cleared first so that the caller never reuses a point left over from an earlier tap.
	    selectPoint = null;
	    try{
          if(selectFeatureList.size() > 0){
              if(selectFeatureList.size() > 1){
                // The first hit only anchors the popup on screen; its geometry is assumed to be a
                // Point, and a failed cast is caught by the outer handler.
                Point tempPoint = (Point)selectFeatureList.get(0).GetGeometry();
                android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(),  tempPoint.GetY());
                 
                RelativeLayout pRelativeLayout = (RelativeLayout) m_mapcontrol.getParent();
                
                // An invisible 100 by 100 button placed at the first hit's pixel position gives
                // QuickAction a view to attach to.
                Button button = new Button(mCtx);
                button.setWidth(100); button.setHeight(100);
                button.setX(tempGPoint.x);
                button.setY(tempGPoint.y);
                button.setVisibility(View.INVISIBLE);
                pRelativeLayout.addView(button);
                         
                final QuickAction qa = new QuickAction(button);     
                ActionItem[] DeletePointList = new ActionItem[selectFeatureList.size()];
                         
                for(int i=0;i<selectFeatureList.size();i++){
                    DeletePointList[i] = new ActionItem();
                    String PointName = null;
                    try{
                      // Each item is titled with field 0 of its feature and stores a 1-based
                      // index, so the third feature gets "3".
                      PointName = selectFeatureList.get(i).GetFieldValue(0).GetAsString();
                      DeletePointList[i].setTitle(PointName);
                      DeletePointList[i].setIndex(String.valueOf(i+1));
                      
                      // The listener finds the chosen feature again from the index text in the
                      // clicked row, not from a captured loop variable.
                      DeletePointList[i].setOnClickListener(new View.OnClickListener() {      
                      @Override
                          public void onClick(View v) {
                                try {
                                      LinearLayout va = (LinearLayout)v;
                                      TextView TXT_CODE = (TextView)va.findViewById(R.id.title);
                                      TextView TXT_INDEX = (TextView)va.findViewById(R.id.txt_ListIdx);
                                      
                                      String CODENAME = TXT_CODE.getText().toString();
                                      String StrIndex = TXT_INDEX.getText().toString();
                                      String INDEX = StrIndex;
                                        
                                      Toast.makeText(mCtx, CODENAME+mCtx.getResources().getString(R.string.point_choice), Toast.LENGTH_SHORT).show();      
                                                
                                      qa.dismiss();
                                        
                                      // Turns the 1-based label back into a list position, so "3"
                                      // selects element 2.
                                      int ChoiceFeature = Integer.valueOf(INDEX) - 1;
                                      Feature featur = selectFeatureList.get(ChoiceFeature);
                                        
                                      try 
                                      {
                                            // Field 2 holds the point's type; a match with either
                                            // resource string rejects the point and clears the
                                            // list. If reading the field throws, the point is
                                            // still accepted.
                                            String Info = featur.GetFieldValue(2).GetAsString();
                                            if(mCtx.getResources().getString(R.string.pointoffset_resultsmyeonjeom).equals(Info)
                                                || mCtx.getResources().getString(R.string.pointoffset_jeommyeon).equals(Info))
                                            {
                                                Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_gon), Toast.LENGTH_SHORT).show();
                                                m_mapcontrol.RefreshMapWhenFree();
                                                selectFeatureList.clear();
                                                return;
                                            }
                                      }
                                      catch(Exception ee) {
                                          ee.printStackTrace();
                                      }
                                      
                                      
                                      
                                      // Picking from the popup ends the first stage here, because
                                      // selectPoint has already returned to saveFirstPoint.
                                      selectPoint = (Point)featur.GetGeometry(); 
                                      if(selectPoint != null){
                                          boolFirstPoint = true;
                                          benchmarkPoint = selectPoint;
                                      }
                                      m_mapcontrol.invalidate();  
                                      selectFeature = featur;
                                            
                                      qa.clearActionItem();
                                          
                                } 
                                catch (Exception ee) 
                                {
                                      ee.printStackTrace();
                                        
                                }
                           }//onClick
                      });
                    }
                    catch (Exception e) {
                       // A feature whose field read fails makes the method return false, but its
                       // partly filled item is still added to the popup.
                       e.printStackTrace();
                       boolChekState = false;
                    }
                    qa.addActionItem(DeletePointList[i]);
                }
                
                qa.show();
                // The anchor button is removed right after show is called.
                pRelativeLayout.removeView(button);
            }
            else{
                try {
                    // The single-hit path applies the same type check as the popup handler, but it
                    // reports the result through the return value.
                    String Info = selectFeatureList.get(0).GetFieldValue(2).GetAsString();
                    if(mCtx.getResources().getString(R.string.pointoffset_resultsmyeonjeom).equals(Info)
                            || mCtx.getResources().getString(R.string.pointoffset_jeommyeon).equals(Info))
                     {
                            Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_gon), Toast.LENGTH_SHORT).show();
                            m_mapcontrol.RefreshMapWhenFree();
                            selectFeatureList.clear();
                            boolChekState = false;
                     }
                    else{
                        selectPoint = (Point)selectFeatureList.get(0).GetGeometry();
                        selectFeature = selectFeatureList.get(0);
                        boolChekState = true;
                        
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    boolChekState = false;
                }
             }
          }
          else{
              Toast.makeText(mCtx, mCtx.getResources().getString(R.string.MSG_ANY_POINT_NOT_SELECTED), Toast.LENGTH_LONG).show();
              boolChekState = false;
          } 
	  }
      catch(Exception e){
          e.printStackTrace();
          boolChekState = false;
      }
	  return boolChekState;
    
	}
	
	
	
	/**
	 * Converts the tap to map coordinates and searches within 30 pixels scaled by the map scale; a
	 * scale of 0.5 gives a radius of 15. Only layers whose names contain "_point" and none of
	 * "_deleted", "_Road_" or "_Offset_" are searched. Each hit is gathered into
	 * selectFeatureList, and selectPoint then chooses the benchmark from that list.
	 */
	public void saveFirstPoint(double x , double y){
	    Point pt = m_mapcontrol.FromPixel( (int)x, (int)y); 
        
        // Cleared before the search, so a failed selection leaves no benchmark drawn.
        benchmarkPoint = null;
        
        double scale = m_mapcontrol.GetScale();
        
        int searchRPixel = 30;
        double dist = (double) searchRPixel * scale;
        
        int countfeature = 0;
        selectFeatureList.clear();
        
        
        for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++)
        {
           if (!m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
                    .contains("_point")) {
                continue;
            }
            if (m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
                    .contains("_deleted")) {
                continue;
            }
            if (m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
                    .contains("_Road_")) {
                continue;
            }
          if (m_mapcontrol.GetMap().GetLayer(i).GetName().toString()
                    .contains("_Offset_")) {
                continue;
            }
          FeatureDataSet featuredataset = (FeatureDataSet)m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
          
          SpatialFilter sf = new SpatialFilterNear(pt, dist);
          FeatureCursor featureCursor = featuredataset.Search(null, sf);
          
          if(featureCursor != null){
              featureCursor.MoveFirst();
              
              // Every feature that MoveNext returns is collected until it returns null.
              Feature feature = featureCursor.MoveNext();
          
              while(feature != null){
                  countfeature ++;
                  selectFeatureList.add(feature);
                  feature = featureCursor.MoveNext();
              }
          }
        }
           if(selectPoint() == false){ 
               return;
           }
           // Stays null when the popup path was taken, so the benchmark is set here only for a
           // single direct hit.
           if(selectPoint != null) {
               
                boolFirstPoint = true;
                benchmarkPoint = selectPoint;
           }
	}
	/**
	 * Snaps the second tap to the nearest vertex in layers that are not point layers and whose
	 * names contain neither "_polyline" nor "_polygon". The same 30-pixel radius as saveFirstPoint
	 * is used. It shows a warning when nothing was found, and serchPoint is left null in that
	 * case.
	 */
	public void saveSecondPoint(double x , double y){
	    
	    
	    
	    Point pt = m_mapcontrol.FromPixel( (int)x, (int)y); 
        
        serchPoint = null;
        
        double scale = m_mapcontrol.GetScale();
        
        int searchRPixel = 30;
        double dist = (double) searchRPixel * scale;
        
        ArrayList<Point> arrayPointSet = new ArrayList<Point>();
        ArrayList<Feature> arrayFeatureSet = new ArrayList<Feature>();
        selectFeatureList.clear();
        
        
        for (int i = 0; i < m_mapcontrol.GetMap().GetLayerCount(); i++)
        {
           // A layer that is not a FeatureLayer fails the cast and is skipped.
           FeatureLayer flayer = null;
              try 
              {
                  flayer = (FeatureLayer) m_mapcontrol.GetMap().GetLayer(i);
              } 
              catch (Exception e) 
              {
                  continue;
              }
              if(flayer.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint
                      || flayer.GetName().toString().contains("_polyline")
                      || flayer.GetName().toString().contains("_polygon")
                          || flayer.GetName().toString().contains("_Road_polyline")) {
                      continue;
              }
          
          
            
          FeatureDataSet featuredataset = (FeatureDataSet)m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
          
          SpatialFilter sf = new SpatialFilterNear(pt, dist);
          FeatureCursor featureCursor = featuredataset.Search(null, sf);
          if(featureCursor != null){
              featureCursor.MoveFirst();
              
              Feature feature = featureCursor.MoveNext();
          
              while(feature != null){
                  Feature lastfeature = feature;
                  arrayFeatureSet.add(lastfeature);
                  Point pPoint = null;
                  // Nearest points on the geometries are gathered, but the list is replaced below
                  // by vertices, so these values serve only to make the size check non-zero.
                  pPoint =pt.GetNearestPoint(lastfeature.GetGeometry());
                  arrayPointSet.add(pPoint);
                  feature = featureCursor.MoveNext();
              }
          }
          if(arrayPointSet.size()>0){
              // Both lists build up across layers, so each layer with hits recomputes the nearest
              // vertex over every feature seen so far. An empty vertex list leaves serchPoint as
              // it was.
              arrayPointSet = SearchVertex(arrayFeatureSet);
              
              double temp_dist = 0.0;
              
              if(arrayPointSet.size() ==  1){
                  serchPoint = arrayPointSet.get(0);
              }
              else if(arrayPointSet.size() > 1){
                  int nearest_idx = 0;
                  double nearest_dist = pt.GetDist(arrayPointSet.get(0));
                  // This is a linear scan for the smallest distance, and ties keep the earlier
                  // vertex. For a tap at (0, 0) with vertices (3, 4) and (1, 1), the distances are
                  // 5 and about 1.41, so index 1 wins.
                  for(int a= 1; a<arrayPointSet.size() ; a++){
                      temp_dist = pt.GetDist(arrayPointSet.get(a));
                      if(temp_dist < nearest_dist){
                          nearest_dist = temp_dist;
                          nearest_idx = a;
                      }
                  }
                  serchPoint = arrayPointSet.get(nearest_idx)
                          ;
              }
          }
        }	
        
        if(serchPoint == null){
            Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_inflecation) , Toast.LENGTH_SHORT).show();
        }
	}
	/**
	 * Draws only once a benchmark exists: a circle icon at the benchmark, and a crosshair at the
	 * search point, or over the benchmark while no search point is set. The guide-text flag is
	 * true while the second point is still missing.
	 */
	@Override
	public void onMapControlDraw(Canvas canvas) 
	{
		Paint paint = new Paint();
        if(benchmarkPoint != null){
            
            Bitmap gps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);
                paint.setColor(Color.BLUE); 
                android.graphics.Point ptlocation = m_mapcontrol.ToPixel(benchmarkPoint.GetX(), benchmarkPoint.GetY());
                // Subtracting half the bitmap size centres the icon; a 40-pixel icon at pixel
                // (200, 300) is drawn from (180, 280).
                canvas.drawBitmap(gps_location, (float)ptlocation.x - gps_location.getWidth()/2, (float)ptlocation.y - gps_location.getHeight()/2, paint);  
                
            if(serchPoint !=null){
            
                Bitmap Secondgps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.bluecrosshair);
                Paint Secondpaint = new Paint();
                    paint.setColor(Color.BLUE); 
                    android.graphics.Point Secondptlocation = m_mapcontrol.ToPixel(serchPoint.GetX(), serchPoint.GetY());
                    canvas.drawBitmap(Secondgps_location, (float)Secondptlocation.x - Secondgps_location.getWidth()/2, (float)Secondptlocation.y - Secondgps_location.getHeight()/2, Secondpaint);
                    
                    mGeoEventListener.changeGuideText(1, false);
            }
            else{
                Bitmap Secondgps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.bluecrosshair);
                canvas.drawBitmap(Secondgps_location, (float)ptlocation.x - Secondgps_location.getWidth()/2, (float)ptlocation.y - Secondgps_location.getHeight()/2, paint);
                
                mGeoEventListener.changeGuideText(1, true);
            }
            // The base drawing runs only when a benchmark exists, because this call sits inside
            // the check.
            super.onMapControlDraw(canvas);
        }
		
	}

	/**
	 * Taps use screen pixel coordinates, which the save methods convert to map coordinates.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) 
	{
		 double X = event.getX();
         double Y = event.getY();
         
         if(!boolFirstPoint)
         {
             saveFirstPoint(X , Y);
         }
         else{
             
             
            saveSecondPoint(X , Y);
            
            // Runs after every later tap, even when no vertex was found; in that case the listener
            // receives 0 for both offsets.
            calculationPoint();
            
         }	
         // Requests a redraw so that the markers reflect the points chosen by this tap.
         m_mapcontrol.invalidate();
         
		return super.onSingleTapUp(event, mapcontrol);
	}

	
	
	
}
