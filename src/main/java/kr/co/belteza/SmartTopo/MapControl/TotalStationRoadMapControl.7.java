package kr.co.belteza.SmartTopo.MapControl;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solleNor.OutDouble;
import java.util.ArrayList;
import java.util.HashMap;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CreateGon;
import kr.co.belteza.SmartTopo.Modules.PointDelete;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.tools.BaseTool;

public class TotalStationRoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener, TotalStationTrackingDataReceiveListener, TotalStationSurveyModule.OnSurveyFinishedListener {

	private MapControl m_MapControl;
	
	private RelativeLayout ll_Hdop_Vdop_Info, ll_pointresult,  ll_Arrow, ll_Survey_is_Finished, ll_nowPointInfo;
	StakeOutProgressFragment mStakeOutFragment;
	View mView = null;
	private Button btn_MainLayerName;
	private ImageButton img_MyPosition;
	private byte mSurveyType;
	Point mTotalStationPoint;
	SurveyModule mSurveyClass;
	Point AveragePoint;

	private double startAzimuth = 0.0;	
	private double RoadOffset;

	private String mPointName = "1", mCodeName = "", mMemo = "";
	private double mAntHeight = 0.0;
	
	public boolean isSurveyStart = false, isFinish= false;
	ImageView img_StakeOutdirectionArrow;
	
	public RelativeLayout ll_isSurveying;

	/* 탐색기능으로 받은 포인트 정보 */
	private HashMap<String, Object> SearchPointHashMap;

	private TotalStationSurveyModule mTotalSurveyModule;
	
	/* 현재 위치 좌표 */
	private double convertedLat = 0.0,convertedLon = 0.0,convertedAlt = 0.0;

	/* 도로 구간의 시작 좌표 및 끝 좌표 */
	private double startX, startY, endX, endY;

	private StakeOutModule mStakeOutModule;
	ArrayList<BasicVO> mPointArrayList;

	private boolean mPolylineMix = false;
	private byte mPolylineType = 0;
	private Point mTargetPoint = new Point();
	private boolean SearchedLocation = false, check = false, CheckOffsetChanged = false;
	public static boolean CheckLineStart = false;
	public static boolean CheckGonStart = false;
	public static boolean CheckDelete = false;

	public static boolean isStakeOutStart = false;
	private double dist = 0.0;

	@Override
	public void setOnSurveyFinished(String codeName, Point splitAveragePoint) {
		//조사한 포인트의 평균값
		//splitAveragePoint : x = 횡, y = 종, z = 표고
		AveragePoint = splitAveragePoint;

		//조사 끝남
		isSurveyStart = false;
		isFinish = true;

		//조사 애니메이션으로 업데이트 되는 레이아웃 안보이게 끔
		ll_isSurveying.setVisibility(View.GONE);

		//조사 완료 안내 화면 표시
		ll_Survey_is_Finished.setVisibility(View.VISIBLE);
		if(isStakeOutStart){
		    mStakeOutFragment.InvisibleCompass();
		}
		//현재 조사한 포인트의 이름과 좌표를 표시해주는 레이아웃
		ll_nowPointInfo.setVisibility(View.VISIBLE);

		if (isStakeOutStart) {
			//조사한거하고 나의 설계점 바로 좌표의 차이값를 보여주는 레이아웃 
			ll_pointresult.setVisibility(View.VISIBLE);

			if (AveragePoint != null && mTargetPoint != null) {

				// Differences are target minus measured, e.g. target X 100.0 and measured 99.9
				// give 0.1000.
				String strX = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetX()
						- AveragePoint.GetX());
				String strY = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetY()
						- AveragePoint.GetY());
				String strZ = FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetZ()
						- AveragePoint.GetZ());

