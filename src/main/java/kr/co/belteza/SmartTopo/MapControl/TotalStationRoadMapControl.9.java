package kr.co.belteza.SmartTopo.MapControl;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationControlTool;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;

public class TotalStationRoadMapControl extends Fragment implements
		View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener,TotalStationTrackingDataReceiveListener,TotalStationSurveyModule.OnSurveyFinishedListener{
	View mView = null;
	Point Nowlocation;

	/**
	 * Static, so the stake-out state is shared by every instance of this fragment.
	 */
	public static boolean isStakeOutStart = false;
	private StakeOutModule mStakeOutModule;// 스테이크아웃 모듈 객체 선언

	// 스테이크아웃 화면을 담당하는 프래그먼트 객체.
	StakeOutProgressFragment mStakeOutFragment;

	public boolean isSurveyStart = false;

	private MapControl m_MapControl;

	private double startAzimuth = 0;

	// 측설 도로 관련 계산
	private double startX = 0;
	private double startY = 0;
	private double endX = 0;
	private double endY = 0;
	private double dist = 0;

	/**
	 * The same Point object is reused for every target and handed to
	 * mStakeOutFragment.SetTargetPoint.
	 */
	private Point mTargetPoint = new Point();
	private boolean CheckOffsetChanged = false;

	private TotalStationControlTool mTotalStationTool;
	public RelativeLayout ll_isSurveying;
	private RelativeLayout ll_nowPointInfo;
	private RelativeLayout ll_tmLayout;
	private RelativeLayout ll_statusLayout;
	private RelativeLayout ll_Survey_is_Finished;
	private RelativeLayout ll_pointresult;
	private RelativeLayout ll_Hdop_Vdop_Info;
	private String Mode = "";
	private double RoadOffset;

	/**
	 * Only acts while a measurement is pending. isSurveyStart is cleared further down, so a
	 * repeated callback does nothing.
	 */
	@Override
	public void OnSurveyFinished(Point mPt, double SD, double HA, double VA,
			String CodeNm) {
		if (isSurveyStart) {
			if(isStakeOutStart){
				mStakeOutFragment.InvisibleCompass();
			}
			mPointName = Constants.CurrentSettings.getLastPointName();
			ll_isSurveying.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.VISIBLE);
			ll_nowPointInfo.setVisibility(View.VISIBLE);
			if (isStakeOutStart) {
				ll_pointresult.setVisibility(View.VISIBLE);
				// The displayed deviation is target minus measured. The X label gets the Y
				// difference, matching the northing-first X(N) display below.
				if(mPt != null && mTargetPoint != null){
					String strX= FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetX() - mPt.GetX());
					String strY= FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetY() - mPt.GetY());
					String strZ= FunctionClass.getdoublePoint_0_4f(mTargetPoint.GetZ() - mPt.GetZ());

					if (Constants.COORDINATE_VALUE == 12
							|| Constants.COORDINATE_VALUE == 13) {
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultX))
								.setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultY))
								.setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultZ))
								.setText(getString(R.string.tolerance_Z) + " " + strZ);
					} else {
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultX))
								.setText(getString(R.string.tolerance_X) + " " + strY);
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultY))
								.setText(getString(R.string.tolerance_Y) + " " + strX);
						((TextView) ll_pointresult
								.findViewById(R.id.txt_lastPointresultZ))
								.setText(getString(R.string.tolerance_Z) + " " +strZ);
					}
				}
			} else {
				ll_pointresult.setVisibility(View.GONE);
			}

			mPointName = Constants.CurrentSettings.getLastPointName();
			mCodeName = CodeNm;
			((TextView) ll_Survey_is_Finished
					.findViewById(R.id.txt_nextPointSurveyQuestion))
					.setText(getString(R.string.NEXT_POINT) + " "
							+ FunctionClass.getNextPointName(mPointName) + "\n"
							+ getString(R.string.CONTINUE_MEASUREING));

			
			((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointVdop))
			.setText("VA " + FunctionClass.getdoublePoint_0_4f(VA));
			
			((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointHdop))
					.setText("HA " + FunctionClass.getdoublePoint_0_4f(HA));
			
			((TextView) ll_Hdop_Vdop_Info.findViewById(R.id.txt_nowPointSD))
					.setText("SD " + FunctionClass.getdoublePoint_0_4f(SD));

			RelativeLayout.LayoutParams mLayout = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			mLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mLayout.topMargin = 5;

			((TextView) ll_nowPointInfo.findViewById(R.id.txt_NowPointName))
					.setText(getString(R.string.PREVIOUS_SURVEY_POINT_NAME)+  " [ " + mPointName + " ]");

			if (Constants.COORDINATE_VALUE == 12
					|| Constants.COORDINATE_VALUE == 13) {
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
						.setText(getString(R.string.Latitude) + " "+ FunctionClass.getdoublePoint_0_8f(mPt.GetX()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
						.setText(getString(R.string.Longitude)+  " " + FunctionClass.getdoublePoint_0_8f(mPt.GetY()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
						.setText(getString(R.string.PyoGo)+  " " + FunctionClass.getdoublePoint_0_4f(mPt.GetZ()));
			} else {
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointX))
						.setText("X(N) " + FunctionClass.getdoublePoint_0_3f(mPt.GetY()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointY))
						.setText("Y(E) " + FunctionClass.getdoublePoint_0_3f(mPt.GetX()));
				((TextView) ll_nowPointInfo.findViewById(R.id.txt_lastPointZ))
						.setText("Z(H) " + FunctionClass.getdoublePoint_0_3f(mPt.GetZ()));
			}

			// Cleared before tracking restarts, so tracking data arriving afterwards is not taken
			// as a finished survey.
			isSurveyStart = false;
			if(Mode.equalsIgnoreCase("stakeout")){
				// 측설 모드에서는 토탈스테이션 추적을 다시 시작한다
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
				mTotalStationTool.setOnTotalStationTrackingDataListener(this);
			}

			// Centers the map on the measured point and redraws once the map is idle.
			m_MapControl.CenterAt(mPt);
			m_MapControl.RefreshMapWhenFree();
		}
	}
	
	public void setMeasuringPoint(String MeasuringPoint){
		((TextView) ((RelativeLayout) mView.findViewById(R.id.ll_isSurveying))
				.findViewById(R.id.txt_NowSurveyPointName)).setText(MeasuringPoint);
	}

	public class DistanceOfRoad{
		/**
		 * Both distances start at 200000 until a setter replaces them.
		 */
		double _distanceOfStation=200000;
		double _distanceOfRoad=200000;

		public void SetDistanceOfStation(double _distance){
			_distanceOfStation=_distance;
		}

		public void SetDistanceOfRoad(double _distance){
			_distanceOfRoad=_distance;
		}

		public double GetDistanceOfStation(){
			return _distanceOfStation;
		}

		public double GetDistanceOfRoad(){
			return _distanceOfRoad;
		}
	}

	/**
	 * Finds the stake-out point nearest to Nowlocation off the UI thread. It then builds the road
	 * target from that point and its neighbour on the UI thread.
	 */
	private class SearchNearestPoint extends AsyncTask<String, String , String >{
		ProgressDialog pDlg=null;
		ArrayList<BasicVO> tempArr = null;
		double conv_lat = 0;
		double conv_lon = 0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.SEARCH_NEAREST_POINT));
			tempArr= new ArrayList<BasicVO>();
			// Nowlocation is read here on the UI thread, so it must be set before execute().
			// doInBackground only uses the copied values.
			conv_lat = Nowlocation.GetX();
			conv_lon = Nowlocation.GetY();
		}
		@Override
		protected String doInBackground(String... params) {
			double dist = 0.0;
			for(BasicVO temp: mStakeOutModule.getPointArrayList()){
				if (Constants.COORDINATE_VALUE == 12
						|| Constants.COORDINATE_VALUE == 13) {
					// Plain Euclidean distance in coordinate units. A point 3 east and 4 north of
					// the current location gives 5. In this branch DATA_2 is matched against X. In
					// the other branch DATA_3 is matched against X. A non-numeric field throws
					// NumberFormatException on the worker thread.
					dist = Math.sqrt(((Double.parseDouble(temp.getDATA_2())-conv_lat)*(Double.parseDouble(temp.getDATA_2())-conv_lat)+(Double.parseDouble(temp.getDATA_3())-conv_lon)*(Double.parseDouble(temp.getDATA_3())-conv_lon)));
				} else {
					dist = Math.sqrt(((Double.parseDouble(temp.getDATA_3())-conv_lat)*(Double.parseDouble(temp.getDATA_3())-conv_lat)+(Double.parseDouble(temp.getDATA_2())-conv_lon)*(Double.parseDouble(temp.getDATA_2())-conv_lon)));
				}
				// tempArr holds the module's own BasicVO objects, so DATA_7 and DATA_8 are written
				// onto the stake-out points themselves. DATA_7 stores the distance as text, and
				// CompareByDistance parses it back.
				temp.setDATA_7(String.valueOf(dist));
				temp.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(temp)));
				tempArr.add(temp);
			}
			Collections.sort(tempArr, new CompareByDistance());
			return "ok";
		}
		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// The list must not be empty, or get(0) throws. DATA_8 holds the original list index
			// written in doInBackground, so the sorted copy can point back into the module's list.
			int index = Integer.parseInt(tempArr.get(0).getDATA_8());
			mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
			Point target=new Point();
				if(index == mStakeOutModule.getPointArrayList().size()-1 ){
					// DATA_3 is used as X and DATA_2 as Y. This is the reverse of their order in
					// the text columns.
					startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
					startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_2());
					startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-1).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-1).getDATA_2());
					if(startX ==endX &&startY ==endY){
						int count =2;
						// Duplicate points are skipped by stepping further back until the
						// coordinates differ. For example, if points at index 4 and 3 match, the
						// end comes from index 2. This needs a distinct point before the start, or
						// get() throws IndexOutOfBoundsException.
						while(startX ==endX &&startY ==endY){
							endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-count).getDATA_3());
							endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-count).getDATA_2());
							count++;
						}
					}
					// When the nearest point is the last one, the segment runs backward to an
					// earlier point, so the offset sign is flipped to keep the same side of the
					// road. Each run that lands on the last point flips RoadOffset again, and
					// CheckOffsetChanged records that a flip happened.
					RoadOffset = RoadOffset * -1;
					CheckOffsetChanged=true;
				}else{
					startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
					startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_2());
					startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());
					endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_3());
					endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_2());
					if(startX ==endX &&startY ==endY){
						int count =2;
						// Same skip toward the end of the list. If points 0 and 1 match, the end
						// comes from index 2. A run of identical points that reaches the end of
						// the list throws.
						while(startX ==endX &&startY ==endY){
							endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+count).getDATA_3());
							endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+count).getDATA_2());
							count++;
						}
					}
				}
			Point2d startPnt=new Point2d();
			startPnt.setX(startX);
			startPnt.setY(startY);

			Point2d endPnt=new Point2d();
			endPnt.setX(endX);
			endPnt.setY(endY);

			mTargetPoint.SetX(target.GetX());
			mTargetPoint.SetY(target.GetY());
			// The stake-out target comes only from the start point, its azimuth (DATA_6) and
			// RoadOffset. It replaces the values set just above.
			Point2d roadTarget= GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);

			mTargetPoint.SetX(roadTarget.getX());
			mTargetPoint.SetY(roadTarget.getY());

			mStakeOutFragment.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1());
			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1))
			.setText(getString(R.string.NOW_STATION));
			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2))
			.setText(getString(R.string.road_station_title)+mStakeOutModule.getSelectedVO().getDATA_1()+"m");
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMX))
			.setText(getString(R.string.road_destination_location_title));
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMY))
			.setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1()+"m");
			((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ))
			.setText(FunctionClass.getdoublePoint_0_3f(RoadOffset)+"m");
			// Dismissed only after the labels are filled, so the dialog covers the whole update.
			pDlg.dismiss();
			pDlg=null;
		}

		private class CompareByDistance implements Comparator<BasicVO> {
			@Override
			public int compare(BasicVO first, BasicVO second) {
				// Sorts ascending by the distance text in DATA_7. Equal distances compare as 0,
				// and Collections.sort keeps their original order.
				return Double.parseDouble(first.getDATA_7()) < Double.parseDouble(second.getDATA_7()) ? -1
						: Double.parseDouble(first.getDATA_7()) > Double.parseDouble(second.getDATA_7()) ? 1
								: 0;
			}
		}
	}

	private String mPointName = "1";
	private String mCodeName = "";

	/**
	 * Lists map layers with a visibility checkbox. Tapping a row selects that layer and closes the
	 * dialog.
	 */
	private class LayerShowDialog extends Dialog {
		// Context 객체 얻기
		Context mContext = null;
		// ListView 객체 선언
		ListView lv_layers = null;
		LayerAdapter mlayerAdapter;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();

		public LayerShowDialog(Context context) {
			super(context);
			// Context 객체 저장
			mContext = context;
			// Dialog의 Title 없애기
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Dialog의 화면 Setting
			setContentView(R.layout.layer_popup);

			// Layer 정보 얻기
			for (int int_Index = MainActivity.map.GetLayerCount() - 1; int_Index > -1; int_Index--) {
				LayerVisibleClass temp = new LayerVisibleClass(true,
						MainActivity.map.GetLayer(int_Index).GetName());
				mLayerArrayList.add(temp);
			}
			setCanceledOnTouchOutside(true);
			InitView();
		}

		private class LayerVisibleClass {

			private boolean isVisible = false;
			private String LayerName = "";

			public LayerVisibleClass(boolean _isVisible, String _LayerName) {
				isVisible = _isVisible;
				LayerName = _LayerName;
			}

			public boolean getIsVisible() {
				return isVisible;
			}

			public void setIsVisible(boolean _isVisible) {
				isVisible = _isVisible;
			}

			public String getLayerName() {
				return LayerName;
			}
		}

		private void InitView() {
			lv_layers = (ListView) findViewById(R.id.lv_layers);

			mlayerAdapter = new LayerAdapter(mContext, mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);
			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// mLayerArrayList is filled top layer first, so row p maps to map layer
					// size-1-p. With 3 layers, row 0 selects layer 2.
					setSelectedLayer(MainActivity.map.GetLayer(mLayerArrayList
							.size() - 1 - arg2));
					dismiss();
				}
			});
		}

		private class LayerAdapter extends BaseAdapter {

			ArrayList<LayerVisibleClass> mItems;

			public LayerAdapter(Context context,
					ArrayList<LayerVisibleClass> items) {
				mItems = items;
			}

			@Override
			public int getCount() {
				return mItems.size();
			}

			@Override
			public Object getItem(int position) {
				return mItems.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View view = convertView;
				ViewHolder Holder;
				if (view == null) {
					view = LayoutInflater.from(mContext).inflate(
							R.layout.layer_popup_detail, parent, false);
					Holder = new ViewHolder();

					Holder.chk_visible = (CheckBox) view
							.findViewById(R.id.chk_visible);
					Holder.txt_LayerName = (TextView) view
							.findViewById(R.id.txt_LayerName);

					// Without focus the checkbox does not take the row's click, so onItemClick
					// still fires.
					Holder.chk_visible.setFocusable(false);
					Holder.chk_visible
							.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

								@Override
								public void onCheckedChanged(
										CompoundButton buttonView,
										boolean isChecked) {
									mItems.get(position).setIsVisible(isChecked);
									LayerAdapter.this.notifyDataSetChanged();
									String LayerName = mItems.get(position)
											.getLayerName();
									// The layer is looked up by name, so visibility follows the
									// layer even if indices shift.
									int idx = MainActivity.map.GetLayerIndex(LayerName);
									MainActivity.map.GetLayer(idx).SetVisible(
											isChecked);
								}
							});
					view.setTag(Holder);
				} else {
					Holder = (ViewHolder) view.getTag();
				}
				Holder.chk_visible.setChecked(mItems.get(position)
						.getIsVisible());
				Holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				Holder.chk_visible.setChecked(((ListView) parent)
						.isItemChecked(position));
				if (Holder.chk_visible.isChecked()) {
					mView.setBackgroundColor(Color.CYAN);
				} else {
					mView.setBackgroundColor(Color.TRANSPARENT);
				}
				return view;
			}

			private class ViewHolder {
				CheckBox chk_visible;
				TextView txt_LayerName;
			}
		}
	}
}
