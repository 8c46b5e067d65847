/*
 * Turns a stream of GNSS epochs into survey features. Each epoch is checked against configured
 * accuracy, QA, distance and time rules, held in a bounded list sorted by DOP average, and
 * averaged into one point once enough accepted epochs exist. SurveyReady prepares layers,
 * SurveyPointProgress feeds epochs, and SaveSurveyData or SaveDAta writes the point through
 * setSurveyPoint and SavePoint, then extends a line or polygon. The Basic* and Current_* builders
 * share fields such as StartCheck and DataVO, so their setup method must run before the matching
 * save method. Calibration and road-station variants report through GeoEventListener callbacks,
 * and the dialogs drive the calibration force-save or give-up choice.
 */
package kr.co.belteza.SmartTopo.Modules;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import solleNor.OutDouble;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.RoadMapControl;
import kr.co.belteza.SmartTopo.MapControl.SurveyReadyFragment;
import kr.co.belteza.SmartTopo.MapControl.SurveyStakeOutMapControl;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;

import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Polygon;
import mapwork.swift.geometry.Polyline;
import mapwork.swift.system.DataSet;
import mapwork.swift.system.Feature;
import mapwork.swift.system.FeatureCursor;
import mapwork.swift.system.FeatureDataSet;
import mapwork.swift.system.FeatureDataSetOOG;
import mapwork.swift.system.FeatureDataSource;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.QueryFilter;
import mapwork.swift.system.data.DataString;

/**
 * One instance carries the epoch list, the line and polygon builders and the last-feature chain
 * across calls, so its methods depend on the order in which they are called. The static polygon
 * flags below are shared by every instance.
 */
public class SurveyModule {
	/**
	 * Callback shape with the same name and arguments as the setOnSurveyFinished calls made on the
	 * map fragments after a save: the code name and the averaged point.
	 */
	public interface onSurveyFinishedListener {
		public void setOnSurveyFinished(String codeName, Point point);
	}

	/**
	 * Survey mode values stored in MODE_RESULT and passed to FunctionClass.CreateLayer; they pick
	 * the _point, _polygon or _polyline layer suffix.
	 */
	public static final byte POINT_SURVEY_MODE = 1;
	public static final byte POLYGON_SURVEY_MODE = 2;
	public static final byte POLYLINE_SURVEY_MODE = 16;
	/**
	 * Polyline joining styles held in MODE_POYLINE_RESULT: POLYLINE_BEFORE links each point to the
	 * one saved just before it, and POLYLINE_BEFORE_BEFORE links each point to the one two before
	 * it.
	 */
	public static final byte POLYLINE_BEFORE = 19;
	public static final byte POLYLINE_BEFORE_BEFORE = 20;
	/**
	 * Passed to CreateLayer instead of POLYLINE_SURVEY_MODE when mixed polylines are on; the lines
	 * are then written to the shared mix_polyline layer.
	 */
	public static final byte MIX_LAYER = 21;

	public static final String TAG = "SURVEYMODUL";

	/**
	 * Static, so they survive across instances. SaveDAta keeps extending the current polygon while
	 * checkPolygon is set and polygoncode matches the incoming code name, and starts a new polygon
	 * otherwise; a polyline save in SaveDAta clears checkPolygon.
	 */
	public static String polygoncode;
	public static boolean checkPolygon = false;
	public static boolean checkStartLine = false;

	private String CallTAG = "";
	private String mCodeName;
	private String mPointName;
	private String mAntHeight;
	private String mMemo;

	/**
	 * Mode read by the save paths and by setSurveyPoint; SurveyReady, SaveDAta and SetMode set it,
	 * and it starts as point survey.
	 */
	public byte MODE_RESULT = POINT_SURVEY_MODE;
	public byte MODE_POYLINE_RESULT;

	/**
	 * mFeature is the point feature last written by SavePoint. swapFeature then moves it into
	 * mLastFeature and moves the old last feature into mLastBeforeFeature, which
	 * Current_LineGonSetMixLine reads as line start points.
	 */
	private Feature mFeature, mLastFeature, mLastBeforeFeature;

	/**
	 * Epochs received since the last saved point. It is written as the EPOCH attribute and reset
	 * to 0 by SavePoint and by the Init methods.
	 */
	int EpochCount = 0;
	private SurveyPointArrayList mSurveyPointArrayList = new SurveyPointArrayList();

	/**
	 * State of the Current_* line builders. beforeCPT, beforeCPT1 and beforeCPT2 hold projected
	 * start points, and LineCheck1/LineCheck2 record whether Line1/Line2 have been started since
	 * their last save.
	 */
	Point beforeCPT = null;
	Polyline Line = null;
	Point beforeCPT1 = null;
	Point beforeCPT2 = null;
	Boolean LineCheck1 = false;
	Boolean LineCheck2 = false;

	Polyline Line1 = null;
	Polyline Line2 = null;
	/**
	 * Parity selector for Current_SaveBeforeBeforeLine: even values extend Line1 and odd values
	 * extend Line2.
	 */
	int count = 0;
	/**
	 * Points at the _point dataset last bound by Current_LineGonSet.
	 */
	public FeatureDataSet GonDataset;

	Polygon Gon = null;
	Feature SaveFeature = null;
	DataSet dataset;
	FeatureDataSource featuredatasource, featuredatasource2,
			basicFeaturedatasource;
	Feature feature, SetFeature, BasicSetFeature;

	FeatureDataSet featuredataset, featuredataset2, basicFeaturedataset;
	FeatureDataSetOOG m_oddpoint;
	/**
	 * Player for the save sound; SavePoint releases the previous player before creating the next.
	 */
	MediaPlayer mPlayer;

	/**
	 * START_TIME is taken from the first epoch of a point, only while it is blank, and END_TIME
	 * from the latest epoch. SavePoint clears both so the next point gets its own span. A missing
	 * TIME entry becomes "000000".
	 */
	String START_TIME = "";
	String END_TIME = "";

	private boolean mixPolyline = false;
	private boolean isCodeChecked = false;

	/**
	 * BasicSaveLine, BasicSaveGon, Current_SaveBeforeLine and Cuttent_SaveGon set this true when
	 * they start a geometry. The line builders clear it after writing a segment, and the setup
	 * methods clear it to force a fresh start.
	 */
	Boolean StartCheck = false;

	/**
	 * Gate checked by ReadyPolyLine_PolyGon; it starts true.
	 */
	private boolean CurrentMode = true;
	/**
	 * Attribute record for the point being saved. setSurveyPoint fills it, the line and polygon
	 * builders copy its fields, and the Init methods replace it with a fresh object.
	 */
	BasicVO DataVO = new BasicVO();

	private Activity mAct;
	private GeoEventListener mCallBack;
	/**
	 * Per-epoch results read by meetsSurveyConditions. nQA holds the receiver QA value of the
	 * latest epoch and is -1 before any epoch arrives. TimeCount counts epochs in save style 1
	 * until it reaches the configured time.
	 */
	private boolean isHorizontalAcc = false;
	private boolean isVerticalAcc = false;
	private boolean isOKCount = false;
	private boolean isDistance = false;
	private boolean isTimerOK = false;
	private int nQA = -1;
	private int TimeCount = 1;
	Point mNowLocation;
	/**
	 * Anchor for the distance rule in save style 1. It is set from the first epoch after a reset,
	 * and checkStartPoint keeps later epochs from moving it.
	 */
	Point StartPoint = null;
	public boolean checkStartPoint = false;
	private SoundPool sound_pool;
	private int sound_beep;