					// Both branches show the Y difference under the X label and the X difference
					// under the Y label, matching the X(N) = GetY convention used below.
					if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX))
								.setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY))
								.setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ))
								.setText(getString(R.string.tolerance_Z) + " " + strZ);
					} else {
						
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultX))
								.setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultY))
								.setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView) ll_pointresult.findViewById(R.id.txt_lastPointresultZ))
								.setText(getString(R.string.tolerance_Z) + " " + strZ);
					}
			}

		} else {
			ll_pointresult.setVisibility(View.GONE);
		}

		// 현재포인트에서 다음포인트의 이름을 얻어내 미리 보여줌.
		mPointName = Constants.CurrentSettings.getLastPointName();
		mCodeName = codeName;

		((TextView) ll_Survey_is_Finished.findViewById(R.id.txt_nextPointSurveyQuestion))
				.setText(getString(R.string.NEXT_POINT) + FunctionClass.getNextPointName(mPointName)
						+ getString(R.string.CONTINUE_MEASUREING));
		((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop))
				.setText(getString(R.string.HorizontalPrecision)
						+ " "
						+ FunctionClass.getdoublePoint_0_4f(mSurveyClass
								.getAverageValues(1)));
		((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop))
				.setText(getString(R.string.VerticalPrecision)
						+ " "
						+ FunctionClass.getdoublePoint_0_4f(mSurveyClass
								.getAverageValues(0)));

		// 위치 설정
		RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mLayout.topMargin = 5;

		((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName))
				.setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME) + " [ " + mPointName + " ]");

			// Geographic modes show GetY as latitude and GetX as longitude with 8 decimals; other
			// modes show northing/easting with 3 decimals.
			if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
				
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
					.setText(getString(R.string.Latitude) + " "
							+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetY()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
					.setText(getString(R.string.Longitude) + " "
							+ FunctionClass.getdoublePoint_0_8f(AveragePoint.GetX()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
					.setText(getString(R.string.PyoGo) + " "
							+ FunctionClass.getdoublePoint_0_4f(AveragePoint.GetZ()));
			}else{
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
				.setText("X(N) "
						+ FunctionClass.getdoublePoint_0_3f(AveragePoint.GetY()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
				.setText("Y(E) "
						+ FunctionClass.getdoublePoint_0_3f(AveragePoint.GetX()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
				.setText("Z(H) "
						+ FunctionClass.getdoublePoint_0_3f(AveragePoint.GetZ()));
			}

		m_MapControl.RefreshMapWhenFree();

	}

	public void setProgrss(int progress, int OKCount, String SurveyPointName) {

		// Save style 1 shows the interval settings instead of the observed and planned counts.
		if (Constants.CurrentSettings.getSaveStyle() != 1) {
			((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(OKCount)
					+ getString(R.string.Times));
			((TextView) ll_isSurveying.findViewById(R.id.txt_nowPlanPointCount)).setText(String.valueOf(Constants.CurrentSettings.getObservationCount()) 
					+ getString(R.string.Times));
		} else {
			((TextView) ll_isSurveying.findViewById(R.id.txt_nowSurveyPointCount)).setText(String.valueOf(Constants.CurrentSettings.getTime())
					+ getString(R.string.road_survey_interval_msg)
					+ (Constants.CurrentSettings.getDistanceUse() != null && Constants.CurrentSettings.getDistanceUse() ? "\n" + FunctionClass.getdoublePoint_0_2f((double) Constants.CurrentSettings.getDistance() * 0.01)
					+ getString(R.string.road_survey_miter_msg) : ""));
		}

		((TextView) ll_isSurveying.findViewById(R.id.txt_NowSurveyPointName)).setText("[ " + SurveyPointName + " ]");
	}

	/*
	 * 번들 값으로 조사 준비를 설정함.
	 */
	public void setReadySurvey(Bundle bundle) {
		
		if(isStakeOutStart){
			((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
		} else {
			((RelativeLayout) mView.findViewById(R.id.ll_Survey_is_Ready)).setVisibility(View.GONE);
		}
		
		((RelativeLayout) mView.findViewById(R.id.ll_isSurveying)).setVisibility(View.VISIBLE);

		// Survey items are reset before the new bundle values are read and passed to the module.
		mTotalSurveyModule.InitSurveyPointItems();

		mPointName = bundle.getString("POINTNAME");
		mCodeName = bundle.getString("CODENAME");
		// Defaults to point mode; modes other than 1, 2 and 16 leave the layer button text
		// unchanged.
		mSurveyType = bundle.getByte("SURVEY_MODE", (byte) 1);
		mMemo = bundle.getString("MEMO");
		mPolylineMix = bundle.getBoolean("MIXPOLYLINE", false);
		mPolylineType = bundle.getByte("POLYLINETYPE", (byte) 0);

		mAntHeight = bundle.getDouble("ANT_HEIGHT");
		
		switch (mSurveyType) {
		case 1:
			btn_MainLayerName.setText(mCodeName + "_point");
			break;
		case 2:
			btn_MainLayerName.setText(mCodeName + "_polygon");
			break;
		case 16:
			if (mPolylineMix) {
				btn_MainLayerName.setText("mix_polyline");
			} else {
				btn_MainLayerName.setText(mCodeName + "_polyline");
			}
			break;
		}
		
		// The machine point must be set before SurveyReady so the new survey uses the current
		// station.
		mTotalSurveyModule.SetNewMechinepoint(mTotalStationPoint);
		mTotalSurveyModule.SurveyReady(mSurveyType, mPolylineType, mCodeName, mPointName, String.valueOf(mAntHeight), mMemo, mPolylineMix);
		
		// Set only after the module is ready, so isSurveyNow reports true only once setup has
		// finished.
		isSurveyStart = true;

	}
	
	public void setStopSurvey(){
		// Only clears the flag; the survey module is not notified here.
		isSurveyStart = false;
	}

	/*
	 * 탐색기능으로 부터 받는 좌표값들
	 */
	@SuppressWarnings("unchecked")
	public void ShowSearchedLocation(HashMap<String, Object> mSendHashMap) {
		SearchedLocation = true;
		SearchPointHashMap = mSendHashMap;
		((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.VISIBLE);
		((Button) ((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).findViewById(R.id.btn_Stop)).setOnClickListener(mSearchPointClickListener);

		// Clicking the pressed my-position button toggles it before the map is recentred on the
		// search result.
		if (check) {
			// 내위치 버튼이 눌려저있을때
			img_MyPosition.performClick();
		}
		
		// TYPE 1 carries a single Point; any other type carries a list of points, centred on their
		// average.
		if((Byte)mSendHashMap.get("TYPE")==1){
			m_MapControl.CenterAt((Point) mSendHashMap.get("POINT"));
		}else{

			m_MapControl.CenterAt(getAverageSearchPoint((ArrayList<Point>) mSendHashMap.get("POINT")));
		}
	}

	public void ReceiveDistanceAndAzimuth(double Distance, double Azimuth) {		
		dist = Distance;
		// The direction arrow is only handled beyond 3 units; closer than that it is hidden.
		if (Distance > 3) {
			if (ll_Arrow.getVisibility() == View.GONE) {
				ll_Arrow.setVisibility(View.VISIBLE);
			}
			float mCurrentAzimuth = (float) Azimuth;
			// Start and end angles are equal, so the arrow jumps to the azimuth, and setFillAfter
			// keeps it rotated after the 100 ms animation.
			RotateAnimation ra = new RotateAnimation(mCurrentAzimuth, mCurrentAzimuth, RotateAnimation.RELATIVE_TO_SELF,
					0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
			ra.setDuration(100);
			ra.setFillAfter(true);
			img_StakeOutdirectionArrow.startAnimation(ra);
			if (ll_Arrow.getVisibility() == View.VISIBLE) {
				ll_Arrow.setVisibility(View.GONE);
			}
		}else{
			Log.i("AZIMUTH",String.valueOf(Distance));
			if (ll_Arrow.getVisibility() == View.VISIBLE) {
				ll_Arrow.setVisibility(View.GONE);
			}
		}

	}

	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		BaseTool iBaseTool;
		
		Context mTo = getActivity();
		
		int eventAction = event.getAction();
		// Mode flags are static, so the tool state is shared by every instance of this fragment.
		switch (v.getId()) {
		case R.id.imgbtn_ConnectLine :
			if (eventAction == MotionEvent.ACTION_DOWN) {
	    		if(!CheckLineStart){
	    			CheckLineStart = true;
	    		}else{
	    			// A second press leaves line mode by restoring the plain base tool.
	    			iBaseTool = new BaseTool();
					m_MapControl.SetCurTool(iBaseTool);
	    			CheckLineStart = false;
	    		}
	    		
	    	}
			break;
		case R.id.imgbtn_ConnectPolygon :
			if (eventAction == MotionEvent.ACTION_DOWN) {
	    		if(!CheckGonStart){
	    			CreateGon CG1 = new CreateGon(mTo, m_MapControl);
					m_MapControl.SetCurTool(CG1);
	    			CheckGonStart = true;
	    		}else{
		    		iBaseTool = new BaseTool();
					m_MapControl.SetCurTool(iBaseTool);
					CheckGonStart = false;
	    		}
	    	}
			break;

		case R.id.imgbtn_NewConnect: 
			if (eventAction == MotionEvent.ACTION_DOWN) {
				// Only while polygon mode is on and line mode is off, a fresh CreateGon tool
				// replaces the current one to start a new polygon.
				if(!CheckLineStart){
		    		if(CheckGonStart){		
		    			CreateGon CG1 = new CreateGon(mTo, m_MapControl);
		    			m_MapControl.SetCurTool(CG1);
		    		}
				}		    	
	    	}
			break;
		case R.id.imgbtn_DeletePoint : 
			if (eventAction == MotionEvent.ACTION_DOWN) {
	    		if(!CheckDelete){
	    			PointDelete CG1 = new PointDelete(mTo, m_MapControl);
					m_MapControl.SetCurTool(CG1);
					CheckDelete = true;
	    		}else{
		    		iBaseTool = new BaseTool();
					m_MapControl.SetCurTool(iBaseTool);
					CheckDelete = false;
	    		}
	    	}
			break;
		}
		// Returning false lets the touch continue to the view's other handlers.
		return false;
		

	}
	
	/* 현재 조사중인지 아닌지 상태에 따라 리턴값을 다르게 해줌 */
	public boolean isSurveyNow() {
		return isSurveyStart;
	}

	/* 도로관리 스테이션 설정 */
	public void setStakeoutForRoad(ArrayList<BasicVO> TotalStationInfo, int selectedIndexFromStationInfo,
			String RoadName, String offset, String StakeoutPntHeight) {
	}

	/* 선택한 스테이크아웃 포인트가 3M이상 떨어졌을때*/
	public void ExtendOutOf3M(Point StakeoutPoint)
	{
		double stakeoutX=0.0,stakeoutY=0.0,currentX = 0.0,currentY = 0.0,maxX = 0.0,minX = 0.0,maxY = 0.0,minY = 0.0;
		
		stakeoutX = StakeoutPoint.GetX();
		stakeoutY = StakeoutPoint.GetY();
		
		if(Constants.COORDINATE_VALUE == 12){
			MainActivity.GL.SetCoordNumbers(3);
			OutDouble outx = new OutDouble(0.0);
			OutDouble outy = new OutDouble(0.0);
			OutDouble outz = new OutDouble(0.0);
			// Outputs are passed in (y, x, z) order, so the first result lands in outy.
			MainActivity.GL.WGS84LLHToTM(convertedLon, convertedLat, convertedAlt, outy, outx, outz);
			currentX = outx.getValue();
			currentY = outy.getValue();
		}else if(Constants.COORDINATE_VALUE == 13){
			MainActivity.GL.SetCoordNumbers(9);
			OutDouble outx = new OutDouble(0.0);
			OutDouble outy = new OutDouble(0.0);
			OutDouble outz = new OutDouble(0.0);
			// Bessel coordinates are first converted to WGS84, then to TM, reusing the same
			// holders for input and output.
			MainActivity.GL.BesselLLHToWGS84LLH(convertedLon, convertedLat, convertedAlt, outy, outx, outz);
			MainActivity.GL.WGS84LLHToTM(outy.getValue(), outx.getValue(), outz.getValue(), outy, outx, outz);
			currentX = outx.getValue();
			currentY = outy.getValue();
		}else{
			// In other coordinate modes the stored values are used as plane coordinates without
			// conversion.
			currentX = convertedLat;
			currentY = convertedLon;
		}
		
		// Builds the bounding box of the current position and the stakeout point from whichever
		// quadrant the stakeout point lies in.
		if(stakeoutX<currentX && stakeoutY<currentY){//1사분면
			maxX=currentX;
			maxY=currentY;
			minX=stakeoutX;
			minY=stakeoutY;
		}else if(stakeoutX>currentX && stakeoutY<currentY){//2사분면
			maxX=stakeoutX;
			maxY=currentY;
			minX=currentX;
			minY=stakeoutY;
		}else if(stakeoutX>currentX && stakeoutY>currentY){//3사분면
			maxX=stakeoutX;
			maxY=stakeoutY;
			minX=currentX;
			minY=currentY;
		}else if(stakeoutX<currentX && stakeoutY>currentY){//4사분면
			maxX=currentX;
			maxY=stakeoutY;
			minX=stakeoutX;
			minY=currentY;
		}
		
		Rectangle env = new Rectangle();
		// Arguments are left, top, right, bottom, so the larger Y is passed second.
		env.Set(minX, maxY, maxX, minY);
		m_MapControl.SetExtent(env);
		// Dividing by 0.3 enlarges the scale value by about 3.33 times, e.g. 300 becomes 1000.
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
		m_MapControl.RefreshMapWhenFree();
	}
		
	public void SetStation(int selectedIndex){
		
		mStakeOutModule.setPosition(selectedIndex);
		mPointArrayList = mStakeOutModule.getPointArrayList();
		// X comes from DATA_3 and Y from DATA_2; Z from DATA_4 is kept, while X and Y are
		// overwritten below by the offset position.
		mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()),
				Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
		mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));

		// The last station has no next point, so the segment end is taken from the previous point
		// instead.
		if (mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1 ) {
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_2());
			if (startX == endX && startY == endY) {
				int count = 2;
				// Steps outward past neighbours that share the start coordinate until a distinct
				// point is found; such a point must exist in that direction of the list.
				while (startX == endX && startY == endY) {
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count).getDATA_2());
					count++;
				}
			}

			// At the last station the offset sign is flipped for this one computation and flipped
			// back at 502, so RoadOffset keeps its stored sign between calls.
			RoadOffset = RoadOffset * -1.0;
			CheckOffsetChanged = true;
		}else{
			startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
			startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());

			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_3());
			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_2());
			if (startX == endX && startY == endY) {
				int count = 2;
				while (startX == endX && startY == endY) {
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + count).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + count).getDATA_2());
					count++;
				}
			}
		}
		
		Point2d startPnt = new Point2d();
		startPnt.setX(startX);
		startPnt.setY(startY);
		
		Point2d endPnt = new Point2d();
		endPnt.setX(endX);
		endPnt.setY(endY);
		
		// Target is the start station shifted by RoadOffset along startAzimuth; endPnt does not
		// enter this calculation.
		Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);

		mTargetPoint.SetX(target.getX());
		mTargetPoint.SetY(target.getY());

		if (CheckOffsetChanged) {
			CheckOffsetChanged = false;
			RoadOffset = RoadOffset * -1.0;
		}
		
		mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
	}
}
