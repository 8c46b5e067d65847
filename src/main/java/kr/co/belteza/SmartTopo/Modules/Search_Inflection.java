/*
 * Map tool that snaps a tap to the nearest vertex of a line or area feature near it, then offers a
 * one-item popup to register that vertex. SerchPoint searches each visible, non-point layer within
 * a 30-pixel radius and turns the hit features into vertex points through SearchVertex. It appends
 * the nearest vertex to PointList, and onMapControlDraw marks that list on the next redraw. The
 * popup action reads the static Type to either open the stake-out key-input dialog or pass the
 * point to the GeoEventListener. If no layer yields a hit, a toast is shown instead.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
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
import kr.co.belteza.SmartTopo.StakeOut.StakeOutPointKeyInputDialog;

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

public class Search_Inflection extends BaseTool
{

	MapControl m_mapcontrol;
	/**
	 * Static, so every instance reads the Type of the most recently constructed one.
	 */
	public static int Type = -1;
	Context mCtx;
	GeoEventListener mGeoEvent; // GeoEvent
	PointNearMath PointNearM;
	ArrayList<Point> PointList;

	/**
	 * The context must implement GeoEventListener, and SerchPoint also casts it to Activity.
	 * PointList starts empty, so nothing is marked until the first tap.
	 */
	public Search_Inflection(int Types, Context mains,
			MapControl m_MapControl)
	{

		m_mapcontrol = m_MapControl;
		m_mapcontrol.RefreshMapWhenFree();
		mCtx = mains;
		mGeoEvent = (GeoEventListener)mains;
		Type = Types;
		PointList = new ArrayList<Point>();
	}

	@Override
	public void onMapControlDraw(Canvas canvas)
	{
		Bitmap gps_location =  BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.btn_red_orb);
		
		if (PointList.size() > 0) {

			// One marker per entry; SerchPoint adds one vertex for each layer that produces new
			// hits, so several markers can appear.
			for(int i=0;i<PointList.size();i++)
			{			
				android.graphics.Point gPoint = m_mapcontrol.ToPixel(PointList.get(i).GetX(), PointList.get(i).GetY());

				

				Paint paint = new Paint();
				paint.setColor(Color.BLUE);

				// Centres the bitmap on the point by subtracting half its width and height.
				canvas.drawBitmap(gps_location,(float) gPoint.x - gps_location.getWidth() / 2,(float) gPoint.y - gps_location.getHeight() / 2,paint);
			}
		}
		super.onMapControlDraw(canvas);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol)
	{
		double X,Y;
		X = event.getX();
		Y = event.getY();
		m_mapcontrol.invalidate();
		SerchPoint(X, Y);
		return super.onSingleTapUp(event, mapcontrol);
	}

	public void SerchPoint(double x, double y)
	{
		PointNearM = new PointNearMath();
		// Rebuilt on every tap. The lasts list below accumulates hit features across all layers
		// searched for this tap.
		PointList = new ArrayList<Point>();
		ArrayList<Point> PointList2 = new ArrayList<Point>();
		ArrayList<Feature> lasts = new ArrayList<Feature>();
		
		boolean checkLayer = false;
		Point pt = m_mapcontrol.FromPixel((int) x, (int) y);

		double scale = 0;
		double searchRPixel = 0;

		scale = m_mapcontrol.GetScale();

		if(Type == 0 || Type==2)						//출발지 지정, 도로등록
			searchRPixel = 30; 
		else							//도착지 지정
			searchRPixel = 30;

		double dist = 0;
		// Search radius in map units is 30 pixels times the map scale, so a scale of 0.5 gives 15.
		// Both Type branches above use 30.
		dist = searchRPixel * scale;
		
		
		Feature lastfeature = null;	

		for(int i=0;i< m_mapcontrol.GetMap().GetLayerCount();i++ )
		{
			FeatureLayer flayer;
			// A layer that is not a FeatureLayer fails the cast and is skipped.
			try{
				flayer = (FeatureLayer) m_mapcontrol.GetMap()
						.GetLayer(i);
				
			}catch(Exception e){
				continue;
			}
			// Only visible layers that are not point layers, and whose names contain none of the
			// listed substrings, are searched.
			if (m_mapcontrol.GetMap().GetLayer(i).GetVisible()
					&& flayer.GetGeometryType() != GeometryDefine.KGeometryType.KGTPoint
					&& !flayer.GetName().toString().contains("_polyline")
						&& !flayer.GetName().toString().contains("_polygon")
						&& !flayer.GetName().toString().contains("_Road_polyline"))
			{
				flayer.GetName();
				
				FeatureDataSet featuredataset = (FeatureDataSet)m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
				
				// Recorded before the search, so the size check below tells whether this layer
				// added any hits.
				int hitCount = lasts.size();
				SpatialFilter sf = new SpatialFilterNear(pt, dist);
				
				FeatureCursor featureCursor = featuredataset.Search(	null, sf);
				if (featureCursor != null) {
					// MoveFirst followed by repeated MoveNext yields each hit until null.
					featureCursor.MoveFirst();
					lastfeature = featureCursor.MoveNext( );
					while (lastfeature != null) {
						
						// Set by any hit in any layer; it suppresses the toast at the end.
						checkLayer = true;
						
						lasts.add(lastfeature);
					
					 Point pPoint = pt.GetNearestPoint(lastfeature.GetGeometry());
					 PointList2.add(pPoint);
					 
					 lastfeature = featureCursor.MoveNext( );
					 
					 }
				}
				
				// SearchVertex receives the whole lasts list, so the vertex set also includes
				// features from earlier layers. It replaces the nearest points gathered in the
				// cursor loop.
				if(lasts.size() > hitCount)
				{
					// 가장 가까운 꼭지점을 찾는다
					
					PointList2 = SearchVertex(lasts);
					
					if(PointList2.size() == 1)
					{
						PointList.add(PointList2.get(0));					
					}
					else
					{
						// Strict less-than keeps the earlier index on ties; for example, distances
						// 4, 2, 2 select index 1.
						int nearest_idx = 0;
						double nearest_dist = pt.GetDist(PointList2.get(nearest_idx));

						for (int a = 1; a < PointList2.size(); a++)
						{
							double temp_dist = pt.GetDist(PointList2.get(a));
				
							if(temp_dist < nearest_dist)
							{
								nearest_idx = a;
								nearest_dist = temp_dist;
							}					
							
						}
						PointList.add(PointList2.get(nearest_idx));
					}

				// Index 0 holds the vertex chosen for the first layer with hits, so a popup raised
				// for a later layer is anchored on, and filled from, that same point.
				Point pPoint = PointList.get(0);
				Point tempPoint = pPoint;
				
				double X = tempPoint.GetX();
				double Y = tempPoint.GetY();
				double Z = tempPoint.GetZ();
				
				android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(), tempPoint.GetY());
				
				Activity mCtx = (Activity) this.mCtx;

				// 팝업 메뉴의 기준이 되는 보이지 않는 버튼
				RelativeLayout pRelativeLayout = (RelativeLayout) m_mapcontrol.getParent();
				// An invisible button at the vertex's pixel position inside the map control's
				// parent, which the cast above requires to be a RelativeLayout. It serves as the
				// popup anchor and is removed once the popup is shown.
				Button button = new Button(this.mCtx);
				button.setWidth(100);
				button.setHeight(100);
				button.setX(tempGPoint.x);
				button.setY(tempGPoint.y);
				button.setVisibility(View.INVISIBLE);
				pRelativeLayout.addView(button);
				final QuickAction qa = new QuickAction(button);
				ActionItem[] SelectedPointList = {new ActionItem()};
				try{
						
						String PointName=this.mCtx.getResources().getString(R.string.enrollment);
						SelectedPointList[0].setTitle(PointName);
						SelectedPointList[0].setOnClickListener(new View.OnClickListener() 
						{
							@Override
							public void onClick(View v) 
							{
								try
								{	
									BasicVO BA = new BasicVO();
									// Settings 12 and 13 format X and Y with _0_8f and all others
									// with _0_3f; Z always uses _0_3f. DATA_1 receives Y and
									// DATA_2 receives X.
									if(Constants.COORDINATE_VALUE ==12 || Constants.COORDINATE_VALUE ==13){
										BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(Y)));
										BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(X)));
										BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));				
									}else{
										BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(Y)));
										BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(X)));
										BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));				
									}	
														
							 		// Type 0 opens the dialog with true and 1, Type 2 passes the
							 		// point to the listener, and any other value opens the dialog
							 		// with false and 2.
							 		if(Type == 0)
							 		{
							 			MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1,BA, true, 1),
								          		   "STAKEOUTPOINTKEYINPUTDIALOG");
							 		}
							 		else if(Type == 2)
									{
							 			mGeoEvent.RoadAddMapStation(PointList.get(0));
									}
							 		else
							 		{
							 			MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1,BA, false, 2),
								          		   "STAKEOUTPOINTKEYINPUTDIALOG");
							 		}
									qa.dismiss();
									qa.clearActionItem();
								}catch(Exception ee){
									ee.printStackTrace();
								}		
							}
						});
						
					}catch(Exception e){
						e.printStackTrace();
					}
						// The item is added only after its listener is set, and the anchor is
						// removed only after show() has used it.
						qa.addActionItem(SelectedPointList[0]);	
						qa.show();
						pRelativeLayout.removeView(button);	
				}	
			}
		}
		// Shown only when no searched layer returned any feature.
		if(!checkLayer)
		{
			Toast.makeText(this.mCtx,this.mCtx.getResources().getString(R.string.no_inflection), 300).show();
		}		
	}
	
	 /**
	  * Flattens features into their vertices: only polylines and polygons contribute, and only
	  * part 0 of each is read. Each vertex is copied into a new Point carrying X, Y and Z, in
	  * feature order. Other geometry types add nothing, so the result can be empty.
	  */
	 public ArrayList<Point> SearchVertex(ArrayList<Feature> lastfeature){
		 
		 ArrayList<Point>SearchP = new ArrayList<Point>();
		 
		 for(int a=0;a<lastfeature.size();a++){
			
			 GeometryDefine get = lastfeature.get(a).GetGeometry().GetGeometryDefine();
			 Feature lastfeature2 = lastfeature.get(a);
			 
			 if(get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
				 Polyline mPolyline = (Polyline) lastfeature2.GetGeometry();
				
				 for (int m = 0; m < mPolyline.GetPointCount(0); m++)
				 {
					 Point pPoint = new Point();
					 pPoint.SetX(mPolyline.GetX(0, m));
					 pPoint.SetY(mPolyline.GetY(0, m));
					 pPoint.SetZ(mPolyline.GetZ(0, m));
					 
					 SearchP.add(pPoint);
				 }					
			 }
			 else if(get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolygon){
				 Polygon mPolygon = (Polygon) lastfeature2.GetGeometry();
				
				 for (int m = 0; m < mPolygon.GetPointCount(0); m++)
				 {
					 Point pPoint = new Point();
					 pPoint.SetX(mPolygon.GetX(0, m));
					 pPoint.SetY(mPolygon.GetY(0, m));
					 pPoint.SetZ(mPolygon.GetZ(0, m));
					 
					 SearchP.add(pPoint);
				 }					
			 }		
		 }	
		return SearchP;		 
	 }
}
