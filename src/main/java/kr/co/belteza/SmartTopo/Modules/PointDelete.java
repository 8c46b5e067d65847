/*
 * Implements a map tool that deletes one feature picked by a tap on a visible point, polyline or
 * polygon layer, after the user confirms. A tap runs GetTouchPointDelete, which searches those
 * layers near the touch and chooses a feature. The choice is made directly, or through a
 * QuickAction popup when several eligible points are hit. ColorCheckFeatrue then caches the
 * feature's name, geometry type and pixel coordinates in shared fields and raises CheckMessage, so
 * the next onMapControlDraw paints a highlight and opens a confirmation dialog once, guarded by
 * ChecAlert. Confirming calls DeleteFeature on Features1.get(0), which removes the feature in an
 * edit session and, for points, AddTheDeletePoint records a copy in a hidden per-group
 * "_point_deleted" layer; both Delete and Cancel reset the shared selection state.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.ActionItem;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.QuickAction;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.GeometryDefine;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.Layer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.system.data.DataString;
import mapwork.swift.tools.AddDataCommand;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.FullViewCommand;

public class PointDelete extends BaseTool{
	
	Point BasegPoint = null;
	/**
	 * Screen-pixel position of the selected point feature, set by ColorCheckFeatrue or
	 * ColorCheckFeatrueAll and used to centre the circle icon when drawing.
	 */
	android.graphics.Point gPoint = null;
	/**
	 * Pixel vertices of part 0 of the selected polyline or polygon; ColorCheckFeatrue appends to
	 * them, and Delete or Cancel replaces them with new empty lists.
	 */
	ArrayList<android.graphics.Point> gpolyline = null,gpolygon = null;
    /**
     * Text of field 0 of the selected feature, quoted inside the confirmation message.
     */
    String Name = null;
	MapControl m_map;
	/**
	 * CheckMessage true means a feature is selected and onMapControlDraw must highlight it;
	 * ChecAlert true means the dialog for this selection is already open, so later redraws do not
	 * open another.
	 */
	Boolean  CheckMessage , ChecAlert;
	/**
	 * Context used for resources, toasts and dialog builders; the multi-point path also casts it
	 * to Activity.
	 */
	Context Podel = null;
	/**
	 * Selection candidates; element 0 is the feature that the Delete button removes.
	 */
	ArrayList<Feature> Features1= null;
	/**
	 * Every feature found by the last tap search, across all layers that were searched.
	 */
	ArrayList<Feature> list= null;
	/**
	 * Geometry definition of the last feature examined; its type picks the drawing branch and
	 * decides how DeleteFeature and AddTheDeletePoint choose layers.
	 */
	GeometryDefine df = null;
	/**
	 * Last canvas passed to onMapControlDraw, kept so ColorCheckFeatrueAll can draw outside the
	 * draw callback.
	 */
	Canvas canvas_a = null;
    /**
     * Starts with no selection and empty lists; map is the control used for searching, pixel
     * conversion and refreshing.
     */
    public PointDelete(Context mains,MapControl map) {
	    m_map = map;
	    CheckMessage = false;
	    ChecAlert=false;
	    BasegPoint = null;
	    Podel = mains;
	    Features1 = new ArrayList<Feature>();
	    list = new ArrayList<Feature>();
	    gpolyline = new ArrayList<android.graphics.Point>();
	    gpolygon = new ArrayList<android.graphics.Point>();
	  
    }
	    	
    /**
     * Runs on every map redraw and draws nothing unless CheckMessage is set. For the selected type
     * it paints a highlight, and on the first draw after a selection it builds a non-cancelable
     * confirm dialog. A second type test below then paints the highlight again.
     */
    @Override
    public void onMapControlDraw(Canvas canvas) {

			canvas_a = canvas;
			Paint p = new Paint();
			Bitmap gps_location = BitmapFactory.decodeResource(Podel.getResources(), R.drawable.icon_circle);
			if(CheckMessage){

				String titleName= null;
				if(df.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint){
					
					p = new Paint();
					p.setColor(Color.BLUE);
					// Subtracting half the bitmap size centres the icon on the point; for a 40x40
					// icon at pixel (200,300) the top-left corner lands at (180,280).
					canvas_a.drawBitmap(gps_location, (float)gPoint.x-gps_location.getWidth()/2, (float)gPoint.y-gps_location.getHeight()/2, p);
					titleName = "_point";
				    String MessageLine = Podel.getResources().getString(R.string.delete_point)+" '"+Name+"' "+Podel.getResources().getString(R.string.delete_pointmsg);
					// ColorCheckFeatrue resets ChecAlert for each new selection, so only the first
					// redraw after it reaches the dialog code.
					if(!ChecAlert){
						AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(Podel);  
						alert_pointgiveup.setMessage(MessageLine)
						   .setCancelable(false)
						   .setPositiveButton(Podel.getResources().getString(R.string.Delete),new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int id) {
							   String title = "_point";
							   // Deletes the selected feature with the "_point" suffix, which
							   // DeleteFeature appends to field 1 to name the target layer;
							   // DeleteFeature then clears the selection state.
							   DeleteFeature(title, Features1.get(0));
							   m_map.RefreshMapWhenFree();
						   }
						   })
						   .setNegativeButton(Podel.getResources().getString(R.string.Cancel),new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int id) {
							   // Cancel lowers both flags and swaps in empty lists, so the next
							   // redraw paints nothing and the next tap starts from a clean
							   // selection.
							   CheckMessage = false;
							   ChecAlert=false;
							   Features1 = new ArrayList<Feature>();
							   list = new ArrayList<Feature>();
							   gpolyline = new ArrayList<android.graphics.Point>();
							   gpolygon = new ArrayList<android.graphics.Point>();
							   m_map.RefreshMapWhenFree();
						    }
						   });
					AlertDialog alert = alert_pointgiveup.create(); 
					alert.show();
					ChecAlert=true;
					}

				}else if(df.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
				    Paint	Select_paint;
				    Select_paint = new Paint();
				    Select_paint.setColor(Color.RED);
				    Select_paint.setStyle(Style.FILL);
				    Select_paint.setStrokeWidth(3);
					// Only the segment between the first two entries of gpolyline is highlighted,
					// so this needs at least two vertices in the list.
					canvas.drawLine(gpolyline.get(0).x, gpolyline.get(0).y,gpolyline.get(1).x, gpolyline.get(1).y, Select_paint);
					titleName = "_polyline";
					    String MessageLine = Podel.getResources().getString(R.string.delete_line)+" '"+Name+"' "+Podel.getResources().getString(R.string.delete_linemsg);
						if(!ChecAlert){
							AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(Podel);  
							alert_pointgiveup.setMessage(MessageLine)
							   .setCancelable(false)
							   .setPositiveButton(Podel.getResources().getString(R.string.Delete),new DialogInterface.OnClickListener() {
							   public void onClick(DialogInterface dialog, int id) {
								   String title = "_polyline";
								   // Same confirmation flow as the point branch, with the
								   // "_polyline" suffix passed to DeleteFeature.
								   DeleteFeature(title, Features1.get(0));
								   m_map.RefreshMapWhenFree();
							   }
							   })
							   .setNegativeButton(Podel.getResources().getString(R.string.Cancel),new DialogInterface.OnClickListener() {
							   public void onClick(DialogInterface dialog, int id) {
								   CheckMessage = false;
								   ChecAlert=false;
								   Features1 = new ArrayList<Feature>();
								   list = new ArrayList<Feature>();
								   gpolyline = new ArrayList<android.graphics.Point>();
								   gpolygon = new ArrayList<android.graphics.Point>();								   
								   m_map.RefreshMapWhenFree();
							    }
							   });
						AlertDialog alert = alert_pointgiveup.create(); 
						alert.show();
						ChecAlert=true;
						}
				}
				else if(df.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon){
					int PointArrSize=0;
					Paint	Select_paint;
		            android.graphics.Point Gpoint;
		            Select_paint = new Paint();
		            Select_paint.setColor(Color.RED);
		            Select_paint.setStyle(Style.FILL);
		            Select_paint.setStrokeWidth(3);
		        	// The path starts at the first vertex with moveTo and extends through the rest
		        	// with lineTo; with Style.FILL, drawPath fills the region that the outline
		        	// encloses.
		        	PointArrSize = gpolygon.size();
		        	Path path = new Path();
		        	for(int i = 0 ;i<PointArrSize;i++){
		        	    Gpoint = m_map.ToPixel((double)gpolygon.get(i).x,(double)gpolygon.get(i).y);
		        	    if(i==0) path.moveTo(Gpoint.x, Gpoint.y);
		        	    else path.lineTo(Gpoint.x, Gpoint.y);
		            	}
                 	
		        	canvas.drawPath(path, Select_paint);
					titleName = "_polygon";
					String MessageLine = Podel.getResources().getString(R.string.delete_gon)+" '"+Name+"' "+Podel.getResources().getString(R.string.delete_gonmsg);
					if(!ChecAlert){
						AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(Podel);  
						alert_pointgiveup.setMessage(MessageLine)
						   .setCancelable(false)
						   .setPositiveButton(Podel.getResources().getString(R.string.Delete),new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int id) {
							   String title = "_polygon";
							   // Same confirmation flow, with the "_polygon" suffix passed to
							   // DeleteFeature.
							   DeleteFeature(title, Features1.get(0));
							   m_map.RefreshMapWhenFree();
						   }
						   })
						   .setNegativeButton(Podel.getResources().getString(R.string.Cancel),new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int id) {
							   CheckMessage = false;
							   ChecAlert=false;
							   Features1 = new ArrayList<Feature>();
							   list = new ArrayList<Feature>();
							   gpolyline = new ArrayList<android.graphics.Point>();
							   gpolygon = new ArrayList<android.graphics.Point>();								   
							   m_map.RefreshMapWhenFree();
						    }
						   });
					AlertDialog alert = alert_pointgiveup.create(); 
					alert.show();
					ChecAlert=true;
					}
				}
				else
					return;
				
				// This second pass repeats the highlight on every redraw; here the polygon path
				// uses the gpolygon entries directly as canvas coordinates.
				if(df.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint){
					
					p = new Paint();
					p.setColor(Color.BLUE);
					canvas_a.drawBitmap(gps_location, (float)gPoint.x-gps_location.getWidth()/2, (float)gPoint.y-gps_location.getHeight()/2, p);
					String MessageLine = Podel.getResources().getString(R.string.delete_point)+" '"+Name+"' "+Podel.getResources().getString(R.string.delete_pointmsg);
					
					}else if(df.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
					    Paint	Select_paint;
					    Select_paint = new Paint();
					    Select_paint.setColor(Color.RED);
					    Select_paint.setStyle(Style.FILL);
					    Select_paint.setStrokeWidth(3);
						canvas.drawLine(gpolyline.get(0).x, gpolyline.get(0).y,gpolyline.get(1).x, gpolyline.get(1).y, Select_paint);
					    String MessageLine = Podel.getResources().getString(R.string.delete_line)+" '"+Name+"' "+Podel.getResources().getString(R.string.delete_linemsg);							
					}
					else if(df.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon){
						int PointArrSize=0;
						Paint	Select_paint;
			            Select_paint = new Paint();
			            Select_paint.setColor(Color.RED);
			            Select_paint.setStyle(Style.FILL);
			            Select_paint.setStrokeWidth(3);
			        	PointArrSize = gpolygon.size();
			        	Path path = new Path();
			        	for(int i = 0 ;i<PointArrSize;i++){
			        	    if(i==0) path.moveTo((float)gpolygon.get(i).x, (float)gpolygon.get(i).y);
			        	    else path.lineTo((float)gpolygon.get(i).x, (float)gpolygon.get(i).y);
			            	}
	                 	
			        	canvas.drawPath(path, Select_paint);
					}
				else
					return;		
			}

    }	   
    
        
	/**
	 * Takes the tap position in view pixels and runs the search and selection. It then invalidates
	 * the map so onMapControlDraw paints the highlight and dialog, and passes the event on to the
	 * base tool.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e, MapControl sender) {
		double X = e.getX();
		double Y = e.getY();
		
		
		 GetTouchPointDelete(X,Y);
		 

		 m_map.invalidate(); 
	  	 return super.onSingleTapUp(e, sender);
	}

	
	/**
	 * Converts the tap to map coordinates and collects features near it from each qualifying layer
	 * into list. It then chooses the selection: a single hit directly, several eligible points
	 * through a popup, otherwise a non-point feature.
	 */
	public void GetTouchPointDelete(double x , double y){
		
		Feature  feature   = null;
		int     countfeature = 0;
		// Tap position in map units, the centre of the spatial search.
		Point   pt = m_map.FromPixel((int)x, (int)y);

	    // Clearing both lists drops candidates left over from the previous tap.
	    Features1.clear();
		list.clear();
		
		double scale = m_map.GetScale();	
		double searchRPixel = 30;
		// Converts a 30-pixel search radius into map units; at a scale of 0.5 map units per pixel
		// the radius is 15.
		double dist = searchRPixel * scale ;
		
		// Every layer is scanned, and the name and visibility tests below skip those that are not
		// candidates.
		for(int i=0; i < m_map.GetMap().GetLayerCount(); i++)
		{
		    
			// 보이는 점/선/면 레이어만 검색 (삭제, 도로, 오프셋 레이어 제외)
			if(m_map.GetMap().GetLayer(i).GetName().toString().contains("_point") 
			        || m_map.GetMap().GetLayer(i).GetName().toString().contains("_polyline") 
			        || m_map.GetMap().GetLayer(i).GetName().toString().contains("_polygon")){
			}else{
			    // Layers whose names contain none of "_point", "_polyline" or "_polygon" are
			    // skipped.
			    continue;
			}
		    
		    // Hidden layers are skipped, so only features the user can see can be picked.
		    if(!m_map.GetMap().GetLayer(i).GetVisible())
		    {
		        continue;        
		    }
		    
		    // These substring tests exclude layers even when a type suffix matches; for example
		    // "A_point_deleted" contains "_point" but is skipped here.
		    if(m_map.GetMap().GetLayer(i).GetName().toString().contains("_deleted")){
                continue;       
		    }
		    
		    if(m_map.GetMap().GetLayer(i).GetName().toString().contains("_Road_")){
                continue;       
		    }
		    
		    if(m_map.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")){
                continue;       
		    }
		    
			m_map.GetMap().GetLayer(i).GetName();		    	
			
			DataSet dataset= m_map.GetMap().GetLayer(i).GetDataSet();
			// The cast expects every qualifying layer's dataset to be a FeatureDataSet.
			FeatureDataSet searchdataset = (FeatureDataSet)dataset;		
			SpatialFilter sf = new SpatialFilterNear(pt, dist);			
			// No attribute filter is passed, only the nearness filter around pt within dist.
			FeatureCursor featureCursor = searchdataset.Search(null, sf);
		    
			if(featureCursor!=null){
			
				// After MoveFirst, each MoveNext returns the next feature until null, so
				// countfeature ends equal to list.size() across all layers.
				featureCursor.MoveFirst();
				feature = featureCursor.MoveNext();
				while(feature != null)
				{
					countfeature++;
					list.add(feature);
					feature = featureCursor.MoveNext();    
				}
	   
			}	

		}
		
		
		if(countfeature>0)            
            {
		    // With exactly one hit, a feature whose field 1 is "RefMP" or "RefBP" is refused with
		    // a toast; if reading field 1 throws, the error is printed and the feature is still
		    // selected.
		    if(list.size()==1){

		    	try {	    		
		    		if(list.get(0).GetFieldValue(1).GetAsString().equals("RefMP") || list.get(0).GetFieldValue(1).GetAsString().equals("RefBP")){
		    			Toast.makeText(Podel, Podel.getString(R.string.not_delete_point), 300).show();
		    			return;
		    		}		    		
		    		} catch (Exception e) {
					e.printStackTrace();
				}
		    	Features1.clear();
		    	Features1.add(list.get(0));
		    	ColorCheckFeatrue(list.get(0));
		    }
		    else {
              // With several hits, only points whose field 2 equals the dot_msg string and whose
              // field 1 is neither "RefMP" nor "RefBP" become candidates. Non-point hits are
              // counted, and featureindex keeps the index of the last one.
              int point_count = 0;
              int poly_count = 0;
              int featureindex = 0;
              
              try {	   
              for(int i=0 ; i<list.size(); i++){
                
            	Feature feat = null;
                feat = list.get(i);
                
                GeometryDefine gd = feat.GetGeometry().GetGeometryDefine();
                df = gd;
                if(gd.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint)
                {
                  if(MainActivity.mainActivity.getString(R.string.dot_msg).equals(feat.GetFieldValue(2).GetAsString())){                    	
                    if(!feat.GetFieldValue(1).GetAsString().equals("RefMP") && !feat.GetFieldValue(1).GetAsString().equals("RefBP")){
                      Features1.add(feat);
                      point_count++;
                    }
                  }
                }
                else{
                  poly_count++;
                  featureindex = i;
                }
              }
              
              // 다수의 포인트
              if(point_count>1){                
                // The popup is anchored to an invisible button placed at the first candidate's
                // pixel position inside the map's parent, which this cast expects to be a
                // RelativeLayout.
                Point tempPoint = (Point)Features1.get(0).GetGeometry();
                android.graphics.Point tempGPoint = m_map.ToPixel(tempPoint.GetX(), tempPoint.GetY());
                
                Activity activity = (Activity) Podel;
                RelativeLayout pRelativeLayout = (RelativeLayout)m_map.getParent();

                //add button to relative layout
                Button button = new Button(Podel);
                button.setWidth(100);
                button.setHeight(100);
                button.setX(tempGPoint.x);
                button.setY(tempGPoint.y);
                button.setVisibility(View.INVISIBLE);
                
                pRelativeLayout.addView(button);
                          
                // Declared final so the row listeners below can dismiss it and clear its items.
                final QuickAction qa = new QuickAction(button);
                ActionItem[] DeletePointList = new ActionItem[Features1.size()];
                
                String PointName = null;
                
                for(int i=0; i<Features1.size(); i++){
                  DeletePointList[i] = new ActionItem();
                  try {
                    PointName = Features1.get(i).GetFieldValue(0).GetAsString();
                    DeletePointList[i].setTitle(PointName);
                    // Each row carries its 1-based position as text; the listener reads it back
                    // and subtracts 1, so the row showing "3" selects Features1.get(2).
                    DeletePointList[i].setIndex(String.valueOf(i+1));
                    
                    DeletePointList[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                        // The clicked view is cast to a LinearLayout row, whose title and
                        // txt_ListIdx text views hold the name and index set above.
                        LinearLayout va = (LinearLayout)v;
                        TextView TXT_CODE = (TextView)va.findViewById(R.id.title);
                        TextView TXT_INDEX = (TextView)va.findViewById(R.id.txt_ListIdx);
                        String CODENAME = TXT_CODE.getText().toString();
                        String StrIndex = TXT_INDEX.getText().toString();
                        String INDEX = StrIndex;
                        
                        Toast.makeText(Podel, 
                                        new StringBuilder(String.valueOf(CODENAME)).append(Podel.getString(R.string.Sel)).toString(), 
                                                    Toast.LENGTH_SHORT).show();
                        qa.dismiss();
                        
                        int ChoiceFeature = Integer.valueOf(INDEX)-1;
                        Feature featur = Features1.get(ChoiceFeature); 
                        // RefMP/RefBP가 아닌 경우만 삭제 진행
                        if(!featur.GetFieldValue(1).GetAsString().equals("RefMP") && !featur.GetFieldValue(1).GetAsString().equals("RefBP")){
	                        // The chosen point replaces the candidate list so Delete acts on it.
	                        // ColorCheckFeatrue caches its data and resets ChecAlert, then
	                        // ColorCheckFeatrueAll draws it and opens the dialog itself, setting
	                        // ChecAlert so redraws open no second dialog.
	                        Features1.clear();
	                        Features1.add(featur); 
	                        ColorCheckFeatrue(Features1.get(0));   
	                        
	                        ColorCheckFeatrueAll(Features1.get(0));                       
	                        qa.clearActionItem();
	                      }else{
	                          Toast.makeText(Podel, Podel.getString(R.string.not_delete_point), 300).show();
	                          qa.clearActionItem();        
	                      }

                    	}catch(Exception ee){
                    		ee.printStackTrace();
                    	}
                                               
                      }
                    });
                  } catch (Exception e) {
                    e.printStackTrace();
                  }
                  qa.addActionItem(DeletePointList[i]);
                }  
                // The popup is shown and then the anchor button is removed from the layout.
                qa.show();
                pRelativeLayout.removeView(button);                  
              // 다수의 빨강
              }else if(point_count == 0 && poly_count >0){  
                Features1.clear();
                Features1.add(list.get(featureindex));
                ColorCheckFeatrue(Features1.get(0));
              // 1개의 포인트
              }else{
                // Covers one eligible point, which is chosen over any line or polygon hits. When
                // there are no candidates at all, Features1 is empty, get(0) throws, and the catch
                // below ends the method with nothing selected.
                ColorCheckFeatrue(Features1.get(0));
                
              }   
              } catch (Exception e) {
              }
            }
		    
	    }else {

			// Nothing lay within the search radius of any qualifying layer.
			Toast.makeText(Podel, Podel.getResources().getString(R.string.MSG_ANY_POINT_NOT_SELECTED), 300).show();
			return;
		}
	
	}
	
	/**
	 * Marks feat as selected and caches its geometry definition, name and screen-pixel coordinates
	 * for onMapControlDraw. Coordinates are converted now, so they match the map view at the
	 * moment of selection.
	 */
	public void ColorCheckFeatrue(Feature feat){
		CheckMessage= true;
		Feature features = null;
		features = feat;
		
		df = features.GetGeometry().GetGeometryDefine();
	    try {
			Name =  features.GetFieldValue(0).GetAsString();
		} catch (Exception e) {
			e.printStackTrace();
		}
	    
		if(df.GetGeometryType()==GeometryDefine.KGeometryType.KGTPoint){
			
			Point Points = (Point)features.GetGeometry();
			gPoint = m_map.ToPixel(Points.GetX(), Points.GetY());
			}
		else if(df.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
		    Polyline Polylines = (Polyline)features.GetGeometry();
		    android.graphics.Point Pointd= null;
            // Only part 0 of the polyline is walked; each vertex is converted to pixels and
            // appended to gpolyline.
            for (int i = 0; i < Polylines.GetPointCount(0); i ++)
            {
            	double x1,y1;       		
            	x1 = Polylines.GetX(0, i);
            	y1 = Polylines.GetY(0, i);
            	Pointd = m_map.ToPixel((double)x1,(double)y1);
            	gpolyline.add(Pointd);
            }
		}
		else{
			// Any geometry that is neither a point nor a polyline is cast to Polygon here.
			Polygon Polygons = (Polygon)features.GetGeometry();
		    android.graphics.Point Pointd= null;
            for (int i = 0; i < Polygons.GetPointCount(0); i ++)
            {
            	double x1,y1;
            	x1 = Polygons.GetX(0, i);
            	y1 = Polygons.GetY(0, i);
            	Pointd = m_map.ToPixel((double)x1,(double)y1);
            	gpolygon.add(Pointd);
            }
		}
		// Clearing ChecAlert lets the next redraw open a dialog for this new selection.
		ChecAlert=false;
	}
	
	/**
	 * Point-only version of ColorCheckFeatrue that casts the geometry to Point. It draws the icon
	 * at once on the stored canvas, if one exists, and opens the point confirmation dialog
	 * directly instead of waiting for a redraw.
	 */
	public void ColorCheckFeatrueAll(Feature feat){
    CheckMessage= true;
    Feature features = null;
    features = feat;
    
    df = features.GetGeometry().GetGeometryDefine();
      try {
      Name =  features.GetFieldValue(0).GetAsString();
    } catch (Exception e) {
      e.printStackTrace();
    }
    Point Points = (Point)features.GetGeometry();
    gPoint = m_map.ToPixel(Points.GetX(), Points.GetY());{ 
      
      // 선택된 포인트 파란색으로 설정
      if(canvas_a!=null){
          try {
            Paint p = new Paint();
            Bitmap gps_location = BitmapFactory.decodeResource(Podel.getResources(), R.drawable.icon_circle);
            p = new Paint();
            p.setColor(Color.BLUE);             
            canvas_a.drawBitmap(gps_location, (float)gPoint.x-gps_location.getWidth()/2, (float)gPoint.y-gps_location.getHeight()/2, p);
        } catch (Exception e) {}
      }
      
      String titleName = "_point";
      String MessageLine = Podel.getResources().getString(R.string.delete_point)+" '"+Name+"' "+Podel.getResources().getString(R.string.delete_pointmsg);
      // ColorCheckFeatrue, called just before this method in the popup flow, has cleared
      // ChecAlert, so this dialog opens, and setting the flag afterwards stops onMapControlDraw
      // from opening another.
      if(!ChecAlert){
        AlertDialog.Builder alert_pointgiveup = new AlertDialog.Builder(Podel);  
        alert_pointgiveup.setMessage(MessageLine)
           .setCancelable(false)
           .setPositiveButton(Podel.getResources().getString(R.string.Delete),new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) {
             // titleName is the enclosing local "_point", captured by the listener.
             DeleteFeature(titleName, Features1.get(0));
             m_map.RefreshMapWhenFree();
           }
           })
           .setNegativeButton(Podel.getResources().getString(R.string.Cancel),new DialogInterface.OnClickListener() {
           public void onClick(DialogInterface dialog, int id) {
             CheckMessage = false;
             ChecAlert=false;
             Features1 = new ArrayList<Feature>();
             list = new ArrayList<Feature>();
             gpolyline = new ArrayList<android.graphics.Point>();
             gpolygon = new ArrayList<android.graphics.Point>();
             m_map.RefreshMapWhenFree();
            }
           });
        AlertDialog alert = alert_pointgiveup.create(); 
        alert.show();
        ChecAlert=true;
        }
      }
  }
	
	/**
	 * Finds the layer that holds feat and deletes the feature inside an edit session, saving on
	 * stop. Points are then recorded by AddTheDeletePoint, and the selection is cleared. Any
	 * exception shows an error toast and leaves the selection state as it was.
	 */
	public void DeleteFeature(String before,Feature feat){
    try{
    	String ShpName = null;
		if(df.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){

		    // For polylines two layers are tried in order: the group layer named from field 1 plus
		    // "_polyline", then "mix_polyline". Since i == 1 runs last, a match in both leaves
		    // ShpName as "mix_polyline".
		    for(int i=0; i<2; i++)
		    {		    	
		    	int layerindex2 = -1;
		    	if(i==1)
		    	{
		    		layerindex2= MainActivity.map.GetLayerIndex("mix_polyline");
		    	}else{
		    		layerindex2= MainActivity.map.GetLayerIndex(feat.GetFieldValue(1).GetAsString()+"_polyline");
		    	}
		    	if(layerindex2!=-1)
		    	{
		    		DataSet dataset2 = MainActivity.map.GetLayer(layerindex2).GetDataSet();					
					FeatureDataSet serchdataset = (FeatureDataSet)dataset2;
					QueryFilter qf;
					// Single quotes in the point name are doubled inside the quoted filter text,
					// so a name such as O'Neil becomes 'O''Neil'.
					qf = QueryFilter.CreateQueryFilter("Pointname = '"+feat.GetFieldValue(0).GetAsString().replace("'", "''")+"'");
					FeatureCursor featureCursor = serchdataset.Search(qf, null);
					if (featureCursor != null){
						featureCursor.MoveFirst();
						if(featureCursor.MoveNext() !=null){
							if(i==1){
								ShpName = "mix_polyline";
							}else{
								ShpName = feat.GetFieldValue(1).GetAsString()+before;
							}
						}
					}
		    	}
		    }
		}else{
			
			// Other types build the layer name from field 1 plus the suffix; for a group "A" and
			// suffix "_point" that is "A_point".
			ShpName = feat.GetFieldValue(1).GetAsString()+before;
		}

		int layerindex = m_map.GetMap().GetLayerIndex(ShpName);  
		FeatureDataSource featuredatasource = (FeatureDataSource)m_map.GetMap().GetLayer(layerindex).GetDataSet().GetDataSource();
		
			featuredatasource.StartEdit();		
			featuredatasource.StartEditOperation(); 
	        
	        // tempFeat refers to the same object as feat; it is passed on after the delete so its
	        // field values and geometry can be recorded.
	        Feature tempFeat = feat;
	        feat.Delete();
	        
           
			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);
			
			// AddTheDeletePoint acts only when df is a point type.
			AddTheDeletePoint(tempFeat);
			
	        Toast.makeText(Podel, Podel.getString(R.string.complete_delete), 300).show();
	        CheckMessage = false;
	    	Features1 = new ArrayList<Feature>();
	    	list = new ArrayList<Feature>();
	    	gpolyline = new ArrayList<android.graphics.Point>();
	    	gpolygon = new ArrayList<android.graphics.Point>();

    	
    	}
    	catch (Exception e) {
    		Toast.makeText(Podel, Podel.getString(R.string.complete_delete_err_msg), 300).show();
		}
	}
	
	
	/**
	 * For a deleted point, makes sure the group's "<field 1>_point_deleted" layer exists, creating
	 * its file and adding it to the map if needed. It then appends a record copying the point's
	 * fields and geometry, saves, and hides the layer. Errors after the creation step end the
	 * method silently.
	 */
	public void AddTheDeletePoint(Feature feat){
		
	    Feature features = feat;
	    features.GetGeometry().GetGeometryDefine();
    	String shpName = null;
        if(df.GetGeometryType() == GeometryDefine.KGeometryType.KGTPoint){
	        
	            try {
					shpName  = features.GetFieldValue(1).GetAsString()+"_point_deleted";
					
					// The shapefile is first looked for under the job directory of the currently
					// opened job.
					File tempFIle = new File(Constants.JOB_DIRECTORY + "/" + Constants.CurrentSettings.getOpenedJob() + "/" + shpName + ".shp" );
					if(tempFIle.exists()){
					    
					}else{
					    String fileName = shpName + ".shp";
					    
					    // 포인트 삭제 파일 없을 경우 생성
		                if(FunctionClass.isFileExist(fileName)){
		                    
		                }else{
		                	try{		                		
		                		// 포인트 삭제 파일 생성           		   	                		
		                		FunctionClass.CreateDeletePointLayerFile(features.GetFieldValue(1).GetAsString());
			                    // 지도 추가 (포인트)
		                		FunctionClass.AddLayerByMapName(features.GetFieldValue(1).GetAsString()+"_point_deleted.shp", false ,false);
			                    // The layer names collected start after the background maps, with
			                    // one extra slot skipped when the Naver map is used; with 2
			                    // background maps and Naver on, collection starts at layer 3.
			                    ArrayList<String> templayerArrayList = new ArrayList<String>();
			                    int index;
			                    if(Constants.CurrentSettings.getNaverMapUsed()){
			                        index = Constants.CurrentSettings.getBgMapList().size()+1;
			                    }
			                    else{
			                        index = Constants.CurrentSettings.getBgMapList().size();
			                    }
			                    for(int i = index; i < MainActivity.map.GetLayerCount(); ++i){
			                        templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
			                    }
		                	}catch(Exception e){
		                		// If creating or adding the layer fails, the user is told and the
		                		// point is not recorded.
		                		Toast.makeText(Podel, Podel.getString(R.string.add_not_delete_layer_msg), 300).show();
		                		m_map.RefreshMapWhenFree();
		                		return;
		                	}

		                }
					}		
					
					int layerindex = m_map.GetMap().GetLayerIndex(shpName);
					FeatureDataSource featuredatasource = (FeatureDataSource)m_map.GetMap().GetLayer(layerindex).GetDataSet().GetDataSource();
					DataSet dataset= m_map.GetMap().GetLayer(layerindex).GetDataSet();						
					FeatureDataSet smartTopoDataset = (FeatureDataSet)dataset;
					// The count is read before the new record is added; with 4 existing records
					// the new record's field 3 becomes "5".
					int FeatureCount = smartTopoDataset.GetFeatureCount();
					
			        featuredatasource.StartEdit();		
					featuredatasource.StartEditOperation(); 
					
					// 기존레이어의 삭제된 포인트 정보 저장                 	
                    Feature SaveFeature = smartTopoDataset.NewFeature();
                    SaveFeature.SetFieldValue(0, new DataString(features.GetFieldValue(0).GetAsString()));
                    SaveFeature.SetFieldValue(1, new DataString(features.GetFieldValue(1).GetAsString()));
                    // Field 2 of the record is set to the delete_point_name string, while fields
                    // 0, 1 and 4 to 16 are copied as text from the deleted point.
                    SaveFeature.SetFieldValue(2, new DataString(Podel.getString(R.string.delete_point_name)));
                    SaveFeature.SetFieldValue(3, new DataString(Integer.toString(FeatureCount+1)));
                    
                    SaveFeature.SetFieldValue(4, new DataString(features.GetFieldValue(4).GetAsString()));
                    SaveFeature.SetFieldValue(5, new DataString(features.GetFieldValue(5).GetAsString()));
                    SaveFeature.SetFieldValue(6, new DataString(features.GetFieldValue(6).GetAsString()));
                    SaveFeature.SetFieldValue(7, new DataString(features.GetFieldValue(7).GetAsString()));
                    SaveFeature.SetFieldValue(8, new DataString(features.GetFieldValue(8).GetAsString()));
                    SaveFeature.SetFieldValue(9, new DataString(features.GetFieldValue(9).GetAsString()));
                    
                    SaveFeature.SetFieldValue(10, new DataString(features.GetFieldValue(10).GetAsString()));
                    SaveFeature.SetFieldValue(11, new DataString(features.GetFieldValue(11).GetAsString()));
                    SaveFeature.SetFieldValue(12, new DataString(features.GetFieldValue(12).GetAsString()));
                    SaveFeature.SetFieldValue(13, new DataString(features.GetFieldValue(13).GetAsString()));
                    SaveFeature.SetFieldValue(14, new DataString(features.GetFieldValue(14).GetAsString()));
                    SaveFeature.SetFieldValue(15, new DataString(features.GetFieldValue(15).GetAsString()));
                    
                    SaveFeature.SetFieldValue(16, new DataString(features.GetFieldValue(16).GetAsString()));                    
                    
                    // Fields 17 to 24 are copied only when the deleted-points layer has more than
                    // 24 fields.
                    if(smartTopoDataset.GetFieldCount()>24){                    
                      SaveFeature.SetFieldValue(17, new DataString(features.GetFieldValue(17).GetAsString()));
                      SaveFeature.SetFieldValue(18, new DataString(features.GetFieldValue(18).GetAsString()));
                      SaveFeature.SetFieldValue(19, new DataString(features.GetFieldValue(19).GetAsString()));
                      SaveFeature.SetFieldValue(20, new DataString(features.GetFieldValue(20).GetAsString()));
                      SaveFeature.SetFieldValue(21, new DataString(features.GetFieldValue(21).GetAsString()));
                      SaveFeature.SetFieldValue(22, new DataString(features.GetFieldValue(22).GetAsString()));
                      SaveFeature.SetFieldValue(23, new DataString(features.GetFieldValue(23).GetAsString()));
                      SaveFeature.SetFieldValue(24, new DataString(features.GetFieldValue(24).GetAsString()));	                      
                    }

                    // The deleted point's geometry is reused so the record sits at the same
                    // position.
                    SaveFeature.SetGeometry(features.GetGeometry());                  
                    SaveFeature.Save();                    

					featuredatasource.StopEditOperation();
					featuredatasource.StopEdit(true);

					//레이어 숨기기
					m_map.GetMap().GetLayer(layerindex).SetVisible(false);					

				} catch (Exception e) {
				}
	        
        }

	}
	
	/**
	 * Copies src to path_tmp in 1024-byte chunks and returns false when src is null or does not
	 * exist.
	 */
	private boolean copyFile(File src, String path_tmp)
    {
        if (src != null)
        {
            if (src.exists())
            {
                try
                {
                    FileInputStream fis = new FileInputStream(src);
                    FileOutputStream newfos = new FileOutputStream(path_tmp);
                    int readcount = 0;
                    byte[] buffer = new byte[1024];
                    // read returns -1 at end of file, and each chunk is written with its actual
                    // length; a 2500-byte file is written as 1024, 1024 and 452 bytes.
                    while ((readcount = fis.read(buffer, 0, 1024)) != -1)
                    {
                        newfos.write(buffer, 0, readcount);
                    }
                    newfos.close();
                    fis.close();
                    return true;
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    return true;
                }
            }
        }
        return false;
    }
	
	/**
	 * Listener for a newly added layer: when it is the map's only layer, a full-view command fits
	 * the display to its extent; otherwise the map is refreshed.
	 */
	private AddDataCommand.OnAddDataListener arml = new AddDataCommand.OnAddDataListener() {
		
		public void onAfterAdd(Layer layer) {
			if(m_map.GetMap().GetLayerCount() == 1){
	        	FullViewCommand fullviewCommand = new FullViewCommand();
	        	fullviewCommand.onCreate(m_map);
	        	fullviewCommand.excute();
			}
			else{
				m_map.RefreshMapWhenFree();
			}
	        
		}	
	};
    
}
