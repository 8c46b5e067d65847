/*
 * Map tool that highlights every vertex of a line or area feature found near a tap. SerchPoint
 * searches each visible, non-point layer within 30 pixels scaled to map units and keeps the last
 * feature the cursors return. It then fills PointList with that feature's vertices, and
 * onMapControlDraw marks each of them on the next redraw. No popup or callback is involved, so the
 * result is shown on the map only.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

import java.util.ArrayList;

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

public class Search_Intersection extends BaseTool {

	MapControl m_mapcontrol;
	Context mCtx;

	ArrayList<Point> PointList;

	public Search_Intersection(Context mains,
			MapControl m_MapControl) {

		m_mapcontrol = m_MapControl;
		m_mapcontrol.RefreshMapWhenFree();
		mCtx = mains;
		PointList = new ArrayList<Point>();
	}

	@Override
	public void onMapControlDraw(Canvas canvas) {
		Bitmap gps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.btn_red_orb);
		if (PointList.size() > 0) {
			for(int i=0;i<PointList.size();i++) {
				android.graphics.Point gPoint = m_mapcontrol.ToPixel(PointList.get(i).GetX(), PointList.get(i).GetY());
				Paint paint = new Paint();
				paint.setColor(Color.BLUE);
				// Centres the bitmap on each vertex by subtracting half its width and height.
				canvas.drawBitmap(gps_location,(float) gPoint.x - gps_location.getWidth() / 2, (float) gPoint.y - gps_location.getHeight() / 2, paint);
			}
		}
		super.onMapControlDraw(canvas);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) {
		double X, Y;
		X = event.getX();
		Y = event.getY();
		m_mapcontrol.invalidate();
		SerchPoint(X, Y);

		return super.onSingleTapUp(event, mapcontrol);
	}

	public void SerchPoint(double x, double y) {

		// Cleared on each tap, so a tap with no hits removes the earlier markers at the next
		// redraw.
		PointList = new ArrayList<Point>();

		Point pt = m_mapcontrol.FromPixel((int) x, (int) y);

		double scale = 0;
		double searchRPixel = 0;

		scale = m_mapcontrol.GetScale();
		searchRPixel = 30;

		double dist = 0;
		// A radius of 30 pixels times the map scale; a scale of 2 gives 60 map units.
		dist = searchRPixel * scale;

		Feature lastfeature = null;	
		
		for(int i=0;i< m_mapcontrol.GetMap().GetLayerCount();i++ ) {
			FeatureLayer flayer;
			// This cast has no guard, so every layer reached must be a FeatureLayer.
			flayer = (FeatureLayer) m_mapcontrol.GetMap().GetLayer(i);
			
			// Only visible layers that are not point layers, and whose names contain none of the
			// listed substrings, are searched.
			if (m_mapcontrol.GetMap().GetLayer(i).GetVisible()
					&& flayer.GetGeometryType() != GeometryDefine.KGeometryType.KGTPoint
					&& !flayer.GetName().toString().contains("_polyline")
						&& !flayer.GetName().toString().contains("_polygon")
						&& !flayer.GetName().toString().contains("_Road_polyline")) {

				flayer.GetName();
				
				FeatureDataSet featuredataset;
				featuredataset = (FeatureDataSet)m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
				
				SpatialFilter sf = new SpatialFilterNear(pt, dist);

				FeatureCursor featureCursor = featuredataset.Search(null, sf);
				
				// 검색된 마지막 피처를 사용한다
				if (featureCursor != null) {
					featureCursor.MoveFirst();
					Feature feature = featureCursor.MoveNext();
					// Walks to the end of the cursor so lastfeature holds the final hit.
					// lastfeature is not reset per layer, so a later layer with no hits leaves the
					// earlier feature in place and rebuilds its vertices again.
					while(feature != null) {
						lastfeature = feature;
						feature = featureCursor.MoveNext();
					}
				}
				
				if(lastfeature != null) {
					// Only the last feature found so far is marked.
					PointList = new ArrayList<Point>();
					GeometryDefine get = lastfeature.GetGeometry().GetGeometryDefine();
					// Anything that is not a polyline is cast to Polygon, and only part 0 of the
					// geometry is read.
					if (get.GetGeometryType() == GeometryDefine.KGeometryType.KGTPolyline){
						
						Polyline mPolyline = (Polyline) lastfeature.GetGeometry();
						
						for (int m = 0; m < mPolyline.GetPointCount(0); m++) {
							Point pPoint = new Point();
							pPoint.SetX(mPolyline.GetX(0, m));
							pPoint.SetY(mPolyline.GetY(0, m));
							pPoint.SetZ(mPolyline.GetZ(0, m));
							
							PointList.add(pPoint);
						}
					}
					else {
						Polygon mPolygon = (Polygon) lastfeature.GetGeometry();
						 for (int m = 0; m < mPolygon.GetPointCount(0); m++)
						 {
							 Point pPoint = new Point();
							 pPoint.SetX(mPolygon.GetX(0, m));
							 pPoint.SetY(mPolygon.GetY(0, m));
							 pPoint.SetZ(mPolygon.GetZ(0, m));
							 
							 PointList.add(pPoint);
						 }					
					}
				}
			}
		}
		
	}
}
