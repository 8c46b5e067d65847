/*
 * Map tool that answers a long press by finding a feature near the pressed pixel on layers whose
 * names contain "Road_point", then hands it to the host context as a GeoEventListener. The
 * constructor stores the map control, the callback and the preview flag. onLongPress redraws the
 * fragment's map, calls SerchPoint, and forwards any hit along with the preview flag. Touch and
 * draw events pass straight through to BaseTool.
 */
package kr.co.belteza.SmartTopo.Road.Definition;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Modules.GeoEventListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class SetRoadItemChoiceMode extends BaseTool {
	ArrayList<Feature> FeatureArrayList;
	Point basePoint;

	Context mCtx;
	GeoEventListener mCallBack;
	MapControl loCalMapControl;

	boolean isPreview;
	
	public SetRoadItemChoiceMode(Context context, MapControl loCalMapControl, boolean isPreview) {
		basePoint = null;
		mCtx = null;
		this.isPreview = false;

		Log.i("ROAD", "init");
		this.mCtx = context;
		this.loCalMapControl = loCalMapControl;
		// The context must implement GeoEventListener, or this cast throws ClassCastException when
		// the tool is built.
		mCallBack= (GeoEventListener) context;
		this.isPreview = isPreview;
	}
	
	/**
	 * Returns null when no layer name matches or no search finds anything. When several layers
	 * hit, f is overwritten on each hit, so the feature from the last matching layer in layer
	 * order wins.
	 */
	public Feature SerchPoint(double x, double y) {
		
		Log.i("ROAD", "SearchPoint");
		int countfeature = 0;
		Point pt = loCalMapControl.FromPixel((int)x, (int)y);
		 double ptX = pt.GetX() ;
		 double ptZ = pt.GetY();
		 double dScale = loCalMapControl.GetScale();
		 // For example, if GetScale() returns 0.5, the radius is 0.5 × 30 = 15.
		 double sRPixel = 30;
		 // search radius: 30 pixels converted to map units
		 double curScale = dScale * sRPixel;
		 Feature f = null;
		 SpatialFilter sfilter;
        for (int i = 0; i < loCalMapControl.GetMap().GetLayerCount(); i++) {
			if (loCalMapControl.GetMap().GetLayer(i).GetName().toString().contains("Road_point")) {
				FeatureDataSet fds = (FeatureDataSet) loCalMapControl.GetMap().GetLayer(i).GetDataSet();
				
		        sfilter = new SpatialFilterNear(pt,curScale);


				FeatureCursor fc = fds.Search(null,sfilter);

				if(fc!=null){
					fc.MoveFirst();		
					// Only one feature is taken from each cursor, and any further matches in the
					// same layer are ignored.
					Feature found = fc.MoveNext();
					if(found!=null){
						countfeature++;
						f = found;
					}
				}	
				
			}
        }
        Log.i("ROAD", "SearchPoint Return");
        return f;
	}
    @Override
    public void onMapControlDraw(Canvas canvas) {
        super.onMapControlDraw(canvas);

    }

    @Override
	public void onLongPress(MotionEvent e, MapControl mapControl) {
		Log.i("ROAD", "LongPressed");
		super.onLongPress(e, mapControl);
        Log.i("ROAD", "LongPressed");
        double X = e.getX();
        double Y = e.getY();

        RoadDefinitionFragment.road_MapControl.invalidate();
        Feature LongTouchPressedFeature = null;
        LongTouchPressedFeature = SerchPoint(X, Y);
		// The listener hears nothing when the press misses every road point, so callers must not
		// expect a callback for each long press.
		if(LongTouchPressedFeature != null){

			mCallBack.SetOnLongpressedRoadFeature(LongTouchPressedFeature, isPreview);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event, MapControl mapControl) {
		Log.i("ROAD", "onTouchEvent");
		return super.onTouchEvent(event, mapControl);
	}
}
