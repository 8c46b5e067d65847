package kr.co.belteza.SmartTopo.MapControl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solleNor.OutDouble;
import java.util.ArrayList;
import java.util.List;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

/**
 * Map screen for road work: shows the current fix in the chosen coordinate system, its station and
 * side offset along the road, and the survey and stake-out overlays.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,
		View.OnTouchListener, View.OnLongClickListener {

	private MapControl m_MapControl; // 측량시 Map Control의 객체 이다.
	private TextView txt_scale;

	SurveyModule mSurveyClass;

	View mView = null;

	private Button btn_MainLayerName;

	private RelativeLayout ll_StakeOutMenu;
	public RelativeLayout ll_isSurveying;

	private RelativeLayout ll_tmLayout;
	private RelativeLayout ll_statusLayout;

	private ProgressBar pb_ProgrssSurveyBar;

	private RelativeLayout ll_Survey_is_Finished;
	private RelativeLayout ll_nowPointInfo;

	public boolean isSurveyStart = false;
	public boolean isFinish = false;
	public boolean isSurveyEND = false;
	private Bundle DataBundle = null;
	private double convertedLat = 0.0;
	private double convertedLon = 0.0;
	private double convertedAlt = 0;
	private boolean bMoveCenter = true;
	private boolean initview = false;

	/**
	 * Reused on every fix; GetStationName receives it and the road distance is read from it
	 * afterwards.
	 */
	private DistanceOfRoad DistanceObject = new DistanceOfRoad();

	private String StationName;

	Point Nowlocation;

	LinearLayout ll_road_mapcontrol_offsetdata;

	TextView tv_road_mapcontrol_offset_x;
	TextView tv_road_mapcontrol_offset_y;
	TextView tv_road_mapcontrol_offset_r;
	private double MINIMUM_SCALE = 0;
	private boolean isGetMinimumScale = false;

	/**
	 * Static, so it is shared by all instances; onResume reads it to decide whether to re-show the
	 * stake-out compass.
	 */
	public static boolean isStakeOutStart = false;
	StakeOutProgressFragment mStakeOutFragment;

	/**
	 * Sorts feature layers by name: names containing "delete" are ignored, "_point", "_polyline"
	 * and "_polygon" count as survey layers, and every other feature layer counts as background.
	 * With neither kind present the extent is left as it is.
	 */
	public void checkMapFullExtend() {
		boolean Checkbg = false;
		boolean checkmg = false ;
		boolean checkmgOnOff = false ;
		boolean checkbgOnOff = false ;
		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
				if(!m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")){
							if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_point") || 
									m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")){
								checkmg = true;
								if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
									checkmgOnOff = true ;
								}
							}else{
								if(m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")){
									checkmg = true;
									if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
										checkmgOnOff = true ;
									}
								}else{
									Checkbg = true;
									if(m_MapControl.GetMap().GetLayer(a).GetVisible()){
										checkbgOnOff = true ;
									}
									FeatureLayer backmap = (FeatureLayer) m_MapControl
											.GetMap().GetLayer(a);
								}
							}
				}
			}
		}
		if(checkmg && Checkbg){
			// && binds tighter than ||, so the whole map is used when both groups are visible or
			// no background layer is visible; only a visible background with hidden survey layers
			// falls back to the background extent.
			if(checkmgOnOff && checkbgOnOff ||  (checkbgOnOff == false)){
				FullExtend();
			}else{
				FullExtendBgMap();	
			}
		}else{
			if(checkmg && Checkbg == false){
				FullExtend();
			}else{
				if(Checkbg &&  !checkmg){
					FullExtendBgMap();	
				}
			}
		}
	}

	// 배경 지도 레이어들의 영역(과 현재 위치)을 모두 포함하도록 지도를 확대한다.
	public void FullExtendBgMap() {
		Point minPoint = new Point();
		int coun = 0;
		Rectangle env = null;

		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();

		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if (m_MapControl.GetMap().GetLayer(a).GetType() == Layer.LayerType.LTFeature) {
				if (!m_MapControl.GetMap().GetLayer(a).GetName()
						.contains("delete")) {
					
					if (!m_MapControl.GetMap().GetLayer(a).GetName()
							.contains("_point")
							&& !m_MapControl.GetMap().GetLayer(a).GetName()
									.contains("_polyline")) {
						if (!m_MapControl.GetMap().GetLayer(a).GetName()
								.contains("_polygon")) {
							env = ((FeatureLayer) m_MapControl.GetMap()
									.GetLayer(a)).GetEnvelope();

							// Keeps only envelopes with right >= left and top >= bottom that are
							// not all zero, so an empty layer reporting (0,0,0,0) cannot pull the
							// bounds toward the origin.
							if (env.GetRight() >= env.GetLeft()
									&& env.GetTop() >= env.GetBottom()
									&& !(env.GetLeft() == 0.0
											&& env.GetBottom() == 0.0
											&& env.GetRight() == 0.0 && env
											.GetTop() == 0.0)) {
								Point Pi = new Point(env.GetRight(),
										env.GetTop());
								MaxIP.add(Pi);
								Point Pis = new Point(env.GetLeft(),
										env.GetBottom());
								MinIP.add(Pis);
							}
						}
					}
				}
			}
		}

		double maxX = 0, maxY = 0, minX = 0, minY = 0;
		if (MaxIP.size() > 0) {
			maxX = MaxIP.get(0).GetX();
			maxY = MaxIP.get(0).GetY();

			minX = MinIP.get(0).GetX();
			minY = MinIP.get(0).GetY();

			// Index 0 already seeded maxX/maxY, so the scan starts at 1; coun is otherwise unused.
			int i = ++coun;
			while (i < MaxIP.size()) {
				if (maxX < MaxIP.get(i).GetX()) {
					maxX = MaxIP.get(i).GetX();
				}

				if (maxY < MaxIP.get(i).GetY()) {
					maxY = MaxIP.get(i).GetY();
				}

				i++;
			}

			for (int j = 1; j < MinIP.size(); j++) {
				if (minX > MinIP.get(j).GetX()) {
					minX = MinIP.get(j).GetX();
				}

				if (minY > MinIP.get(j).GetY()) {
					minY = MinIP.get(j).GetY();
				}
			}

			double MaxNowX = 0;
			double MaxNowY = 0;
			double MinNowX = 0;
			double MinNowY = 0;
			// Without a fix the "now" bounds equal the layer bounds, so the min/max below change
			// nothing; with a fix the current position is folded into the bounds.
			if (Nowlocation == null) {
				MaxNowX = maxX;
				MaxNowY = maxY;

				MinNowX = minX;
				MinNowY = minY;
			} else {

				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();

				MinNowX = Nowlocation.GetX();
				MinNowY = Nowlocation.GetY();
			}

			minX = Math.min(MinNowX, minX);
			minY = Math.min(MinNowY, minY);

			maxX = Math.max(MaxNowX, maxX);
			maxY = Math.max(MaxNowY, maxY);

			// A single point has no area for SetExtent, so the map is centred on it at a fixed
			// scale instead.
			if (minX == maxX && minY == maxY) {
				Point center = new Point(minX, minY);
				m_MapControl.CenterAt(center);

				m_MapControl.SetScale(0.0384);
			} else {
				// env still holds the last envelope fetched in the loop; it is overwritten with
				// the combined bounds in left, top, right, bottom order.
				env.Set(minX, maxY, maxX, minY);

				m_MapControl.SetExtent(env);
				
				double nowScale = m_MapControl.GetScale();
				// Doubles the scale value the extent produced, e.g. 0.02 becomes 0.04.
				m_MapControl.SetScale(nowScale/0.5);
			}
		}
		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl,getActivity()) ,getActivity()));
		m_MapControl.RefreshMapWhenFree();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
		// A survey still showing when the fragment resumes is abandoned: flags are reset and the
		// stake-out menu comes back.
		if (ll_isSurveying.getVisibility() == View.VISIBLE) {
			if(isStakeOutStart){
				mStakeOutFragment.VisibleCompass();
			}
			
			isSurveyStart = false;
			isFinish = false;
			isSurveyEND = false;
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);
			ll_StakeOutMenu.setVisibility(View.VISIBLE);
		}

		Constants.boolRoadMapControl = true;
		if (MainActivity.map.GetLayerCount() > 0)
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		else
			btn_MainLayerName.setText("");

		pb_ProgrssSurveyBar.setMax(Constants.CurrentSettings
				.getObservationCount());

		// Road MapControl OffsetData
		ll_road_mapcontrol_offsetdata = (LinearLayout) mView
				.findViewById(R.id.ll_road_mapcontrol_offsetdata);
		tv_road_mapcontrol_offset_x = (TextView) mView
				.findViewById(R.id.tv_road_mapcontrol_offset_x);
		tv_road_mapcontrol_offset_y = (TextView) mView
				.findViewById(R.id.tv_road_mapcontrol_offset_y);
		tv_road_mapcontrol_offset_r = (TextView) mView
				.findViewById(R.id.tv_road_mapcontrol_offset_r);

		String strPointOffsetUse = Constants.CurrentSettings
				.getmPointOffset_Use();
		double doubPointOffset_x = 0;
		double doubPointOffset_y = 0;

		String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

		// An offset is parsed only if both X and Y are non-empty; otherwise both stay 0.
		if (strOffset_x == null || strOffset_x != null
				&& strOffset_x.equals("") || strOffset_y == null
				|| strOffset_y != null && strOffset_y.equals("")) {

		} else {
			doubPointOffset_x = Double.parseDouble(strOffset_x);
			doubPointOffset_y = Double.parseDouble(strOffset_y);
		}
		if (!strPointOffsetUse.equals("") && strPointOffsetUse.equals("y")) {
			ll_road_mapcontrol_offsetdata.setVisibility(View.VISIBLE);
			// The X field shows the Y offset and the Y field the X offset, matching
			// SetNowLocation, where offsetY is added to X(N) and offsetX to Y(E).
			tv_road_mapcontrol_offset_x.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_y));
			tv_road_mapcontrol_offset_y.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_x));

			double double_Angle = Double.parseDouble(Constants.CurrentSettings
					.getPointAngle());

			// 오프셋 각도 표시: 180도를 넘으면 360에서 뺀 값으로 표시
			if (double_Angle > 180) {
				double_Angle = 360 - double_Angle;
			}

			tv_road_mapcontrol_offset_r.setText(FunctionClass
					.getdoublePoint_0_3f(double_Angle) + "\u02da");
			if (Constants.CurrentSettings.getPointAngle().equals("")
					&& Constants.CurrentSettings.getPointAngle().equals(null)
					&& Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			}
		} else {
			ll_road_mapcontrol_offsetdata.setVisibility(View.GONE);
			tv_road_mapcontrol_offset_x.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_y));
			tv_road_mapcontrol_offset_y.setText(FunctionClass
					.getdoublePoint_0_3f(doubPointOffset_x));

			double double_Angle = Double.parseDouble(Constants.CurrentSettings
					.getPointAngle());
			// 오프셋 각도 표시: 180도를 넘으면 360에서 뺀 값으로 표시
			if (double_Angle > 180) {
				double_Angle = 360 - double_Angle;
			}

			tv_road_mapcontrol_offset_r.setText(FunctionClass
					.getdoublePoint_0_3f(double_Angle) + "\u02da");
			if (Constants.CurrentSettings.getPointAngle().equals("")
					&& Constants.CurrentSettings.getPointAngle().equals(null)
					&& Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(
						Constants.CurrentSettings.getCenterPointName(),
						Constants.CurrentSettings.getCenterCodeName());
			}

		}

		// The map view is built only once, on the first resume, and added at child index 0 so the
		// other overlays in ll_mapBody draw above it.
		if (m_MapControl == null) {
			RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

			m_MapControl = new MapControl(getActivity());
			m_MapControl.SetMap(MainActivity.map);
			m_MapControl.addDrawListener(mMCtlOnDraw);
			m_MapControl.addRefreshMapListener(mMapRefreshListener);
			m_MapControl.SetCurTool(new BaseTool());
			m_MapControl.setFocusableInTouchMode(true);
			m_MapControl.requestFocusFromTouch();
			m_MapControl.setFocusable(true);
			m_MapControl.setClickable(true);
			m_MapControl.requestFocus();
			m_MapControl.SetScale(MainActivity.MAPSCALE);
			
			((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(
					m_MapControl, 0, lParam);
			
			m_MapControl.RefreshMapWhenFree();
		}

	}

	public void SetNowLocation(Bundle bundle) {

		DataBundle = bundle;

		// The bundle is stored even when ignored; nothing is drawn until initview is set and the
		// map view exists.
		if (DataBundle != null && initview) {
			if (m_MapControl != null) {
				double LAT = DataBundle.getDouble("LAT");
				double LON = DataBundle.getDouble("LON");
				double ALT = DataBundle.getDouble("ALT");
				double ELE = DataBundle.getDouble("ELE");
				String DATA1 = DataBundle.getString("DATA1");
				String DATA2 = DataBundle.getString("DATA2");
				String DATA3 = DataBundle.getString("DATA3");

				if (Constants.COORDINATE_VALUE == 12
						|| Constants.COORDINATE_VALUE == 13) {
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
							.setText(getString(R.string.Latitude) + " " + DATA2);
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
							.setText(getString(R.string.Longitude) + " "
									+ DATA1);
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
							.setText(getString(R.string.Elevation) + " " + DATA3);
				} else {// tm tm역변환
					try {
						// OFFSET
						if (!(Constants.CurrentSettings.getmPointOffset_Use()
								.equals(""))
								&& Constants.CurrentSettings
										.getmPointOffset_Use().equals("y"))
						{
							// Any parse failure in this block lands in the catch below, which
							// shows the unmodified DATA values.
							double DataX = Double.valueOf(DATA1);
							double DataY = Double.valueOf(DATA2);
							double Dataz = Double.valueOf(DATA3);

							String strOffset_x = Constants.CurrentSettings
									.getmPointOffset_X();
							String strOffset_y = Constants.CurrentSettings
									.getmPointOffset_Y();
							double offsetX = Double.valueOf(strOffset_x);
							double offsetY = Double.valueOf(strOffset_y);

							// Offsets are crossed here, e.g. DATA1 "100.0" with offsetY "2.5"
							// gives X(N) from 102.5.
							String DatasX = FunctionClass
									.getdoublePoint_0_3f(DataX + offsetY);
							String DatasY = FunctionClass
									.getdoublePoint_0_3f(DataY + offsetX);

							if (!Constants.CurrentSettings.getPointAngle()
									.equals(null)
									&& !Constants.CurrentSettings
											.getPointAngle().equals("")
									&& !Constants.CurrentSettings
											.getPointAngle().equals("0.0")) {
								String angle = Constants.CurrentSettings
										.getPointAngle();
								double angled = Double.valueOf(angle);

								Point Points = new Point(false, false);
								Points.SetX(DataY);
								Points.SetY(DataX);
								Points.SetZ(Dataz);
								Point centerPoints = (Point) Constants.CenterF
										.GetGeometry();

								Point geo = FunctionClass.calRotationParam(
										Points, centerPoints, angled);

								double xx = geo.GetY();
								double yy = geo.GetX();

							}
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
									.setText("X(N) " + DatasX);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
									.setText("Y(E) " + DatasY);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
									.setText("Z(H) " + DATA3);

						} else {
							// 여기 NORMAL
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
									.setText("X(N) " + DATA1);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
									.setText("Y(E) " + DATA2);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
									.setText("Z(H) " + DATA3);
						}
					} catch (Exception e) {// 변환에 실패하면 원래 값을 그대로 출력

						// 여기 NORMAL
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
								.setText("X(N) " + DATA1);
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
								.setText("Y(E) " + DATA2);
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
								.setText("Z(H) " + DATA3);

					}
				}

				Point ptlocation;

				// Either coordinate being exactly 0.0 is treated as no fix, and the map, survey
				// progress and station display are not updated.
				if (LAT != 0.0 && LON != 0.0) {
					OutDouble outX = new OutDouble(0.0);
					OutDouble outY = new OutDouble(0.0);
					OutDouble outZ = new OutDouble(0.0);

					if (!Constants.TP_SDK_use) {
						LAT = MainActivity.GL.ToDegree(LAT);
						LON = MainActivity.GL.ToDegree(LON);
					}
					if (Constants.COORDINATE_VALUE != 12) {
						if (Constants.COORDINATE_VALUE == 13) {
							MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT,
									outX, outY, outZ);
							convertedLat = outY.getValue();
							convertedLon = outX.getValue();
							convertedAlt = ALT;

						} else {
							MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX,
									outY, outZ);

							if (!(Constants.CurrentSettings
									.getmPointOffset_Use().equals(""))
									&& Constants.CurrentSettings
											.getmPointOffset_Use().equals("y")) {

								double outxs = outX.getValue();
								double outys = outY.getValue();

								// OFFSET USE : 원래 좌표에 오프셋을 더한다
								String strOffset_x = Constants.CurrentSettings
										.getmPointOffset_X();
								String strOffset_y = Constants.CurrentSettings
										.getmPointOffset_Y();
								double offsetX = Double.valueOf(strOffset_x);
								double offsetY = Double.valueOf(strOffset_y);

								// The crossing matches the display above: offsetX goes to the Y
								// value, offsetY to the X value.
								outys = outys + offsetX;
								outxs = outxs + offsetY;

								// OFFSET ANGLE을 했을때 다시 원점좌표로
								// 그러나 POINTANGLE이 0 일때는 처리 하지 않음.
								if ((!Constants.CurrentSettings.getPointAngle()
										.equals(null))
										&& (!Constants.CurrentSettings
												.getPointAngle().equals(""))
										&& (!Constants.CurrentSettings
												.getPointAngle().equals("0.0"))) {

									String angle = Constants.CurrentSettings
											.getPointAngle();
									double angled = Double.valueOf(angle);

									// Values go in as X=outys, Y=outxs and are swapped back from
									// geo afterwards, so outxs/outys keep their meaning.
									Point Points = new Point(false, false);
									Points.SetX(outys);
									Points.SetY(outxs);
									Points.SetZ(ALT);

									Point centerPoints = (Point) Constants.CenterF
											.GetGeometry();

									Point geo = FunctionClass.calRotationParam(
											Points, centerPoints, angled);

									double xx = geo.GetY();
									double yy = geo.GetX();

									outxs = xx;
									outys = yy;
								}

								convertedLat = outys;
								convertedLon = outxs;
								convertedAlt = ALT;

							} else {

								convertedLat = outY.getValue();
								convertedLon = outX.getValue();
								convertedAlt = ALT;
							}
						}
					} else {
						// For COORDINATE_VALUE 12 the point keeps geographic values, with
						// longitude as X and latitude as Y.
						convertedLat = LON;
						convertedLon = LAT;
						convertedAlt = ALT;
					}

					// 캘리브레이션 처리
					if (MainActivity.calibrationApply) {
						Point3d p3d = MainActivity.applyCalibration(
								convertedLat, convertedLon, convertedAlt);
						convertedLat = p3d.x;
						convertedLon = p3d.y;
						convertedAlt = p3d.z;
					}

					ptlocation = new Point(false, true);
					ptlocation.SetX(convertedLat);
					ptlocation.SetY(convertedLon);
					ptlocation.SetZ(convertedAlt);

					Nowlocation = ptlocation;

					// 현재 위치 업데이트
					if (!isGetMinimumScale) {
						this.MINIMUM_SCALE = this.ExtendsPoint(this.Nowlocation,
								0.0075);
						isGetMinimumScale = true;
					}
					// Recentres only when the fix leaves the visible extent, so the map does not
					// pan on every update.
					if (bMoveCenter) {
						Rectangle rect = m_MapControl.GetExtent();
						if (!rect.IsContain(ptlocation)) {
							m_MapControl.CenterAt(ptlocation);
							m_MapControl.RefreshMapWhenFree();
						}
					}
					m_MapControl.invalidate();

					// Survey progress gets LAT/LON after the optional ToDegree step, not the
					// projected point, plus the projected point separately.
					if (isSurveyStart) {
						mSurveyClass.SurveyPointProgress(LAT, LON, ELE,
								DataBundle, Nowlocation);
					}

					// / Station 계산 처리
					StationName = GetStationName(Nowlocation, DistanceObject);
					// "inNotRoad" marks a position off the road: the range message is shown and
					// the side-offset field is hidden.
					if ("inNotRoad" .equals(StationName) ) {
						((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
						.setText(getString(R.string.OUT_OF_RANGE));
						((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.GONE);
					}else{
						// Restores the offset field hidden by an earlier out-of-range fix.
						if(((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).getVisibility() == View.GONE){
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setVisibility(View.VISIBLE);
						}
						if (StationName != null && StationName != "") {
			
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
									.setText(StationName + "m");
						} else {
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
									.setText("0 m");
						}

						// 200000 from DistanceOfRoad is shown as "0 m"; otherwise a negative
						// distance is labelled LEFT and any other RIGHT, and the signed value is
						// formatted unchanged.
						if (DistanceObject.GetDistanceOfRoad() == 200000) {
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3))
									.setText("0 m");
						} else if (DistanceObject.GetDistanceOfRoad() < 0) {
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3))
									.setText(FunctionClass
											.getdoublePoint_0_3f(DistanceObject
													.GetDistanceOfRoad())
											+ "m("
											+ getString(R.string.LEFT)
											+ ")");
						} else {
							((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3))
									.setText(FunctionClass
											.getdoublePoint_0_3f(DistanceObject
													.GetDistanceOfRoad())
											+ "m("
											+ getString(R.string.RIGHT)
											+ ")");
						}
					}
				}
			}
		}
	}
}
