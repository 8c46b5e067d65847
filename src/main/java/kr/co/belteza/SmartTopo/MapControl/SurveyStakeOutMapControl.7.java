package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import solleNor.OutDouble;

import java.util.ArrayList;
import java.util.HashMap;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

	public boolean isSurveyStart = false;
	private Button btn_MainLayerName;
	private ImageButton img_ZoomIn;
	private ImageButton img_ZoomOut;
	private ImageButton img_Fullextend;
	private ImageButton img_MyPosition;
	SurveyModule mSurveyClass;
	StakeOutProgressFragment mStakeOutFragment;
	/**
	 * Static, so the value is shared by every instance of this fragment.
	 */
	private static boolean isStakeOutStart = false;
	private Activity mActivity;
	private MapControl m_MapControl;
	private double convertedLat = 0.0;
	private double convertedLon = 0.0;
	private boolean bMoveCenter = false;
	public Point NextLinePoint;	
	private Point mTargetPoint = new Point();
	private HashMap<String, Object> SearchPointHashMap;
	Point Nowlocation;
	private boolean SearchedLocation = false;
	private boolean isStakeOut3Meters = false;
	public boolean SurveyStopLine = false;
	private double dist = 0.0;
		
	/**
	 * Draws in this order: GPS marker, survey marker and guide line, stake-out target rings and
	 * line, then the search result.
	 */
	private void DrawNowLocation(Canvas canvas) {
		Paint paint = new Paint();
		Bitmap gps_location = FunctionClass.getCurrentLocationShape(mActivity);
		android.graphics.Point ptlocation;
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
			paint.setColor(Color.BLUE);// 색깔 설정
			ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth()/2, ptlocation.y - gps_location.getHeight()/2, paint);
		} else {
			paint.setColor(Color.BLUE);// 색깔 설정
			ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, ptlocation.x - gps_location.getWidth()/2, ptlocation.y - gps_location.getHeight()/2, paint);
		}
		
		if(isSurveyStart) {
			if(Constants.CurrentSettings.getSaveStyle() != 1) {
				android.graphics.Point SurveyLocation = m_MapControl.ToPixel(mSurveyClass.getAveragePoint().GetX(), mSurveyClass.getAveragePoint().GetY());
				// A survey point that maps to pixel (0,0) counts as no position, and the method
				// returns. Nothing after this point is drawn for that frame.
				if(SurveyLocation.x == 0 && SurveyLocation.y == 0) {
					return;
				}
				Paint RedPaint = new Paint();
				RedPaint.setStyle(Paint.Style.FILL);
				RedPaint.setColor(Color.rgb(255,102,0));
				canvas.drawCircle(SurveyLocation.x, SurveyLocation.y, 20, RedPaint);
				// The dashed guide to NextLinePoint appears only outside stake-out, with measure
				// style 1 and SurveyStopLine set.
				if(!isStakeOutStart) {if(Constants.CurrentSettings.getMeasureStyle() == 1) {
						if(NextLinePoint != null && SurveyStopLine) {
							Paint paintOfLine = new Paint();
							android.graphics.Point NextLocation = m_MapControl.ToPixel(NextLinePoint.GetX(), NextLinePoint.GetY());
							paintOfLine.setColor(Color.rgb(243,97,220));
							paintOfLine.setStrokeWidth(5);
							paintOfLine.setStyle(Paint.Style.FILL);
		
							// Dashes are 20 px on and 3 px off, with a phase of 1.
							DashPathEffect dashPath = new DashPathEffect(new float[] {20, (float)3.0}, 1);
							paintOfLine.setPathEffect(dashPath);
		
							canvas.drawLine(SurveyLocation.x, SurveyLocation.y, NextLocation.x, NextLocation.y, paintOfLine);
						}
					}
				}
				// The black outline is drawn after the guide line, so the ring sits over the
				// line's start.
				RedPaint.setStyle(Paint.Style.STROKE);
				RedPaint.setColor(Color.BLACK);
				canvas.drawCircle(SurveyLocation.x, SurveyLocation.y, 20, RedPaint);
			}
		} else {if(!isStakeOutStart) {if(Constants.CurrentSettings.getMeasureStyle() == 1) {
				if(NextLinePoint != null && SurveyStopLine) {
					Paint paintOfLine = new Paint();
					android.graphics.Point NextLocation = m_MapControl.ToPixel(NextLinePoint.GetX(), NextLinePoint.GetY());
					paintOfLine.setColor(Color.rgb(243,97,220));
					android.graphics.Point NowLine = m_MapControl.ToPixel(convertedLat, convertedLon);
					paintOfLine.setStrokeWidth(5);
					paintOfLine.setStyle(Paint.Style.FILL);
					DashPathEffect dashPath = new DashPathEffect(new float[] {20, (float)3.0}, 1);
					paintOfLine.setPathEffect(dashPath);
					canvas.drawLine(NowLine.x, NowLine.y, NextLocation.x, NextLocation.y, paintOfLine);
					}
				}
			}
		}

		if(isStakeOutStart && Nowlocation != null) {
			// Stake-out overlay needs both the started flag and a current location; dist (metres,
			// per the 3 m comment) picks close-range or far mode below.
			if(dist < 3.0){

				// isStakeOut3Meters makes this a one-shot switch, so zooming, centering and button
				// locking run once on entering the 3 m range, not on every redraw.
				if(isStakeOut3Meters == false) {
					isStakeOut3Meters = true;
					
					Constants.GPS_MyLocation = true;
					img_MyPosition.setImageResource(R.drawable.myposition_pressed);
					this.bMoveCenter = true;
					
					// The map tool is cleared while inside 3 m; a new BaseTool is only set again
					// when leaving, further down.
					m_MapControl.SetCurTool(null);
					ExtendsForStakeOut(mTargetPoint);
					m_MapControl.CenterAt(mTargetPoint);
					
					// 3m 이내에서는 확대/축소 버튼 잠금
					img_ZoomOut.setEnabled(false);
					img_ZoomIn.setEnabled(false);
					img_Fullextend.setEnabled(false);
				}
				Paint paintOfLine1 = new Paint();
				paintOfLine1.setColor(Color.RED);
				paintOfLine1.setStrokeWidth(2);
				
				double x = mTargetPoint.GetX();
				double y = mTargetPoint.GetY();
				double z = mTargetPoint.GetZ();
				
				OutDouble tmx = new OutDouble(0.0);
				OutDouble tmy = new OutDouble(0.0);
				OutDouble tmz = new OutDouble(0.0);

				OutDouble lon = new OutDouble(0.0);
				OutDouble lat = new OutDouble(0.0);
				OutDouble alt = new OutDouble(0.0);

				OutDouble OutBesselX = new OutDouble(0.0);
				OutDouble OutBesselY = new OutDouble(0.0);
				OutDouble OutBesselZ = new OutDouble(0.0);

				android.graphics.Point CirclePtx1;
				android.graphics.Point CirclePtx2;
				
				Point CirclePoint1 = new Point();
				Point CirclePoint2 = new Point();
				
				// The ring radii are real-world offsets turned into pixels. For 12 and 13 the
				// target goes to TM, is shifted by 0.2 and 0.1 along TM x, and comes back to
				// lat/lon. Other systems add 0.3 and 0.2 straight to X.
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {

					// TM 까지 얻어내는 부분
					// 동심원을 그리기 위한 + 값을 TM으로 잡고, 다시 경위도로 바꿔 픽셀좌표로 얻어냄
					switch (Constants.COORDINATE_VALUE) {
					case 12:
						MainActivity.GL.SetCoordNumbers(3);
						MainActivity.GL.WGS84LLHToTM(y, x, z, tmx, tmy, tmz);
						break;
					case 13:
						OutDouble OutD1 = new OutDouble(0.0);
						OutDouble OutD2 = new OutDouble(0.0);
						OutDouble OutD3 = new OutDouble(0.0);
						MainActivity.GL.SetCoordNumbers(9);							
						// For 13 the target is converted from Bessel to WGS84 before going to TM.
						// The offset points are converted back to Bessel below.
						MainActivity.GL.BesselLLHToWGS84LLH(y, x, z, OutD1, OutD2, OutD3);
						MainActivity.GL.WGS84LLHToTM(OutD1.getValue(), OutD2.getValue(), OutD3.getValue(), tmx, tmy, tmz);
						break;
					}
					
					MainActivity.GL.TMToWGS84LLH(tmx.getValue()+0.2, tmy.getValue(), tmz.getValue(), lat, lon, alt);
					if(Constants.COORDINATE_VALUE == 13) {
						MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
					}
					// X holds the offset latitude and Y the untouched target x, which holds
					// longitude, as the (y, x) order passed to WGS84LLHToTM above shows.
					if(Constants.COORDINATE_VALUE == 12) {
						CirclePoint1.SetX(lat.getValue());
						CirclePoint1.SetY(x);
					} else {
						CirclePoint1.SetX(OutBesselX.getValue());
						CirclePoint1.SetY(x);
					}

					// Here tmx goes through getdoublePoint_0_8f and parseDouble before the 0.1
					// offset is added. The 0.2 offset above uses the raw value.
					MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(tmx.getValue()))+0.1, tmy.getValue(), tmz.getValue(), lat, lon, alt);
					if(Constants.COORDINATE_VALUE == 13) {
						MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
					}
					if(Constants.COORDINATE_VALUE == 12) {
						CirclePoint2.SetX(lat.getValue());
						CirclePoint2.SetY(x);
					} else {
						CirclePoint2.SetX(OutBesselX.getValue());
						CirclePoint2.SetY(x);
					}
					// Arguments are swapped back so ToPixel gets (target longitude, offset
					// latitude). Only the vertical pixel differs from the target, so the radius
					// below uses the y difference.
					CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetY(), CirclePoint1.GetX());
					CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetY(), CirclePoint2.GetX());
				
				} else {
					CirclePoint1.SetX(mTargetPoint.GetX() + 0.3);
					CirclePoint1.SetY(y);
					CirclePoint2.SetX(mTargetPoint.GetX() + 0.2);
					CirclePoint2.SetY(y);
					CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetX(), CirclePoint1.GetY());
					CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetX(), CirclePoint2.GetY());
				}

				android.graphics.Point DestinationPt = m_MapControl.ToPixel(x, y);		
				float Radious;
				float Radious2;

				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					// sqrt of a square is the absolute pixel distance. For example, an offset
					// point at y=380 and a target at y=400 give a 20 px radius.
					Radious = (float)(Math.sqrt(Math.pow(CirclePtx1.y - DestinationPt.y, 2.0)));
					Radious2 = (float)(Math.sqrt(Math.pow(CirclePtx2.y - DestinationPt.y, 2.0)));
				} else {
					// Plane coordinates are offset along X, so the radius is the horizontal pixel
					// difference.
					Radious = (float)(Math.sqrt(Math.pow(CirclePtx1.x - DestinationPt.x, 2.0)));
					Radious2 = (float)(Math.sqrt(Math.pow(CirclePtx2.x - DestinationPt.x, 2.0)));					
				}
				
				Paint Circle1 = new Paint();// 새 페인트 생성

				Circle1.setStrokeWidth(2);// 선굵기
				Circle1.setColor(Color.BLACK);// 색깔 설정
				Circle1.setStyle(Paint.Style.STROKE);// 스타일 설정

				Paint Circle2 = new Paint();// 새 페인트 생성

				Circle2.setStrokeWidth(2);// 선굵기
				Circle2.setColor(Color.BLACK);// 색깔 설정
				Circle2.setStyle(Paint.Style.STROKE);// 스타일 설정


				Paint Circle3 = new Paint();// 새 페인트 생성

				Circle3.setColor(Color.argb(50, 255, 0, 0));// 색깔 설정
				
				canvas.drawCircle(DestinationPt.x, DestinationPt.y, Radious,Circle1);
				canvas.drawCircle(DestinationPt.x, DestinationPt.y, Radious2,Circle2);
				// The larger ring is drawn twice, as a black outline and a translucent red fill.
				canvas.drawCircle(DestinationPt.x, DestinationPt.y, Radious,Circle3);
											
			} else {
				// Leaving the 3 m range undoes the close-range state once: the pan tool and zoom
				// buttons come back, and follow-my-location is forced on.
				if(isStakeOut3Meters == true) {
					m_MapControl.SetCurTool(new BaseTool());
					isStakeOut3Meters = false;
					if(Constants.GPS_MyLocation == false) {
						Constants.GPS_MyLocation = true;
						img_MyPosition.setImageResource(R.drawable.myposition_pressed);
						this.bMoveCenter = true;
					}

					img_ZoomOut.setEnabled(true);
					img_ZoomIn.setEnabled(true);
					img_Fullextend.setEnabled(true);
					
					ExtendOutOf3M(mTargetPoint);
				}
			}
	
				//글씨의 크기와 색을 설정
				Paint PT = new Paint();
				PT.setTextSize(40.0f);
				PT.setColor(Color.BLUE);
				
				// Distance and direction are recalculated on every redraw while staking out.
				mStakeOutFragment.SetNowPoint(Nowlocation);
				mStakeOutFragment.CalculateDistanceAndDirection();
				
				paint.setStrokeWidth(2);
				android.graphics.Point targetPt = m_MapControl.ToPixel(mTargetPoint.GetX(),mTargetPoint.GetY());
				
				canvas.drawLine(ptlocation.x, ptlocation.y, targetPt.x, targetPt.y, paint);
				// The flag bitmap is decoded and recycled within each redraw.
				Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				
				canvas.drawBitmap(stakeout_flag, targetPt.x - stakeout_flag.getWidth()/2, targetPt.y - stakeout_flag.getHeight()/2, PT);
				stakeout_flag.recycle();
				
				// stakeOut항목 등을 변경시킨 후 다시 stakeout화면으로 돌아올때
				if (Constants.isStakeOutChangeJobInfo) 
				{					
					ExtendsForStakeOut(mTargetPoint);
					ExtendOutOf3M(mTargetPoint);
					m_MapControl.CenterAt(mTargetPoint);
					Constants.isStakeOutChangeJobInfo = false;
				}
		}
		
		if(SearchedLocation && SearchPointHashMap != null) {
			
			Paint PT = new Paint();// 새 페인트 생성
			PT.setTextSize(40.0f);// 글씨의 크기 설정
			PT.setColor(Color.BLUE);// 색깔 설정
			
			// TYPE must be stored as a Byte. A null value or another boxed type throws here.
			// Values other than 1 to 3 draw nothing.
			switch ((Byte)SearchPointHashMap.get("TYPE")) {
			case 1:							// 심볼 그리기
				{
									
				Point searchPt = (Point)SearchPointHashMap.get("POINT");
				android.graphics.Point pt = m_MapControl.ToPixel(searchPt.GetX(), searchPt.GetY());
				
				Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				canvas.drawBitmap(stakeout_flag, pt.x - stakeout_flag.getWidth()/2, pt.y - stakeout_flag.getHeight()/2, PT);
				
				stakeout_flag.recycle();
				
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String)SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), pt.x, pt.y, PT);
				}
				break;
			case 2:				// 라인 그리기
				{
				ArrayList<Point> mSearchPolylineArr = (ArrayList<Point>) SearchPointHashMap.get("POINT");			// 포인트 좌표 얻기
				
				Paint linePaint = new Paint();
				linePaint.setColor(Color.RED);	
				linePaint.setStyle(Paint.Style.STROKE);
				linePaint.setStrokeWidth(8);
				
				int PointArrSize = mSearchPolylineArr.size();
				// Starting at 1 draws one segment per consecutive pair, so a list with fewer than
				// two points draws no line.
				for(int i = 1; i < PointArrSize; i++) {
					android.graphics.Point first = m_MapControl.ToPixel(mSearchPolylineArr.get(i-1).GetX(), mSearchPolylineArr.get(i-1).GetY());
					android.graphics.Point Second = m_MapControl.ToPixel(mSearchPolylineArr.get(i).GetX(), mSearchPolylineArr.get(i).GetY());
					canvas.drawLine(first.x, first.y, Second.x, Second.y, linePaint);
				}
				
				Point averagePoint = getAverageSearchPoint(mSearchPolylineArr);
				android.graphics.Point textPt = m_MapControl.ToPixel(averagePoint.GetX(), averagePoint.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String)SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), textPt.x, textPt.y, PT);
				}
				break;
			case 3:				// 면 그리기
				{
				ArrayList<Point> mSearchPolygonArr = (ArrayList<Point>) SearchPointHashMap.get("POINT");
				
				Paint polygonPaint = new Paint();
				polygonPaint.setColor(Color.argb(127, 255, 0, 0));
				polygonPaint.setStyle(Paint.Style.FILL);
				polygonPaint.setStrokeWidth(8);
				
				Path path = new Path();
				
				// The path is not closed explicitly. A FILL paint closes each contour when
				// filling.
				for(int i = 0; i < mSearchPolygonArr.size(); i++) {
					android.graphics.Point first = m_MapControl.ToPixel(mSearchPolygonArr.get(i).GetX(), mSearchPolygonArr.get(i).GetY());
					if(i == 0) {
						path.moveTo(first.x, first.y);
					} else {
						path.lineTo(first.x, first.y);
					}

				}
				canvas.drawPath(path, polygonPaint);
				
				Point averagePointgon = getAverageSearchPoint(mSearchPolygonArr);
				android.graphics.Point textPtgon = m_MapControl.ToPixel(averagePointgon.GetX(), averagePointgon.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) + (String)SearchPointHashMap.get("NAME") + getString(R.string.serch_nowlocation_msg_2), textPtgon.x, textPtgon.y, PT); 
				}
				break;
			}
		}
		gps_location.recycle();
	}

	public void setSelectedLayer(Layer layer) {
		btn_MainLayerName.setText(layer.GetName());
	}
}
