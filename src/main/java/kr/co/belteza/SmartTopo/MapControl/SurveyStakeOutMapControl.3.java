package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.controls.mapcontrol.OnDrawListener;
import mapwork.swift.geometry.Point;
import mapwork.swift.tools.BaseTool;

/**
 * Map fragment for survey and stake-out. It borrows the single map view owned by MainActivity.
 * Mode 2 runs stake-out against the point chosen in the StakeOutModule; any other mode shows the
 * plain survey map.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener,View.OnTouchListener,View.OnLongClickListener {

	private byte mSurveyType;
	private int Mode;
	private MapControl m_MapControl;
	public static ArrayList<String> MapList;
	private TextView txt_scale;

	private Button btn_code_survey_one;
	private Button btn_code_survey_two;
	private Button btn_code_survey_group;
	private Button btn_code_survey_three;
	private Button btn_code_survey_nine;
	private Button btn_code_survey_four;
	private Button btn_code_survey_eight;
	private Button btn_code_survey_five;
	private Button btn_code_survey_seven;
	private Button btn_code_survey_six;

	public boolean isSurveyEND = false;
    private RelativeLayout ll_Survey_is_Ready;

	ImageView img_StakeOutdirectionArrow;

	View mView = null;

	private String mPointName = "0";
	private String mCodeName = "";
	private double mAntHeight = 0;
    public ImageButton imgbtn_StakeOutSurvey;

	private static boolean isStakeOutStart = false;

	// StakeOut
	private GeoEventListener mCallBack;
	private ViewGroup mViewgroup;
	RelativeLayout ll_Arrow;
	ArrayList<BasicVO> mPointArrayList;

	private Point mTargetPoint = new Point();
	StakeOutProgressFragment mStakeOutFragment;
	private StakeOutModule mStakeOutModule;
	private boolean SearchedLocation = false;
	private boolean isStakeOut3Meters = false;

	SurveyModule mSurveyClass;
	CustomShardPreference cspf = null;
	private Activity mActivity;


	/**
	 * Mode and module travel in the arguments Bundle, so StakeOutModule must be Serializable.
	 */
	public static SurveyStakeOutMapControl newInstance(int Mode,StakeOutModule mStakeOutModule) {
		Bundle args = new Bundle();
		args.putInt("MODE", Mode);
		args.putSerializable("STAKEOUT_MODULE", mStakeOutModule);

		SurveyStakeOutMapControl mSurveyStakeOutMapControl = new SurveyStakeOutMapControl();
		mSurveyStakeOutMapControl.setArguments(args);

		return mSurveyStakeOutMapControl;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {


		super.onCreate(savedInstanceState);

		// An empty last point name falls back to "0".
		mPointName = !Constants.CurrentSettings.getLastPointName().equals("") && !Constants.CurrentSettings.getLastPointName().equals(null) ? Constants.CurrentSettings.getLastPointName() : "0";
		mCodeName = Constants.CurrentSettings.getLastCodeName();
		mAntHeight = Constants.CurrentSettings.getAntennaHeight();
		mSurveyType = 1;
		mSurveyClass = new SurveyModule(getActivity(), "DEFAULTMAPCONTROL");

		// MapList is static, so each onCreate replaces the list that every instance sees.
		MapList = new ArrayList<String>();
		MapList.addAll(Constants.CurrentSettings.getBgMapList());
        cspf = new CustomShardPreference(getActivity());
	}

	//mActivicty에 초기화하기.
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host activity must implement GeoEventListener, otherwise this cast throws
		// ClassCastException at attach.
		mCallBack= (GeoEventListener)activity;
		mActivity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		// Inflate the layout for this fragment

		if (mView == null) {
				// The view is inflated once and reused afterwards. Arguments, mode and stake-out
				// state are read only on this first pass; later passes only re-attach the map.
				mView = inflater.inflate(R.layout.suv_stake_mapcontrol, container, false);
				mViewgroup = container;

				Mode = getArguments().getInt("MODE");
				Constants.SurveyType = "Survey";
				InitView();
				if (Mode == 2) {
					mStakeOutModule = (StakeOutModule) this.getArguments().getSerializable("STAKEOUT_MODULE");
					mPointArrayList = mStakeOutModule.getPointArrayList();

                    if (Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13){
                        // Both branches put DATA_3 first and DATA_2 second. parseDouble throws on
                        // null or non-numeric data.
                        mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                    }else{
                        mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
                    }

					// DATA_4 becomes the target height, and DATA_1 is passed along with the point.
					mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
					mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());

					// The flag is static and mirrored into Constants.isStakeOutUse, so
					// isStakeOutStartNow reports it without an instance.
					isStakeOutStart = true;
					Constants.isStakeOutUse = isStakeOutStart;
                    ll_Survey_is_Ready.setVisibility(View.GONE);

					((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
					imgbtn_StakeOutSurvey = (ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey);
					imgbtn_StakeOutSurvey.setOnClickListener(this);
					((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutPointList)).setOnClickListener(this);
					((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
					((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
					((ImageButton) ((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);
					ll_Arrow = (RelativeLayout) mView.findViewById(R.id.ll_Arrow);
					img_StakeOutdirectionArrow = (ImageView) ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);

				} else {
					isStakeOutStart = false;
					Constants.isStakeOutUse = isStakeOutStart;

					boolean checkExtend = false;
					try {
						// If any layer name contains "_point", the map zooms to the start extent;
						// otherwise it centres on the background map. With no layers the extent is
						// left unchanged. Exceptions are swallowed.
						if(m_MapControl.GetMap().GetLayerCount() >0){
							for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) {
								if (m_MapControl.GetMap().GetLayer(i).GetName()
										.contains("_point")) {
									checkExtend = true;
								}
							}
							if (!checkExtend) {
								FullExtendBgMapCenter();

							} else {
								FullExtendStart();
							}
						}
					}catch (Exception e){}

				}


		} else {


			try {
				// The map view is one shared instance. A View can have only one parent, so
				// onDestroyView must detach it before it is added here again, or addView throws
				// IllegalStateException.
				m_MapControl = MainActivity.mainActivity.getMapControl();

				// Index 0 places the map beneath the other children of ll_mapBody, so the overlay
				// buttons stay on top.
				RelativeLayout.LayoutParams lParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
				((RelativeLayout) mView.findViewById(R.id.ll_mapBody)).addView(m_MapControl, 0, lParam);

				m_MapControl.SetMap(MainActivity.map);
				m_MapControl.addDrawListener(mMCtlOnDraw);
				m_MapControl.addRefreshMapListener(mMapRefreshListener);
				m_MapControl.SetCurTool(new BaseTool());
				// The map recentres on the target only while stake-out is running, and the 3-meter
				// state starts over each time.
				if (Mode == 2 && isStakeOutStart) {
					if (mTargetPoint != null) {
						m_MapControl.CenterAt(mTargetPoint);
					}
					isStakeOut3Meters = false;
				}


			} catch (Exception e) {

			}
		}
		// This runs on both paths and needs m_MapControl to be set by then.
		m_MapControl.RefreshMapWhenFree();
		return mView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Log.i("LifeCycle", "onActivityCreated()");
	}

	@Override
	public void onStart() {
		super.onStart();
		Log.i("LifeCycle", "onStart()");
	}

	@Override
	public void onPause() {
		Log.i("LifeCycle", "onPause");
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
		Log.i("LifeCycle", "ONSTOP");
	}

	@Override
	public void onDestroyView() {
		Log.i("LifeCycle", "DESTORYVIEW");
		// The survey-end flag is cleared with the view so a reused fragment starts fresh, and
		// sound playback is stopped before the map is detached.
		isSurveyEND = false;
		stopSoundPlay();
		stop_LG_SoundPlay();

		// 활동을 마쳤다면 id에 의해 생성된 리스너를 해제한다.

		m_MapControl.removeDrawListener(mMCtlOnDraw);
		// Listeners added in onCreateView are removed here, so the shared map stops calling into a
		// fragment whose view is gone.
		m_MapControl.removeRefreshMapListener(mMapRefreshListener);
		((ViewGroup) m_MapControl.getParent()).removeView(m_MapControl);
		// The cached mView is returned again by the next onCreateView. It must be detached from
		// every parent here, or re-adding it fails.
		mViewgroup.removeView((View) mView.getParent());
		((ViewGroup) mView.getParent()).removeView(mView);

		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		Log.i("LifeCycle", "DESTORY");
		super.onDestroy();
	}

	public static boolean isStakeOutStartNow(){
		return isStakeOutStart;
	}
	private OnDrawListener mMCtlOnDraw = new OnDrawListener() {
		@Override
		public void onMapDraw(Canvas canvas) {
			DrawNowLocation(canvas);
			// The scale label is recomputed on every map draw, so it follows zoom changes.
			txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));

		}
	};

	View.OnLongClickListener onCodeSurveyLongClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			switch (v.getId()){
				case R.id.btn_code_survey_one:

					// A code name can be set only when the group button has text other than
					// spaces. An empty or all-space group shows a toast instead.
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_one.getText().toString());
					}
					break;
				case R.id.btn_code_survey_two:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_two.getText().toString());
					}
					break;
				case R.id.btn_code_survey_three:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_three.getText().toString());
					}
					break;
				case R.id.btn_code_survey_four:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_four.getText().toString());
					}
					break;
				case R.id.btn_code_survey_five:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_five.getText().toString());
					}
					break;
				case R.id.btn_code_survey_six:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_six.getText().toString());
					}
					break;
				case R.id.btn_code_survey_seven:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_seven.getText().toString());
					}

					break;
				case R.id.btn_code_survey_eight:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_eight.getText().toString());
					}
					break;
				case R.id.btn_code_survey_nine:
					if(btn_code_survey_group.getText().toString() == null || btn_code_survey_group.getText().toString().equals("") || btn_code_survey_group.getText().toString().replace(" ","").equals("")){
						Toast.makeText(mActivity,getString(R.string.code_survey_err_non_groupname),Toast.LENGTH_SHORT).show();
					}else{
						ShowCodeSetName(btn_code_survey_nine.getText().toString());
					}
					break;

			}
			// Returning false leaves the long press unconsumed, so the button's click listener
			// still runs.
			return false;
		}
	};
	/**
	 * Any button hides the add-point panel; only btn_Stop clears SearchedLocation.
	 */
	View.OnClickListener mSearchPointClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			((RelativeLayout) mView.findViewById(R.id.ll_AddStakeOutpoint)).setVisibility(View.GONE);

			switch (v.getId()) {
				case R.id.btn_Stop:
					SearchedLocation = false;
					break;
				default:
					break;
			}
		}
	};

	private double dist = 0.0;
	int Linecount = 0;
}
