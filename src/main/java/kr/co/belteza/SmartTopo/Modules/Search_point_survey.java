/*
 * A map tool that, on a single tap, looks for point features near the tapped spot and marks the
 * one chosen with an icon. A tap runs SearchPoint, which turns the pixel into map coordinates,
 * queries each matching layer with a near filter and collects the hits in Features1. Several hits
 * open a popup list to pick from, and a single hit goes straight on. ViewPointAdd then shows a
 * one-item popup whose action either passes the point to the host's RoadAddMapStation (when the
 * static Type is 2) or opens a stake-out key-input dialog with the formatted coordinates. Search,
 * drawing and both popups share the Points field, and the marker is drawn only while it is
 * non-null.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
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
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.SpatialFilter;
import mapwork.swift.system.SpatialFilterNear;
import mapwork.swift.tools.BaseTool;

public class Search_point_survey  extends BaseTool {

	MapControl m_mapcontrol;
	/**
	 * Static, so every instance shares the value set by the latest constructor; the enrollment
	 * action compares it against 2.
	 */
	static public int Type = -1;
	/**
	 * Static and shared by all instances; it is cast to Activity for the popups and to
	 * GeoEventListener for the callback, so it must be both.
	 */
	static Context Podel;
	/**
	 * Map coordinates of the selected feature; null means nothing is selected and no marker is
	 * drawn.
	 */
	Point Points;
	android.graphics.Point gPoint;

	GeoEventListener mCallBack;

	public Search_point_survey(Context mains, MapControl m_MapControl,int type){
		m_mapcontrol = m_MapControl;
		m_mapcontrol.RefreshMapWhenFree();
		Podel = mains;
		// The cast throws ClassCastException if the context does not implement GeoEventListener.
		mCallBack = (GeoEventListener) mains;
		Points = null;
		gPoint = null;
		Type = type;
		Features1 =  new ArrayList<Feature>();
	}

	@Override
	public void onMapControlDraw(Canvas canvas) {
		if(Points != null){
			// Recomputed on every draw so the marker follows the current pan and zoom.
			gPoint = m_mapcontrol.ToPixel(Points.GetX(), Points.GetY());
			Bitmap gps_location = BitmapFactory.decodeResource(Podel.getResources(), R.drawable.icon_circle);
			Paint paint = new Paint();
			paint.setColor(Color.BLUE);
			// Subtracting half the bitmap's width and height centres the icon on the point.
			canvas.drawBitmap(gps_location, (float)gPoint.x - gps_location.getWidth()/2, (float)gPoint.y - gps_location.getHeight()/2, paint);
			super.onMapControlDraw(canvas);
		}
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) {
		double X = event.getX();
		double Y = event.getY();
		m_mapcontrol.invalidate();
		SearchPoint(X,Y);
			
		return super.onSingleTapUp(event, mapcontrol);
	}

	/**
	 * Hits from the latest search, cleared at the start of each search and narrowed to the chosen
	 * feature when the user picks from the list.
	 */
	ArrayList<Feature> Features1;


	private void SearchPoint(double x,double y){
		
		Point pt = m_mapcontrol.FromPixel((int) x,(int) y);
		
		int countfeature = 0;
		Features1.clear();
		double scale = m_mapcontrol.GetScale();
		double searchRPixel = 30;
		double Tolerance = 0;
		// Radius is 30 times the current scale plus a zero tolerance; for example a scale of 0.5
		// gives a radius of 15.
		double dist = searchRPixel * scale + Tolerance;

		// Cleared before searching so a tap that finds nothing removes the previous marker.
		Points = null;

		for (int i=0; i<m_mapcontrol.GetMap().GetLayerCount(); i++) {
			// only visible point layers, excluding deleted, road and offset layers
			if(m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_point") && 
					!m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_deleted") &&
					!m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Road_")&&
					!m_mapcontrol.GetMap().GetLayer(i).GetName().toString().contains("_Offset_")
					){
				// Hidden layers are skipped even when their name matches.
				if( m_mapcontrol.GetMap().GetLayer(i).GetVisible() == false)
					continue;
				String LayerName = m_mapcontrol.GetMap().GetLayer(i).GetName();
				FeatureDataSet features = (FeatureDataSet) m_mapcontrol.GetMap().GetLayer(i).GetDataSet();
				SpatialFilter sf = new SpatialFilterNear( pt, dist);
				FeatureCursor featureCursor = features.Search( null, sf);
				if(featureCursor != null){
					// The cursor is rewound and then read with MoveNext until it returns null;
					// hits from all layers go into the one list.
					featureCursor.MoveFirst();
					for(Feature feature = featureCursor.MoveNext(); feature != null; feature = featureCursor.MoveNext()) {
						countfeature++;
						Features1.add(feature);
					}
				}
			}
		}

		// With no hits nothing more happens and Points stays null.
		if(countfeature > 0){
			gPoint = new android.graphics.Point();
			if(Features1.size() > 1){
				// several points found: let the user pick one from a popup list
				Point tempPoint = (Point) Features1.get(0).GetGeometry();
				android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(), tempPoint.GetY());

				final Activity activity = (Activity) Podel;
				final RelativeLayout pRelativeLayout =(RelativeLayout)m_mapcontrol.getParent();
				// invisible button used as anchor for the popup
				final Button button = new Button(Podel);
				button.setWidth(100);
				button.setHeight(100);
				button.setX(tempGPoint.x);
				button.setY(tempGPoint.y);
				button.setVisibility(View.INVISIBLE);
				
				 pRelativeLayout.addView(button);
				final QuickAction qa = new QuickAction(button);

				// One list entry per hit; its index text is the 1-based position in Features1,
				// which the click handler turns back into a list index.
				ActionItem[] DeletePointList = new ActionItem[Features1.size()];
				for (int i = 0;i<Features1.size();i++ ){
					DeletePointList[i] = new ActionItem();
					try {
						// The value of the feature's first field is used as the point name.
						String PointName = Features1.get(i).GetFieldValue(0).GetAsString();
						 DeletePointList[i].setTitle(PointName);
						 DeletePointList[i].setIndex(String.valueOf(i + 1));
						 DeletePointList[i].setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									try {
										LinearLayout va = (LinearLayout)v;
										TextView TXT_CODE = (TextView)va.findViewById(R.id.title);
										TextView TXT_INDEX = (TextView)va.findViewById(R.id.txt_ListIdx);
										String CODENAME = TXT_CODE.getText().toString();
										String INDEX = TXT_INDEX.getText().toString();
										Toast.makeText(Podel,CODENAME+Podel.getString(R.string.Sel) ,Toast.LENGTH_SHORT).show();
										
										qa.dismiss();
										// For example index text "3" selects Features1.get(2).
										int ChoiceFeature = Integer.valueOf(INDEX)-1;
										
										Feature featur = Features1.get(ChoiceFeature);
										
										// The list is reduced to the chosen feature, so later
										// reads use element 0.
										Features1.clear();
										Features1.add(featur);
										
										Points = (Point) Features1.get(0).GetGeometry();
										String PN = Features1.get(0).GetFieldValue(0).GetAsString();
										ViewPointAdd(Points,PN);
										
										qa.clearActionItem();
										
									} catch (Exception ee) {
										ee.printStackTrace();
										 
									}
								}
						 	});
					} catch (Exception e) {
						// If the name cannot be read, the entry is still added, just without a
						// title or click handler.
						e.printStackTrace();
					}
					qa.addActionItem(DeletePointList[i]);
				}

				qa.show();
				pRelativeLayout.removeView(button);
				// Returns without setting Points, so the marker only appears after the user picks
				// an entry.
				return;
			}else{
				Points = (Point) Features1.get(0).GetGeometry();
				// If the name cannot be read, PN stays null and the popup still opens.
				String PN = null;
				try {
					PN = Features1.get(0).GetFieldValue(0).GetAsString();
				} catch (Exception e) {
					e.printStackTrace();
				}
				ViewPointAdd(Points,PN);
			}
			
		}
	}
	
	/**
	 * Shows a one-entry popup at the point; coordinates, name and point are copied into finals so
	 * the click handler can use them later.
	 */
	public void ViewPointAdd(final Point point,final String PointNames){
		
		Point tempPoint = point;
		final double X,Y,Z;
		final String Name;
		final Point roadPoint = point;
		X = tempPoint.GetX();
		Y = tempPoint.GetY();
		Z = tempPoint.GetZ();
		Name = PointNames;
		android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(), tempPoint.GetY());

		final Activity activity = (Activity) Podel;
		final RelativeLayout pRelativeLayout =(RelativeLayout)m_mapcontrol.getParent();
		// invisible button used as anchor for the popup
		final Button button = new Button(Podel);
		button.setWidth(100);
		button.setHeight(100);
		button.setX(tempGPoint.x);
		button.setY(tempGPoint.y);
		button.setVisibility(View.INVISIBLE);
		
		 pRelativeLayout.addView(button);
		final QuickAction qa = new QuickAction(button);

		ActionItem[] SelectedPointList = new ActionItem[1];
		SelectedPointList[0] = new ActionItem();
		try {
			String PointName = Podel.getResources().getString(R.string.enrollment);
			SelectedPointList[0].setTitle(PointName);
			SelectedPointList[0].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							BasicVO BA = new BasicVO();
							// Coordinate systems 12 and 13 get eight decimals for Y and X, all
							// others get three; Z always gets three.
							if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13){
								// Y is stored in DATA_1 and X in DATA_2.
								BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(Y)));
								BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(X)));
								BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
							}else{
								BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(Y)));
								BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(X)));
								BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
							}
							
							BA.setDATA_4(Name);
							// Reads the static Type, so the most recently constructed tool decides
							// which path runs.
							if(Search_point_survey.Type == 2){
								mCallBack.RoadAddMapStation(roadPoint);
							}else{
								MainActivity.ShowDialogPopup( StakeOutPointKeyInputDialog.newInstance((byte) 1, BA, true, 1), "STAKEOUTPOINTKEYINPUTDIALOG");
							}
							// Once the point is handed on, the marker is cleared and a redraw is
							// requested.
							Points = null;
							m_mapcontrol.RefreshMapWhenFree();
							qa.dismiss();
							qa.clearActionItem();
						} catch (Exception ee) {
							 ee.printStackTrace();
						}
					}
				});
		}catch (Exception e) {
			 e.printStackTrace();
		}
		qa.addActionItem(SelectedPointList[0]);
		qa.show();
		pRelativeLayout.removeView(button);
	}
}
