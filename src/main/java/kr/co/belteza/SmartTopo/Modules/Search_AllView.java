/*
 * Map tool that snaps a tap to the nearest point in a list supplied by the caller, then offers a
 * one-item popup to register that point. onSingleTapUp passes the tap to SerchPoint. SerchPoint
 * converts the tap to map coordinates and replaces PointList with the single nearest entry of
 * PointList2, and onMapControlDraw marks that point on the next redraw. The popup action reads the
 * static Type to decide between opening the stake-out key-input dialog and passing the point to
 * the GeoEventListener.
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
import mapwork.swift.tools.BaseTool;

public class Search_AllView extends BaseTool {
	
	MapControl m_mapcontrol;
	/**
	 * Static, so the value set by the most recently constructed instance is the one every instance
	 * reads when its popup item is clicked.
	 */
	public static int Type = -1;
	Context mCtx;
	GeoEventListener mCallBack; // GeoEvent
	ArrayList<Point> PointList;
	ArrayList<Point> PointList2;
	/**
	 * The context must implement GeoEventListener, and SerchPoint also casts it to Activity; if
	 * either cast fails it throws ClassCastException. pPoint is kept as the candidate list, while
	 * PointList starts empty, so nothing is marked until the first tap.
	 */
	public Search_AllView(int Types, Context mains,
			MapControl m_MapControl,ArrayList<Point> pPoint) {

		m_mapcontrol = m_MapControl;
		m_mapcontrol.RefreshMapWhenFree();
		Type = Types;
		mCtx = mains;
		mCallBack = (GeoEventListener)mains;
		PointList = new ArrayList<Point>();
		PointList2 = pPoint;
	}

	@Override
	public void onMapControlDraw(Canvas canvas) {
		Bitmap gps_location1 = BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.btn_red_orb);
		if (PointList.size() > 0) {

				// 맵 컨트롤 화면에 선택된 지점 그려주기
				Bitmap gps_location =  BitmapFactory.decodeResource(mCtx.getResources(), R.drawable.icon_circle);

				// Only the first entry is drawn, because SerchPoint never stores more than one
				// point.
				android.graphics.Point gPoint = m_mapcontrol.ToPixel(PointList.get(0).GetX(), PointList.get(0).GetY());			

				Paint paint = new Paint();
				paint.setColor(Color.BLUE);

				// Offsets by half the bitmap size so the icon is centred on the point; for
				// example, a 40 by 40 icon at pixel (200, 300) gets its top-left corner at (180,
				// 280).
				canvas.drawBitmap(gps_location,(float) gPoint.x - gps_location.getWidth() / 2,(float) gPoint.y - gps_location.getHeight() / 2,
						paint);
		}
		super.onMapControlDraw(canvas);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol)
	{
		double X,Y;
		X = event.getX();
		Y = event.getY();
		// Schedules the redraw that will show the point chosen by the search below.
		m_mapcontrol.invalidate();
		
		SerchPoint(X, Y);

		return super.onSingleTapUp(event, mapcontrol);
	}

	public void SerchPoint(double x, double y) {
		
		final double X,Y,Z;
		
		// Reset on every tap, so when the candidate list is empty nothing is marked and no popup
		// appears.
		PointList = new ArrayList<Point>();

		final Point pt = m_mapcontrol.FromPixel((int) x, (int) y);

		if(PointList2.size() > 0)
		{
			// 가장 가까운점을 찾는다
			int nearest_idx = 0;
			double nearest_dist = pt.GetDist(PointList2.get(nearest_idx));

			// Linear scan with a strict less-than, so ties keep the earlier index; distances 5, 3,
			// 3 select index 1.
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

		Point pPoint = PointList.get(0);
		Point tempPoint = pPoint;
		X = tempPoint.GetX();
		Y = tempPoint.GetY();
		Z = tempPoint.GetZ();
		// The pixel position of the chosen point anchors the popup.
		android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(), tempPoint.GetY());		

		Activity mCtx = (Activity) this.mCtx;

		// 팝업 메뉴의 기준이 되는 보이지 않는 버튼
		RelativeLayout pRelativeLayout = (RelativeLayout) m_mapcontrol.getParent();
		// The anchor button is placed at the point's pixel position inside the map control's
		// parent, which the cast above requires to be a RelativeLayout. The button is removed
		// again right after the popup is shown.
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
							// Coordinate settings 12 and 13 format X and Y with the _0_8f helper,
							// and all others use _0_3f; Z always uses _0_3f. DATA_1 receives Y and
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
							// Type 0 opens the dialog with true and 1, Type 2 hands the selected
							// point to the listener, and any other value opens the dialog with
							// false and 2.
							if(Type == 0)
							{
								MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1,BA, true, 1),
								          		   "STAKEOUTPOINTKEYINPUTDIALOG");
							}
							else if(Type == 2)
							{
								mCallBack.RoadAddMapStation(PointList.get(0));
							}
							else
							{
								MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1,BA, false, 2),
				          		   "STAKEOUTPOINTKEYINPUTDIALOG");
							}
							// Closes the popup and drops its item once the chosen action has run.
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
				// The item is added only after its listener is set, and the anchor button is
				// removed only after show() has used it.
				qa.addActionItem(SelectedPointList[0]);	
				qa.show();
				pRelativeLayout.removeView(button);	
		}
		
	}	
}
