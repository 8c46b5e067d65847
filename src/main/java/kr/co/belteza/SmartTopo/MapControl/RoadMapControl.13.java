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
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import mapwork.swift.geometry.Point;

public class RoadMapControl extends Fragment implements View.OnClickListener , SurveyModule.onSurveyFinishedListener,View.OnTouchListener,View.OnLongClickListener {

	

	View mView = null;

	

	private double startAzimuth = 0;

	

	

	private RelativeLayout ll_statusLayout;
	private RelativeLayout ll_tmLayout;
	

	private double convertedLat = 0;
	private double convertedLon = 0;
	

	StakeOutProgressFragment mStakeOutFragment;
	



	
	private StakeOutModule mStakeOutModule = null;
	

	private Point mTargetPoint = new Point();


	private double startX;
	private double startY;
	private double startZ;


	private double endX;
	private double endY;

	public boolean RoadStakeOutType  = false; //도로타입
	public boolean CheckHC  = false;
	
	BasicVO BasicVO_AddStationInfo = new BasicVO();
	boolean boolSetAddStation = false;
	boolean boolStationInfoFtagment = false;
	
	/**
	 * Reads the add station's stake-out index from DATA_5 and its road width from DATA_7, then
	 * sets the left offset target at minus the width and the right one at plus the width. A parse
	 * failure or an index past the list end is caught and printed, and both offset targets then
	 * keep their earlier values.
	 */
	public void GetAddStationRoadWidth(){
		try{
			
			int nStakeoutIndex = Integer.parseInt(BasicVO_AddStationInfo.getDATA_5());
			
			double boubleRoadWidth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_7());
			Point2d tempPntCurr = new Point2d();;//현재 점
			Point2d tempPntNext = new Point2d();;
			double temp_azimuth =0;
			
			if(!RoadStakeOutType){
			tempPntCurr = new Point2d(Double.parseDouble(BasicVO_AddStationInfo.getDATA_2()), Double.parseDouble(BasicVO_AddStationInfo.getDATA_3()));
			temp_azimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
			tempPntNext = new Point2d(Double.parseDouble(mStakeOutModule.getPointArrayList().get(nStakeoutIndex+1).getDATA_2()), Double.parseDouble(mStakeOutModule.getPointArrayList().get(nStakeoutIndex+1).getDATA_3()));
			
			}
			else
			{
				tempPntCurr = new Point2d(Double.parseDouble(BasicVO_AddStationInfo.getDATA_2()), Double.parseDouble(BasicVO_AddStationInfo.getDATA_3()));
				temp_azimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
				// The road type looks two entries ahead rather than one.
				tempPntNext = new Point2d(Double.parseDouble(mStakeOutModule.getPointArrayList().get(nStakeoutIndex+2).getDATA_2()), Double.parseDouble(mStakeOutModule.getPointArrayList().get(nStakeoutIndex+2).getDATA_3()));
				
			}
			OffsetTargetLeft = GetRoadOffsetAzimuth2(tempPntCurr,temp_azimuth,-1*boubleRoadWidth);
			OffsetTargetRight = GetRoadOffsetAzimuth2(tempPntCurr,temp_azimuth,boubleRoadWidth);

			
		}catch(Exception ex){
			ex.printStackTrace();
		}
			
	}
	
	Point2d OffsetTargetLeft;
	Point2d OffsetTargetRight;
	
	
	public void SetMoveStationInfoFragment(boolean boolFragment){
		this.boolStationInfoFtagment = boolFragment;
	}
	
	public StakeOutProgressFragment getStakeOutFragment(){
		return mStakeOutFragment;
	}

	private GeoEventListener mCallBack;





	public class DistanceOfRoad{

		/**
		 * Both distances start at 200000, and a getter called before its setter returns that
		 * value.
		 */
		double _distanceOfStation = 200000;
		double _distanceOfRoad = 200000;

		public void SetDistanceOfStation(double _distance){
			this._distanceOfStation = _distance;
		}
		public void SetDistanceOfRoad(double _distance){
			this._distanceOfRoad = _distance;
		}
		public double GetDistanceOfStation(){
			return _distanceOfStation;
		}
		public double GetDistanceOfRoad(){
			return _distanceOfRoad;
		}

	}


	private class LayerShowDialog extends Dialog {
		private class LayerVisibleClass{

			private boolean isVisible = false;
			private String LayerName ="";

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

		ListView lv_layers;
		ArrayList<LayerVisibleClass> mLayerArrayList = new ArrayList<LayerVisibleClass>();
		private class LayerAdapter extends BaseAdapter
		{
			private class ViewHolder{

				CheckBox chk_visible;

				TextView txt_LayerName;

			}

			ArrayList<LayerVisibleClass> mItems;


			public  LayerAdapter(Context context, ArrayList<LayerVisibleClass> items) {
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
			public View getView(final int position, View convertView,
					ViewGroup parent) {

				if(convertView == null){

					convertView = LayoutInflater.from(mContext).inflate(R.layout.layer_popup_detail, parent, false);

					ViewHolder Holder = new ViewHolder();

					Holder.chk_visible = (CheckBox) convertView.findViewById(R.id.chk_visible);
					Holder.txt_LayerName = (TextView) convertView.findViewById(R.id.txt_LayerName);



					// A focusable check box inside a list row stops the ListView item click, so it
					// is made non-focusable to keep onItemClick working.
					Holder.chk_visible.setFocusable(false);
					Holder.chk_visible.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,
								boolean isChecked) {


							mItems.get(position).setIsVisible(isChecked);


							notifyDataSetChanged();

							String LayerName = mItems.get(position).getLayerName();
							// The layer is looked up by name, so the toggle reaches the right
							// layer whatever its position in the map.
							int idx = MainActivity.map.GetLayerIndex(LayerName);
							MainActivity.map.GetLayer(idx).SetVisible(isChecked);

						}
					});



					convertView.setTag(Holder);


				}

				ViewHolder Holder =(ViewHolder) convertView.getTag();

				Holder.chk_visible.setChecked(mItems.get(position).getIsVisible());
				Holder.txt_LayerName.setText(mItems.get(position).getLayerName());
				Holder.chk_visible.setChecked(((ListView)parent).isItemChecked(position));


				if(Holder.chk_visible.isChecked())
					mView.setBackgroundColor(Color.CYAN);
				else
					mView.setBackgroundColor(Color.TRANSPARENT);


				return convertView;

			}

		}

		Context mContext;
		LayerAdapter mlayerAdapter ;
		public LayerShowDialog(Context context) {
			super(context);


			mContext = context;

			requestWindowFeature(Window.FEATURE_NO_TITLE);
			setContentView(R.layout.layer_popup);

			// Layers are added from the last to the first, so with 3 layers list row 0 is map
			// layer 2.
			for(int i= MainActivity.map.GetLayerCount()-1 ; i > -1; i-- ){

				LayerVisibleClass temp = new LayerVisibleClass(true,  MainActivity.map.GetLayer(i).GetName());
				mLayerArrayList.add(temp);
			}

			setCanceledOnTouchOutside(true);


			InitView();
		}

		private void InitView() {

			lv_layers= (ListView) findViewById(R.id.lv_layers);

			mlayerAdapter = new LayerAdapter(mContext, mLayerArrayList);
			lv_layers.setAdapter(mlayerAdapter);
			lv_layers.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {

					// the list shows layers in reverse order
					setSelectedLayer(MainActivity.map.GetLayer(mLayerArrayList.size()-1-arg2));
					dismiss();
				}
			});
		}


									}


	private double RoadOffset;

	private class SearchNearestPoint extends AsyncTask<String, String, String>
	{

		ProgressDialog pDlg = null;
		ArrayList<BasicVO> tempArr = null;
		double conv_lat = 0;
		double conv_lon = 0;
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDlg = ProgressDialog.show(getActivity(), "", getString(R.string.SEARCH_NEAREST_POINT));
			tempArr = new ArrayList<BasicVO>();
			// Copied on the UI thread before doInBackground starts, so the search uses one fixed
			// position even if the fields change meanwhile.
			conv_lat = convertedLat;
			conv_lon = convertedLon;
		}

		@Override
		protected String doInBackground(String... params) {

			ArrayList<BasicVO> list_defultPointArrayList = new ArrayList<BasicVO>();

			// The add station joins the search only when its DATA_1 is non-empty and the road type
			// is off.
			if(!BasicVO_AddStationInfo.getDATA_1().equals("")&&!RoadStakeOutType){
				// ArrayList.clone is a shallow copy, so the add-station entry joins only the copy,
				// but the BasicVO objects are shared and the setDATA_7/setDATA_8 calls below
				// change the module's own entries.
				list_defultPointArrayList  = (ArrayList<BasicVO>)mStakeOutModule.getPointArrayList().clone();
				list_defultPointArrayList.add(BasicVO_AddStationInfo);
			}
			else
				list_defultPointArrayList = (ArrayList<BasicVO>)mStakeOutModule.getPointArrayList().clone();

			for(BasicVO temp : list_defultPointArrayList){
				// DATA_7 is overwritten with the plain distance from the current position, pairing
				// DATA_3 with lat and DATA_2 with lon; for DATA_2=3, DATA_3=4 and a position of
				// (0,0) it is 5. When BasicVO_AddStationInfo is in the list, its DATA_7 is
				// replaced too, and GetAddStationRoadWidth reads that field as the road width.
				temp.setDATA_7(String.valueOf(Math.sqrt(((Double.parseDouble(temp.getDATA_3()) - conv_lat)*(Double.parseDouble(temp.getDATA_3()) - conv_lat)) 
						+ ((Double.parseDouble(temp.getDATA_2()) - conv_lon)*(Double.parseDouble(temp.getDATA_2()) - conv_lon)))));
				// DATA_8 is the index in the module list, not in the copy; the add-station entry
				// is not in the module list, so it gets -1 unless an equal entry is there.
				temp.setDATA_8(String.valueOf(mStakeOutModule.getPointArrayList().indexOf(temp)));
				tempArr.add(temp);
			}

			// Sorted nearest first, so tempArr.get(0) in onPostExecute is the nearest point; an
			// empty point list makes that get throw. Collections.sort is stable, so on equal
			// distances the appended add-station entry comes after module points.
			Collections.sort(tempArr, new CompareByDistance());

			return "ok";
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);


			int index = 0;
			Point2d startPnt;
			Point2d endPnt;

			boolean boolCheckAddStation = false;
			
			// The nearest entry is matched to the add station by its DATA_1 value alone.
			if(tempArr.get(0).getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1())){
				boolCheckAddStation = true;
				if(RoadStakeOutType)
				{
					index = Integer.parseInt(tempArr.get(0).getDATA_8());
					mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
				}
				else{
					// The add-station entry has no usable DATA_8, so its stake-out index comes
					// from DATA_5.
					index = Integer.parseInt(tempArr.get(0).getDATA_5());
					mStakeOutModule.setPosition(index);
				}
			}
			else{

				index = Integer.parseInt(tempArr.get(0).getDATA_8());
				mStakeOutModule.setPosition(Integer.parseInt(tempArr.get(0).getDATA_8()));
			}
			Point nearest= new Point();


			// At the last point the end point is taken behind the start instead of ahead, which
			// needs at least two points in the list.
			if(index == mStakeOutModule.getPointArrayList().size() - 1){

				startX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
				startY =Double.parseDouble( mStakeOutModule.getPointArrayList().get(index).getDATA_2());
				startZ =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_4());
				startAzimuth =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());

				endX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-1).getDATA_3());
				endY =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-1).getDATA_2());

				// step back until a point differs from the start point
				if(startX == endX && startY == endY){
					int count = 2;
					// If every earlier point has the same X and Y as the start, index-count drops
					// below zero and get throws.
					while(startX == endX && startY == endY){

						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-count).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index-count).getDATA_2());
						count++;	
					}
				}


			}
			else{

				// Without the road type, the start point and azimuth come from the add station
				// itself, and the callback is told an add station is in use.
				if(boolCheckAddStation){
					
					if(!RoadStakeOutType)
					{
					startX =Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
					startY =Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
					startZ =Double.parseDouble(BasicVO_AddStationInfo.getDATA_4());
					startAzimuth =Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
					boolSetAddStation = true;
					mCallBack.SetCheckAddStation(true);
					}
					else{
						
						
						
						startX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
						startY =Double.parseDouble( mStakeOutModule.getPointArrayList().get(index).getDATA_2());
						startZ =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_4());
						startAzimuth =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());
						
						
						
					}
				}
				else{
					startX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_3());
					startY =Double.parseDouble( mStakeOutModule.getPointArrayList().get(index).getDATA_2());
					startZ =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_4());
					startAzimuth =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index).getDATA_6());
					
					boolSetAddStation = false;
					mCallBack.SetCheckAddStation(false);
				}

				// This branch only runs when index is below the last position, so index+1 is
				// always in range.
				endX =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_3());
				endY =Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+1).getDATA_2());

				// step forward until a point differs from the start point
				if(startX == endX && startY == endY){
					int count = 2;
					// The forward search has the same limit: it throws if no later point differs
					// from the start.
					while(startX == endX && startY == endY){

						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+count).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(index+count).getDATA_2());
						count++;	
					}
				}
			}

			startPnt = new Point2d();

			startPnt.setX(startX);
			startPnt.setY(startY);
			startPnt.setZ(startZ);


			endPnt = new Point2d();

			endPnt.setX(endX);
			endPnt.setY(endY);


			mTargetPoint.SetX(nearest.GetX());
			mTargetPoint.SetY(nearest.GetY());
			mTargetPoint.SetZ(nearest.GetZ());

			Point2d target = GetRoadOffsetAzimuth(startPnt,startAzimuth,RoadOffset);

			mTargetPoint.SetX(target.getX());
			mTargetPoint.SetY(target.getY());
			mTargetPoint.SetZ(target.getZ());

			if(boolCheckAddStation)
				mStakeOutFragment.SetTargetPoint(mTargetPoint,BasicVO_AddStationInfo.getDATA_1());
			else
				mStakeOutFragment.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1());

			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
			((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
			((TextView)ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
			((TextView)ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
			((TextView)ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m");

			
			CountStakeOut = 0;
			CheckRL = 0;
			FinishStake = false;
			
			
			// The counters are reset above, and CountStakeOut then starts from the selected
			// position.
			CountStakeOut  = mStakeOutModule.getPosition();
			checkcountAF = 0;
			checkcountBE = 0;
			if(RoadStakeOutType)
			{	
				// In the road type an even position sets CheckHC and an odd one clears it, before
				// SetRightLeftStakeOutOffsetRoadAfter runs.
				if(mStakeOutModule.getPosition() % 2==0)
					CheckHC = true ;
				else
					CheckHC = false;
			
				SetRightLeftStakeOutOffsetRoadAfter();
			}
			
			pDlg.dismiss();
			pDlg = null;
		}


		/**
		 * Compares the parsed DATA_7 distances in ascending order; equal values return 0.
		 */
		private class CompareByDistance implements Comparator<BasicVO> {
			@Override
			public int compare(BasicVO lhs, BasicVO rhs) {
				return (Double.parseDouble(lhs.getDATA_7())< Double.parseDouble(rhs.getDATA_7()) ? -1 : (Double.parseDouble(lhs.getDATA_7()) > Double.parseDouble(rhs.getDATA_7()) ? 1 : 0));
			}
		}

	}
	public int CountStakeOut = 0 ;
	public int CheckRL = 0;
	public boolean FinishStake = false;
	
	public int checkcountAF  = 0;
	public int checkcountBE  = 0;

}
