/*
 * Map tool that measures the offset between two picked locations. The first tap searches nearby
 * point features and, through selectPoint, fixes a reference point: directly when one feature is
 * found, or later from a popup list when several are. Each later tap converts the touch to map
 * coordinates as the search point, and calculationPoint sends the X/Y difference to the host's
 * GeoEventListener. benchmarkPoint, serchPoint and boolFirstPoint are shared by the tap handler,
 * the popup callback and onMapControlDraw, which redraws the markers after each tap's invalidate.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class PointOffSet_Seclect_BaseTool extends BaseTool{
	/**
	 * Bundle keys under which calculationPoint passes the X and Y offsets to the listener.
	 */
	public static final String TAG_X = "X";
	public static final String TAG_Y = "Y";
	
	Point benchmarkPoint,serchPoint,selectPoint;		/// 기준 지점 좌표 , 검색 지점 좌표, 클릭 좌표
	Feature benchmarkFeature, serchFeature,selectFeature;
	MapControl m_mapcontrol;
	Context mCtx;
	GeoEventListener mGeoEventListener;
	/**
	 * False until a reference point is fixed, and decides whether a tap picks the reference or the
	 * search point. Nothing in this class sets it back to false, so after the first pick every tap
	 * moves the search point.
	 */
	boolean boolFirstPoint = false;
	ArrayList<Feature> selectFeatureList;			// 클릭한 위치 주변에서 찾은 포인트 피처들
	android.graphics.Point pixelPoint;
	public   PointOffSet_Seclect_BaseTool(Context mains, MapControl mapcontrol){
		mCtx = mains;
		m_mapcontrol = mapcontrol;
		// The context must implement GeoEventListener; otherwise this cast throws
		// ClassCastException.
		mGeoEventListener = (GeoEventListener)mains;
		
		boolFirstPoint = false;
		selectFeatureList = new ArrayList<Feature>();
		m_mapcontrol.RefreshMapWhenFree();
	}
	
	
	public void calculationPoint()
	{

		Bundle bundle = new Bundle();
		
		double doubPoint_X = 0.0;
		double doubPoint_Y = 0.0;


		// Offset is search minus reference: reference (100, 200) and search (103, 198) give X=3,
		// Y=-2. If either point is missing, both values stay 0.0 and are still sent.
		if(benchmarkPoint!= null && serchPoint!= null){
			doubPoint_X = serchPoint.GetX()- benchmarkPoint.GetX();
			doubPoint_Y = serchPoint.GetY()- benchmarkPoint.GetY();
		}

		bundle.putDouble(TAG_X,doubPoint_X);
		bundle.putDouble(TAG_Y,doubPoint_Y);

		mGeoEventListener.sendPointOffsetData(bundle);

	}
	
	public void saveSecondPoint(double X, double Y)
	{
		// Touch coordinates are truncated to whole pixels before conversion to map coordinates.
		Point pt = m_mapcontrol.FromPixel((int)X,(int)Y);
		serchPoint = pt;
	}
	
	public void saveFirstPoint(double X, double Y)
	{
		Point pt = m_mapcontrol.FromPixel((int)X,(int)Y);
		// The old reference is cleared first, so if the search finds nothing usable no reference
		// is drawn until a later tap succeeds.
		benchmarkPoint = null;
		double scale = m_mapcontrol.GetScale();
		double searchRPixel = 30;
		// Search radius is 30 pixels turned into map distance with the current scale; at scale 0.5
		// the radius is 15.
		double dist = searchRPixel*scale;
		int countfeature = 0;

		// The candidate list is rebuilt on every first-point tap, so features from an earlier tap
		// are not offered again.
		selectFeatureList.clear();
		for(int i=0;i<m_mapcontrol.GetMap().GetLayerCount();i++){
			// Only layers whose name contains "_point" and none of "_deleted", "_Road_" or
			// "_Offset_" are searched.
			if(m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_point")
					&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_deleted") 
					&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Road_")
					&& !m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")){

				String layer_ty = m_mapcontrol.GetMap().GetLayer(i).GetName();
				FeatureDataSet featuredataset = (FeatureDataSet)m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
				SpatialFilter sf = new SpatialFilterNear(pt,dist);
				FeatureCursor featureCursor = featuredataset.Search(null,sf);
				Feature feature = null;
				// Every feature returned by the cursor is collected; a layer whose search gives a
				// null cursor contributes nothing.
				if(featureCursor!=null){
					featureCursor.MoveFirst();
					for(feature=featureCursor.MoveNext();feature!=null;feature= featureCursor.MoveNext()){
						countfeature++;
						selectFeatureList.add(feature);
					}
				}

			}
		}
		// With several candidates, selectPoint only opens a popup and returns while selectPoint is
		// still null, so the reference is set later by the popup's click listener rather than
		// here.
		if(selectPoint())
		{
			if(selectPoint!=null) {
				boolFirstPoint = true;
				benchmarkPoint = selectPoint;
			}
		}
		
	}
	
	/**
	 * Chooses one feature from selectFeatureList. Returns false when the list is empty, when a
	 * single candidate fails the field 2 check, or on an exception; otherwise true, including when
	 * a popup was shown for several candidates.
	 */
	public boolean selectPoint()
	{
		selectPoint = null;

		boolean boolChekState = true;
		try {
		if(selectFeatureList.size()>0){
			if(selectFeatureList.size()>1){
				Point tempPoint = (Point)selectFeatureList.get(0).GetGeometry();
				
				android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(), tempPoint.GetY());
				
				// Assumes the map control's parent is a RelativeLayout. The invisible button,
				// placed at the first candidate's pixel position, only anchors the popup and is
				// removed right after show.
				RelativeLayout pRelativeLayout = (RelativeLayout)m_mapcontrol.getParent();
				
				Button button = new Button(mCtx);
				button.setWidth(100);
				button.setHeight(100);
				button.setX(tempGPoint.x);
				button.setY(tempGPoint.y);
				button.setVisibility(View.INVISIBLE);
				
				pRelativeLayout.addView(button);
				
				final QuickAction qa = new QuickAction(button);
				
				ActionItem[] DeletePointList = new ActionItem[selectFeatureList.size()];
				for(int i= 0; i<selectFeatureList.size();i++){
					DeletePointList[i] = new ActionItem();
					try{
						// Field 0 supplies the title. If reading it fails, the result becomes
						// false, but the item is still added without title, index or listener.
						String PointName = selectFeatureList.get(i).GetFieldValue(0).GetAsString();
		
						DeletePointList[i].setTitle(PointName);
						// Stored as a 1-based string; the click listener reads it back from the
						// txt_ListIdx view and subtracts one to index selectFeatureList.
						DeletePointList[i].setIndex(String.valueOf(i+1));
						DeletePointList[i].setOnClickListener(new View.OnClickListener(){
							public void onClick(View v) {
								try{
									LinearLayout va = (LinearLayout)v;
									TextView TXT_CODE = (TextView)va.findViewById(R.id.title);
									TextView TXT_INDEX = (TextView)va.findViewById(R.id.txt_ListIdx);
									
									String CODENAME = TXT_CODE.getText().toString();
									String StrIndex = TXT_INDEX.getText().toString();
									String INDEX = StrIndex;
									
									Toast.makeText(mCtx, CODENAME + mCtx.getResources().getString(R.string.point_choice), Toast.LENGTH_SHORT).show();
									
									qa.dismiss();
									int ChoiceFeature = Integer.valueOf(INDEX)-1;
									
									Feature featur = selectFeatureList.get(ChoiceFeature);

									try{
										String Info = featur.GetFieldValue(2).GetAsString();
										// Features whose field 2 equals either of these two
										// resource strings cannot be the reference; the list is
										// cleared and no point is set.
										if(mCtx.getResources().getString(R.string.pointoffset_resultsmyeonjeom).equals(Info) ||  mCtx.getResources().getString(R.string.pointoffset_jeommyeon).equals(Info)){
											Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_gon), Toast.LENGTH_SHORT).show();
											m_mapcontrol.RefreshMapWhenFree();
											selectFeatureList.clear();
											return ;
		
											}
									}catch(Exception ee){
										ee.printStackTrace();
									}
									// The choice is applied here directly, unlike the
									// single-candidate branch, because saveFirstPoint has already
									// returned by the time the user clicks.
									selectPoint = (Point)featur.GetGeometry();
									if(selectPoint!=null){
										boolFirstPoint = true;
										benchmarkPoint = selectPoint;
									}
									
									m_mapcontrol.invalidate();
									selectFeature = featur;
									qa.clearActionItem();
								}catch(Exception ee){
									ee.printStackTrace();
								}
								}
							});
						}
						catch(Exception e){
							e.printStackTrace();
							boolChekState = false;
						}
						qa.addActionItem(DeletePointList[i]);
					}
					qa.show();
					
					pRelativeLayout.removeView(button);
					
				}else{
					try{
						// Single candidate: the same field 2 rejection rule as the popup applies;
						// otherwise the feature becomes selectPoint for saveFirstPoint to adopt.
						String Info = selectFeatureList.get(0).GetFieldValue(2).GetAsString();
						if(mCtx.getResources().getString(R.string.pointoffset_resultsmyeonjeom).equals(Info) ||  mCtx.getResources().getString(R.string.pointoffset_jeommyeon).equals(Info)){
							Toast.makeText(mCtx, mCtx.getString(R.string.pointoffset_err_gon), Toast.LENGTH_SHORT).show();
							m_mapcontrol.RefreshMapWhenFree();
							selectFeatureList.clear();
							boolChekState = false;
						}else{
							selectPoint = (Point)selectFeatureList.get(0).GetGeometry();
							selectFeature= selectFeatureList.get(0);
							boolChekState = true;
						}

					}
					catch(Exception e){
						e.printStackTrace();
						boolChekState = false;
					}
				}
			}else{
				Toast.makeText(mCtx, mCtx.getResources().getString(R.string.MSG_ANY_POINT_NOT_SELECTED), Toast.LENGTH_LONG).show();
				boolChekState= false;
			}
		}catch(Exception e){
			e.printStackTrace();
			boolChekState = false;
		}
		return boolChekState;
	}
	


	/**
	 * Draws only while a reference exists: a circle at the reference, and a crosshair at the
	 * search point or on the reference when no search point is set yet. The host's guide text is
	 * switched to match, and super.onMapControlDraw is called only in this case.
	 */
	@Override
	public void onMapControlDraw(Canvas canvas){

		Paint paint = new Paint();
		if(benchmarkPoint!= null)
		{
			Bitmap gps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);
			paint.setColor(android.graphics.Color.BLUE);
			android.graphics.Point ptlocation = m_mapcontrol.ToPixel(benchmarkPoint.GetX(), benchmarkPoint.GetY());
			canvas.drawBitmap(gps_location, ptlocation.x-gps_location.getWidth()/2, ptlocation.y-gps_location.getHeight()/2, paint);		/// 기준 지점 그려주기
			
			if(serchPoint != null)
			{
				Bitmap Secondgps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.bluecrosshair);
				Paint Secondpaint = new Paint();
				paint.setColor(android.graphics.Color.BLUE);
				android.graphics.Point Secondptlocation = m_mapcontrol.ToPixel(serchPoint.GetX(), serchPoint.GetY());
				canvas.drawBitmap(Secondgps_location, Secondptlocation.x-Secondgps_location.getWidth()/2, Secondptlocation.y-Secondgps_location.getHeight()/2, Secondpaint);		/// 검색 지점 그려주기
				
				mGeoEventListener.changeGuideText(2,false);
			}else{
				Bitmap Secondgps_location = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.bluecrosshair);
				canvas.drawBitmap(Secondgps_location, ptlocation.x-Secondgps_location.getWidth()/2, ptlocation.y-Secondgps_location.getHeight()/2, paint);		/// 검색 지점이 없으면 기준 지점 위에 그려주기
				mGeoEventListener.changeGuideText(2,true);
			}
			
			super.onMapControlDraw(canvas);
			
		}

	}
	
	/**
	 * The first tap picks the reference; later taps set the search point and send the offset.
	 * Either way the map is invalidated so the markers redraw.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent event,MapControl mapcontrol){


		double X = event.getX();
		double Y = event.getY();
		
		
		if(!boolFirstPoint)
		{
			saveFirstPoint(X, Y);
		}else{
			saveSecondPoint(X, Y);
			calculationPoint();
		}
			m_mapcontrol.invalidate();
		return super.onSingleTapUp(event,mapcontrol);
	}

}
