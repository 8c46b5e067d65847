package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solleNor.OutDouble;
import java.util.ArrayList;
import java.util.HashMap;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

/**
 * This map fragment draws the location, survey, stake-out and search overlays, and it receives the
 * survey-finished callback.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener,SurveyModule.onSurveyFinishedListener,View.OnTouchListener,View.OnLongClickListener{

	private MapControl m_MapControl;

	Activity mActivity;
	StakeOutProgressFragment mStakeOutFragment;
	SurveyModule mSurveyClass;

	private Button btn_MainLayerName;
	private ImageButton img_MyPosition;
	private ImageButton img_Fullextend;
	private ImageButton img_ZoomIn;
	private ImageButton img_ZoomOut;

	private RelativeLayout ll_Hdop_Vdop_Info;
	private RelativeLayout ll_nowPointInfo;
	private RelativeLayout ll_pointresult;
	private RelativeLayout ll_Survey_is_Finished;
	public RelativeLayout ll_isSurveying;

	private String mPointName = "1";
	private String mCodeName = "";

	/**
	 * This is static, so the stake-out state is shared by every instance of this fragment.
	 */
	public static boolean isStakeOutStart = false;
	public boolean isSurveyStart = false;
	public boolean isFinish = false;
	private double convertedLat = 0;
	private double convertedLon = 0;
	private boolean bMoveCenter = true;
	private Point mTargetPoint = new Point();
	private boolean SearchedLocation;
	private boolean isStakeOut3Meters=false;
	Point Nowlocation;
	Point AveragePoint;
	private double dist = 0;
	private HashMap<String, Object> SearchPointHashMap;

	/**
	 * This draws the per-frame overlays in order: the current location, the running survey
	 * average, the stake-out rings and flag, the search result, and the road guide line.
	 */
	private void DrawNowLocation(Canvas canvas) {
		Paint paint = new Paint();
		Bitmap gps_location = FunctionClass.getCurrentLocationShape(mActivity);
		android.graphics.Point ptlocation;
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
		{
			paint.setColor(Color.BLUE);
			ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, (float)ptlocation.x - (gps_location.getWidth() / 2), (float)ptlocation.y - (gps_location.getHeight() / 2), paint);

		}
		else
		{
			paint.setColor(Color.BLUE);
			ptlocation = m_MapControl.ToPixel(convertedLat, convertedLon);
			canvas.drawBitmap(gps_location, (float)ptlocation.x - (gps_location.getWidth() / 2), (float)ptlocation.y - (gps_location.getHeight() / 2), paint);
		}

		// 작업 중일때 측량결과
		if (isSurveyStart && Constants.CurrentSettings.getSaveStyle() != 1) {
			android.graphics.Point surveyLocation = m_MapControl.ToPixel(mSurveyClass.getAveragePoint().GetX(), mSurveyClass.getAveragePoint().GetY());
			// Returning here also skips the stake-out, search and road drawing for this frame.
			if(surveyLocation.x==0 && surveyLocation.y==0){ return;}

			Paint CircleRed = new Paint();
			CircleRed.setStyle(Paint.Style.FILL);
			CircleRed.setColor(Color.rgb(255, 102, 0));
			canvas.drawCircle(surveyLocation.x, surveyLocation.y, 20, CircleRed);
			CircleRed.setStyle(Paint.Style.STROKE);
			CircleRed.setColor(Color.BLACK);
			canvas.drawCircle(surveyLocation.x, surveyLocation.y, 20, CircleRed);
		}

		// 스테이크아웃 그려주기
		if (isStakeOutStart && Nowlocation!=null) {
			if(dist < 3){
				// The flag makes the view lock run only when the position first comes within 3.
				// The lock turns on my-location, clears the tool, centres on the target and
				// disables the zoom buttons. The else-if branch below reverses each of these when
				// the position leaves.
				if(!isStakeOut3Meters){
					isStakeOut3Meters=true;
					Constants.GPS_MyLocation = true;
					img_MyPosition.setImageResource(R.drawable.myposition_pressed);
					bMoveCenter=true;
					m_MapControl.SetCurTool(null);
					ExtendsForStakeOut(mTargetPoint);
					m_MapControl.CenterAt(mTargetPoint);
					img_ZoomOut.setEnabled(false);
					img_ZoomIn.setEnabled(false);
					img_Fullextend.setEnabled(false);
				}
				Paint paintLine = new Paint();
				paintLine.setColor(Color.RED);
				paintLine.setStrokeWidth(2);
				double x = mTargetPoint.GetX();
				double y = mTargetPoint.GetY();
				double z= mTargetPoint.GetZ();

				OutDouble tmx = new OutDouble(0.0);
				OutDouble tmy = new OutDouble(0.0);
				OutDouble tmz = new OutDouble(0.0);
				OutDouble lon = new OutDouble(0.0);
				OutDouble lat = new OutDouble(0.0);
				OutDouble alt = new OutDouble(0.0);
				Point CirclePoint1 = new Point();
				Point CirclePoint2 = new Point();

				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					switch(Constants.COORDINATE_VALUE)
					{
					case 12: //wgs84
						MainActivity.GL.SetCoordNumbers(3);
						MainActivity.GL.WGS84LLHToTM(y, x, z, tmx, tmy, tmz);
						break;
					case 13: //베셀
					{
						OutDouble OutD1 = new OutDouble(0.0);
						OutDouble OutD2 = new OutDouble(0.0);
						OutDouble OutD3 = new OutDouble(0.0);
						MainActivity.GL.SetCoordNumbers(9);
						MainActivity.GL.BesselLLHToWGS84LLH(y, x, z, OutD1, OutD2, OutD3);
						MainActivity.GL.WGS84LLHToTM(OutD1.getValue() , OutD2.getValue(), OutD3.getValue() , tmx, tmy, tmz);
						break;

					}

					default:
						break;
					}


					OutDouble OutBesselX = new OutDouble(0.0);
					OutDouble OutBesselY = new OutDouble(0.0);
					OutDouble OutBesselZ = new OutDouble(0.0);

					// The target is shifted by 0.2 along the converted x and converted back, so
					// the offset copy differs from the target mainly in latitude. That gap,
					// measured in pixels, becomes the outer ring's radius.
					MainActivity.GL.TMToWGS84LLH(tmx.getValue()+0.2, tmy.getValue() , tmz.getValue() , lat, lon, alt);
					if(Constants.COORDINATE_VALUE == 13){
						MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
					}

					if(Constants.COORDINATE_VALUE == 12){
						CirclePoint1.SetX(lat.getValue());
						CirclePoint1.SetY(x);
					}else{
						CirclePoint1.SetX(OutBesselX.getValue());
						CirclePoint1.SetY(x);
					}

					// lat, lon and alt are reused as outputs here, so CirclePoint1 must take its
					// values before this second call overwrites them. The x value is rounded to
					// eight decimals and parsed back before the 0.1 offset is added.
					MainActivity.GL.TMToWGS84LLH(Double.parseDouble(FunctionClass.getdoublePoint_0_8f(tmx.getValue()))+0.1, tmy.getValue() , tmz.getValue() , lat, lon, alt);
					if(Constants.COORDINATE_VALUE == 13){
						MainActivity.GL.WGS84LLHToBesselLLH(lat.getValue(), lon.getValue(), alt.getValue(), OutBesselX, OutBesselY, OutBesselZ);
					}

					if(Constants.COORDINATE_VALUE == 12){
						CirclePoint2.SetX(lat.getValue());
						CirclePoint2.SetY(x);
					}else{
						CirclePoint2.SetX(OutBesselX.getValue());
						CirclePoint2.SetY(x);
					}
				}else{
					// The offsets are in map units, so the rings keep their ground size as the
					// zoom changes. At 100 pixels per unit, offsets 0.3 and 0.2 give radii of 30
					// and 20 pixels.
					CirclePoint1.SetX(mTargetPoint.GetX()+0.3);
					CirclePoint1.SetY(y);
					CirclePoint2.SetX(mTargetPoint.GetX()+0.2);
					CirclePoint2.SetY(y);
				}

				android.graphics.Point CirclePtx1,CirclePtx2;


				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					// CirclePoint X holds the latitude and Y the original x, so the arguments are
					// swapped back to match the order used for the target.
					CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetY(), CirclePoint1.GetX());
					CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetY(), CirclePoint2.GetX());
				}else{
					CirclePtx1 = m_MapControl.ToPixel(CirclePoint1.GetX(), CirclePoint1.GetY());
					CirclePtx2 = m_MapControl.ToPixel(CirclePoint2.GetX(), CirclePoint2.GetY());
				}

				android.graphics.Point destinationPoint = m_MapControl.ToPixel(x, y);
				float Radious = 0, Radious2 = 0;
				if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					// sqrt(pow(d,2)) is the absolute pixel gap. Only y is compared in geographic
					// mode because the offsets change latitude. In projected mode x is compared
					// instead.
					Radious = (float)Math.sqrt(Math.pow(CirclePtx1.y - destinationPoint.y,2));
					Radious2 = (float)Math.sqrt(Math.pow(CirclePtx2.y - destinationPoint.y,2));
				}else{
					Radious = (float)Math.sqrt(Math.pow(CirclePtx1.x - destinationPoint.x,2));
					Radious2 = (float)Math.sqrt(Math.pow( CirclePtx2.x - destinationPoint.x,2));
				}

				Paint Circle1 = new Paint();
				Circle1.setStrokeWidth(2);
				Circle1.setColor(Color.BLACK);
				Circle1.setStyle(Paint.Style.STROKE);

				Paint Circle2 = new Paint();
				Circle2.setStrokeWidth(2);
				Circle2.setColor(Color.BLACK);
				Circle2.setStyle(Paint.Style.STROKE);

				Paint Circle3 = new Paint();
				Circle3.setColor(Color.argb(50, 255, 0, 0));

				canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious,Circle1);
				canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious2,Circle2);
				// The translucent fill shares the outer ring's radius.
				canvas.drawCircle(destinationPoint.x, destinationPoint.y, Radious, Circle3);
			}else if(isStakeOut3Meters){
				// This restores the tool that was cleared when the position came within 3, so the
				// two branches must stay paired.
				m_MapControl.SetCurTool(new BaseTool());
				isStakeOut3Meters=false;
				if(!Constants.GPS_MyLocation){
					Constants.GPS_MyLocation = true;
					img_MyPosition.setImageResource(R.drawable.myposition_pressed);
					bMoveCenter=true;
				}
				img_ZoomOut.setEnabled(true);
				img_ZoomIn.setEnabled(true);
				img_Fullextend.setEnabled(true);
				ExtendOutOf3M(mTargetPoint);
			}


			Paint PT= new Paint();
			PT.setTextSize(40);
			PT.setColor(Color.BLUE);
			// The stake-out panel gets the current location on every frame before recomputing
			// distance and direction.
			mStakeOutFragment.SetNowPoint(Nowlocation);
			mStakeOutFragment.CalculateDistanceAndDirection();
			Paint paintLine = new Paint();
			paintLine.setColor(Color.RED);
			paintLine.setStrokeWidth(3);
			android.graphics.Point targetPt = m_MapControl.ToPixel(mTargetPoint.GetX(), mTargetPoint.GetY());
			// The line from the current location to the target uses the ptlocation computed at the
			// top of this method.
			canvas.drawLine(ptlocation.x, ptlocation.y, targetPt.x, targetPt.y, paintLine);
			// The flag is decoded on every draw and recycled right after it is drawn, so it must
			// not be kept beyond this block.
			Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
			canvas.drawBitmap(stakeout_flag, targetPt.x - (stakeout_flag.getWidth() / 2), targetPt.y - (stakeout_flag.getHeight() / 2), PT);
			stakeout_flag.recycle();

		}

		// 검색 결과 여부
		if(SearchedLocation && SearchPointHashMap !=null){
			Paint PT= new Paint();
			PT.setTextSize(40);
			PT.setColor(Color.BLUE);
			// The TYPE value must be stored as a Byte: 1 is a point, 2 a polyline, 3 a polygon. A
			// missing key fails on unboxing, and another boxed type fails the cast.
			switch ((Byte)SearchPointHashMap.get("TYPE")) {
			case 1:{
				android.graphics.Point pt;
				Point searchPt = (Point)SearchPointHashMap.get("POINT");
				pt = m_MapControl.ToPixel(searchPt.GetX(), searchPt.GetY());
				Bitmap stakeout_flag = BitmapFactory.decodeResource(getResources(), R.drawable.icon_flag_fit);
				canvas.drawBitmap(stakeout_flag, pt.x - (stakeout_flag.getWidth() / 2), pt.y - (stakeout_flag.getHeight() / 2), PT);
				stakeout_flag.recycle();
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) +" "+((String)SearchPointHashMap.get("NAME")) + " "+getString(R.string.serch_nowlocation_msg_2), pt.x,pt.y, PT);
			}break;
			case 2:{
				ArrayList<Point> mSearchPolylineArr = (ArrayList<Point>)SearchPointHashMap.get("POINT");
				Paint mMapPaint = new Paint();
				mMapPaint.setColor(Color.RED);
				mMapPaint.setStyle(Paint.Style.STROKE);
				mMapPaint.setStrokeWidth(8);

				int PointArrSize = mSearchPolylineArr.size();
				// The loop starts at 1 and draws segment i-1 to i, so a list with fewer than two
				// points draws no line.
				for(int i = 1; i < PointArrSize; i++)
				{
					android.graphics.Point first = m_MapControl.ToPixel(mSearchPolylineArr.get(i-1).GetX(),mSearchPolylineArr.get(i-1).GetY());
					android.graphics.Point Second = m_MapControl.ToPixel(mSearchPolylineArr.get(i).GetX(),mSearchPolylineArr.get(i).GetY());
					canvas.drawLine(first.x, first.y, Second.x, Second.y, mMapPaint);
				}
				Point averagePoint = getAverageSearchPoint(mSearchPolylineArr);
				android.graphics.Point textPt = m_MapControl.ToPixel(averagePoint.GetX(),averagePoint.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1) +((String)SearchPointHashMap.get("NAME")) + getString(R.string.serch_nowlocation_msg_2), textPt.x,textPt.y, PT);
			}break;
			case 3:{

				ArrayList<Point> mSearchPolygonArr = (ArrayList<Point>)SearchPointHashMap.get("POINT");
				Paint mMapPaint = new Paint();
				mMapPaint.setColor(Color.argb(127, 255, 0, 0));//투명도를 줄 수 있습니다(0~255)
				mMapPaint.setStyle(Paint.Style.FILL);
				mMapPaint.setStrokeWidth(8);

				Path path = new Path();
				// The path is never closed explicitly. The FILL style fills it as if the last
				// point joined the first.
				for (int i = 0; i < mSearchPolygonArr.size(); i++) {
					android.graphics.Point first = m_MapControl.ToPixel(mSearchPolygonArr.get(i).GetX(),mSearchPolygonArr.get(i).GetY());
					if(i == 0)path.moveTo(first.x, first.y);
					else path.lineTo(first.x, first.y);
				}
				canvas.drawPath(path, mMapPaint);

				Point averagePointgon = getAverageSearchPoint(mSearchPolygonArr);
				android.graphics.Point textPtgon = m_MapControl.ToPixel(averagePointgon.GetX(),averagePointgon.GetY());
				canvas.drawText(getString(R.string.serch_nowlocation_msg_1)+((String)SearchPointHashMap.get("NAME")) + getString(R.string.serch_nowlocation_msg_2), textPtgon.x,textPtgon.y, PT);

			}break;
			}
		}


		if(Constants.CheckRoadType)
		{
			// A nearest point on the selected road lines is only computed when at least one line
			// is selected. A red line then joins the current location to that point.
			if (Constants.list_SelectLine.size() > 0) {
				Point3d pd = new Point3d();
				pd.setX(convertedLat);
				pd.setY(convertedLon);
				pd.setZ(convertedLon);
				Point3d RoadNaviLocation = FunctionClass.GetPoint(Constants.list_SelectLine, pd);


				Paint paint2 = new Paint();
				paint2.setColor(Color.RED);
				paint2.setStyle(Paint.Style.FILL);
				paint2.setStrokeWidth(3);

				android.graphics.Point NowPointPixel =m_MapControl.ToPixel(convertedLat,convertedLon); 
				android.graphics.Point ResultPointPixel = m_MapControl.ToPixel(RoadNaviLocation.getX(), RoadNaviLocation.getY());
				canvas.drawLine(NowPointPixel.x, NowPointPixel.y,ResultPointPixel.x, ResultPointPixel.y, paint2);

			}
		}

		// A fresh location bitmap is fetched on every call, so it is recycled once all drawing is
		// done.
		gps_location.recycle();
	}

	public void setSelectedLayer(Layer layer) {
		btn_MainLayerName.setText(layer.GetName());
	}

	/**
	 * This switches the panels from surveying to finished. When a stake-out is running it also
	 * shows the target-minus-average differences. It then fills in the next point name, the
	 * precisions and the averaged coordinates.
	 */
	@Override
	public void setOnSurveyFinished(String mCodeName,Point mAveragePoint) {
		AveragePoint = mAveragePoint;
		isSurveyStart = false;
		isFinish = true;
		ll_isSurveying.setVisibility(View.GONE);

		ll_Survey_is_Finished.setVisibility(View.VISIBLE);

		if(isStakeOutStart){
			mStakeOutFragment.InvisibleCompass();
		}
		ll_nowPointInfo.setVisibility(View.VISIBLE);
		if(isStakeOutStart){
			ll_pointresult.setVisibility(View.VISIBLE);
			if(AveragePoint!=null && mTargetPoint!=null){
				// Each difference is target minus average. The map's Y is the northing and is
				// shown under the X label, so strY goes to X and strX to Y. For a target of
				// (100.0, 200.0) and an average of (99.9, 200.05), X shows -0.0500 and Y shows
				// 0.1000.
				String strX = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetX()-AveragePoint.GetX());
				String strY = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetY()-AveragePoint.GetY());
				String strZ = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetZ()-AveragePoint.GetZ());

				if( Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
				}else{
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultX)).setText(getString(R.string.tolerance_X) + " " + strY);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultY)).setText(getString(R.string.tolerance_Y) + " " + strX);
					((TextView)ll_pointresult.findViewById(R.id.txt_lastPointresultZ)).setText(getString(R.string.tolerance_Z) + " " + strZ);
				}
			}
		}else{
			ll_pointresult.setVisibility(View.GONE);
		}

		// The next point's name is derived from the last saved point name in the current settings.
		mPointName = Constants.CurrentSettings.getLastPointName();
		this.mCodeName = mCodeName;

		((TextView)ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion))
		.setText(getString(R.string.NEXT_POINT) + FunctionClass.getNextPointName(mPointName) + getString(R.string.CONTINUE_MEASUREING));

		((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop))
		.setText(getString(R.string.HorizontalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(1)));
		((TextView)ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop))
		.setText(getString(R.string.VerticalPrecision) + " " + FunctionClass.getdoublePoint_0_4f(mSurveyClass.getAverageValues(0)));

		RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mLayout.topMargin = 5;

		((TextView)ll_nowPointInfo.findViewById(R.id.txt_NowPointName))
		.setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + "[ "+ mPointName + " ]");

		// Projected coordinates show three decimals. Latitude and longitude show eight, and height
		// shows four.
		if( Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13) {
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
			.setText("X(N) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));

			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
			.setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));

			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
			.setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
		}else{

			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
			.setText(getString(R.string.Latitude) +" "+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
			.setText(getString(R.string.Longitude) +" "+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
			((TextView)ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
			.setText(getString(R.string.PyoGo) +" " + FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
		}

		// This asks for a redraw so the overlays reflect the finished survey.
		m_MapControl.RefreshMapWhenFree();
	}
}