	public SurveyModule(Activity _mAct, String _CallTAG) {
		mAct = _mAct;
		// The activity must implement GeoEventListener; otherwise this cast throws
		// ClassCastException and the module is not built.
		mCallBack = (GeoEventListener) mAct;
		// Last point of the previous code's point layer, used as the start of a line that
		// continues from the previous survey.
		mLastFeature = getBeforeFeature(Constants.CurrentSettings
				.getBeforeLayer(), false);
		// Any exception while reading field 1 is printed, and construction continues.
		try {
			// LASTCODE is seeded from the last point's code (field 1) only when all of these hold:
			// stake-out is off, the code does not contain the stake-out label, and the measure
			// style is not 2.
			if (!Constants.isStakeOutUse) {
				if (mLastFeature != null
						&& !mLastFeature.GetFieldValue(1).GetAsString()
								.contains(mAct.getString(R.string.STAKEOUT_POINT))) {
					if (Constants.CurrentSettings.getMeasureStyle() != 2) {
						Constants.LASTCODE = mLastFeature.GetFieldValue(1)
								.GetAsString();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// When the before-before layer is the same as the before layer, the second-to-last feature
		// is taken so the two references differ. For example, in a layer with 5 features
		// mLastFeature is index 4 and mLastBeforeFeature is index 3.
		mLastBeforeFeature = getBeforeFeature(Constants.CurrentSettings
				.getBeforeBeforeLayer(), Constants.CurrentSettings
				.getBeforeBeforeLayer().equals(
						Constants.CurrentSettings.getBeforeLayer()));
		// Pool of up to 5 streams on the ring stream, with the waterdrop sound loaded once at
		// construction.
		sound_pool = new SoundPool(5, AudioManager.STREAM_RING, 0);
		sound_beep = sound_pool.load(_mAct, R.raw.waterdrop, 1);

		CallTAG = _CallTAG;
	}

	/**
	 * Stores the survey parameters, then makes sure the layer for the mode exists. When its file
	 * is missing, the layer is created and the layer list is persisted through SaveLayer. For
	 * polygons, and for polylines outside measure style 1, it also binds the Basic* builders to
	 * that layer, which BasicSaveGon, BasicSaveLine and BasicSaveLine2 need before their first
	 * call.
	 */
	public void SurveyReady(byte MODE, byte MODE_POLYLINE, String _mCodeName,
			String _mPointName, String _mAntHeight, String _mMemo,
			boolean _mixPolyline) {
		MODE_RESULT = MODE;
		MODE_POYLINE_RESULT = MODE_POLYLINE;
		mCodeName = _mCodeName;
		mPointName = _mPointName;
		mAntHeight = _mAntHeight;
		mMemo = _mMemo;
		mixPolyline = _mixPolyline;

		// 레이어 생성 측량방법별 쉐입파일 생성
		switch (Constants.CurrentSettings.getMeasureStyle()) {
		case 0:
			switch (MODE) {
			case POINT_SURVEY_MODE:
				if (!FunctionClass.isFileExist(mCodeName + "_point")) {
					FunctionClass.CreateLayer(POINT_SURVEY_MODE, mCodeName);
					SaveLayer();
				}
				break;
			case POLYGON_SURVEY_MODE:
				if (!FunctionClass.isFileExist(mCodeName + "_polygon")) {
					FunctionClass.CreateLayer(POLYGON_SURVEY_MODE, mCodeName);
					SaveLayer();
				}
				Basic_LineGonSet(mCodeName + "_polygon");
				break;
			case POLYLINE_SURVEY_MODE:
				if (mixPolyline) {
					// A mixed layer is created when either mix_polyline or this code's own
					// polyline file is missing. The builder then targets mix_polyline rather than
					// the per-code layer.
					if (!FunctionClass.isFileExist("mix_polyline")
							|| !FunctionClass.isFileExist(mCodeName
									+ "_polyline")) {
						FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
						SaveLayer();
					}
					Basic_LineGonSet("mix_polyline");
				} else {
					if (!FunctionClass.isFileExist(mCodeName + "_polyline")) {
						FunctionClass.CreateLayer(POLYLINE_SURVEY_MODE,
								mCodeName);
						SaveLayer();
					}
					Basic_LineGonSet(mCodeName + "_polyline");
				}
				break;
			}
			break;
		case 1:
			// MODE_RESULT was just set from MODE, so this switch sees the same value as the other
			// styles.
			switch (MODE_RESULT) {
			case POINT_SURVEY_MODE:
				if (!FunctionClass.isFileExist(mCodeName + "_point")) {
					FunctionClass.CreateLayer(POINT_SURVEY_MODE, mCodeName);
					SaveLayer();
				}
				break;
			case POLYGON_SURVEY_MODE:
				if (!FunctionClass.isFileExist(mCodeName + "_polygon")) {
					FunctionClass.CreateLayer(POLYGON_SURVEY_MODE, mCodeName);
					SaveLayer();
				}
				Basic_LineGonSet(mCodeName + "_polygon");
				break;
			case POLYLINE_SURVEY_MODE:
				if (mixPolyline) {
					if (!FunctionClass.isFileExist("mix_polyline")
							|| !FunctionClass.isFileExist(mCodeName
									+ "_polyline")) {
						FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
						SaveLayer();
					}
				} else {
					if (!FunctionClass.isFileExist(mCodeName + "_polyline")) {
						FunctionClass.CreateLayer(POLYLINE_SURVEY_MODE,
								mCodeName);
						SaveLayer();
					}
				}
				break;
			}
			break;
		case 2:
			switch (MODE) {
			case POINT_SURVEY_MODE:
				if (!FunctionClass.isFileExist(mCodeName + "_point")) {
					FunctionClass.CreateLayer(POINT_SURVEY_MODE, mCodeName);
					SaveLayer();
				}
				break;
			case POLYGON_SURVEY_MODE:
				if (!FunctionClass.isFileExist(mCodeName + "_polygon")) {
					FunctionClass.CreateLayer(POLYGON_SURVEY_MODE, mCodeName);
					SaveLayer();
				}
				Basic_LineGonSet(mCodeName + "_polygon");
				break;
			case POLYLINE_SURVEY_MODE:
				if (mixPolyline) {
					if (!FunctionClass.isFileExist("mix_polyline")
							|| !FunctionClass.isFileExist(mCodeName
									+ "_polyline")) {
						FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
						SaveLayer();
					}
					Basic_LineGonSet("mix_polyline");
				} else {
					if (!FunctionClass.isFileExist(mCodeName + "_polyline")) {
						FunctionClass.CreateLayer(POLYLINE_SURVEY_MODE,
								mCodeName);
						SaveLayer();
					}
					Basic_LineGonSet(mCodeName + "_polyline");
				}

				break;
			}
			break;
		}
	}

	// 측량 포인트 목록과 진행 상태 초기화
	public void InitSurveyPointItems() {
		// Resets the acceptance flags, the epoch list and its OK counter so the next epoch starts
		// a new point. START_TIME and END_TIME are left as they are.
		Log.d("survey", "측량된 포인트 삭제 : InitSurveyPointItems()");
		isDistance = false;
		isHorizontalAcc = false;
		isTimerOK = false;
		isVerticalAcc = false;
		mSurveyPointArrayList.clear();
		mSurveyPointArrayList.setOKCount(0);
		EpochCount = 0;
		// In stake-out with save style 1, the first call shows the current stake-out name and sets
		// checkPNcount. Each later call first advances StakeoutPName with getNextPointName, so
		// every reset after the first shows the following name.
		if (Constants.isStakeOutUse) {
			if (Constants.CurrentSettings.getSaveStyle() == 1) {
				if (!Constants.checkPNcount) {
					mCallBack.setSurveyCountToProgrssBar(0, 0,
							Constants.StakeoutPName);
					Constants.checkPNcount = true;
				} else {
					Constants.StakeoutPName = FunctionClass
							.getNextPointName(Constants.StakeoutPName);
					mCallBack.setSurveyCountToProgrssBar(0, 0,
							Constants.StakeoutPName);
				}
			} else {
				mCallBack.setSurveyCountToProgrssBar(0, 0, "");
			}
		} else {
			mCallBack.setSurveyCountToProgrssBar(0, 0, "");
		}
		// A fresh BasicVO keeps the previous point's attributes out of the next one.
		DataVO = new BasicVO();
		// Save style 1 also drops the distance anchor and restarts the epoch timer at 1. Each
		// automatically saved point therefore measures distance and time from its own first epoch.
		if (Constants.CurrentSettings.getSaveStyle() == 1) {

			StartPoint = null;
			checkStartPoint = false;
			isTimerOK = false;
			TimeCount = 1;
			mSurveyPointArrayList.setOKCount(0);
		}
	}

	// 진행 표시 갱신 없이 측량 포인트 목록 초기화
	public void InitSurveyPointItemsWithoutProgress() {
		// Unlike InitSurveyPointItems, this leaves the acceptance flags, the timer and the
		// progress display alone. StartPoint keeps its value, but clearing checkStartPoint lets
		// the next save-style-1 epoch replace it. The calibration dialogs call this after a
		// give-up or a forced save.
		Log.d("survey", "측량된 포인트 삭제");
		mSurveyPointArrayList.clear();
		mSurveyPointArrayList.setOKCount(0);
		EpochCount = 0;
		DataVO = new BasicVO();
		checkStartPoint = false;
	}

	/**
	 * 측량 데이터를 받아 관측값 목록에 추가하고, 관측 횟수를 만족하면 저장한다.
	 */
	public void SurveyPointProgress(double _LAT, double _LON, double _ELE,
			Bundle DataBundle, Point nowlocation) {

		// When the list already holds the target number of accepted epochs, this call only saves;
		// the incoming epoch is neither scored nor added.
		if (mSurveyPointArrayList.getOKCount() == Constants.CurrentSettings
				.getObservationCount()) {
			SaveSurveyData();
		} else {
			// Save style 1 anchors the distance rule at the first epoch after a reset, then scores
			// each later epoch by its distance from that anchor.
			if (Constants.CurrentSettings.getSaveStyle() == 1) {
				if (!checkStartPoint) {
					StartPoint = nowlocation;
					checkStartPoint = true;
				}

				isDistance = Get_Distance(StartPoint, nowlocation);
			}

			double LAT = _LAT;
			double LON = _LON;
			double ELE = _ELE;

			// The key must match what the producer of DataBundle writes, or getInt returns 0.
			int SATELLITES = DataBundle.getInt("SATELLTES");

			if ("".equals(START_TIME.trim())) {
				START_TIME = (DataBundle.getString("TIME") == null) ? "000000"
						: DataBundle.getString("TIME");
			}
			END_TIME = (DataBundle.getString("TIME") == null) ? "000000"
					: DataBundle.getString("TIME");

			double PDOP = DataBundle.getDouble("PDOP");
			double HDOP = DataBundle.getDouble("HDOP");
			double VDOP = DataBundle.getDouble("VDOP");

			// DOP values are scaled by 100 before being compared with the settings. For example,
			// HDOP 0.8 gives 80, which passes a horizontal setting of 100 but fails a setting of
			// 80 because the test is strictly less than.
			isHorizontalAcc = (HDOP * 100) < Constants.CurrentSettings
					.getHorizontalAccuracy();
			isVerticalAcc = (VDOP * 100) < Constants.CurrentSettings
					.getVerticalAccuracy();
			nQA = DataBundle.getInt("QA");

			// TimeCount starts at 1 and is compared before it is incremented, so with a time
			// setting of 3 the third epoch sets isTimerOK. It then stays true until
			// InitSurveyPointItems clears it.
			if (Constants.CurrentSettings.getSaveStyle() == 1) {
				if (TimeCount == Constants.CurrentSettings.getTime()) {
					isTimerOK = true;
				}
				TimeCount++;
			}
			boolean isOK = meetsSurveyConditions();

			// By constructor order, nowlocation X and Y go into the item's LATTITUDE and LONGITUDE
			// slots, and the receiver latitude and longitude go into LAT and LON. The sort key is
			// the mean of HDOP and VDOP; for example, HDOP 0.8 and VDOP 1.2 give 1.0.
			SurveyPointItem ptItem = new SurveyPointItem(nowlocation,
					(HDOP + VDOP) / 2, nowlocation.GetX(), nowlocation.GetY(),
					LAT, LON, ELE, HDOP, VDOP, PDOP, SATELLITES, isOK);

			// SurveyPointArrayList.add decides whether the item is inserted among accepted items,
			// appended, swapped for the worst entry or dropped. EpochCount grows in every case.
			mSurveyPointArrayList.add(ptItem);
			EpochCount++;
			// Sorting ascending by DOP average leaves the worst epoch at the end, which is the
			// entry add compares against once the list is full.
			Collections.sort(mSurveyPointArrayList, new CompareByAverage());
			// Progress shows the stake-out name during stake-out and the point name otherwise.
			// Both count arguments are the OK count.
			if (Constants.isStakeOutUse) {
				mCallBack.setSurveyCountToProgrssBar(mSurveyPointArrayList
						.getOKCount(), mSurveyPointArrayList.getOKCount(),
						Constants.StakeoutPName);
			} else {
				mCallBack.setSurveyCountToProgrssBar(mSurveyPointArrayList
						.getOKCount(), mSurveyPointArrayList.getOKCount(),
						mPointName);
			}

			// Save style 1 saves as soon as the target is reached within this call; other styles
			// save on the next call through the check at the top.
			if (mSurveyPointArrayList.getOKCount() == Constants.CurrentSettings
					.getObservationCount()
					&& (Constants.CurrentSettings.getSaveStyle() == 1)) {
				SaveSurveyData();
			}
		}
	};

	/**
	 * Builds a point whose X is the average receiver latitude, Y the average longitude and Z the
	 * average elevation, taken over every entry whether accepted or not. An empty list gives NaN
	 * because double division by zero does not throw. The catch sets zeros only when one of these
	 * calls throws.
	 */
	public Point SetLatLonPoint() {

		Point LatLon = new Point(false, true);
		try {
			LatLon.SetX(getAverageLAT());
			LatLon.SetY(getAverageLON());
			LatLon.SetZ(getAverageValues(6));
		} catch (Exception e) {
			LatLon.SetX(0);
			LatLon.SetY(0);
			LatLon.SetZ(0);
		}
		return LatLon;
	}

	/**
	 * Writes the finished point for the current measure style. Styles 0 and 2, and style 1 in
	 * stake-out or for polygons, follow the same path: save the point, extend the line or polygon
	 * with the Basic* builders, and shift the last-feature chain. They then either notify the
	 * visible map fragment or, in save style 1, reset the list for the next automatic point. Style
	 * 1 otherwise hands off to SaveDAta or to the survey-ready screen.
	 */
	public void SaveSurveyData() {

		// pt is the projected average used as geometry. LatLons carries the receiver latitude,
		// longitude and elevation averages that the line builders write into fields 25 to 30.
		Point pt = getAveragePoint();
		Point LatLons = SetLatLonPoint();

		switch (Constants.CurrentSettings.getMeasureStyle()) {

		case 0:
			setSurveyPoint(pt, mCodeName);

			switch (MODE_RESULT) {
			case POINT_SURVEY_MODE:
				break;
			case POLYGON_SURVEY_MODE:
				BasicSaveGon(pt, DataVO);
				break;
			case POLYLINE_SURVEY_MODE:
				switch (MODE_POYLINE_RESULT) {
				case POLYLINE_BEFORE:
					BasicSaveLine(pt, DataVO, LatLons);
					break;
				case POLYLINE_BEFORE_BEFORE:
					BasicSaveLine2(pt, DataVO, LatLons);
					break;
				}
				break;
			}
			swapFeature(mFeature);
			if (Constants.CurrentSettings.getSaveStyle() != 1) {
				// The top fragment's type decides which map control, looked up by its tag, is told
				// about the saved point. The point it receives is recomputed from the list by
				// getAveragePoint.
				if (MainActivity.fragmentMonitor.PeekFragment().getNowFragment() instanceof SurveyStakeOutMapControl) {
					SurveyStakeOutMapControl sfm = (SurveyStakeOutMapControl) MainActivity
							.findFragmentByTAG("DEFAULTMAPCONTROL");
					sfm.setOnSurveyFinished(mCodeName, getAveragePoint());
				} else if (MainActivity.fragmentMonitor.PeekFragment()
						.getNowFragment() instanceof RoadMapControl) {
					RoadMapControl rfm = (RoadMapControl) MainActivity
							.findFragmentByTAG("ROADMAPCONTROL");
					rfm.setOnSurveyFinished(mCodeName, getAveragePoint());
				}
			} else {
				// In save style 1 the list is cleared at once, so epochs keep flowing into the
				// next point without a screen change.
				if (Constants.CurrentSettings.getSaveStyle() == 1) {
					InitSurveyPointItems();
				}
			}

			break;
		case 1:
			// With stake-out on, style 1 follows the same save path as style 0.
			if (Constants.isStakeOutUse) {
				setSurveyPoint(pt, mCodeName);
				switch (MODE_RESULT) {
				case POINT_SURVEY_MODE:
					break;
				case POLYGON_SURVEY_MODE:
					BasicSaveGon(pt, DataVO);
					break;
				case POLYLINE_SURVEY_MODE:
					switch (MODE_POYLINE_RESULT) {
					case POLYLINE_BEFORE:
						BasicSaveLine(pt, DataVO, LatLons);
						break;
					case POLYLINE_BEFORE_BEFORE:
						BasicSaveLine2(pt, DataVO, LatLons);
						break;
					}
					break;
				}

				swapFeature(mFeature);
				if (Constants.CurrentSettings.getSaveStyle() != 1) {
					if (MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment() instanceof SurveyStakeOutMapControl) {
						SurveyStakeOutMapControl sfm = (SurveyStakeOutMapControl) MainActivity
								.findFragmentByTAG("DEFAULTMAPCONTROL");
						sfm.setOnSurveyFinished(mCodeName, getAveragePoint());
					} else if (MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment() instanceof RoadMapControl) {
						RoadMapControl rfm = (RoadMapControl) MainActivity
								.findFragmentByTAG("ROADMAPCONTROL");
						rfm.setOnSurveyFinished(mCodeName, getAveragePoint());
					}
				} else {
					if (Constants.CurrentSettings.getSaveStyle() == 1) {
						InitSurveyPointItems();
					}
				}
			} else {
				// Outside stake-out, polygons still use the Basic* path. The break below leaves
				// the measure-style switch, so the hand-off after this block is skipped.
				if (MODE_RESULT == POLYGON_SURVEY_MODE) {
					setSurveyPoint(pt, mCodeName);
					switch (MODE_RESULT) {
					case POINT_SURVEY_MODE:
						break;
					case POLYGON_SURVEY_MODE:
						BasicSaveGon(pt, DataVO);
						break;
					case POLYLINE_SURVEY_MODE:
						switch (MODE_POYLINE_RESULT) {
						case POLYLINE_BEFORE:
							BasicSaveLine(pt, DataVO, LatLons);
							break;
						case POLYLINE_BEFORE_BEFORE:
							BasicSaveLine2(pt, DataVO, LatLons);
							break;
						}
						break;
					}
					swapFeature(mFeature);
				if (Constants.CurrentSettings.getSaveStyle() != 1) {
					if (MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment() instanceof SurveyStakeOutMapControl) {
						SurveyStakeOutMapControl sfm = (SurveyStakeOutMapControl) MainActivity
								.findFragmentByTAG("DEFAULTMAPCONTROL");
						sfm.setOnSurveyFinished(mCodeName, getAveragePoint());
					} else if (MainActivity.fragmentMonitor.PeekFragment()
							.getNowFragment() instanceof RoadMapControl) {
						RoadMapControl rfm = (RoadMapControl) MainActivity
								.findFragmentByTAG("ROADMAPCONTROL");
						rfm.setOnSurveyFinished(mCodeName, getAveragePoint());
					}
				} else {
					if (Constants.CurrentSettings.getSaveStyle() == 1) {
						InitSurveyPointItems();
					}
				}
					break;
				} 
					// When Constants.boolRoadMapControl is false, the point is handed to SaveDAta
					// with a bundle built from the Constants selections. ANT_HEIGHT_MINUS is not
					// put, so SaveDAta's style-1 branch reads 0.0 from Bundle.getDouble and
					// subtracts nothing.
					if (!Constants.boolRoadMapControl) {
						Bundle bundle = new Bundle();
						bundle.putByte("SURVEY_MODE",
								Constants.setSurveyType);
						bundle.putString("POINTNAME", mPointName);
						bundle.putString("CODENAME", Constants.setCodename);
						bundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings
								.getAntennaHeight());
						bundle.putBoolean("MIXPOLYLINE", mixPolyline);
						bundle.putByte("POLYLINETYPE",
								Constants.setPolylineStyle);
						bundle.putString("TAG", CallTAG);
						bundle.putString("MEMO", Constants.setMemo);
						SaveDAta(bundle);
						// Measure style 1 is excluded from the layer-name update at the end of
						// this method. This branch therefore shifts the before and before-before
						// layer names itself, copying the old before layer first.
						Constants.CurrentSettings.setBeforeBeforeLayer(
								Constants.CurrentSettings.getBeforeLayer(),
								false);
						Constants.CurrentSettings.setBeforeLayer(bundle
								.getString("CODENAME"), false);
						if (MainActivity.fragmentMonitor.PeekFragment()
								.getNowFragment() instanceof SurveyStakeOutMapControl) {
							SurveyStakeOutMapControl sfm = (SurveyStakeOutMapControl) MainActivity
									.findFragmentByTAG("DEFAULTMAPCONTROL");
							sfm.setOnSurveyFinished(mCodeName,
									getAveragePoint());
						} else if (MainActivity.fragmentMonitor.PeekFragment()
								.getNowFragment() instanceof RoadMapControl) {
							RoadMapControl rfm = (RoadMapControl) MainActivity
									.findFragmentByTAG("ROADMAPCONTROL");
							rfm.setOnSurveyFinished(mCodeName,
									getAveragePoint());
						}
						// Clears the list for the next point after the fragment has been notified.
						InitSurveyPointItems();
					} else {
						// On the road map control, the survey is stopped and the survey-ready
						// screen opens. It receives the last point and code names from the
						// settings plus a BasicVO of the averaged position and DOPs; putParcelable
						// requires that object to be Parcelable.
						mCallBack.setStopSurvey();
						// dataBundle 선언
						Bundle bundle = new Bundle();
						// 측량스타일 put
						bundle.putByte("SURVEY_MODE",
								Byte.valueOf(MODE_RESULT));
						// 포인트명 put
						bundle.putString("POINTNAME", Constants.CurrentSettings
								.getLastPointName());
						// 코드명 put
						bundle.putString("CODENAME", Constants.CurrentSettings
								.getLastCodeName());
						// 안테나고 put
						bundle.putDouble("ANT_HEIGHT", Constants.CurrentSettings
								.getAntennaHeight());
						// 혼합 폴리라인 여부 put
						bundle.putBoolean("MIXPOLYLINE", mixPolyline);
						// 폴리라인 분리, 그룹 put
						bundle.putByte("POLYLINETYPE",
								MODE_POYLINE_RESULT);
						// 호출 TAG put
						bundle.putString("TAG", CallTAG);
						BasicVO mLastPointInfoVO = getPointInfoBasicVO();
						// 마지막 측량된 위치의 BasicVO 객체 put
						bundle.putParcelable("LASTINFOVO", mLastPointInfoVO);
						// 측량정보창으로 이동
						MainActivity.ReplaceFragment(
								SurveyReadyFragment.newInstance(bundle,
										CallTAG), true, "SURVEYREADY", 0, 0);
					}
				}
			break;
		case 2:

			// Style 2 saves the same way as style 0.
			setSurveyPoint(pt, mCodeName);

			switch (MODE_RESULT) {
			case POINT_SURVEY_MODE:
				break;
			case POLYGON_SURVEY_MODE:
				BasicSaveGon(pt, DataVO);
				break;
			case POLYLINE_SURVEY_MODE:
				switch (MODE_POYLINE_RESULT) {
				case POLYLINE_BEFORE:
					BasicSaveLine(pt, DataVO, LatLons);
					break;
				case POLYLINE_BEFORE_BEFORE:
					BasicSaveLine2(pt, DataVO, LatLons);
					break;
				}
				break;
			}
			swapFeature(mFeature);
			if (Constants.CurrentSettings.getSaveStyle() != 1) {
				if (MainActivity.fragmentMonitor.PeekFragment()
						.getNowFragment() instanceof SurveyStakeOutMapControl) {
					SurveyStakeOutMapControl sfm = (SurveyStakeOutMapControl) MainActivity
							.findFragmentByTAG("DEFAULTMAPCONTROL");
					sfm.setOnSurveyFinished(mCodeName, getAveragePoint());
				} else if (MainActivity.fragmentMonitor.PeekFragment()
						.getNowFragment() instanceof RoadMapControl) {
					RoadMapControl rfm = (RoadMapControl) MainActivity
							.findFragmentByTAG("ROADMAPCONTROL");
					rfm.setOnSurveyFinished(mCodeName, getAveragePoint());
				}
			} else {
				if (Constants.CurrentSettings.getSaveStyle() == 1) {
					InitSurveyPointItems();
				}
			}
			break;
		}

		// 측정 방식이 1이 아닌 경우 이전/이전이전 레이어 정보를 갱신한다.
		if (Constants.CurrentSettings.getMeasureStyle() != 1) {
			// The before-before layer is copied from the before layer first; swapping the two
			// calls would lose the older name. For example, before A and code B give before-before
			// A and before B.
			Constants.CurrentSettings.setBeforeBeforeLayer(
					Constants.CurrentSettings.getBeforeLayer(), false);
			Constants.CurrentSettings.setBeforeLayer(mCodeName, false);
		}
	}

	/**
	 * Returns the last feature of the "<code>_point" layer, or the one before it when
	 * isEqualBeforePoint is true. It returns null when no such layer is on the map. The layer must
	 * be a FeatureLayer with a FeatureDataSet, or the casts throw.
	 */
	private Feature getBeforeFeature(String CodeName, boolean isEqualBeforePoint) {
		int idx = MainActivity.map.GetLayerIndex(CodeName + "_point");
		Feature feature;
		if (idx == -1) {
			feature = null;
		} else {
			FeatureLayer fLayer = (FeatureLayer) MainActivity.map
					.GetLayer(idx);
			Log.i("LAYERNAME", fLayer.GetName());
			feature = (isEqualBeforePoint) ? ((FeatureDataSet) fLayer
					.GetDataSet()).GetFeature(((FeatureDataSet) fLayer
					.GetDataSet()).GetFeatureCount() - 2)
					: ((FeatureDataSet) fLayer.GetDataSet())
							.GetFeature(((FeatureDataSet) fLayer.GetDataSet())
									.GetFeatureCount() - 1);
		}
		return feature;
	}

	/**
	 * 거리 측량 -> 기준점 대비 현재 위치의 거리값 측정 반환값은 기준거리값 이상인 경우 true 이하인 경우 false
	 */
	private boolean Get_Distance(Point startPoint, Point _NowPoint) {

		// Only X and Y are copied, so the distance is horizontal.
		Point2d mStartPoint = new Point2d();
		Point2d mNowPoint = new Point2d();

		mStartPoint.setX(startPoint.GetX());
		mStartPoint.setY(startPoint.GetY());

		mNowPoint.setX(_NowPoint.GetX());
		mNowPoint.setY(_NowPoint.GetY());

		OutDouble tx = new OutDouble(0), ty = new OutDouble(0), tz = new OutDouble(
				0), tx1 = new OutDouble(0), ty1 = new OutDouble(0), tz1 = new OutDouble(
				0);
		int coordSys = Constants.CurrentSettings.getCoordSystem();
		if (coordSys == 1 || coordSys == 3) { // TM 좌표로 변환 후 거리 계산
			// Y is passed before X, and the values written into tx/ty and tx1/ty1 replace each
			// point before measuring. Other coordinate systems measure the stored X and Y
			// directly.
			MainActivity.GL.WGS84LLHToTM(mStartPoint.getY(), mStartPoint
					.getX(), 0, tx, ty, tz);
			mStartPoint = new Point2d(tx.getValue(), ty.getValue());
			MainActivity.GL.WGS84LLHToTM(mNowPoint.getY(), mNowPoint.getX(), 0,
					tx1, ty1, tz1);
			mNowPoint = new Point2d(tx1.getValue(), ty1.getValue());
		}

		double distance = mStartPoint.GetDistance(mNowPoint);

		// The distance setting is scaled by 0.01, so a setting of 50 gives a threshold of 0.5, and
		// a distance of 0.6 returns true. The test includes equality.
		if (distance >= (Constants.CurrentSettings.getDistance() * 0.01)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 설정값에 의한 측량 조건 확인 -> 허용편차(QA), 거리, 시간, 수평,수직값 체크 기준 달성시
	 * 다음단계로 넘어간다.
	 */
	private boolean meetsSurveyConditions() {
		String strCheckAllowedDeviation = Constants.CurrentSettings.getmCheckAllowedDeviation();
		boolean boolResult = true;
		// Save style 0 ignores the distance and time rules. With the allowed-deviation option set
		// to "y", only the QA value decides, and it must equal 4. Otherwise each accuracy check
		// counts only when its Use setting is on, so with both switched off every epoch passes.
		if (Constants.CurrentSettings.getSaveStyle() == 0) {
			if (strCheckAllowedDeviation != null
					&& strCheckAllowedDeviation.equals("y")) {
				if (nQA == 4) {
					boolResult = true;
				} else {
					boolResult = false;
				}
			} else {
				if ((Constants.CurrentSettings.getHorizontalAccuracyUse() && !isHorizontalAcc)
						|| (Constants.CurrentSettings
								.getVerticalAccuracyUse() && !isVerticalAcc)) {
					boolResult = false;
				} else {
					boolResult = true;
				}
			}

		} else {
			// Other save styles with the deviation option on: QA must equal 4 and the enabled
			// distance and time rules must hold, while the accuracy flags are not consulted.
			// Without the option, all four enabled rules must hold. For example, distance on and
			// met but horizontal on with isHorizontalAcc false gives false. A null option string
			// counts as off.
			if (strCheckAllowedDeviation != null
					&& strCheckAllowedDeviation.equals("y")) {
				if (nQA == 4) {
					if ((Constants.CurrentSettings.getDistanceUse() && !isDistance)
							|| (Constants.CurrentSettings.getTimeUse() && !isTimerOK)) {
						boolResult = false;
					} else {
						boolResult = true;
					}
				} else {
					boolResult = false;
				}
			} else {
				if ((Constants.CurrentSettings.getDistanceUse() && !isDistance)
						|| (Constants.CurrentSettings.getTimeUse() && !isTimerOK)
						|| (Constants.CurrentSettings.getHorizontalAccuracyUse() && !isHorizontalAcc)
						|| (Constants.CurrentSettings
								.getVerticalAccuracyUse() && !isVerticalAcc)) {
					boolResult = false;
				} else {
					boolResult = true;
				}
			}
		}
		return boolResult;

	}

	/**
	 * 기준점 설정 측량: 수평,수직 정확도를 만족하는 관측값을 모아 평균 위치를 저장한다.
	 */
	public void SurveyPointProgressCalibration(double _LAT, double _LON,
			double _ELE, Bundle DataBundle, Point nowlocation) {
		// In the calibration variant, the accepted flag is just the two DOP tests, with no Use
		// switches, QA, distance or time, and the target is the calibration observation count.
		// Each call made while that count is already reached saves the averaged point and reports
		// "end". Otherwise the epoch is added and "progress" is reported only when the OK count
		// grew.
		mNowLocation = nowlocation;
		double LAT = _LAT;
		double LON = _LON;
		double ELE = _ELE;

		int SATELLITES = DataBundle.getInt("SATELLTES");

		if ("".equals(START_TIME.trim())) {
			START_TIME = (DataBundle.getString("TIME") == null) ? "000000"
					: DataBundle.getString("TIME");
		}
		END_TIME = (DataBundle.getString("TIME") == null) ? "000000"
				: DataBundle.getString("TIME");

		double PDOP = DataBundle.getDouble("PDOP");
		double HDOP = DataBundle.getDouble("HDOP");
		double VDOP = DataBundle.getDouble("VDOP");

		boolean horCheck = (HDOP * 100) < Constants.CurrentSettings
				.getHorizontalAccuracy();
		boolean verCheck = (VDOP * 100) < Constants.CurrentSettings
				.getVerticalAccuracy();

		if (mSurveyPointArrayList.getOKCount() == Constants.CurrentSettings
				.getCalibrationObservationCount()) {
			Point pt = getAveragePoint();
			setSurveyPoint(pt, mCodeName);
			mCallBack.onCalibrationMeasureProgress("end",
					mSurveyPointArrayList.getOKCount());

		} else {

			boolean isOK = false;

			isOK = horCheck && verCheck;

			SurveyPointItem ptItem = new SurveyPointItem(nowlocation,
					(HDOP + VDOP) / 2, nowlocation.GetX(), nowlocation.GetY(),
					LAT, LON, ELE, HDOP, VDOP, PDOP, SATELLITES, isOK);

			// Comparing the OK count before and after calibrationadd tells whether this epoch was
			// accepted and kept, so a rejected or dropped epoch triggers no progress callback.
			int beforeOkcount = mSurveyPointArrayList.getOKCount();
			mSurveyPointArrayList.calibrationadd(ptItem);
			int Okcount = mSurveyPointArrayList.getOKCount();
			EpochCount++;
			Collections.sort(mSurveyPointArrayList, new CompareByAverage());

			if (Okcount > beforeOkcount) {
				mCallBack.onCalibrationMeasureProgress("progress",
						mSurveyPointArrayList.getOKCount());
			}

		}
	}

	public void SurveyPointProgressRoadStation(double _LAT, double _LON,
			double _ELE, Bundle DataBundle, Point nowlocation) {
		// In the road-station variant, epochs are scored with meetsSurveyConditions and kept by
		// RoadStationadd up to the observation count, but nothing is written to a layer. The
		// averaged point goes to RoadStationResultProgress as "end" once the target is held, or as
		// "progress" with the running average after an accepted epoch. EpochCount is not
		// incremented here.
		mNowLocation = nowlocation;
		double LAT = _LAT;
		double LON = _LON;
		double ELE = _ELE;

		int SATELLITES = DataBundle.getInt("SATELLTES");

		if ("".equals(START_TIME.trim())) {
			START_TIME = (DataBundle.getString("TIME") == null) ? "000000"
					: DataBundle.getString("TIME");
		}
		END_TIME = (DataBundle.getString("TIME") == null) ? "000000"
				: DataBundle.getString("TIME");

		double PDOP = DataBundle.getDouble("PDOP");
		double HDOP = DataBundle.getDouble("HDOP");
		double VDOP = DataBundle.getDouble("VDOP");

		isHorizontalAcc = (HDOP * 100) < Constants.CurrentSettings
				.getHorizontalAccuracy();
		isVerticalAcc = (VDOP * 100) < Constants.CurrentSettings
				.getVerticalAccuracy();
		nQA = DataBundle.getInt("QA");

		boolean isOK = meetsSurveyConditions();

		Point pt = new Point();

		if (mSurveyPointArrayList.getOKCount() == Constants.CurrentSettings
				.getObservationCount()) {
			pt = getAveragePoint();

			mCallBack.RoadStationResultProgress("end",
					mSurveyPointArrayList.getOKCount(), pt);

		} else {

			SurveyPointItem ptItem = new SurveyPointItem(nowlocation,
					(HDOP + VDOP) / 2, nowlocation.GetX(), nowlocation.GetY(),
					LAT, LON, ELE, HDOP, VDOP, PDOP, SATELLITES, isOK);

			int beforeOkcount = mSurveyPointArrayList.getOKCount();
			mSurveyPointArrayList.RoadStationadd(ptItem);
			int Okcount = mSurveyPointArrayList.getOKCount();
			Collections.sort(mSurveyPointArrayList, new CompareByAverage());

			// The running average uses only accepted entries once any exist, as getAveragePoint
			// does.
			pt = getAveragePoint();

			if (Okcount > beforeOkcount) {
				mCallBack.RoadStationResultProgress("progress",
						mSurveyPointArrayList.getOKCount(), pt);
			}

		}
	}

	/**
	 * 전달받은 Bundle 정보로 레이어를 준비하고 측량 포인트와 선/면을 저장한다.
	 */
	public void SaveDAta(Bundle bundle) {

		// Reloads the code name, point name, mixed flag, modes and memo from the bundle, so a save
		// can use selections other than those given to SurveyReady. A missing MIXPOLYLINE defaults
		// to false, and a missing SURVEY_MODE reads as 0, which matches no mode.
		mCodeName = bundle.getString("CODENAME");
		mPointName = bundle.getString("POINTNAME");
		mixPolyline = bundle.getBoolean("MIXPOLYLINE", false);

		MODE_RESULT = bundle.getByte("SURVEY_MODE");
		MODE_POYLINE_RESULT = bundle.getByte("POLYLINETYPE");
		mMemo = bundle.getString("MEMO");

		// Creates layers the same way as SurveyReady, but binds the builders later through the
		// Current_* setup methods instead of Basic_LineGonSet.
		switch (MODE_RESULT) {
		case POINT_SURVEY_MODE:
			if (!FunctionClass.isFileExist(mCodeName + "_point")) {
				FunctionClass.CreateLayer(POINT_SURVEY_MODE, mCodeName);
				SaveLayer();
			}
			break;
		case POLYGON_SURVEY_MODE:
			if (!FunctionClass.isFileExist(mCodeName + "_polygon")) {
				FunctionClass.CreateLayer(POLYGON_SURVEY_MODE, mCodeName);
				SaveLayer();
			}
			break;
		case POLYLINE_SURVEY_MODE:
			if (mixPolyline) {
				if (!FunctionClass.isFileExist("mix_polyline")
						|| !FunctionClass.isFileExist(mCodeName + "_polyline")) {
					FunctionClass.CreateLayer(MIX_LAYER, mCodeName);
					SaveLayer();
				}
			} else {
				if (!FunctionClass.isFileExist(mCodeName + "_polyline")) {
					FunctionClass.CreateLayer(POLYLINE_SURVEY_MODE, mCodeName);
					SaveLayer();
				}
			}
			break;
		}

		Point pt = null;
		// Measure style 1 subtracts ANT_HEIGHT_MINUS from each epoch's Z before averaging; style 0
		// averages the values as they are.
		switch (Constants.CurrentSettings.getMeasureStyle()) {
		case 0:
			pt = getAveragePoint();
			break;
		case 1:
			/** 높이에서 뺄 안테나 높이 */
			double ant_height_minus = bundle.getDouble("ANT_HEIGHT_MINUS");
			pt = getAveragePoint(ant_height_minus);
			break;
		}

		Point LatLons = SetLatLonPoint();

		// The point is saved before the line or polygon. That way DataVO holds this point's
		// attributes, and the point layer already contains it when Current_LineGonSet reads the
		// previous features.
		setSurveyPoint(pt, mCodeName);

		// 로드측량중 폴리라인측량시 연결SHP순차적 입력을 위하여 flag 설정
		switch (MODE_RESULT) {
		case POINT_SURVEY_MODE:
			break;
		case POLYGON_SURVEY_MODE:
			// Continuing the same code keeps Gon and StartCheck, so the vertex is added to the
			// open polygon. A different code, or no open polygon, rebinds the builders; that
			// clears StartCheck and makes Cuttent_SaveGon start a new polygon.
			if (checkPolygon) {
				if (polygoncode.equals(mCodeName)) {
					Cuttent_SaveGon(pt, DataVO);
				} else {
					checkPolygon = true;
					polygoncode = mCodeName;
					Current_mainLineGonSet();
					Cuttent_SaveGon(pt, DataVO);
				}
			} else {
				checkPolygon = true;
				polygoncode = mCodeName;
				Current_mainLineGonSet();
				Cuttent_SaveGon(pt, DataVO);
			}

			break;
		case POLYLINE_SURVEY_MODE:
			switch (MODE_POYLINE_RESULT) {
			// Each polyline save rebinds first, reading the start points back from the layer. For
			// example, with points P1 to P5 saved, the BEFORE style joins P4 to P5.
			case POLYLINE_BEFORE:
				checkPolygon = false;
				Current_mainLineGonSet();
				Current_SaveBeforeLine(pt, DataVO, LatLons);
				break;
			case POLYLINE_BEFORE_BEFORE:
				checkPolygon = false;
				Current_mainLineGonSet();
				Current_SaveBeforeBeforeLine(pt, DataVO, LatLons);
				break;
			}
			break;
		}
		// The last-feature chain shifts only after the line is built, so the mixed-line setup
		// above still saw the previous point as mLastFeature.
		swapFeature(mFeature);

	}

	/**
	 * 수동측량 진입시 or 자동측량 폴리라인 및 폴리곤 스타일에 의한 측량시 해당 포인트의 폴리라인 or Polygon에대한
	 * 데이터정보 조회후 SURVEY 객체 실행
	 */
	public void ReadyPolyLine_PolyGon() {
		// Binds the Current_* builders to mix_polyline or to the per-code layer; nothing happens
		// while CurrentMode is false.
		if (CurrentMode) {
			if (mixPolyline) {
				Current_LineGonSetMixLine();
			} else {
				Current_LineGonSet();
			}
		}
	}

	/**
	 * 기본선택시 조회 레이어 에대한 데이터셋 객체 , 카운트 및 선언
	 * 
	 * @param : ShpName : PolyLine의 ShpName, PolyGon의 ShpName
	 **/
	Point basicbeforeCPT = null;
	/**
	 * State of the Basic* builders. BeforeLineCPT1/2 and LineCPT1/2 are shared with the Current_*
	 * builders, and both setup paths reset them.
	 */
	Polyline basicLine = null;
	Point basicbeforeCPT1 = null;
	Point basicbeforeCPT2 = null;
	Polyline LineCPT = null;
	Point BeforeLineCPT1 = null;
	Point BeforeLineCPT2 = null;
	Boolean basicLineCheck1 = false;
	Boolean basicLineCheck2 = false;
	Polyline basicLine1 = null;
	Polyline basicLine2 = null;
	Polyline LineCPT1 = null;
	Polyline LineCPT2 = null;
	/**
	 * Parity selector for BasicSaveLine2: even counts extend basicLine1 and odd counts extend
	 * basicLine2.
	 */
	int basiccount = 0;
	Polygon basicGon = null;
	Feature BasicSaveFeature = null;
	/**
	 * Pointname of the open polygon, used to find that feature again for every vertex after the
	 * third.
	 */
	public String FirstDataname = null;

	public void Basic_LineGonSet(String ShpName) {

		// Binds the Basic* builders to the named layer and clears every start point. The next line
		// therefore begins without a previous segment, and the next polygon starts empty. The
		// layer must already be on the map.
		int layerindex = MainActivity.map.GetLayerIndex(ShpName);
		basicFeaturedatasource = (FeatureDataSource) MainActivity.map
				.GetLayer(layerindex).GetDataSet().GetDataSource();
		DataSet datasetS = MainActivity.map.GetLayer(layerindex).GetDataSet();
		basicFeaturedataset = (FeatureDataSet) datasetS;

		basiccount = 0;
		StartCheck = false;

		basicbeforeCPT = null;
		basicbeforeCPT1 = null;
		basicbeforeCPT2 = null;
		LineCPT = null;
		BeforeLineCPT1 = null;
		LineCPT1 = null;
		LineCPT2 = null;
		BeforeLineCPT2 = null;

		basicLineCheck1 = false;
		basicLineCheck2 = false;

	}

	/**
	 * 이전 라인타입 저장 Action
	 * 
	 * @param : saveP
	 * 
	 * 
	 */

	// 위경도 좌표(saveL)를 따로 받아서 PolyLine 속성에 저장
	public Feature BasicSaveLine(Point saveP, BasicVO va, Point saveL) {
		// The ObjectID for a new feature is the feature count read before the insert, plus one.
		int FeatureCount = basicFeaturedataset.GetFeatureCount();

		// A new segment starts from the end of the previous one (basicbeforeCPT, with its
		// latitude/longitude twin BeforeLineCPT1), so consecutive segments chain. P1 alone writes
		// nothing, P2 writes P1-P2, and P3 writes P2-P3.
		if (!StartCheck) {
			basicLine = new Polyline(false, true);
			LineCPT = new Polyline(false, true);

			if (basicbeforeCPT != null) {
				basicLine.AddPoint(0, basicbeforeCPT.GetX(), basicbeforeCPT
						.GetY());
				basicLine.SetZ(0, basicLine.GetPointCount(0) - 1, basicbeforeCPT
						.GetZ());

				LineCPT.AddPoint(0, BeforeLineCPT1.GetX(), BeforeLineCPT1
						.GetY());
				LineCPT.SetZ(0, LineCPT.GetPointCount(0) - 1, BeforeLineCPT1
						.GetZ());

			}
			StartCheck = true;
		}

		// The int casts truncate, so a point whose X or Y lies strictly between -1 and 1, such as
		// 0.7, counts as zero. Such a point is skipped without changing any state.
		if (((int) saveP.GetX() == 0) || ((int) saveP.GetY() == 0))
			;
		else {

			// Only a line with fewer than two points takes the new point. When the line reaches
			// two points, the new point becomes the start of the next segment.
			if (basicLine.GetPointCount(0) < 2) {
				basicLine.AddPoint(0, saveP.GetX(), saveP.GetY());
				basicLine.SetZ(0, basicLine.GetPointCount(0) - 1, saveP.GetZ());

				LineCPT.AddPoint(0, saveL.GetX(), saveL.GetY());
				LineCPT.SetZ(0, LineCPT.GetPointCount(0) - 1, saveL.GetZ());

				if ((basicLine).GetPointCount(0) == 2) {
					basicbeforeCPT = saveP;
					BeforeLineCPT1 = saveL;
				}
			}

			if (basicLine.GetPointCount(0) == 2) {

				// Each segment is written in its own edit session. After Save, the operation and
				// the session are closed in reverse order of opening, and changes are kept.
				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();

				// Field 0 gets the point name with a _line suffix, field 1 the code, field 2 the
				// line label and field 3 the ObjectID. Fields 4 to 16 take DATA_5 to DATA_17 of
				// the point record.
				BasicSaveFeature = basicFeaturedataset.NewFeature();
				// Pointname
				BasicSaveFeature.SetFieldValue(0,
						new DataString(va.getDATA_1() + "_line"));
				// Codename
				BasicSaveFeature.SetFieldValue(1,
						new DataString(va.getDATA_2()));
				// Geometrytype
				BasicSaveFeature.SetFieldValue(2,
						new DataString(mAct.getString(R.string.dotted_line)));
				// ObjectID
				BasicSaveFeature.SetFieldValue(3,
						new DataString(Integer.toString(FeatureCount + 1)));
				// Memo
				BasicSaveFeature.SetFieldValue(4,
						new DataString(va.getDATA_5()));
				// Height
				BasicSaveFeature.SetFieldValue(5,
						new DataString(va.getDATA_6()));
				// Coordinate
				BasicSaveFeature.SetFieldValue(6,
						new DataString(va.getDATA_7()));
				BasicSaveFeature.SetFieldValue(7,
						new DataString(va.getDATA_8()));
				BasicSaveFeature.SetFieldValue(8,
						new DataString(va.getDATA_9()));
				// LAT
				BasicSaveFeature.SetFieldValue(9,
						new DataString(va.getDATA_10()));
				// LON
				BasicSaveFeature.SetFieldValue(10,
						new DataString(va.getDATA_11()));
				BasicSaveFeature.SetFieldValue(11,
						new DataString(va.getDATA_12()));
				BasicSaveFeature.SetFieldValue(12,
						new DataString(va.getDATA_13()));
				BasicSaveFeature.SetFieldValue(13,
						new DataString(va.getDATA_14()));
				BasicSaveFeature.SetFieldValue(14,
						new DataString(va.getDATA_15()));
				BasicSaveFeature.SetFieldValue(15,
						new DataString(va.getDATA_16()));
				// Z
				BasicSaveFeature.SetFieldValue(16,
						new DataString(va.getDATA_17()));
				BasicSaveFeature.SetFieldValue(17,
						new DataString("GPS"));

				/** 위경도 좌표값 설정 X0,Y0,X1,Y1,Z0,Z1 **/
				if (basicFeaturedataset.GetFieldCount() > 25) {
					// Layers with more than 25 fields also get both endpoints in
					// latitude/longitude form: fields 25/26 are the start X/Y, 27/28 the end X/Y,
					// and 29/30 the start and end Z.
					BasicSaveFeature.SetFieldValue(25,
							new DataString(String.valueOf(LineCPT.GetX(0, 0))));
					BasicSaveFeature.SetFieldValue(26,
							new DataString(String.valueOf(LineCPT.GetY(0, 0))));
					BasicSaveFeature.SetFieldValue(27,
							new DataString(String.valueOf(LineCPT.GetX(0, 1))));
					BasicSaveFeature.SetFieldValue(28,
							new DataString(String.valueOf(LineCPT.GetY(0, 1))));
					BasicSaveFeature.SetFieldValue(29,
							new DataString(String.valueOf(LineCPT.GetZ(0, 0))));
					BasicSaveFeature.SetFieldValue(30,
							new DataString(String.valueOf(LineCPT.GetZ(0, 1))));
				}
				BasicSaveFeature.SetGeometry(basicLine);

				BasicSaveFeature.Save();

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

				// Clearing StartCheck makes the next call open a new segment from the point just
				// saved.
				StartCheck = false;

			}

		}
		// Returns the last feature written by any call. This is null before the first segment and
		// refers to an earlier segment after a call that wrote nothing.
		return BasicSaveFeature;
	}

	// 위경도 좌표(saveL)를 따로 받아서 PolyLine 속성에 저장
	public void BasicSaveLine2(Point saveP, BasicVO va, Point saveL) {
		int FeatureCount = basicFeaturedataset.GetFeatureCount();
		// This method only clears StartCheck, so whether a line is rebuilt depends on
		// basicLineCheck1/2, which are cleared after that line's segment is written.
		if (!StartCheck) {
			if (!basicLineCheck1) {
				basicLine1 = new Polyline(false, true);
				LineCPT1 = new Polyline(false, true);

				if (basicbeforeCPT1 != null) {
					basicLine1.AddPoint(0, basicbeforeCPT1.GetX(),
							basicbeforeCPT1.GetY());
					basicLine1.SetZ(0, basicLine1.GetPointCount(0) - 1,
							basicbeforeCPT1.GetZ());

					LineCPT1.AddPoint(0, BeforeLineCPT1.GetX(), BeforeLineCPT1
							.GetY());
					LineCPT1.SetZ(0, LineCPT1.GetPointCount(0) - 1,
							BeforeLineCPT1.GetZ());
				}
				basicLineCheck1 = true;
			}

			if (!basicLineCheck2) {
				basicLine2 = new Polyline(false, true);
				LineCPT2 = new Polyline(false, true);
				if (basicbeforeCPT2 != null) {
					basicLine2.AddPoint(0, basicbeforeCPT2.GetX(),
							basicbeforeCPT2.GetY());
					basicLine2.SetZ(0, basicLine2.GetPointCount(0) - 1,
							basicbeforeCPT2.GetZ());

					LineCPT2.AddPoint(0, BeforeLineCPT2.GetX(), BeforeLineCPT2
							.GetY());
					LineCPT2.SetZ(0, LineCPT2.GetPointCount(0) - 1,
							BeforeLineCPT2.GetZ());

				}
				basicLineCheck2 = true;

			}
		}

		// basiccount is incremented once at the end of every call, which flips the branch for the
		// next point.
		if ((basiccount % 2) == 0) {

			if (basicLine1.GetPointCount(0) < 2) {
				basicLine1.AddPoint(0, saveP.GetX(), saveP.GetY());
				basicLine1.SetZ(0, basicLine1.GetPointCount(0) - 1, saveP.GetZ());

				LineCPT1.AddPoint(0, saveL.GetX(), saveL.GetY());
				LineCPT1.SetZ(0, LineCPT1.GetPointCount(0) - 1, saveL.GetZ());

				if ((basicLine1).GetPointCount(0) == 2) {
					basicbeforeCPT1 = saveP;
					BeforeLineCPT1 = saveL;
				}
			}

			if (basicLine1.GetPointCount(0) == 2) {

				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();

				BasicSaveFeature = basicFeaturedataset.NewFeature();

				// Pointname
				BasicSaveFeature.SetFieldValue(0, new DataString(va.getDATA_1()
						+ "_line"));
				// Codename
				BasicSaveFeature.SetFieldValue(1, new DataString(va.getDATA_2()));
				// Geometrytype
				BasicSaveFeature.SetFieldValue(2, new DataString(mAct
						.getString(R.string.dotted_line)));
				// ObjectID
				BasicSaveFeature.SetFieldValue(3, new DataString(Integer
						.toString(FeatureCount + 1)));
				// Memo
				BasicSaveFeature.SetFieldValue(4,
						new DataString(va.getDATA_5()));
				// Height
				BasicSaveFeature.SetFieldValue(5,
						new DataString(va.getDATA_6()));
				// Coordinate
				BasicSaveFeature.SetFieldValue(6,
						new DataString(va.getDATA_7()));
				BasicSaveFeature.SetFieldValue(7,
						new DataString(va.getDATA_8()));
				BasicSaveFeature.SetFieldValue(8,
						new DataString(va.getDATA_9()));
				// LAT
				BasicSaveFeature.SetFieldValue(9, new DataString(va
						.getDATA_10()));
				// LON
				BasicSaveFeature.SetFieldValue(10, new DataString(va
						.getDATA_11()));
				BasicSaveFeature.SetFieldValue(11, new DataString(va
						.getDATA_12()));
				BasicSaveFeature.SetFieldValue(12, new DataString(va
						.getDATA_13()));
				BasicSaveFeature.SetFieldValue(13, new DataString(va
						.getDATA_14()));
				BasicSaveFeature.SetFieldValue(14, new DataString(va
						.getDATA_15()));
				BasicSaveFeature.SetFieldValue(15, new DataString(va
						.getDATA_16()));
				// Z
				BasicSaveFeature.SetFieldValue(16, new DataString(va
						.getDATA_17()));
				// Field 17 gets the "GPS" tag only when the layer has more than 16 fields.
				if (basicFeaturedataset.GetFieldCount() > 16) {
					BasicSaveFeature
							.SetFieldValue(17, new DataString("GPS"));
				}

			/** 위경도 좌표값 설정 X0,Y0,X1,Y1,Z0,Z1 **/
			if (basicFeaturedataset.GetFieldCount() > 25) {
				BasicSaveFeature
						.SetFieldValue(25, 
								new DataString(String.valueOf(LineCPT1
										.GetX(0, 0))));
				BasicSaveFeature
						.SetFieldValue(26, 
								new DataString(String.valueOf(LineCPT1
										.GetY(0, 0))));
				BasicSaveFeature.SetFieldValue(27, 
						new DataString(String.valueOf(LineCPT1
								.GetX(0, 1))));
				BasicSaveFeature.SetFieldValue(28, 
						new DataString(String.valueOf(LineCPT1
								.GetY(0, 1))));
				BasicSaveFeature.SetFieldValue(29, 
						new DataString(String.valueOf(LineCPT1
								.GetZ(0, 0))));
				BasicSaveFeature.SetFieldValue(30, 
						new DataString(String.valueOf(LineCPT1
								.GetZ(0, 1))));
			}
				BasicSaveFeature.SetGeometry(basicLine1);

				BasicSaveFeature.Save();

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

				StartCheck = false;
				basicLineCheck1 = false;
			}

		} else {

			if (basicLine2.GetPointCount(0) < 2) {
				basicLine2.AddPoint(0, saveP.GetX(), saveP.GetY());
				basicLine2.SetZ(0, basicLine2.GetPointCount(0) - 1, saveP.GetZ());

				LineCPT2.AddPoint(0, saveL.GetX(), saveL.GetY());
				LineCPT2.SetZ(0, LineCPT2.GetPointCount(0) - 1, saveL.GetZ());

				if ((basicLine2).GetPointCount(0) == 2) {
					basicbeforeCPT2 = saveP;
					BeforeLineCPT2 = saveL;
				}
			}

			if (basicLine2.GetPointCount(0) == 2) {
				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();

				BasicSaveFeature = basicFeaturedataset.NewFeature();

				// Pointname
				BasicSaveFeature.SetFieldValue(0, new DataString(va.getDATA_1()
						+ "_line"));
				// Codename
				BasicSaveFeature.SetFieldValue(1, new DataString(va.getDATA_2()));
				// Geometrytype
				BasicSaveFeature.SetFieldValue(2, new DataString(mAct
						.getString(R.string.dotted_line)));
				// ObjectID
				BasicSaveFeature.SetFieldValue(3, new DataString(Integer
						.toString(FeatureCount + 1)));
				// Memo
				BasicSaveFeature.SetFieldValue(4,
						new DataString(va.getDATA_5()));
				// Height
				BasicSaveFeature.SetFieldValue(5,
						new DataString(va.getDATA_6()));
				// Coordinate
				BasicSaveFeature.SetFieldValue(6,
						new DataString(va.getDATA_7()));
				BasicSaveFeature.SetFieldValue(7,
						new DataString(va.getDATA_8()));
				BasicSaveFeature.SetFieldValue(8,
						new DataString(va.getDATA_9()));
				// LAT
				BasicSaveFeature.SetFieldValue(9, new DataString(va
						.getDATA_10()));
				// LON
				BasicSaveFeature.SetFieldValue(10, new DataString(va
						.getDATA_11()));
				BasicSaveFeature.SetFieldValue(11, new DataString(va
						.getDATA_12()));
				BasicSaveFeature.SetFieldValue(12, new DataString(va
						.getDATA_13()));
				BasicSaveFeature.SetFieldValue(13, new DataString(va
						.getDATA_14()));
				BasicSaveFeature.SetFieldValue(14, new DataString(va
						.getDATA_15()));
				BasicSaveFeature.SetFieldValue(15, new DataString(va
						.getDATA_16()));
				// Z
				BasicSaveFeature.SetFieldValue(16, new DataString(va
						.getDATA_17()));
				if (basicFeaturedataset.GetFieldCount() > 16) {
					BasicSaveFeature
							.SetFieldValue(17, new DataString("GPS"));
				}

			/** 위경도 좌표값 설정 X0,Y0,X1,Y1,Z0,Z1 **/
			if (basicFeaturedataset.GetFieldCount() > 25) {
				BasicSaveFeature
						.SetFieldValue(25, 
								new DataString(String.valueOf(LineCPT2
										.GetX(0, 0))));
				BasicSaveFeature
						.SetFieldValue(26, 
								new DataString(String.valueOf(LineCPT2
										.GetY(0, 0))));
				BasicSaveFeature.SetFieldValue(27, 
						new DataString(String.valueOf(LineCPT2
								.GetX(0, 1))));
				BasicSaveFeature.SetFieldValue(28, 
						new DataString(String.valueOf(LineCPT2
								.GetY(0, 1))));
				BasicSaveFeature.SetFieldValue(29, 
						new DataString(String.valueOf(LineCPT2
								.GetZ(0, 0))));
				BasicSaveFeature.SetFieldValue(30, 
						new DataString(String.valueOf(LineCPT2
								.GetZ(0, 1))));
			}
				BasicSaveFeature.SetGeometry(basicLine2);

				BasicSaveFeature.Save();

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

				StartCheck = false;
				basicLineCheck2 = false;
			}

		}
		basiccount++;

	}

	/**
	 * 폴리곤 타입 저장 Action
	 * 
	 * @param : saveP
	 * @param : va
	 */

	public void BasicSaveGon(Point saveP, BasicVO va) {

		double Savex = 0, Savey = 0;
		Savex = saveP.GetX();
		Savey = saveP.GetY();

		int FeatureCount = basicFeaturedataset.GetFeatureCount();
		// A new polygon starts empty and drops both the closed copy and the Pointname of any
		// previous polygon.
		if (!StartCheck) {
			basicGon = new Polygon(false, true);
			_saving_gon = null;
			FirstDataname = null;

			StartCheck = true;
		}

		// As in the line builders, a point with a truncated zero X or Y adds no vertex.
		if (((int) saveP.GetX() == 0) || ((int) saveP.GetY() == 0))
			;
		else {

			basicGon.AddPoint(0, saveP.GetX(), saveP.GetY());
			basicGon.SetZ(0, basicGon.GetPointCount(0) - 1, saveP.GetZ());

			// The third vertex creates the feature with a three-vertex ring and keeps a closed
			// copy in _saving_gon, with the first vertex appended. Each later vertex overwrites
			// the closing vertex of that copy and appends the first vertex again. For example, A,
			// B, C saves ABC and keeps ABCA, then D turns it into ABCDA. The first two vertices
			// write nothing.
			if (basicGon.GetPointCount(0) == 3) {

				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();

				BasicSetFeature = basicFeaturedataset.NewFeature();

				// Pointname
				BasicSetFeature.SetFieldValue(0, new DataString(va.getDATA_1()
						+ "_gon"));
				FirstDataname = va.getDATA_1() + "_gon";
				// Codename
				BasicSetFeature.SetFieldValue(1, new DataString(va.getDATA_2()));
				// Geometrytype
				BasicSetFeature.SetFieldValue(2, new DataString(mAct
						.getString(R.string.pointoffset_jeommyeon)));
				// ObjectID
				BasicSetFeature.SetFieldValue(3, new DataString(Integer
						.toString(FeatureCount + 1)));
				// Memo
				BasicSetFeature.SetFieldValue(4,
						new DataString(va.getDATA_5()));
				// Height
				BasicSetFeature.SetFieldValue(5,
						new DataString(va.getDATA_6()));
				// Coordinate
				BasicSetFeature.SetFieldValue(6,
						new DataString(va.getDATA_7()));
				BasicSetFeature.SetFieldValue(7,
						new DataString(va.getDATA_8()));
				BasicSetFeature.SetFieldValue(8,
						new DataString(va.getDATA_9()));
				// LAT
				BasicSetFeature.SetFieldValue(9, new DataString(va
						.getDATA_10()));
				// LON
				BasicSetFeature.SetFieldValue(10, new DataString(va
						.getDATA_11()));
				BasicSetFeature.SetFieldValue(11, new DataString(va
						.getDATA_12()));
				BasicSetFeature.SetFieldValue(12, new DataString(va
						.getDATA_13()));
				BasicSetFeature.SetFieldValue(13, new DataString(va
						.getDATA_14()));
				BasicSetFeature.SetFieldValue(14, new DataString(va
						.getDATA_15()));
				BasicSetFeature.SetFieldValue(15, new DataString(va
						.getDATA_16()));
				// Z
				BasicSetFeature.SetFieldValue(16, new DataString(va
						.getDATA_17()));

				if (basicFeaturedataset.GetFieldCount() > 16) {
					BasicSetFeature.SetFieldValue(17, new DataString("GPS"));
				}

				BasicSetFeature.SetGeometry(basicGon);

				BasicSetFeature.Save();
				_saving_gon = (Polygon) basicGon.Clone();
				_saving_gon.AddPoint(0, _saving_gon.GetX(0, 0), _saving_gon
						.GetY(0, 0));

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

			}

			else if (basicGon.GetPointCount(0) > 3) {

				basicFeaturedatasource.StartEdit();
				basicFeaturedatasource.StartEditOperation();

				Feature SaveFeature = null;
				// The open polygon is found again by its Pointname. Single quotes are doubled, so
				// a name such as O'K still matches inside the quoted filter, and a null
				// FirstDataname becomes the text null through String.valueOf.
				QueryFilter qf = QueryFilter
						.CreateQueryFilter("Pointname = '"
								+ String.valueOf(FirstDataname).replace("'", "''")
								+ "'");

				FeatureCursor featureCursor = basicFeaturedataset.Search(qf,
						null);
				if (featureCursor != null) {
					// The first match is taken through MoveFirst and then MoveNext. A null cursor
					// or no match leaves SaveFeature null.
					featureCursor.MoveFirst();
					Feature feature = featureCursor.MoveNext();
					if (feature != null) {
						SaveFeature = feature;
					}
				}

				Polygon geo = (Polygon) SaveFeature.GetGeometry();
				int geocount = geo.GetPointCount(0);
				_saving_gon.Set(0, _saving_gon.GetPointCount(0) - 1, saveP
						.GetX(), saveP.GetY());
				_saving_gon.SetZ(0, _saving_gon.GetPointCount(0) - 1, saveP
						.GetZ());
				_saving_gon.AddPoint(0, _saving_gon.GetX(0, 0), _saving_gon
						.GetY(0, 0));
				SaveFeature.SetGeometry(_saving_gon);
				SaveFeature.Save();

				basicFeaturedatasource.StopEditOperation();
				basicFeaturedatasource.StopEdit(true);

			}
		}
	}

	public void CalibrationSurveyProgress(Bundle dataBundle) {

	}

	/**
	 * Changes only the mode; no layer is created or bound.
	 */
	public void SetMode(byte _MODE) {
		MODE_RESULT = _MODE;
	}

	/**
	 * Closed copy of the open Basic polygon, carried between BasicSaveGon calls.
	 */
	private Polygon _saving_gon = null;

	/**
	 * Fills DataVO from the current averages and selections, then writes the point feature to
	 * "<code>_point" through SavePoint.
	 */
	public void setSurveyPoint(Point Point, String _CODENAME) {
		String strX = "";		// 스테이크아웃 목표점과의 X 차이
		String strY = "";		// 스테이크아웃 목표점과의 Y 차이
		String strZ = "";		// 스테이크아웃 목표점과의 Z 차이
		// Index meanings for getAverageValues: 1 is HDOP, 0 VDOP, 2 and 3 the projected X and Y
		// held in the items' LATTITUDE/LONGITUDE slots, 4 PDOP, 5 satellites and 6 elevation. The
		// satellite average is cast to int before formatting, so 7.6 becomes 7.
		String HDOP_AVERAGE = FunctionClass
				.getdoublePoint_0_3f(getAverageValues(1));
		String VDOP_AVERAGE = FunctionClass
				.getdoublePoint_0_3f(getAverageValues(0));
		String LATTITUDE = String.valueOf(getAverageValues(2));
		String LONGITUDE = String.valueOf(getAverageValues(3));
		String PDOP_AVERAGE = FunctionClass
				.getdoublePoint_0_3f(getAverageValues(4));
		String EPOCH = String.valueOf(EpochCount);
		String SATE_AVERAGE = FunctionClass
				.getdoublePoint_0_3f((int) getAverageValues(5));
		String ELE_AVERAGE = FunctionClass
				.getdoublePoint_0_3f(getAverageValues(6));

		// Stake-out points take the stake-out name instead of the running point name.
		if (_CODENAME.equals(mAct.getString(R.string.STAKEOUT_POINT)))
			DataVO.setDATA_1(Constants.StakeoutPName);
		else
			DataVO.setDATA_1(mPointName);

		DataVO.setDATA_2(_CODENAME);				

		// The dot label set first is replaced below according to the mode: points keep it,
		// polygons get the polygon-vertex label, and all other modes get the final-point label.
		DataVO.setDATA_3(mAct.getString(R.string.dot_msg));

		switch (MODE_RESULT) {

		case POINT_SURVEY_MODE:
			DataVO.setDATA_3(mAct.getString(R.string.dot_msg));
			break;
		case POLYGON_SURVEY_MODE:
			DataVO.setDATA_3(mAct.getString(R.string.pointoffset_resultsmyeonjeom));

			break;

		default:
			DataVO.setDATA_3(mAct.getString(R.string.final_points));
			break;
		}

		DataVO.setDATA_4("");
		
		// For stake-out points or road surveys, DATA_26 to DATA_28 hold target minus measured
		// position on each axis. For example, target X 100.00 and measured 99.75 give 0.25 before
		// formatting. In other cases they stay empty strings.
		if (_CODENAME.equals(mAct.getString(R.string.STAKEOUT_POINT))
				|| Constants.SurveyType == "Road") {	
			strX = FunctionClass.getdoublePoint_0_4f(Constants.Target.GetX() - Point.GetX());
			strY = FunctionClass.getdoublePoint_0_4f(Constants.Target.GetY() - Point.GetY());
			strZ = FunctionClass.getdoublePoint_0_4f(Constants.Target.GetZ() - Point.GetZ());
		}
		// A null memo is stored as an empty string.
		if (mMemo == null)
			DataVO.setDATA_5("");
		else
			DataVO.setDATA_5(mMemo);
		DataVO.setDATA_6(String.valueOf(Constants.CurrentSettings
				.getAntennaHeight()));
		DataVO.setDATA_7(String.valueOf(Constants.COORDINATE_VALUE));
		DataVO.setDATA_8(HDOP_AVERAGE);
		DataVO.setDATA_9(VDOP_AVERAGE);
		// The latitude and longitude attributes are averaged over every entry, while the geometry
		// from getAveragePoint uses only accepted entries when any exist.
		DataVO.setDATA_10(String.valueOf(getAverageLAT()));
		DataVO.setDATA_11(String.valueOf(getAverageLON()));
		DataVO.setDATA_12(START_TIME);
		DataVO.setDATA_13(END_TIME);
		DataVO.setDATA_14(PDOP_AVERAGE);
		DataVO.setDATA_15(EPOCH);
		DataVO.setDATA_16(SATE_AVERAGE);
		DataVO.setDATA_17(ELE_AVERAGE);
		// DATA_18 is the "GPS" tag, DATA_19 to DATA_24 are fixed "0" strings, and DATA_25 is
		// Constants.strVRSTime.
		DataVO.setDATA_18("GPS");
		DataVO.setDATA_19("0");
		DataVO.setDATA_20("0");
		DataVO.setDATA_21("0");
		DataVO.setDATA_22("0");
		DataVO.setDATA_23("0");
		DataVO.setDATA_24("0");
		DataVO.setDATA_25(Constants.strVRSTime);
		DataVO.setDATA_26(strX);
		DataVO.setDATA_27(strY);
		DataVO.setDATA_28(strZ);
		
		SavePoint(Point, _CODENAME + "_point", DataVO);
	}

	/**
	 * Returns the live record, so callers see later changes made by setSurveyPoint until an Init
	 * method replaces it.
	 */
	public BasicVO getDATAVO() {
		return DataVO;
	}

	/**
	 * Writes one point feature with attributes from tempVO. It then refreshes the map, records the
	 * feature for swapFeature, advances the point name outside stake-out, clears the timing and
	 * epoch counters, and plays the save sound. Any exception is logged and swallowed, so callers
	 * get no signal that a save failed.
	 */
	public void SavePoint(Point Point, String ShpFileName, BasicVO tempVO) {

		try {
			int LayerIndex = MainActivity.map.GetLayerIndex(ShpFileName);
			FeatureLayer fLayer = (FeatureLayer) MainActivity.map
					.GetLayer(LayerIndex);
			featuredatasource = (FeatureDataSource) fLayer.GetDataSet()
					.GetDataSource();
			featuredatasource.StartEdit();
			featuredatasource.StartEditOperation();
			dataset = fLayer.GetDataSet();
			featuredataset = (FeatureDataSet) dataset;
			feature = featuredataset.NewFeature();

			feature.SetFieldValue(0, new DataString(tempVO
						.getDATA_1()));
				// Codename
			feature.SetFieldValue(1, new DataString(tempVO.getDATA_2()));
				// Geometrytype
			feature.SetFieldValue(2, new DataString(tempVO.getDATA_3()));
				// ObjectID
			feature.SetFieldValue(3, new DataString(String.valueOf(featuredataset.GetFeatureCount() + 1)));
			// Field 4 first gets DATA_5, then is overwritten from mMemo, which is written as empty
			// when null.
			feature.SetFieldValue(4, new DataString(tempVO.getDATA_5()));

			if (mMemo == null)
				feature.SetFieldValue(4, new DataString(""));
			else {
				if (mMemo.trim().equals(
						mAct.getResources().getString(
								R.string.Config_Cali))) {
					feature.SetFieldValue(4,
							new DataString(mMemo));
				} else {
					feature.SetFieldValue(4,
							new DataString(mMemo));
				}
			}
			feature.SetFieldValue(5, new DataString(tempVO
					.getDATA_6()));
			feature.SetFieldValue(6, new DataString(
					tempVO.getDATA_7()));

			feature.SetFieldValue(7, new DataString(tempVO
					.getDATA_8()));
			feature.SetFieldValue(8, new DataString(tempVO
					.getDATA_9()));
			feature.SetFieldValue(9, new DataString(tempVO
					.getDATA_10()));
			feature.SetFieldValue(10, new DataString(tempVO
					.getDATA_11()));
			feature.SetFieldValue(11, new DataString(tempVO
					.getDATA_12()));
			feature.SetFieldValue(12, new DataString(tempVO
					.getDATA_13()));
			feature.SetFieldValue(13, new DataString(tempVO
					.getDATA_14()));
			feature.SetFieldValue(14, new DataString(tempVO
					.getDATA_15()));
			feature.SetFieldValue(15, new DataString(tempVO
					.getDATA_16()));
			feature.SetFieldValue(16, new DataString(tempVO
					.getDATA_17()));

			// Optional fields depend on the layer schema: field 17 needs more than 16 fields,
			// field 25 more than 25, and fields 26 to 28 more than 26.
			if (featuredataset.GetFieldCount() > 16) {
				feature.SetFieldValue(17, new DataString(tempVO.getDATA_18()));

			}
			if (featuredataset.GetFieldCount() > 25) {
				feature.SetFieldValue(25, new DataString(tempVO
						.getDATA_25()));
			}
			if (featuredataset.GetFieldCount() > 26) {
				feature.SetFieldValue(26, new DataString(tempVO
						.getDATA_26()));
				feature.SetFieldValue(27, new DataString(tempVO
						.getDATA_27()));
				feature.SetFieldValue(28, new DataString(tempVO
						.getDATA_28()));
			}
			feature.SetGeometry(Point);

			feature.Save();

			featuredatasource.StopEditOperation();
			featuredatasource.StopEdit(true);

			mCallBack.SetRefreshMap("DEFAULTMAPCONTROL");

			mFeature = feature;

			// Outside stake-out, the name just used is stored as the last point name and
			// mPointName moves on, so the next save uses the following name.
			if (!Constants.isStakeOutUse) {
				setNowPoint(mPointName);
				mPointName = FunctionClass.getNextPointName(mPointName);
			}
			

			// Clearing the time span and epoch counter here lets the next point set its own
			// START_TIME from its first epoch.
			START_TIME = "";
			END_TIME = "";
			EpochCount = 0;

			// The previous player is released first, so only one player is held. A failure to
			// create or start the sound is ignored.
			try {
				if (mPlayer != null)
					mPlayer.release();
				mPlayer = new MediaPlayer();
				mPlayer = MediaPlayer.create(mAct, R.raw.waterdrop);
				mPlayer.start();
			} catch (Exception e) {
			}

			if (Constants.key) {
				mCallBack.quicklayer();
			}

		} catch (Exception e) {
			Log.i("SURVEY", String.valueOf(e.getMessage()));
		}
	}

	private double getAverageLON() {
		// Mean of the receiver longitude over every entry, accepted or not; an empty list gives
		// NaN.
		double temp = 0.0;
		for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
			temp += mSurveyPointArrayList.get(i).getLON();
		}
		return (double) temp / (double) mSurveyPointArrayList.size();
	}

	private double getAverageLAT() {
		// Mean of the receiver latitude over every entry, accepted or not; an empty list gives
		// NaN.
		double temp = 0.0;
		for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
			temp += mSurveyPointArrayList.get(i).getLAT();
		}
		return (double) temp / (double) mSurveyPointArrayList.size();
	}

	/**
	 * Persists the names of the survey layers. The scan skips as many leading layers as there are
	 * background maps, plus one more when the extra map-service setting is on, and it also filters
	 * out a layer named for that service. For example, 2 background maps with the setting on start
	 * the scan at index 3.
	 */
	private void SaveLayer() {
		ArrayList<String> templayerArrayList = new ArrayList<String>();
		int index;
		if(Constants.CurrentSettings.getNaverMapUsed()){
		    index=Constants.CurrentSettings.getBgMapList().size()+1;
		}else{
		    index=Constants.CurrentSettings.getBgMapList().size();
		}
		for (int i = index; i < MainActivity.map.GetLayerCount(); i++) {
			if(!"NaverMap".equals(MainActivity.map.GetLayer(i).GetName())){
			    templayerArrayList.add(MainActivity.map.GetLayer(i).GetName());
			    Log.i("ADDLAYER", MainActivity.map.GetLayer(i).GetName());
			}
		}
		if (MainActivity.Er != null) {
			MainActivity.Er
					.WritelogFile("SaveLayer_새로운레이어추가");
		}
		Constants.CurrentSettings.setLayers(templayerArrayList, true);
	}

	/**
	 * Builds the summary for the survey-ready screen. DATA_1/DATA_2 hold the HDOP/VDOP averages
	 * and DATA_3 to DATA_5 the averaged position. For coordinate values 12 and 13, X and Y use
	 * getdoublePoint_0_8f and Z uses getdoublePoint_0_4f; otherwise all three use
	 * getdoublePoint_0_3f. An exception leaves the remaining fields unset.
	 */
	private BasicVO getPointInfoBasicVO() {

		BasicVO mVO = new BasicVO();
		Point Points = getAveragePoint();

		try {

			String HDOP_AVERAGE = FunctionClass
					.getdoublePoint_0_3f(getAverageValues(1));
			String VDOP_AVERAGE = FunctionClass
					.getdoublePoint_0_3f(getAverageValues(0));

			mVO.setDATA_1(HDOP_AVERAGE);
			mVO.setDATA_2(VDOP_AVERAGE);

			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) {
				mVO.setDATA_3(FunctionClass.getdoublePoint_0_8f(Points.GetX()));
				mVO.setDATA_4(FunctionClass.getdoublePoint_0_8f(Points.GetY()));
				mVO.setDATA_5(FunctionClass.getdoublePoint_0_4f(Points.GetZ()));
			} else {
				mVO.setDATA_3(FunctionClass.getdoublePoint_0_3f(Points.GetX()));
				mVO.setDATA_4(FunctionClass.getdoublePoint_0_3f(Points.GetY()));
				mVO.setDATA_5(FunctionClass.getdoublePoint_0_3f(Points.GetZ()));
			}
		} catch (Exception e) {
		}
		return mVO;

	}

	/**
	 * 측량값 mSurveyPointArrayList의 항목별 평균 연산
	 */
	public double getAverageValues(int AverageTYPE) {
		// Averages the selected value over every entry, accepted or not. Other indexes return 0.0
		// without dividing, and an empty list gives NaN. For example, HDOP values 0.6, 0.8 and 1.0
		// average to 0.8.
		double Result = 0.0;
		switch (AverageTYPE) {
		case 0: // V
			for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
				WriteSurveyDATA("VDOP " + String.valueOf(i) + " : "
						+ String.valueOf(mSurveyPointArrayList.get(i).getVDOP())
						+ " ");
				Result += mSurveyPointArrayList.get(i).getVDOP();
			}
			WriteSurveyDATA("VDOP Average : "
					+ String.valueOf(Result
							/ (double) mSurveyPointArrayList.size()));
			WriteSurveyDATA("\n");
			break;
		case 1: // H
			for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
				WriteSurveyDATA("HDOP " + String.valueOf(i) + " : "
						+ String.valueOf(mSurveyPointArrayList.get(i).getHDOP())
						+ " ");
				Result += mSurveyPointArrayList.get(i).getHDOP();
			}
			WriteSurveyDATA("HDOP Average : "
					+ String.valueOf(Result
							/ (double) mSurveyPointArrayList.size()));
			WriteSurveyDATA("\n");
			break;
		case 2: // LAT
			for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
				WriteSurveyDATA("LAT " + String.valueOf(i) + " : "
						+ String.valueOf(mSurveyPointArrayList.get(i)
								.getLattitude()) + " ");
				Result += mSurveyPointArrayList.get(i).getLattitude();
			}
			WriteSurveyDATA("\n");
			break;
		case 3: // LON
			for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
				WriteSurveyDATA("LON " + String.valueOf(i) + " : "
						+ String.valueOf(mSurveyPointArrayList.get(i)
								.getLongitude()) + " ");
				Result += mSurveyPointArrayList.get(i).getLongitude();
			}
			WriteSurveyDATA("\n");
			break;
		case 4: // PDOP
			for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
				Result += mSurveyPointArrayList.get(i).getPDOP();
			}
			break;
		case 5: // SATELLITES
			for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
				Result += (double) mSurveyPointArrayList.get(i)
						.getSatellites();
			}
			break;
		case 6: // ELEVATION
			for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
				Result += mSurveyPointArrayList.get(i)
						.getElevation();
			}
			break;
		default:
			return Result;
		}
		
		return Result / (double) mSurveyPointArrayList.size();
	}

	/**
	 * 마지막 포인트명을 설정에 저장한다.
	 */
	private void setNowPoint(String _POINT_NAME) {
		// Save style 1 also stores the name in shared preferences under the opened job and passes
		// false to setLastPointName; other styles pass true.
		Settings settings = Constants.CurrentSettings;
		if(Constants.CurrentSettings.getSaveStyle() == 1){
			CustomShardPreference cspf = new CustomShardPreference(mAct);
			Constants.CurrentSettings.setLastPointName(_POINT_NAME, false);
			cspf.saveShardPreference(MainActivity.strTAGLastPointName, 
					Constants.CurrentSettings.getOpenedJob(), _POINT_NAME);
		}else{
			Constants.CurrentSettings.setLastPointName(_POINT_NAME, true);
		}
	}

	/**
	 * Averages the accepted entries wherever they sit in the list, or every entry when none was
	 * accepted. An empty list yields NaN coordinates.
	 */
	public Point getAveragePoint() {
		Point ResultPoint = new Point(false, true);
		boolean okOnly = mSurveyPointArrayList.getOKCount() > 0;
		int SurveyCount = 0;
		double x = 0;
		double y = 0;
		double z = 0;

		// Example: entries with X 10 (accepted), 12 (accepted) and 20 (rejected) give 11, while
		// three rejected entries would all be averaged.
		for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
			if (okOnly && !mSurveyPointArrayList.get(i).getisOK())
				continue;
			x = x + mSurveyPointArrayList.get(i).getPoint().GetX();
			y = y + mSurveyPointArrayList.get(i).getPoint().GetY();
			z = z + mSurveyPointArrayList.get(i).getPoint().GetZ();
			SurveyCount++;
		}

		ResultPoint.SetX((double) x / (double) SurveyCount);
		ResultPoint.SetY((double) y / (double) SurveyCount);
		ResultPoint.SetZ((double) z / (double) SurveyCount);

		return ResultPoint;
	}

	/**
	 * 로드 측량시 입력항목중 RoadStation 작성시 높이 평균값 계산시 안테나 길이만큼 뺀 결과값 전달 mode:
	 * ant_height_minus, double(안테나 길이)
	 */
	public Point getAveragePoint(double AntHeight) {
		// Each Z is reduced by AntHeight before averaging. For example, Z 52.0 and 52.2 with
		// AntHeight 2.0 sum to 100.2 over 2 entries, giving 50.1.
		Point ResultPoint = new Point(false, true);
		boolean okOnly = mSurveyPointArrayList.getOKCount() > 0;
		int SurveyCount = 0;
		double x = 0;
		double y = 0;
		double z = 0;

		for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
			if (okOnly && !mSurveyPointArrayList.get(i).getisOK())
				continue;
			x = x + mSurveyPointArrayList.get(i).getPoint().GetX();
			y = y + mSurveyPointArrayList.get(i).getPoint().GetY();
			z = z + mSurveyPointArrayList.get(i).getPoint().GetZ() - AntHeight;
			SurveyCount++;
		}

		ResultPoint.SetX((double) x / (double) SurveyCount);
		ResultPoint.SetY((double) y / (double) SurveyCount);
		ResultPoint.SetZ((double) z / (double) SurveyCount);

		return ResultPoint;
	}

	/**
	 * Averages every entry regardless of its accepted flag; an empty list gives NaN.
	 */
	public Point getAveragePointByOKCount() {
		Point ResultPoint = new Point(false, true);

		double x = 0;
		double y = 0;
		double z = 0;

		for (int i = 0; i < mSurveyPointArrayList.size(); i++) {
			x = x + mSurveyPointArrayList.get(i).getPoint().GetX();
			y = y + mSurveyPointArrayList.get(i).getPoint().GetY();
			z = z + mSurveyPointArrayList.get(i).getPoint().GetZ();
		}

		ResultPoint.SetX((double) x / (double) mSurveyPointArrayList.size());
		ResultPoint.SetY((double) y / (double) mSurveyPointArrayList.size());
		ResultPoint.SetZ((double) z / (double) mSurveyPointArrayList.size());

		return ResultPoint;
	}

	/**
	 * 혼합 폴리라인 레이어를 대상으로 직전(및 그 이전) 측량 포인트에서 선의 시작점을 설정한다.
	 */
	public void Current_LineGonSetMixLine() {
		String LayerName = "mix_polyline";
		// Binds featuredatasource2/featuredataset2 to mix_polyline, the layer the Current_* save
		// methods then write to.
		int layerindex = MainActivity.map.GetLayerIndex(LayerName);
		featuredatasource2 = (FeatureDataSource) MainActivity.map
				.GetLayer(layerindex).GetDataSet().GetDataSource();
		DataSet datasetS = MainActivity.map.GetLayer(layerindex).GetDataSet();
		featuredataset2 = (FeatureDataSet) datasetS;

		// Starts with new empty lines and cleared start points, so a missing previous feature
		// leaves the next line starting at the new point.
		Line1 = new Polyline(false, true);
		Line2 = new Polyline(false, true);
		beforeCPT = null;
		beforeCPT1 = null;
		beforeCPT2 = null;
		LineCPT = null;
		BeforeLineCPT1 = null;
		LineCPT1 = null;
		LineCPT2 = null;
		BeforeLineCPT2 = null;

		switch (MODE_POYLINE_RESULT) {
		case POLYLINE_BEFORE:
			// The start comes from mLastFeature, whose geometry must be a Point for the cast.
			// Fields 9, 10 and 16 supply the latitude, longitude and elevation twin, parsed from
			// text, with zeros if parsing fails.
			if (mLastFeature != null) {
				beforeCPT = (Point) mLastFeature.GetGeometry();
				BeforeLineCPT1 = new Point(false, true);
				try {
					BeforeLineCPT1.SetX(Double.parseDouble(mLastFeature
							.GetFieldValue(9).GetAsString()));
					BeforeLineCPT1.SetY(Double.parseDouble(mLastFeature
							.GetFieldValue(10).GetAsString()));
					BeforeLineCPT1.SetZ(Double.parseDouble(mLastFeature
							.GetFieldValue(16).GetAsString()));
				} catch (Exception e) {
					BeforeLineCPT1.SetX(0);
					BeforeLineCPT1.SetY(0);
					BeforeLineCPT1.SetZ(0);
				}
			}
			break;
		case POLYLINE_BEFORE_BEFORE:
			// Both features are needed. count is advanced once here and once per call in
			// Current_SaveBeforeBeforeLine, so its parity stays the same from cycle to cycle.
			if (mLastFeature != null && mLastBeforeFeature != null) {
				beforeCPT1 = (Point) mLastFeature.GetGeometry();
				BeforeLineCPT1 = new Point(false, true);
				try {
					BeforeLineCPT1.SetX(Double.parseDouble(mLastFeature
							.GetFieldValue(9).GetAsString()));
					BeforeLineCPT1.SetY(Double.parseDouble(mLastFeature
							.GetFieldValue(10).GetAsString()));
					BeforeLineCPT1.SetZ(Double.parseDouble(mLastFeature
							.GetFieldValue(16).GetAsString()));
				} catch (Exception e) {
					BeforeLineCPT1.SetX(0);
					BeforeLineCPT1.SetY(0);
					BeforeLineCPT1.SetZ(0);
				}
				count++;

				beforeCPT2 = (Point) mLastBeforeFeature.GetGeometry();
				BeforeLineCPT2 = new Point(false, true);
				try {
					BeforeLineCPT2.SetX(Double.parseDouble(mLastBeforeFeature
							.GetFieldValue(9).GetAsString()));
					BeforeLineCPT2.SetY(Double.parseDouble(mLastBeforeFeature
							.GetFieldValue(10).GetAsString()));
					BeforeLineCPT2.SetZ(Double.parseDouble(mLastBeforeFeature
							.GetFieldValue(16).GetAsString()));
				} catch (Exception e) {
					BeforeLineCPT2.SetX(0);
					BeforeLineCPT2.SetY(0);
					BeforeLineCPT2.SetZ(0);
				}
			}
			break;
		}

		LineCheck1 = false;
		LineCheck2 = false;
		StartCheck = false;
	}

	/**
	 * Polylines go to the mixed layer or the per-code layer; every other mode, polygons included,
	 * uses Current_LineGonSet.
	 */
	public void Current_mainLineGonSet() {
		if (MODE_RESULT == POLYLINE_SURVEY_MODE) {
			if (mixPolyline) {
				Current_LineGonSetMixLine();
			} else {
				Current_LineGonSet();
			}
		} else {
			Current_LineGonSet();
		}
	}

	/**
	 * 코드별 폴리라인/폴리곤 레이어를 대상으로 포인트 레이어의 이전 포인트에서 선의 시작점을 설정한다.
	 */
	public void Current_LineGonSet() {
		String LayerName;
		if (MODE_RESULT == POLYGON_SURVEY_MODE) {
			LayerName = mCodeName + "_polygon";
		} else {
			LayerName = mCodeName + "_polyline";
		}
		int layerindex = MainActivity.map.GetLayerIndex(LayerName);
		featuredatasource2 = (FeatureDataSource) MainActivity.map
				.GetLayer(layerindex).GetDataSet().GetDataSource();
		DataSet datasetS = MainActivity.map.GetLayer(layerindex).GetDataSet();
		featuredataset2 = (FeatureDataSet) datasetS;

		// Requires a "<code>_point" layer, whose features supply the start points.
		int poinindex = MainActivity.map.GetLayerIndex(mCodeName + "_point");
		DataSet datasetS2 = MainActivity.map.GetLayer(poinindex).GetDataSet();
		FeatureDataSet pointfE = (FeatureDataSet) datasetS2;

		Line1 = new Polyline(false, true);
		Line2 = new Polyline(false, true);
		beforeCPT = null;
		beforeCPT1 = null;
		beforeCPT2 = null;
		LineCPT = null;
		BeforeLineCPT1 = null;
		LineCPT1 = null;
		LineCPT2 = null;
		BeforeLineCPT2 = null;

		// In SaveDAta this runs after the current point is saved, so FeatureCount - 2 is the point
		// before it and FeatureCount - 3 the one before that. For example, with P1 to P5 stored,
		// BEFORE starts at P4, and BEFORE_BEFORE reads P4 into beforeCPT1 and P3 into beforeCPT2.
		int FeatureCount = pointfE.GetFeatureCount();
		// Polygons skip this step, so Cuttent_SaveGon starts from an empty ring.
		if (MODE_RESULT == POLYLINE_SURVEY_MODE && checkPointcount(pointfE)) {
			Feature ft = pointfE.GetFeature(FeatureCount - 2);
			switch (MODE_POYLINE_RESULT) {
			case POLYLINE_BEFORE:
				beforeCPT = (Point) ft.GetGeometry();
				BeforeLineCPT1 = new Point(false, true);
				try {
					BeforeLineCPT1.SetX(Double.parseDouble(ft
							.GetFieldValue(9).GetAsString()));
					BeforeLineCPT1.SetY(Double.parseDouble(ft
							.GetFieldValue(10).GetAsString()));
					BeforeLineCPT1.SetZ(Double.parseDouble(ft
							.GetFieldValue(16).GetAsString()));
				} catch (Exception e) {
					BeforeLineCPT1.SetX(0);
					BeforeLineCPT1.SetY(0);
					BeforeLineCPT1.SetZ(0);
				}
				break;
			case POLYLINE_BEFORE_BEFORE:
				beforeCPT1 = (Point) ft.GetGeometry();
				BeforeLineCPT1 = new Point(false, true);
				try {
					BeforeLineCPT1.SetX(Double.parseDouble(ft
							.GetFieldValue(9).GetAsString()));
					BeforeLineCPT1.SetY(Double.parseDouble(ft
							.GetFieldValue(10).GetAsString()));
					BeforeLineCPT1.SetZ(Double.parseDouble(ft
							.GetFieldValue(16).GetAsString()));
				} catch (Exception e) {
					BeforeLineCPT1.SetX(0);
					BeforeLineCPT1.SetY(0);
					BeforeLineCPT1.SetZ(0);
				}
				count++;

				Feature ft2 = pointfE.GetFeature(FeatureCount - 3);
				beforeCPT2 = (Point) ft2.GetGeometry();
				BeforeLineCPT2 = new Point(false, true);
				try {
					BeforeLineCPT2.SetX(Double.parseDouble(ft2
							.GetFieldValue(9).GetAsString()));
					BeforeLineCPT2.SetY(Double.parseDouble(ft2
							.GetFieldValue(10).GetAsString()));
					BeforeLineCPT2.SetZ(Double.parseDouble(ft2
							.GetFieldValue(16).GetAsString()));
				} catch (Exception e) {
					BeforeLineCPT2.SetX(0);
					BeforeLineCPT2.SetY(0);
					BeforeLineCPT2.SetZ(0);
				}
				break;
			}
		}

		// Exposes the point dataset to callers through the public GonDataset field.
		GonDataset = pointfE;
		LineCheck1 = false;
		LineCheck2 = false;
		StartCheck = false;
	}

	/**
	 * The before line needs at least two point features and the before-before line at least three.
	 */
	public boolean checkPointcount(FeatureDataSet data) {
		boolean checkP;
		// Example: two stored points pass for POLYLINE_BEFORE but fail for any other style, which
		// needs three.
		if (MODE_POYLINE_RESULT == POLYLINE_BEFORE) {
			if (data.GetFeatureCount() <= 1) {
				checkP = false;
			} else {
				checkP = true;
			}
		} else {
			if (data.GetFeatureCount() < 3) {
				checkP = false;
			} else {
				checkP = true;
			}
		}
		return checkP;
	}

	/**
	 * 직전 포인트와 현재 포인트를 잇는 선 저장
	 */
	public void Current_SaveBeforeLine(Point saveP, BasicVO va, Point saveL) {
		// Chains segments the same way as BasicSaveLine but writes to featuredataset2. In the
		// SaveDAta path Current_mainLineGonSet runs before every call and clears StartCheck, so
		// each call builds a new line from beforeCPT read from the layer. The line is written when
		// the new point makes two; with no previous point it holds one point and nothing is
		// written.
		int FeatureCount = featuredataset2.GetFeatureCount();

		if (!StartCheck) {
			Line = new Polyline(false, true);
			LineCPT = new Polyline(false, true);

			if (beforeCPT != null) {
				Line.AddPoint(0, beforeCPT.GetX(), beforeCPT.GetY());
				Line.SetZ(0, Line.GetPointCount(0) - 1, beforeCPT.GetZ());

				LineCPT.AddPoint(0, BeforeLineCPT1.GetX(), BeforeLineCPT1
						.GetY());
				LineCPT.SetZ(0, LineCPT.GetPointCount(0) - 1, BeforeLineCPT1
						.GetZ());
			}
			StartCheck = true;
		}

		// A point with a truncated zero X or Y adds nothing.
		if (((int) saveP.GetX() == 0) || ((int) saveP.GetY() == 0))
			;
		else {

			if (Line.GetPointCount(0) < 2) {
				Line.AddPoint(0, saveP.GetX(), saveP.GetY());
				Line.SetZ(0, Line.GetPointCount(0) - 1, saveP.GetZ());

				LineCPT.AddPoint(0, saveL.GetX(), saveL.GetY());
				LineCPT.SetZ(0, LineCPT.GetPointCount(0) - 1, saveL.GetZ());

				if (Line.GetPointCount(0) == 2) {
					beforeCPT = saveP;
					BeforeLineCPT1 = saveL;
				}
			}

			if (Line.GetPointCount(0) == 2) {

				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();

				SaveFeature = featuredataset2.NewFeature();
				// Pointname
				SaveFeature.SetFieldValue(0, new DataString(va.getDATA_1()
						+ "_line"));
				// Codename
				SaveFeature.SetFieldValue(1, new DataString(va.getDATA_2()));
				// Geometrytype
				SaveFeature.SetFieldValue(2, new DataString(mAct
						.getString(R.string.dotted_line)));
				// ObjectID
				SaveFeature.SetFieldValue(3, new DataString(Integer
						.toString(FeatureCount + 1)));
				SaveFeature.SetFieldValue(4, new DataString(va.getDATA_5()));
				SaveFeature.SetFieldValue(5, new DataString(va.getDATA_6()));
				SaveFeature.SetFieldValue(6, new DataString(va.getDATA_7()));
				SaveFeature.SetFieldValue(7, new DataString(va.getDATA_8()));
				SaveFeature.SetFieldValue(8, new DataString(va.getDATA_9()));
				SaveFeature.SetFieldValue(9, new DataString(va.getDATA_10()));
				SaveFeature.SetFieldValue(10, new DataString(va.getDATA_11()));
				SaveFeature.SetFieldValue(11, new DataString(va.getDATA_12()));
				SaveFeature.SetFieldValue(12, new DataString(va.getDATA_13()));
				SaveFeature.SetFieldValue(13, new DataString(va.getDATA_14()));
				SaveFeature.SetFieldValue(14, new DataString(va.getDATA_15()));
				SaveFeature.SetFieldValue(15, new DataString(va.getDATA_16()));
				SaveFeature.SetFieldValue(16, new DataString(va.getDATA_17()));
				if (featuredataset2.GetFieldCount() > 16) {
					SaveFeature.SetFieldValue(17, new DataString("GPS"));
				}

				/** 위경도 좌표값 설정 X0,Y0,X1,Y1,Z0,Z1 **/
				if (featuredataset2.GetFieldCount() > 25) {
					SaveFeature.SetFieldValue(25, new DataString(String
							.valueOf(LineCPT.GetX(0, 0))));
					SaveFeature.SetFieldValue(26, new DataString(String
							.valueOf(LineCPT.GetY(0, 0))));
					SaveFeature.SetFieldValue(27, new DataString(String
							.valueOf(LineCPT.GetX(0, 1))));
					SaveFeature.SetFieldValue(28, new DataString(String
							.valueOf(LineCPT.GetY(0, 1))));
					SaveFeature.SetFieldValue(29, new DataString(String
							.valueOf(LineCPT.GetZ(0, 0))));
					SaveFeature.SetFieldValue(30, new DataString(String
							.valueOf(LineCPT.GetZ(0, 1))));
				}
				SaveFeature.SetGeometry(Line);

				SaveFeature.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

				StartCheck = false;
			}
		}
	}

	/**
	 * 두 개의 선을 번갈아 이어가며 저장 (이전이전 포인트와 연결)
	 */
	public void Current_SaveBeforeBeforeLine(Point saveP, BasicVO va,
			Point saveL) {
		// Trace starting from count 0 with P1, P2, P3 saved in turn: P1 and P2 only seed Line1 and
		// Line2 and leave count at 2. Setup raises count to 3 when three points exist, so this
		// call takes the odd branch and joins beforeCPT2, two points back, to the new point: P3
		// writes P1-P3. Setup then raises count to 5 before P4, which writes P2-P4.
		int FeatureCount = featuredataset2.GetFeatureCount();
		if (!StartCheck) {
			// Only lines whose check flag is clear are rebuilt, each seeded from beforeCPT1 or
			// beforeCPT2 with its latitude/longitude twin.
			if (!LineCheck1) {
				Line1 = new Polyline(false, true);
				LineCPT1 = new Polyline(false, true);

				if (beforeCPT1 != null) {
					Line1.AddPoint(0, beforeCPT1.GetX(), beforeCPT1.GetY());
					Line1.SetZ(0, Line1.GetPointCount(0) - 1, beforeCPT1
							.GetZ());

					LineCPT1.AddPoint(0, BeforeLineCPT1.GetX(), BeforeLineCPT1
							.GetY());
					LineCPT1.SetZ(0, LineCPT1.GetPointCount(0) - 1,
							BeforeLineCPT1.GetZ());
				}
				LineCheck1 = true;
			}

			if (!LineCheck2) {
				Line2 = new Polyline(false, true);
				LineCPT2 = new Polyline(false, true);

				if (beforeCPT2 != null) {
					Line2.AddPoint(0, beforeCPT2.GetX(), beforeCPT2.GetY());
					Line2.SetZ(0, Line2.GetPointCount(0) - 1, beforeCPT2
							.GetZ());

					LineCPT2.AddPoint(0, BeforeLineCPT2.GetX(), BeforeLineCPT2
							.GetY());
					LineCPT2.SetZ(0, LineCPT2.GetPointCount(0) - 1,
							BeforeLineCPT2.GetZ());
				}
				LineCheck2 = true;
			}
		}

		if ((count % 2) == 0) {

			if (Line1.GetPointCount(0) < 2) {
				Line1.AddPoint(0, saveP.GetX(), saveP.GetY());
				Line1.SetZ(0, Line1.GetPointCount(0) - 1, saveP.GetZ());

				LineCPT1.AddPoint(0, saveL.GetX(), saveL.GetY());
				LineCPT1.SetZ(0, LineCPT1.GetPointCount(0) - 1, saveL.GetZ());

				if (Line1.GetPointCount(0) == 2) {
					beforeCPT1 = saveP;
					BeforeLineCPT1 = saveL;
				}
			}

			if (Line1.GetPointCount(0) == 2) {

				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();

				SaveFeature = featuredataset2.NewFeature();
				// Pointname
				SaveFeature.SetFieldValue(0, new DataString(va.getDATA_1()
						+ "_line"));
				// Codename
				SaveFeature.SetFieldValue(1, new DataString(va.getDATA_2()));
				// Geometrytype
				SaveFeature.SetFieldValue(2, new DataString(mAct
						.getString(R.string.dotted_line)));
				// ObjectID
				SaveFeature.SetFieldValue(3, new DataString(Integer
						.toString(FeatureCount + 1)));
				SaveFeature.SetFieldValue(4, new DataString(va.getDATA_5()));
				SaveFeature.SetFieldValue(5, new DataString(va.getDATA_6()));
				SaveFeature.SetFieldValue(6, new DataString(va.getDATA_7()));
				SaveFeature.SetFieldValue(7, new DataString(va.getDATA_8()));
				SaveFeature.SetFieldValue(8, new DataString(va.getDATA_9()));
				SaveFeature.SetFieldValue(9, new DataString(va.getDATA_10()));
				SaveFeature.SetFieldValue(10, new DataString(va.getDATA_11()));
				SaveFeature.SetFieldValue(11, new DataString(va.getDATA_12()));
				SaveFeature.SetFieldValue(12, new DataString(va.getDATA_13()));
				SaveFeature.SetFieldValue(13, new DataString(va.getDATA_14()));
				SaveFeature.SetFieldValue(14, new DataString(va.getDATA_15()));
				SaveFeature.SetFieldValue(15, new DataString(va.getDATA_16()));
				SaveFeature.SetFieldValue(16, new DataString(va.getDATA_17()));
				if (featuredataset2.GetFieldCount() > 16) {
					SaveFeature.SetFieldValue(17, new DataString("GPS"));
				}

				/** 위경도 좌표값 설정 X0,Y0,X1,Y1,Z0,Z1 **/
				if (featuredataset2.GetFieldCount() > 25) {
					SaveFeature.SetFieldValue(25, new DataString(String
							.valueOf(LineCPT1.GetX(0, 0))));
					SaveFeature.SetFieldValue(26, new DataString(String
							.valueOf(LineCPT1.GetY(0, 0))));
					SaveFeature.SetFieldValue(27, new DataString(String
							.valueOf(LineCPT1.GetX(0, 1))));
					SaveFeature.SetFieldValue(28, new DataString(String
							.valueOf(LineCPT1.GetY(0, 1))));
					SaveFeature.SetFieldValue(29, new DataString(String
							.valueOf(LineCPT1.GetZ(0, 0))));
					SaveFeature.SetFieldValue(30, new DataString(String
							.valueOf(LineCPT1.GetZ(0, 1))));
				}
				SaveFeature.SetGeometry(Line1);

				SaveFeature.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

				StartCheck = false;
				LineCheck1 = false;
			}

		} else {

			if (Line2.GetPointCount(0) < 2) {
				Line2.AddPoint(0, saveP.GetX(), saveP.GetY());
				Line2.SetZ(0, Line2.GetPointCount(0) - 1, saveP.GetZ());

				LineCPT2.AddPoint(0, saveL.GetX(), saveL.GetY());
				LineCPT2.SetZ(0, LineCPT2.GetPointCount(0) - 1, saveL.GetZ());

				if (Line2.GetPointCount(0) == 2) {
					beforeCPT2 = saveP;
					BeforeLineCPT2 = saveL;
				}
			}

			if (Line2.GetPointCount(0) == 2) {

				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();

				SaveFeature = featuredataset2.NewFeature();
				// Pointname
				SaveFeature.SetFieldValue(0, new DataString(va.getDATA_1()
						+ "_line"));
				// Codename
				SaveFeature.SetFieldValue(1, new DataString(va.getDATA_2()));
				// Geometrytype
				SaveFeature.SetFieldValue(2, new DataString(mAct
						.getString(R.string.dotted_line)));
				// ObjectID
				SaveFeature.SetFieldValue(3, new DataString(Integer
						.toString(FeatureCount + 1)));
				SaveFeature.SetFieldValue(4, new DataString(va.getDATA_5()));
				SaveFeature.SetFieldValue(5, new DataString(va.getDATA_6()));
				SaveFeature.SetFieldValue(6, new DataString(va.getDATA_7()));
				SaveFeature.SetFieldValue(7, new DataString(va.getDATA_8()));
				SaveFeature.SetFieldValue(8, new DataString(va.getDATA_9()));
				SaveFeature.SetFieldValue(9, new DataString(va.getDATA_10()));
				SaveFeature.SetFieldValue(10, new DataString(va.getDATA_11()));
				SaveFeature.SetFieldValue(11, new DataString(va.getDATA_12()));
				SaveFeature.SetFieldValue(12, new DataString(va.getDATA_13()));
				SaveFeature.SetFieldValue(13, new DataString(va.getDATA_14()));
				SaveFeature.SetFieldValue(14, new DataString(va.getDATA_15()));
				SaveFeature.SetFieldValue(15, new DataString(va.getDATA_16()));
				SaveFeature.SetFieldValue(16, new DataString(va.getDATA_17()));
				if (featuredataset2.GetFieldCount() > 16) {
					SaveFeature.SetFieldValue(17, new DataString("GPS"));
				}

				/** 위경도 좌표값 설정 X0,Y0,X1,Y1,Z0,Z1 **/
				if (featuredataset2.GetFieldCount() > 25) {
					SaveFeature.SetFieldValue(25, new DataString(String
							.valueOf(LineCPT2.GetX(0, 0))));
					SaveFeature.SetFieldValue(26, new DataString(String
							.valueOf(LineCPT2.GetY(0, 0))));
					SaveFeature.SetFieldValue(27, new DataString(String
							.valueOf(LineCPT2.GetX(0, 1))));
					SaveFeature.SetFieldValue(28, new DataString(String
							.valueOf(LineCPT2.GetY(0, 1))));
					SaveFeature.SetFieldValue(29, new DataString(String
							.valueOf(LineCPT2.GetZ(0, 0))));
					SaveFeature.SetFieldValue(30, new DataString(String
							.valueOf(LineCPT2.GetZ(0, 1))));
				}
				SaveFeature.SetGeometry(Line2);

				SaveFeature.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

				StartCheck = false;
				LineCheck2 = false;
			}
		}
		count++;
	}

	/**
	 * 폴리곤 저장: 3점째에 새 객체 생성, 이후에는 기존 폴리곤에 점을 추가한다.
	 */
	public void Cuttent_SaveGon(Point saveP, BasicVO va) {
		// Attribute values come from the DataVO field that setSurveyPoint filled just before.
		// Vertices accumulate in Gon across calls while StartCheck stays set: the first two write
		// nothing, the third creates the feature, and each later vertex rewrites it.
		int FeatureCount = featuredataset2.GetFeatureCount();
		if (!StartCheck) {
			Gon = new Polygon(false, true);
			FirstDataname = null;

			StartCheck = true;
		}

		if (((int) saveP.GetX() == 0) || ((int) saveP.GetY() == 0))
			;
		else {

			Gon.AddPoint(0, saveP.GetX(), saveP.GetY());
			Gon.SetZ(0, Gon.GetPointCount(0) - 1, saveP.GetZ());

			// The third vertex creates the feature and records its Pointname in FirstDataname for
			// later lookups.
			if (Gon.GetPointCount(0) == 3) {

				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();

				SetFeature = featuredataset2.NewFeature();
				// Pointname
				SetFeature.SetFieldValue(0, new DataString(DataVO.getDATA_1()
						+ "_gon"));
				FirstDataname = DataVO.getDATA_1() + "_gon";
				// Codename
				SetFeature.SetFieldValue(1, new DataString(DataVO.getDATA_2()));
				// Geometrytype
				SetFeature.SetFieldValue(2, new DataString(mAct
						.getString(R.string.pointoffset_jeommyeon)));
				// ObjectID
				SetFeature.SetFieldValue(3, new DataString(Integer
						.toString(FeatureCount + 1)));
				SetFeature.SetFieldValue(4, new DataString(DataVO.getDATA_5()));
				SetFeature.SetFieldValue(5, new DataString(DataVO.getDATA_6()));
				SetFeature.SetFieldValue(6, new DataString(DataVO.getDATA_7()));
				SetFeature.SetFieldValue(7, new DataString(DataVO.getDATA_8()));
				SetFeature.SetFieldValue(8, new DataString(DataVO.getDATA_9()));
				SetFeature.SetFieldValue(9, new DataString(DataVO.getDATA_10()));
				SetFeature.SetFieldValue(10, new DataString(DataVO.getDATA_11()));
				SetFeature.SetFieldValue(11, new DataString(DataVO.getDATA_12()));
				SetFeature.SetFieldValue(12, new DataString(DataVO.getDATA_13()));
				SetFeature.SetFieldValue(13, new DataString(DataVO.getDATA_14()));
				SetFeature.SetFieldValue(14, new DataString(DataVO.getDATA_15()));
				SetFeature.SetFieldValue(15, new DataString(DataVO.getDATA_16()));
				SetFeature.SetFieldValue(16, new DataString(DataVO.getDATA_17()));
				if (featuredataset2.GetFieldCount() > 16) {
					SetFeature.SetFieldValue(17, new DataString("GPS"));
				}

				SetFeature.SetGeometry(Gon);

				SetFeature.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);

			} else if (Gon.GetPointCount(0) > 3) {

				featuredatasource2.StartEdit();
				featuredatasource2.StartEditOperation();

				Feature SaveFeature = null;
				// Same lookup as in BasicSaveGon: the ring's feature is found by FirstDataname,
				// with single quotes doubled.
				QueryFilter qf = QueryFilter
						.CreateQueryFilter("Pointname = '"
								+ String.valueOf(FirstDataname).replace("'", "''")
								+ "'");

				FeatureCursor featureCursor = featuredataset2.Search(qf, null);
				if (featureCursor != null) {
					featureCursor.MoveFirst();
					Feature feature = featureCursor.MoveNext();
					if (feature != null) {
						SaveFeature = feature;
					}
				}

				// This edits the geometry read back from the layer rather than a kept copy. A
				// closing vertex is replaced by the new point, an open ring gets the new point
				// appended, and the first vertex is appended after it.
				Polygon geo = (Polygon) SaveFeature.GetGeometry();
				int lastIdx = geo.GetPointCount(0) - 1;
				if (geo.GetX(0, lastIdx) == geo.GetX(0, 0)
						&& geo.GetY(0, lastIdx) == geo.GetY(0, 0)) {
					geo.Set(0, lastIdx, saveP.GetX(), saveP.GetY());
				} else {
					geo.AddPoint(0, saveP.GetX(), saveP.GetY());
				}
				geo.SetZ(0, geo.GetPointCount(0) - 1, saveP.GetZ());
				geo.AddPoint(0, geo.GetX(0, 0), geo.GetY(0, 0));
				SaveFeature.SetGeometry(geo);
				SaveFeature.Save();

				featuredatasource2.StopEditOperation();
				featuredatasource2.StopEdit(true);
			}
		}
	}

	// 현재 저장된 객체를 마지막 객체로, 기존 마지막 객체를 이전 객체로 이동
	private void swapFeature(Feature nowFeature) {
		// After a save, mLastFeature is the feature just written and mLastBeforeFeature the
		// previous one. LASTCODE follows the new code outside stake-out, and a failure reading
		// field 1, such as on a null feature, is printed and ignored.
		mLastBeforeFeature = mLastFeature;
		mLastFeature = nowFeature;
		try {
			if (!Constants.isStakeOutUse) {
				Constants.LASTCODE = mLastFeature.GetFieldValue(1)
						.GetAsString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * One epoch as stored in the list; the constructor sets every value and the getters only read
	 * them. HDOP_VDOP_AVERAGE is the sort key used by CompareByAverage and by the list's
	 * replacement rule.
	 */
	private class SurveyPointItem {
		double HDOP_VDOP_AVERAGE = 0;
		Point pt;
		double LATTITUDE = 0;
		double LONGITUDE = 0;
		double ELEVATION = 0;
		double LAT = 0;
		double LON = 0;

		double HDOP = 0;
		double VDOP = 0;
		double PDOP = 0;

		int SATELLITES = 0;
		boolean isOK = false;

		public SurveyPointItem(Point _pt, double _HDOP_VDOP_AVERAGE,
				double _LATTITUDE, double _LONGITUDE, double _LAT,
				double _LON, double _ELEVATION, double _HDOP, double _VDOP,
				double _PDOP, int _SATELLITES, boolean _isOK) {
			pt = _pt;
			HDOP_VDOP_AVERAGE = _HDOP_VDOP_AVERAGE;
			LATTITUDE = _LATTITUDE;
			LONGITUDE = _LONGITUDE;
			LAT = _LAT;
			LON = _LON;
			ELEVATION = _ELEVATION;
			HDOP = _HDOP;
			VDOP = _VDOP;
			PDOP = _PDOP;
			SATELLITES = _SATELLITES;
			isOK = _isOK;
		}

		/**
		 * Builds a new item from the arguments alone; no field of this item is used.
		 */
		public SurveyPointItem newInstance(Point _pt,
				double _HDOP_VDOP_AVERAGE, double _LATTITUDE,
				double _LONGITUDE, double _LAT, double _LON,
				double _ELEVATION, double _HDOP, double _VDOP, double _PDOP,
				int _SATELLITES, boolean _isOK) {
			return new SurveyPointItem(_pt, _HDOP_VDOP_AVERAGE, _LATTITUDE,
					_LONGITUDE, _LAT, _LON, _ELEVATION, _HDOP, _VDOP, _PDOP,
					_SATELLITES, _isOK);
		}

		public double getAverage() {
			return HDOP_VDOP_AVERAGE;
		}

		public int getSatellites() {
			return SATELLITES;
		}

		public double getLattitude() {
			return LATTITUDE;
		}

		public double getLongitude() {
			return LONGITUDE;
		}

		public double getElevation() {
			return ELEVATION;
		}

		public double getHDOP() {
			return HDOP;
		}

		public double getVDOP() {
			return VDOP;
		}

		public double getPDOP() {
			return PDOP;
		}

		public double getLAT() {
			return LAT;
		}

		public double getLON() {
			return LON;
		}

		public Point getPoint() {
			return pt;
		}

		public boolean getisOK() {
			return isOK;
		}
	}

	/**
	 * Orders items ascending by DOP average. If either value is NaN, both comparisons are false
	 * and the pair counts as equal.
	 */
	private class CompareByAverage implements Comparator<SurveyPointItem> {
		@Override
		public int compare(SurveyPointItem lhs, SurveyPointItem rhs) {

			return lhs.getAverage() < rhs.getAverage() ? -1 : lhs.getAverage() > rhs
					.getAverage() ? 1 : 0;
		}
	}

	/**
	 * Epoch list that stops at the configured observation count. OkCount counts the accepted
	 * epochs that are held, and getAveragePoint reads it to decide whether to average only the
	 * accepted entries.
	 */
	private class SurveyPointArrayList extends ArrayList<SurveyPointItem> {

		int OkCount = 0;

		@Override
		public boolean add(SurveyPointItem object) {
			// Once OkCount reaches the target, further items are dropped, and true is still
			// returned.
			if (OkCount != Constants.CurrentSettings.getObservationCount()) {
				if (object.getisOK()) {
					// Accepted items are inserted at index OkCount. If that pushes the size past
					// the target, a trailing rejected item is removed. For example, target 3 with
					// [ok, bad, bad] and OkCount 1 becomes [ok, ok, bad, bad] and then [ok, ok,
					// bad].
					super.add(OkCount, object);

					OkCount++;

					if (this.size() > Constants.CurrentSettings
							.getObservationCount()) {
						if (!(this.get(size() - 1).getisOK())) {
							this.remove(this.get(size() - 1));
						}
					}
					return true;
				} else {
					// Rejected items fill the list up to the target. Once it is full, a rejected
					// item replaces the last entry only if its DOP average is lower: a last entry
					// of 1.5 is swapped for a new 1.0, while a new 1.8 is dropped and true is
					// returned.
					if (this.size() < Constants.CurrentSettings
							.getObservationCount()) {
						return super.add(object);
					} else if (this.get(size() - 1).getAverage() > object
							.getAverage()) {
						this.remove(size() - 1);
						return super.add(object);
					}

					else {
						return true;
					}
				}
			} else {
				return true;
			}
		}

		/**
		 * 기준점 측량전용 항목 추가
		 * 
		 * @param object
		 * @return 추가 결과
		 */
		public boolean calibrationadd(SurveyPointItem object) {
			// Unlike add, items are appended rather than inserted. The size test is size > mcount,
			// so the list grows to mcount + 1 before replacement starts; with mcount 3, sizes 0 to
			// 3 append and size 4 compares. A replacement keeps the new item only when its DOP
			// average is lower than the last entry's.
			boolean returns = true;
			int mcount = Constants.CurrentSettings
					.getCalibrationObservationCount();

			if (OkCount == mcount) {
				returns = true;
			} else {

				if (this.size() > mcount) {

					if (this.get(size() - 1).getAverage() > object.getAverage()) {
						this.remove(size() - 1);
						if (object.getisOK()) {
							OkCount++;
						}
						returns = super.add(object);
					} else
						returns = true;
				} else {
					if (object.getisOK()) {
						OkCount++;
					}
					returns = super.add(object);
				}

			}

			return returns;

		}

		/**
		 * Same rules as calibrationadd, but bounded by the observation count the road station
		 * survey checks.
		 */
		public boolean RoadStationadd(SurveyPointItem object) {
			boolean returns = true;
			int mcount = Constants.CurrentSettings
					.getObservationCount();

			if (OkCount == mcount) {
				returns = true;
			} else {

				if (this.size() > mcount) {

					if (this.get(size() - 1).getAverage() > object.getAverage()) {
						this.remove(size() - 1);
						if (object.getisOK()) {
							OkCount++;
						}
						returns = super.add(object);
					} else
						returns = true;
				} else {
					if (object.getisOK()) {
						OkCount++;
					}
					returns = super.add(object);
				}

			}

			return returns;

		}

		public int getOKCount() {
			return this.OkCount;
		}

		public void setOKCount(int cnt) {
			this.OkCount = cnt;
		}

	}

	/**
	 * Counts every held entry, accepted or not.
	 */
	public int getSurveyPointArrayListSize() {
		return mSurveyPointArrayList.size();
	}

	/**
	 * 기준점 교정시 정확도 미달인 경우 강제 저장 또는 포기를 묻는 Alert Dialog 출력
	 */

	public void ForceSaveDialog2(Context context, String mode) {

		// Runs a platform AlertDialog flow for a forced save. With no epochs it offers give-up or
		// No; otherwise it shows the HDOP/VDOP averages with Save and Cancel. Save asks for a
		// second confirmation, whose Save writes the averaged point and whose No shows the first
		// dialog again; Cancel asks whether to give up. Every dialog is non-cancelable, so the
		// user must press a button.
		final Context fcontext = context;
		final String fmode = mode;

		if (mSurveyPointArrayList.size() == 0) {

			android.app.AlertDialog.Builder alert_pointgiveup = new android.app.AlertDialog.Builder(
					fcontext);
			alert_pointgiveup
					.setMessage(R.string.NO_ACQUISITION2)
					.setCancelable(false)
					.setPositiveButton(R.string.GIVE_UP,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									// The empty-list buttons and the final Cancel match with
									// contains("calibration"). The forced Save and the second
									// Give-up act only when fmode equals "calibration" exactly.
									if (fmode.contains("calibration")) {
										mCallBack
												.onCalibrationForceSave("giveup");
										InitSurveyPointItemsWithoutProgress();
									}
								}
							})
					.setNegativeButton(R.string.No,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									if (fmode.contains("calibration")) {
										mCallBack
												.onCalibrationForceSave("cancel");
									}
								}
							});
			android.app.AlertDialog alert = alert_pointgiveup.create();
			alert.show();

		} else {

			android.app.AlertDialog.Builder alert_forcedsave = new android.app.AlertDialog.Builder(
					fcontext);

			// String.format uses the default locale, so the decimal separator follows the device
			// setting.
			String Hdops = String.format("%.3f", getAverageValues(1));
			String Vdops = String.format("%.3f", getAverageValues(0));

			alert_forcedsave
					.setMessage(
							fcontext.getString(R.string.NON_ACCURACY1)
									+ Hdops
									+ " V : "
									+ Vdops
									+ fcontext.getString(R.string.NON_ACCURACY2))
					.setCancelable(false)
					.setPositiveButton(R.string.Save,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									android.app.AlertDialog.Builder alert_pointSave = new android.app.AlertDialog.Builder(
											fcontext);

									alert_pointSave
											.setMessage(R.string.FLOAT_VALUE)
											.setCancelable(false)
											.setPositiveButton(
													R.string.Save,
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int whichButton) {
															if (fmode
																	.equals("calibration")) {
																Point pt = getAveragePoint();
																setSurveyPoint(
																		pt,
																		mCodeName);
																mCallBack
																		.onCalibrationForceSave("forcesave");
																InitSurveyPointItemsWithoutProgress();
															}
														}
													})
											.setNegativeButton(
													R.string.No,
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int whichButton) {
															// alert_forcedsave is the builder, so show() creates
															// and shows a new copy of the first dialog.
															alert_forcedsave
																	.show();
														}
													});

									android.app.AlertDialog alert = alert_pointSave
											.create();
									alert.show();
								}
							})
					.setNegativeButton(R.string.Cancel,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int whichButton) {
									android.app.AlertDialog.Builder alert_pointgiveup = new android.app.AlertDialog.Builder(
											fcontext);
									alert_pointgiveup
											.setMessage(
													R.string.GIVE_UP_POINT_QUESTION)
											.setCancelable(false)
											.setPositiveButton(
													R.string.GIVE_UP,
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int whichButton) {
															if (fmode
																	.equals("calibration")) {
																mCallBack
																		.onCalibrationForceSave("giveup");
																InitSurveyPointItemsWithoutProgress();
															}
														}
													})
											.setNegativeButton(
													R.string.Cancel,
													new DialogInterface.OnClickListener() {
														public void onClick(
																DialogInterface dialog,
																int whichButton) {

															if (fmode
																	.contains("calibration")) {
																mCallBack
																		.onCalibrationForceSave("cancel");
															}
														}
													});
									android.app.AlertDialog alert = alert_pointgiveup
											.create();
									alert.show();
								}
							});

			android.app.AlertDialog alert = alert_forcedsave.create();
			alert.show();

		}

	}

	/**
	 * Asks whether to stop calibration: OK reports give-up, and Cancel only closes the dialog.
	 */
	public void CalibrationSurveyStop(Context context) {
		Dialog csdialog = new CaliSurveyStopDialog(context, context.getString(R.string.STOP_SURVEY));
		csdialog.show();
	}
	
	/**
	 * 기준점 교정시 정확도 미달인 경우 강제 저장 또는 포기를 묻는 ConfirmDialog 출력
	 */

	public void ForceSaveDialog(Context context) {

		// Custom-dialog version of the same flow. The mode string passed to ConfirmDialog selects
		// what each button does, starting at calibration_nodata for an empty list and at
		// calibration_forcesave otherwise.
		final Context fcontext = context;

		if (mSurveyPointArrayList.size() == 0) {

			Dialog cdialog = new ConfirmDialog(fcontext, 
					fcontext.getString(R.string.GIVE_UP), 
					fcontext.getString(R.string.NO_ACQUISITION), 
					"calibration_nodata");
			cdialog.show();

		} else {

			String Hdops = String.format("%.3f", getAverageValues(1));
			String Vdops = String.format("%.3f", getAverageValues(0));

			Dialog cdialog = new ConfirmDialog(fcontext,
					fcontext.getString(R.string.forced_save),
					fcontext.getString(R.string.NON_ACCURACY1) + Hdops + " V : " + Vdops
							+ fcontext.getString(R.string.NON_ACCURACY2), 
					"calibration_forcesave");
			cdialog.show();
		}
	}

	/**
	 * Two-button dialog whose mode string works as a small state machine. OK on forcesave leads to
	 * saveconfirm, OK on saveconfirm saves, Cancel on saveconfirm returns to forcesave, and Cancel
	 * on forcesave leads to giveup. giveup and nodata end with a callback. Each step opens the
	 * next dialog before dismissing itself.
	 */
	class ConfirmDialog extends Dialog implements android.view.View.OnClickListener {

		TextView tv_title;
		TextView tv_text;
		Button btn_ok;
		Button btn_cancel;
		String title ="";
		String mainText = "";
		String mode = "";
		Context context = null;

		public ConfirmDialog(Context ccontext, String ctitle, String ctext,
		        String cmode) {
		    super(ccontext);
		    // requestWindowFeature must run before setContentView, or the platform throws because
		    // content has already been added.
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
		    setContentView(R.layout.ok_cancel_dlg);
		    title = ctitle;
		    mainText = ctext;
		    mode = cmode;
		    context = ccontext;
		    InitView();
		}
		  
		private void InitView() {
		    tv_title = (TextView) findViewById(R.id.tv_title);
		    tv_text = (TextView) findViewById(R.id.tv_text);
		    btn_ok = (Button) findViewById(R.id.btn_ok);
		    btn_ok.setOnClickListener(this);
		    btn_cancel = (Button) findViewById(R.id.btn_cancel);
		    btn_cancel.setOnClickListener(this);
		    
		    tv_title.setText(title);
		    tv_text.setText(mainText);
		}
		
		@Override
		public void onClick(View v) {
		    switch (v.getId()) {
		    case R.id.btn_cancel:
		    	// The Cancel branches are tested in order with contains, so nodata is matched
		    	// before any other mode.
		    	if(mode.contains("nodata")){
		    		mCallBack.onCalibrationForceSave("cancel");
		        }else if(mode.contains("calibration_forcesave")){
		        	Dialog cdialog = new ConfirmDialog(context, 
		        			context.getString(R.string.GIVE_UP_POINT), 
		        			context.getString(R.string.GIVE_UP_POINT_QUESTION), 
		        			"calibration_giveup");
		    		cdialog.show();
		        }else if(mode.contains("calibration_saveconfirm")){
		        	String Hdops = String.format("%.3f", getAverageValues(1));
		        	String Vdops = String.format("%.3f", getAverageValues(0));
		        	Dialog cdialog = new ConfirmDialog(context, 
		        			context.getString(R.string.forced_save),			        			
			        		context.getString(R.string.NON_ACCURACY1) + Hdops + " V : " + Vdops + 
		        			context.getString(R.string.NON_ACCURACY2), 
		        			"calibration_forcesave");
		    		cdialog.show();
		        }else if(mode.contains("calibration_giveup")){
		        	mCallBack.onCalibrationForceSave("cancel");		        	
		        }
		    	
		    	dismiss();
		        break;
		        
		    case R.id.btn_ok:
		    	if(mode.contains("calibration_nodata")){
		    		mCallBack.onCalibrationForceSave("giveup");
		    		InitSurveyPointItemsWithoutProgress();
		    	}else if(mode.contains("calibration_forcesave")){
		        	Dialog cdialog = new ConfirmDialog(context, 
		        			context.getString(R.string.Save), 
		        			context.getString(R.string.FLOAT_VALUE), 
		        			"calibration_saveconfirm");
		    		cdialog.show();
		        }else if(mode.contains("calibration_saveconfirm")){	        	
		        	// Saves the average of the accepted epochs (or of all epochs, if none were
		        	// accepted) under the current code, reports forcesave, and clears the list
		        	// without touching the progress bar.
		        	Point pt = getAveragePoint();
            		setSurveyPoint(pt,mCodeName);
            		mCallBack.onCalibrationForceSave("forcesave");
            		InitSurveyPointItemsWithoutProgress();
		        }else if(mode.contains("calibration_giveup")){
		        	mCallBack.onCalibrationForceSave("giveup");
					InitSurveyPointItemsWithoutProgress();
		        }
		    	dismiss();
		        break;
		        
		    default:
		        dismiss();
		        break;
		    }
		}

	}
	
	/**
	 * The body text is read from MainActivity.mainActivity when the field initializer runs, which
	 * is after super returns and before the constructor body, so that activity must already exist.
	 */
	class CaliSurveyStopDialog extends Dialog implements
			android.view.View.OnClickListener {

		TextView tv_title;
		TextView tv_text;
		Button btn_ok;
		Button btn_cancel;
		String title = "";
		String mainText = MainActivity.mainActivity.getString(R.string.GIVE_UP_POINT);
		Context context = null;

		public CaliSurveyStopDialog(Context ccontext, String ctitle) {
			super(ccontext);
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.ok_cancel_dlg);
			title = ctitle;
			context = ccontext;
			InitView();
		}

		private void InitView() {
			tv_title = (TextView) findViewById(R.id.tv_title);
			tv_text = (TextView) findViewById(R.id.tv_text);
			btn_ok = (Button) findViewById(R.id.btn_ok);
			btn_ok.setOnClickListener(this);
			btn_cancel = (Button) findViewById(R.id.btn_cancel);
			btn_cancel.setOnClickListener(this);

			tv_title.setText(title);
			tv_text.setText(mainText);
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btn_ok:
				// OK reports give-up without clearing the epoch list.
				mCallBack.onCalibrationForceSave("giveup");
				dismiss();
				break;

			case R.id.btn_cancel:
				dismiss();
				break;

			default:
				dismiss();
				break;
			}
		}

	}

	private void WriteSurveyDATA(String DATA) {
	}

}
