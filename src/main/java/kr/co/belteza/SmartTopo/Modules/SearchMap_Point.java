/*
 * Map tool that turns a tap into a coordinate to register. The tapped map point is kept in Points,
 * marked on the map and offered through a one-item QuickAction popup. Choosing that item packs the
 * coordinate into a BasicVO. Depending on the static Type, it then opens
 * StakeOutPointKeyInputDialog in one of two setups or passes the point to the host's
 * RoadAddMapStation. Each tap replaces the pending point, and a completed registration clears it
 * and refreshes the map.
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

public class SearchMap_Point extends BaseTool{	

	/** 좌표찍기 타입 변수
	 * 0일때 기존 좌표입력
	 * 1일때 말뚝좌표 사용자 좌표 등록
	 * 2일때 도로좌표 등록
	 */
	public static int Type = -1;
	MapControl m_mapcontrol;
	Context mCtx;	
	Point Points;
	android.graphics.Point gPoint;
	GeoEventListener mCallBack;
	
	/**
	 * The context must implement GeoEventListener for the cast below. SerchPoint also casts it to
	 * Activity, so it must be an Activity as well.
	 */
	public SearchMap_Point(int Types ,Context mains ,MapControl m_MapControl) {
		m_mapcontrol = m_MapControl;
		m_mapcontrol.RefreshMapWhenFree();
		mCtx = mains;
		mCallBack = (GeoEventListener) mains;
		Points =  null;
		gPoint = null;
		Type = Types;
	}
	
	@Override
	public void onMapControlDraw(Canvas canvas) {
		// Nothing is drawn, and super is not called, until a tap sets Points. The pixel is
		// recomputed on every draw so the marker follows the map when it moves.
		if(Points != null) {
			
			gPoint = m_mapcontrol.ToPixel(Points.GetX(), Points.GetY());
			
			String s = "X :"+ FunctionClass.getdoublePoint_0_3f(Points.GetY()) + 
					   " Y:"+ FunctionClass.getdoublePoint_0_3f(Points.GetX());
			
			Bitmap gps_location = BitmapFactory.decodeResource(mCtx.getResources(),R.drawable.icon_circle);
			Paint paint = new Paint();
			paint.setColor(Color.BLUE);
			// Half the bitmap's size is subtracted so that the circle is centred on the point.
			canvas.drawBitmap(gps_location,
			(float) gPoint.x- gps_location.getWidth() / 2,
			(float) gPoint.y- gps_location.getHeight() / 2, paint);
			
			super.onMapControlDraw(canvas);
		}
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent event, MapControl mapcontrol) {
		double X = event.getX();
		double Y = event.getY();
		
		m_mapcontrol.invalidate();
		
		// Every tap replaces the pending point and builds a new popup, even if an earlier one was
		// never confirmed.
		SerchPoint(X, Y);
		
		return super.onSingleTapUp(event, mapcontrol);	
	}
	
	/** 좌표를 찾아 피쳐화 시키기위해 찾는 함수
	 * @param x : 화면좌표 X
	 * @param y : 화면좌표 Y
	 */
	private void SerchPoint(double x, double y) {
        // The tap is truncated to whole pixels before conversion, and the result becomes the drawn
        // marker.
        Point pt = m_mapcontrol.FromPixel((int)x, (int)y);

        Points = pt;

        double scale = (m_mapcontrol.GetScale()) * 30;
	    
		Point tempPoint = Points;

		// The coordinates are copied into locals at tap time, so the BasicVO built in the click
		// handler holds the tapped values.
		double X = tempPoint.GetX();
		double Y = tempPoint.GetY();
		double Z = tempPoint.GetZ();
	    	    
		android.graphics.Point tempGPoint = m_mapcontrol.ToPixel(tempPoint.GetX(), tempPoint.GetY());
		// Context를 Activity로 캐스팅한다.
		final Activity mCtx = (Activity)this.mCtx;
		
		// MapControl의 부모 레이아웃을 가져온다.
		RelativeLayout pRelativeLayout = (RelativeLayout)m_mapcontrol.getParent();
		
		// An invisible anchor button is placed at the tapped pixel in the parent RelativeLayout so
		// that QuickAction can position itself. It is removed right after show() returns.
		final Button button = new Button(this.mCtx);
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
				final String PointName = this.mCtx.getResources().getString(R.string.enrollment);
				SelectedPointList[0].setTitle(PointName);
				SelectedPointList[0].setOnClickListener(
					new View.OnClickListener() {
				        @Override
				        public void onClick(View v) {
                            try {
                                BasicVO BA = new BasicVO();

                                // DATA_1 always receives Y and DATA_2 X. When COORDINATE_VALUE is
                                // 12 or 13, they go through getdoublePoint_0_8f and Z through
                                // getdoublePoint_0_3f. Otherwise Type 0 keeps the raw doubles with
                                // Z through getdoublePoint_0_4f, and other types pass all three
                                // through getdoublePoint_0_3f.
                                if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
                                    BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_8f(Y)));
                                    BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_8f(X)));
                                    BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
                                } else {
                                    if (Type == 0) {
                                        BA.setDATA_1(String.valueOf(Y));
                                        BA.setDATA_2(String.valueOf(X));
                                        BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_4f(Z)));
                                    } else {
                                        BA.setDATA_1(String.valueOf(FunctionClass.getdoublePoint_0_3f(Y)));
                                        BA.setDATA_2(String.valueOf(FunctionClass.getdoublePoint_0_3f(X)));
                                        BA.setDATA_3(String.valueOf(FunctionClass.getdoublePoint_0_3f(Z)));
                                    }
                                }
                                // Type 0 opens the dialog with (1, BA, true, 1), and Type 2 skips
                                // BA and passes the Points field. Any other value, including the
                                // initial -1, opens it with (1, BA, false, 2).
                                if (Type == 0) {
                                    MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, BA, true, 1), "STAKEOUTPOINTKEYINPUTDIALOG");
                                } else if (Type == 2) {
                                    mCallBack.RoadAddMapStation(Points);
                                } else {
                                    MainActivity.ShowDialogPopup(StakeOutPointKeyInputDialog.newInstance((byte) 1, BA, false, 2), "STAKEOUTPOINTKEYINPUTDIALOG");
                                }
                                // Clearing Points removes the marker on the next refresh, and the
                                // popup is then closed and emptied.
                                Points = null;
                                m_mapcontrol.RefreshMapWhenFree();
                                qa.dismiss();
                                qa.clearActionItem();
                            } catch (Exception ee) {
                                // A failure is only logged, so the popup and the pending point
                                // stay as they were.
                                ee.printStackTrace();
                            }
				        }
					}
				);
			} catch (Exception e) {e.printStackTrace();}
			qa.addActionItem(SelectedPointList[0]);
			
			qa.show();
			
		pRelativeLayout.removeView(button);
		
	}
}
