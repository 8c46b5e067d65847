package kr.co.belteza.SmartTopo.MapControl;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import solleNor.OutDouble;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.tools.BaseTool;

/*
 * Stake-out map view: extent fitting around a target point, refresh on
 * resume, and handling of incoming survey position data.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {

	SurveyModule mSurveyClass;

	private RelativeLayout ll_tmLayout;
	private MapControl m_MapControl;

	/**
	 * Static, so it outlives this fragment; a newly created map control centers on the target if
	 * stake-out was started before.
	 */
	private static boolean isStakeOutStart = false;
	public boolean isSurveyStart = false;

	private Button btn_MainLayerName;
	private ProgressBar pb_ProgrssSurveyBar;

	private ImageButton imgbtn_code_survey;
	private LinearLayout ll_code_survey_body;
	LinearLayout ll_suv_stake_mapcontrol_offsetdata;
	TextView tv_suv_stake_mapcontrol_offset_Angle;
	TextView tv_suv_stake_mapcontrol_offset_x;
	TextView tv_suv_stake_mapcontrol_offset_y;
	View mView = null;

	private Bundle DataBundle = null;
	private double convertedLat = 0D;
	private double convertedLon = 0D;
	private double convertedAlt = 0D;

	private boolean bMoveCenter = false;

	private Point mTargetPoint = new Point();

	private boolean initview = false;

	private boolean isStakeOut3Meters = false;

	/**
	 * Set once from the first valid fix in SetNowLocation; isGetMinimumScale keeps later fixes
	 * from overwriting it.
	 */
	private double MINIMUM_SCALE = 0D;
	private boolean isGetMinimumScale = false;

	private int Mode;

	boolean boolCodeSurveyDisplay = false;

	// Fits the map extent to the stake-out point and the current position, then zooms out.
	public void ExtendOutOf3M(Point StakeoutPoint) {
		double posMinX = 0, posMinY = 0, posMaxX = 0, posMaxY = 0;
		double gpsX = StakeoutPoint.GetX();
		double gpsY = StakeoutPoint.GetY();
		double calcX = 0;
		double calcY = 0;

		// Each branch first changes the coordinate setting on the shared MainActivity.GL, and that
		// setting stays in effect for later callers.
		if (Constants.COORDINATE_VALUE == 12) {
			MainActivity.GL.SetCoordNumbers(3);
			OutDouble retXTemp = new OutDouble(0.0);
			OutDouble retYTemp = new OutDouble(0.0);
			OutDouble retZTemp = new OutDouble(0.0);
			// Passing convertedLon first undoes the swap made in SetNowLocation, so LAT goes in
			// first; outputs land Y then X.
			MainActivity.GL.WGS84LLHToTM(convertedLon, convertedLat, convertedAlt, retYTemp, retXTemp, retZTemp);

			calcX = retXTemp.getValue();
			calcY = retYTemp.getValue();
		} else if (Constants.COORDINATE_VALUE == 13) {
			MainActivity.GL.SetCoordNumbers(9);
			OutDouble retXTemp = new OutDouble(0.0);
			OutDouble retYTemp = new OutDouble(0.0);
			OutDouble retZTemp = new OutDouble(0.0);
			MainActivity.GL.BesselLLHToWGS84LLH(convertedLon, convertedLat, convertedAlt, retYTemp, retXTemp, retZTemp);
			// The same holders are used as input and output; the arguments are read before the
			// call, so the reuse is sound.
			MainActivity.GL.WGS84LLHToTM(retYTemp.getValue(), retXTemp.getValue(), retZTemp.getValue(), retYTemp, retXTemp, retZTemp);

			calcX = retXTemp.getValue();
			calcY = retYTemp.getValue();
		} else {
			// In the other systems the stored values are already projected and are used directly.
			calcX = convertedLat;
			calcY = convertedLon;
		}

		// Comparisons are strict: if both points share an X or a Y, no branch matches and every
		// bound stays 0.
		if (gpsX < calcX && gpsY < calcY) {
			posMinX = gpsX;
			posMinY = gpsY;
			posMaxX = calcX;
			posMaxY = calcY;
		} else if (gpsX > calcX && gpsY < calcY) {
			posMinX = calcX;
			posMinY = gpsY;
			posMaxX = gpsX;
			posMaxY = calcY;
		} else if (gpsX > calcX && gpsY > calcY) {
			posMinX = calcX;
			posMinY = calcY;
			posMaxX = gpsX;
			posMaxY = gpsY;
		} else if (gpsX < calcX && gpsY > calcY) {
			posMinX = gpsX;
			posMinY = calcY;
			posMaxX = calcX;
			posMaxY = gpsY;
		}

		Rectangle env = new Rectangle();
		// Passed as minX, maxY, maxX, minY.
		env.Set(posMinX, posMaxY, posMaxX, posMinY);
		m_MapControl.SetExtent(env);
		// Dividing by 0.3 multiplies the scale value by about 3.33, e.g. 1:600 becomes 1:2000.
		m_MapControl.SetScale(m_MapControl.GetScale() / 0.3);
		m_MapControl.RefreshMapWhenFree();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	Point Nowlocation;

	@Override
	public void onResume() {
		super.onResume();
		Log.i("LifeCycle", "onResume()");

		boolStartingVirtualLocationText = false;
		setTextVirtualMesssage();

		if (MainActivity.map.GetLayerCount() > 0) {
			btn_MainLayerName.setText(getNonDeletedLayerName(0));
		} else {
			btn_MainLayerName.setText("");
		}

		pb_ProgrssSurveyBar.setMax(Constants.CurrentSettings.getObservationCount());

		String strPointOffsetUse = Constants.CurrentSettings.getmPointOffset_Use();
		String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
		String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();

		double doubPointOffset_x = 0D;
		double doubPointOffset_y = 0D;

		// Offsets are parsed only when both are non-empty; otherwise both stay 0.
		if (strOffset_x != null && !strOffset_x.equals("") && strOffset_y != null && !strOffset_y.equals("")) {
			doubPointOffset_x = Double.parseDouble(strOffset_x);
			doubPointOffset_y = Double.parseDouble(strOffset_y);
		}

		if (!strPointOffsetUse.equals("") && strPointOffsetUse.equals("y")) {
			ll_suv_stake_mapcontrol_offsetdata.setVisibility(View.VISIBLE);

			// X shows the Y offset and Y shows the X offset, matching how SetNowLocation adds
			// offsetY to X and offsetX to Y.
			tv_suv_stake_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_suv_stake_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));

			double double_Angle = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			// Angles above 180 are shown as their complement to 360, e.g. 270 shows as 90.
			if (double_Angle > 180) {
				double_Angle = (360 - double_Angle);
			}
			tv_suv_stake_mapcontrol_offset_Angle.setText(FunctionClass.getdoublePoint_0_3f(double_Angle) + "˚");

			// CenterF is cleared exactly when the angle is empty or "0.0"; SetNowLocation reads
			// CenterF only under the opposite condition.
			if (Constants.CurrentSettings.getPointAngle().equals("") || Constants.CurrentSettings.getPointAngle().equals(null) || Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
			}

		} else {
			ll_suv_stake_mapcontrol_offsetdata.setVisibility(View.GONE);

			tv_suv_stake_mapcontrol_offset_x.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_y));
			tv_suv_stake_mapcontrol_offset_y.setText(FunctionClass.getdoublePoint_0_3f(doubPointOffset_x));

			double double_Angle = Double.parseDouble(Constants.CurrentSettings.getPointAngle());
			if (double_Angle > 180) {
				double_Angle = (360 - double_Angle);
			}
			tv_suv_stake_mapcontrol_offset_Angle.setText(FunctionClass.getdoublePoint_0_3f(double_Angle) + "˚");

			if (Constants.CurrentSettings.getPointAngle().equals("") || Constants.CurrentSettings.getPointAngle().equals(null) || Constants.CurrentSettings.getPointAngle().equals("0.0")) {
				Constants.CenterF = null;
			} else {
				Constants.CenterF = FunctionClass.SearchPointAngle(Constants.CurrentSettings.getCenterPointName(), Constants.CurrentSettings.getCenterCodeName());
			}

		}

		// 디스플레이
		if (Constants.CurrentSettings.getMeasureStyle() == 2 && Mode != 2) {
			if (ll_code_survey_body.getVisibility() == View.GONE) {
				ll_code_survey_body.setVisibility(View.VISIBLE);
			}
			imgbtn_code_survey.setVisibility(View.VISIBLE);

			if (!boolCodeSurveyDisplay && !isSurveyStart) {
				showCodeSurveySlideMenu();
			}
		} else {
			imgbtn_code_survey.setVisibility(View.GONE);

			if (ll_code_survey_body.getVisibility() == View.VISIBLE) {
				ll_code_survey_body.setVisibility(View.GONE);
			}
		}

		// The map control is built only on the first resume; later resumes reuse it.
		if (m_MapControl == null) {
			RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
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

			RelativeLayout ll_mapBody = (RelativeLayout) mView.findViewById(R.id.ll_mapBody);
			// Index 0 puts the map beneath the other children of ll_mapBody.
			ll_mapBody.addView(m_MapControl, 0, lParam);

			if (isStakeOutStart) {
				if (mTargetPoint != null) {
					m_MapControl.CenterAt(mTargetPoint);

				}
				isStakeOut3Meters = false;

			}

			m_MapControl.RefreshMapWhenFree();
		}
	}

	boolean boolStartingVirtualLocationText = false;

	/**
	 * The bundle is stored even before the view is ready; the position is drawn only once initview
	 * is set and the map control exists.
	 */
	public void SetNowLocation(Bundle bundle) {
		DataBundle = bundle;

		if (Constants.boolVirtualLocationMode) {
			setTextVirtualMesssage();
		}

		if (DataBundle != null && initview) {
			double LAT;
			double LON;
			double ALT;
			double ELE;
			String DATA1;
			String DATA2;
			String DATA3;
			if (m_MapControl != null) {
				LAT = DataBundle.getDouble("LAT");
				LON = DataBundle.getDouble("LON");
				ALT = DataBundle.getDouble("ALT");
				ELE = DataBundle.getDouble("ELE");
				DATA1 = DataBundle.getString("DATA1");
				DATA2 = DataBundle.getString("DATA2");
				DATA3 = DataBundle.getString("DATA3");

				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("LAT " + DATA2);
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("LON " + DATA1);
					((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("ELE " + DATA3);
				} else {
					try {
						if (!Constants.CurrentSettings.getmPointOffset_Use().equals("") && Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {
							double DataX = Double.valueOf(DATA1);
							double DataY = Double.valueOf(DATA2);
							double Dataz = Double.valueOf(DATA3);
							String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
							String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
							double offsetX = Double.valueOf(strOffset_x);
							double offsetY = Double.valueOf(strOffset_y);

							// A non-numeric value or an empty offset throws here and the catch
							// below shows the raw values instead.
							String DatasX = FunctionClass.getdoublePoint_0_3f(DataX + offsetY);
							String DatasY = FunctionClass.getdoublePoint_0_3f(DataY + offsetX);

							if (!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0")) {
								String angle = Constants.CurrentSettings.getPointAngle();
								double angled = Double.valueOf(angle);
								Point Points = new Point(false, false);
								Points.SetX(DataY);
								Points.SetY(DataX);
								Points.SetZ(Dataz);

								Point centerPoints = (Point) Constants.CenterF.GetGeometry();

								Point geo = FunctionClass.calRotationParam(Points, centerPoints, angled);
								geo.GetY();
								geo.GetX();
							}
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DatasX);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DatasY);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);

						} else {
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);
						}

					} catch (Exception e) {
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText("X(N) " + DATA1);
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText("Y(E) " + DATA2);
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText("Z(H) " + DATA3);
					}
				}

				OutDouble outX;
				OutDouble outY;
				OutDouble outZ;

				// A zero latitude or longitude counts as no fix, so nothing is moved or surveyed.
				if (LAT != 0 && LON != 0) {
					outX = new OutDouble(0.0);
					outY = new OutDouble(0.0);
					outZ = new OutDouble(0.0);
					Point ptlocation;

					// With TP_SDK_use on, LAT and LON are passed on unchanged.
					if (Constants.TP_SDK_use == false) {
						LAT = MainActivity.GL.ToDegree(LAT);
						LON = MainActivity.GL.ToDegree(LON);
					}

					if (Constants.COORDINATE_VALUE == 12) {
						// Stored swapped; ExtendOutOf3M relies on this order when it converts
						// back.
						convertedLat = LON;
						convertedLon = LAT;
						convertedAlt = ALT;
					} else if (Constants.COORDINATE_VALUE == 13 && !MainActivity.calibrationApply) {
						MainActivity.GL.WGS84LLHToBesselLLH(LAT, LON, ALT, outX, outY, outZ);
						convertedLat = outY.getValue();
						// Stored as Y then X, the order ExtendOutOf3M hands back to
						// BesselLLHToWGS84LLH.
						convertedLon = outX.getValue();
						convertedAlt = ALT;
					} else if (Constants.COORDINATE_VALUE == 13 && MainActivity.calibrationApply) {
						// Raw values are kept here because calibration is applied further down.
						convertedLat = LON;
						convertedLon = LAT;
						convertedAlt = ALT;
					} else {
						MainActivity.GL.WGS84LLHToTM(LAT, LON, ALT, outX, outY, outZ);

						if (!Constants.CurrentSettings.getmPointOffset_Use().equals("") && Constants.CurrentSettings.getmPointOffset_Use().equals("y")) {
							double outxs = outX.getValue();
							double outys = outY.getValue();
							String strOffset_x = Constants.CurrentSettings.getmPointOffset_X();
							String strOffset_y = Constants.CurrentSettings.getmPointOffset_Y();
							double offsetX = Double.valueOf(strOffset_x);
							double offsetY = Double.valueOf(strOffset_y);

							// The X offset goes to the easting and the Y offset to the northing,
							// as in the display above.
							outys = outys + offsetX;
							outxs = outxs + offsetY;
							if (!Constants.CurrentSettings.getPointAngle().equals(null) && !Constants.CurrentSettings.getPointAngle().equals("") && !Constants.CurrentSettings.getPointAngle().equals("0.0")) {
								String angle = Constants.CurrentSettings.getPointAngle();
								double angled = Double.valueOf(angle);

								Point Points = new Point(false, false);
								Points.SetX(outys);
								Points.SetY(outxs);
								Points.SetZ(ALT);
								Point centerPoints = (Point) Constants.CenterF.GetGeometry();
								// Rotates the offset point about the CenterF point by the stored
								// angle; the result's X and Y are swapped back.
								Point geo = FunctionClass.calRotationParam(Points, centerPoints, angled);
								outxs = geo.GetY();
								outys = geo.GetX();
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

					// Calibration is applied after projection and offset, in every coordinate
					// system.
					if (MainActivity.calibrationApply) {
						Point3d p3d = MainActivity.applyCalibration(convertedLat, convertedLon, convertedAlt);
						convertedLat = p3d.x;
						convertedLon = p3d.y;
						convertedAlt = p3d.z;
					}

					ptlocation = new Point(false, true);
					ptlocation.SetX(convertedLat);
					ptlocation.SetY(convertedLon);
					ptlocation.SetZ(convertedAlt);

					Nowlocation = ptlocation;

					if (!isGetMinimumScale) {
						// Only the first valid fix sets the minimum scale.
						MINIMUM_SCALE = ExtendsPoint(Nowlocation, 0.0075);
						isGetMinimumScale = true;
					}

					if (bMoveCenter) {
						Rectangle rect = m_MapControl.GetExtent();

						// The map recenters only once the position leaves the visible extent, not
						// on every fix.
						if (!rect.IsContain(ptlocation)) {
							m_MapControl.CenterAt(ptlocation);
							m_MapControl.RefreshMapWhenFree();
						}
					}

					// Redraws on every fix, even when the map was not recentered.
					m_MapControl.invalidate();

					if (isSurveyStart) {
						// The survey gets the LAT/LON values used for conversion and the
						// projected, calibrated point together.
						mSurveyClass.SurveyPointProgress(LAT, LON, ELE, DataBundle, Nowlocation);
					}
				}

			}
		}

	}

}
