package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import solleNor.OutDouble;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.geometry.Rectangle;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;

/**
 * Map fragment for stake-out: fits the view to layers and the current position, keeps the selected
 * target point and drives the distance beeps.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	
	private GeoEventListener mCallBack;	
	private Activity mActivity;
	StakeOutProgressFragment mStakeOutFragment;
	private MapControl m_MapControl;
	private TextView txt_scale;
	
	ArrayList<BasicVO> mPointArrayList;
	
	private Button  btn_MainLayerName;
	Point Nowlocation;
	
	TextView btn_antennaheight;
	private Point mTargetPoint = new Point();
	
	private boolean isStakeOut3Meters = false;
	///////////////////////////////////////////사운드 파트////////////////////
	boolean bool_dist_one=false;
	boolean bool_dist_two=false;
	boolean bool_dist_three=false;
	SoundPool soundP=null;
	int nIndexSound_one=-1;
	MediaPlayer mPlayer=null;
	//////////////////////////////////////////////////////////////////////
	private StakeOutModule mStakeOutModule;
	public static ArrayList<String> MapList;
	private double dist = 0.0d;	
	
	/**
	 * Fits the map to every feature layer whose name holds "_point", "_polyline" or "_polygon",
	 * skipping names with "delete", the first background map name in MapList and any "CAD" layer.
	 */
	public void FullExtendStart()
	{
		Rectangle env = null;
		Point Pi;
		Point Pis;
		Point center=new Point();

		int coun=0;


		List<Point> MaxIP = new ArrayList<Point>();
		List<Point> MinIP = new ArrayList<Point>();

		for (int a = 0; a < m_MapControl.GetMap().GetLayerCount(); a++) {
			if(m_MapControl.GetMap().GetLayer(a).GetType()==Layer.LayerType.LTFeature){

				// Layers whose name contains "delete" never count toward the extent.
				if (m_MapControl.GetMap().GetLayer(a).GetName().contains("delete")) {
				} else {
					boolean isbgmap=false;
					
					FeatureLayer getlayer = (FeatureLayer)m_MapControl.GetMap().GetLayer(a);
					
					// 첫 번째 배경지도 이름만 비교
					Iterator<String> iterator = MapList.iterator();
					// Only the first MapList entry is compared; an empty MapList leaves every
					// layer counted as a non-background layer.
					if(iterator.hasNext()){
						String BgMap = iterator.next();

						isbgmap = BgMap.startsWith(getlayer.GetName());

						if(getlayer.GetName().contains("CAD")){
							isbgmap=true;
						}
					}
					
					if(isbgmap==false) {
						if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_point") ||
								m_MapControl.GetMap().GetLayer(a).GetName().contains("_polyline")){
							String layername = getlayer.GetName();

							String[] str = layername.split("_");

							if (str.length > 1) {


								env = getlayer.GetEnvelope();
								// Envelopes that are inverted or all zero are left out, so an
								// empty layer does not pull the extent toward the origin.
								if (env.GetLeft() <= env.GetRight() && env.GetBottom() <= env.GetTop()) {
									if (env.GetLeft() != 0 || env.GetRight() != 0 || env.GetBottom() != 0 || env.GetTop() != 0) {

										Pi = new Point(env.GetRight(), env.GetTop());
										MaxIP.add(Pi);
										Pis = new Point(env.GetLeft(), env.GetBottom());
										MinIP.add(Pis);


									}
								}

							} else {


								env = getlayer.GetEnvelope();
								if (env.GetLeft() <= env.GetRight() && env.GetBottom() <= env.GetTop()) {
									if (env.GetLeft() != 0 || env.GetRight() != 0 || env.GetBottom() != 0 || env.GetTop() != 0) {

										Pi = new Point(env.GetRight(), env.GetTop());
										MaxIP.add(Pi);
										Pis = new Point(env.GetLeft(), env.GetBottom());
										MinIP.add(Pis);


									}
								}

							}

						} else if (m_MapControl.GetMap().GetLayer(a).GetName().contains("_polygon")) {

							String layername = getlayer.GetName();

							String[] str = layername.split("_");

							if (str.length > 1) {


								env = getlayer.GetEnvelope();
								if (env.GetLeft() <= env.GetRight() && env.GetBottom() <= env.GetTop()) {
									if (env.GetLeft() != 0 || env.GetRight() != 0 || env.GetBottom() != 0 || env.GetTop() != 0) {

										Pi = new Point(env.GetRight(), env.GetTop());
										MaxIP.add(Pi);
										Pis = new Point(env.GetLeft(), env.GetBottom());
										MinIP.add(Pis);


									}
								}

							} else {


								env = getlayer.GetEnvelope();
								if (env.GetLeft() <= env.GetRight() && env.GetBottom() <= env.GetTop()) {
									if (env.GetLeft() != 0 || env.GetRight() != 0 || env.GetBottom() != 0 || env.GetTop() != 0) {

										Pi = new Point(env.GetRight(), env.GetTop());
										MaxIP.add(Pi);
										Pis = new Point(env.GetLeft(), env.GetBottom());
										MinIP.add(Pis);


									}
								}

							}
						}
					}

				}

			}
		}

		// Past this check env is the last layer envelope read, so it is non-null and can be
		// reused.
		if(MaxIP.size()>0)
		{
			double f_left=0;
			double f_top=0;
			double f_right=0;
			double f_bottom=0;

			double MaxNowX=0;
			double MaxNowY=0;
			double MinNowX=0;
			double MinNowY=0;

			// Despite the names, f_left and f_top hold the largest X and Y, and f_right and
			// f_bottom the smallest.
			f_left=MaxIP.get(0).GetX();
			f_top=MaxIP.get(0).GetY();
			f_right=MinIP.get(0).GetX();
			f_bottom=MinIP.get(0).GetY();

			
			for(int aa=1;aa<MaxIP.size();aa++)
			{
				if(f_left<MaxIP.get(aa).GetX())
				{
					f_left=MaxIP.get(aa).GetX();
				}

				if(f_top<MaxIP.get(aa).GetY())
				{
					f_top=MaxIP.get(aa).GetY();
				}
			}

			for(int aa=1;aa<MinIP.size();aa++)
			{
				if(f_right>MinIP.get(aa).GetX())
				{
					f_right=MinIP.get(aa).GetX();
				}

				if(f_bottom>MinIP.get(aa).GetY())
				{
					f_bottom=MinIP.get(aa).GetY();
				}
			}
			
			
			// With a known position the box starts at that point and then grows to cover all
			// layers; e.g. layers spanning X 100..200 and a position at X 250 give X 100..250.
			if(Nowlocation==null)
			{
				MaxNowX=f_left;
				MaxNowY=f_top;
				MinNowX= f_right;
				MinNowY=f_bottom;
			}
			else
			{
				MaxNowX = Nowlocation.GetX();
				MaxNowY = Nowlocation.GetY();
				MinNowX= Nowlocation.GetX();
				MinNowY= Nowlocation.GetY();
			}		
			
			//현재 위치가 포함되도록 범위 확장
			if(f_left>=MaxNowX){
				MaxNowX=f_left;
			}

			if(f_top>=MaxNowY){
				MaxNowY=f_top;
			}

			if(f_right<MinNowX){
				MinNowX=f_right;
			}

			if(f_bottom<MinNowY){
				MinNowY=f_bottom;
			}
			

			// A box that has shrunk to one point has no area to fit, so the map is centred on it
			// at a fixed scale instead.
			if((MinNowX==MaxNowX )&& (MinNowY==MaxNowY)){
				center=new Point(MinNowX,MinNowY);
				m_MapControl.CenterAt(center);
				m_MapControl.SetScale(0.0384);
			}
			else{
				env.Set(MinNowX,MaxNowY,MaxNowX,MinNowY);

				m_MapControl.SetExtent(env);
				// After fitting, the scale is divided by 200.
				m_MapControl.SetScale(m_MapControl.GetScale() / 200);

			}

		}

		txt_scale.setText(FunctionClass.getScale(FunctionClass.getNowScale(m_MapControl, getActivity()), getActivity()));
		m_MapControl.RefreshMapWhenFree();

	}

	public void ReceiveLayerName(String LayerName){
		
		m_MapControl.RefreshMapWhenFree();
		
		// An empty name keeps the current label.
		if(!"".equals(LayerName))
			btn_MainLayerName.setText(LayerName);
		
	}
	
	///Stakeout
	public void ExtendsForStakeOut(Point StakeOutPoint) {				
		
		
		// Only left and right are set on this rectangle.
		Rectangle env = new Rectangle();
		double LEFT=0;
		double RIGHT=0;
		// Modes 12 and 13 hold latitude in Y and longitude in X. The point goes to TM, is shifted
		// 2.5 m east and west, and comes back, so the view is about 5 m wide.
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
			
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.SetCoordNumbers(3);
			}
			else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.SetCoordNumbers(9);
			}
			

			OutDouble TMX = new OutDouble(0);
			OutDouble TMY = new OutDouble(0);
			OutDouble TMZ = new OutDouble(0);
			OutDouble LAT_LEFT = new OutDouble(0);
			OutDouble LAT_RIGHT = new OutDouble(0);
			OutDouble LON = new OutDouble(0);
			OutDouble ALT = new OutDouble(0);
			
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.WGS84LLHToTM(StakeOutPoint.GetY()/*위도*/, StakeOutPoint.GetX()/*경도*/, StakeOutPoint.GetZ()/*높이*/, TMX, TMY, TMZ);
			}
			else if(Constants.COORDINATE_VALUE == 13){
				// In mode 13 Bessel coordinates are first moved to WGS84, then to TM; the edges go
				// back to Bessel below.
				MainActivity.GL.BesselLLHToWGS84LLH(StakeOutPoint.GetY()/*위도*/, StakeOutPoint.GetX()/*경도*/, StakeOutPoint.GetZ()/*높이*/, TMX, TMY, TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(), TMY.getValue(), TMZ.getValue(), TMX, TMY, TMZ);
				
				
			}
			
			
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()-2.5, TMY.getValue(), TMZ.getValue(), LAT_LEFT, LON, ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()+2.5, TMY.getValue(), TMZ.getValue(), LAT_RIGHT, LON, ALT);
			
			if(Constants.COORDINATE_VALUE==13)
			{
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(), LON.getValue(), ALT.getValue(), LAT_LEFT, LON, ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(), LON.getValue(), ALT.getValue(), LAT_RIGHT, LON, ALT);
			}
			
			
			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
			
		}
		else{
			// In other modes X is already metric, so the view is 4 units wide.
			LEFT = StakeOutPoint.GetX()-2;	RIGHT = StakeOutPoint.GetX()+2;
		}
		
		
		env.SetLeft(LEFT);
		env.SetRight(RIGHT);
		
		m_MapControl.SetExtent(env);
		

		m_MapControl.RefreshMapWhenFree();		
	}
	

	/**
	 * Same conversion as ExtendsForStakeOut with a caller-chosen half-width. Returns the width
	 * divided by 320; e.g. X = 1000 and value 1.6 give 996.8..1001.6, so 3.2 / 320 = 0.01.
	 */
	public double ExtendsPoint(Point BasicTargetPoint, final double value) {
		
		double LEFT = 0;
		double RIGHT = 0;
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
			
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.SetCoordNumbers(3);
			}
			else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.SetCoordNumbers(9);
			}
			

			OutDouble TMX = new OutDouble(0);
			OutDouble TMY = new OutDouble(0);
			OutDouble TMZ = new OutDouble(0);
			OutDouble LAT_LEFT = new OutDouble(0);
			OutDouble LAT_RIGHT = new OutDouble(0);
			OutDouble LON = new OutDouble(0);
			OutDouble ALT = new OutDouble(0);
			
			if(Constants.COORDINATE_VALUE == 12){
				MainActivity.GL.WGS84LLHToTM(BasicTargetPoint.GetY()/*위도*/, BasicTargetPoint.GetX()/*경도*/, BasicTargetPoint.GetZ()/*높이*/, TMX, TMY, TMZ);
			}
			else if(Constants.COORDINATE_VALUE == 13){
				MainActivity.GL.BesselLLHToWGS84LLH(BasicTargetPoint.GetY()/*위도*/, BasicTargetPoint.GetX()/*경도*/, BasicTargetPoint.GetZ()/*높이*/, TMX, TMY, TMZ);
				MainActivity.GL.WGS84LLHToTM(TMX.getValue(), TMY.getValue(), TMZ.getValue(), TMX, TMY, TMZ);
				
			}
			
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()-value, TMY.getValue(), TMZ.getValue(), LAT_LEFT, LON, ALT);
			MainActivity.GL.TMToWGS84LLH(TMX.getValue()+value, TMY.getValue(), TMZ.getValue(), LAT_RIGHT, LON, ALT);
			
			
			if(Constants.COORDINATE_VALUE==13)
			{
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_LEFT.getValue(), LON.getValue(), ALT.getValue(), LAT_LEFT, LON, ALT);
				MainActivity.GL.WGS84LLHToBesselLLH(LAT_RIGHT.getValue(), LON.getValue(), ALT.getValue(), LAT_RIGHT, LON, ALT);
			}
			LEFT = LAT_LEFT.getValue();
			RIGHT = LAT_RIGHT.getValue();
			
		}
		else{
			LEFT = BasicTargetPoint.GetX()-value;	RIGHT = BasicTargetPoint.GetX()+value;
		}
		
		return (RIGHT - LEFT) / 320;
	}	

	
	
	/**
	 * An empty list divides 0 by 0 and gives NaN for both coordinates.
	 */
	private Point getAverageSearchPoint(ArrayList<Point> mSearchPointArr){
		double resultx = 0.0d, resulty = 0.0d;
		for(int i=0; i<mSearchPointArr.size(); i++){
			resultx = resultx + mSearchPointArr.get(i).GetX();
			resulty = resulty + mSearchPointArr.get(i).GetY();
		}
		Point pt = new Point();
		pt.SetX(resultx/mSearchPointArr.size());
		pt.SetY(resulty/mSearchPointArr.size());
		return pt;
	}

	/**
	 * Appends bs to the stake-out list and makes it the selected target; Last_Point and the back
	 * stack get its index, size minus one.
	 */
	public void Sakeoutchange(BasicVO bs)
	{
		Point  point=new Point();
		if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13){
			// DATA_3 becomes X and DATA_2 becomes Y in every coordinate mode.
			point.SetX(Double.parseDouble(bs.getDATA_3()));
			point.SetY(Double.parseDouble(bs.getDATA_2()));
			point.SetZ(Double.parseDouble(bs.getDATA_4()));
		}
		else
		{
			point.SetX(Double.parseDouble(bs.getDATA_3()));
			point.SetY(Double.parseDouble(bs.getDATA_2()));
			point.SetZ(Double.parseDouble(bs.getDATA_4()));
		}
		mTargetPoint = point;
		
		mStakeOutModule.addPoint(bs);

        Constants.Last_Point=mStakeOutModule.getSize()-1;
		
		
		mStakeOutModule.setPosition(mStakeOutModule.getSize()-1);		

        mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
		mPointArrayList = mStakeOutModule.getPointArrayList();


       mCallBack.BackStackOutPosition(mStakeOutModule.getSize()-1);
    }
	
	
	public void StakeOutLineChange(int Select,BasicVO bs)
	{	
		Point  point=new Point();
		// Here modes 12 and 13 take X from DATA_2 and Y from DATA_3, the reverse of Sakeoutchange
		// and resetStakeOut.
		if(Constants.COORDINATE_VALUE != 12 && Constants.COORDINATE_VALUE != 13){
			point.SetX(Double.parseDouble(bs.getDATA_3()));
			point.SetY(Double.parseDouble(bs.getDATA_2()));
			point.SetZ(Double.parseDouble(bs.getDATA_4()));
		}
		else
		{
			point.SetX(Double.parseDouble(bs.getDATA_2()));
			point.SetY(Double.parseDouble(bs.getDATA_3()));
			point.SetZ(Double.parseDouble(bs.getDATA_4()));
		}
		mStakeOutModule.setPosition(Select);
        Constants.Last_Point=Select;
		mTargetPoint = point;
		mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
	}

	/**
	 * Returns an empty string before a stake-out module is set.
	 */
	public String getTargetPoint() { return mStakeOutModule != null ? mStakeOutModule.getSelectedVO().getDATA_1() : "";}
	
	public Point getSelectTargetPoint(){
		return mTargetPoint;
	}

	public void SetListReset()
	{
		try{		
			btn_MainLayerName.setText("");
		}
		catch(Exception e){
			
		}
	}
	
	/**
	 * Runs only while isStakeOutChangeJobInfo is set. Any failure, such as a missing argument or
	 * an unparsable coordinate, clears the flag.
	 */
	public void resetStakeOut() {
		try {
			if (Constants.isStakeOutChangeJobInfo == true) {
				mStakeOutModule = (StakeOutModule) getArguments().getSerializable("STAKEOUT_MODULE");
				mPointArrayList = mStakeOutModule.getPointArrayList();
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13) {
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				} else {
					mTargetPoint.Set(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()), Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				}
				mTargetPoint.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
				isStakeOut3Meters = false;
			}
		} catch(Exception e) {
			Constants.isStakeOutChangeJobInfo = false;
		}
	}
	
	
	public void setMapControlAntennaHeight(){
		String antennaHeight = "0.0";
		// A zero height is shown as "0.0".
		if(Constants.CurrentSettings.getAntennaHeight() != 0.0){
			antennaHeight = String.valueOf(Constants.CurrentSettings.getAntennaHeight());
		}
		btn_antennaheight.setText(antennaHeight);
	}
	
	public StakeOutProgressFragment getStakeOutFragment(){
		
		if(mStakeOutFragment != null){
			
			return mStakeOutFragment;
		}
		else{
			return null;
		}
		
	}
	
	/**
	 * Bands: 0.1 up to 3 plays beep_3s at rate 1.0, 0.05 up to 0.1 plays beep_2s at rate 2.0, and
	 * below 0.05 plays beep_short at rate 2.0. Above 3 stops the sound. A distance of exactly 3
	 * changes nothing, and a negative one falls in the lowest band.
	 */
	public void setSoundPlay(){
			
			
		if((dist < 3)&&(dist >=0.1)&&(bool_dist_one ==false))/////////3m
		{
			if(soundP!=null)
			{
				// The looping stream is stopped and the pool released, and a new pool is built, so
				// the old sample is gone before the new band's sample loads.
				soundP.stop(nIndexSound_one);
				soundP.release();
				soundP=new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			}
			
			bool_dist_one=true;
			
			bool_dist_two=false;
			bool_dist_three=false;
			
			nIndexSound_one=soundP.load(mActivity, R.raw.beep_3s, 1);
			// A loop count of -1 repeats until the stream is stopped.
			soundP.play(nIndexSound_one, 1, 1, 0, -1, (float) 1.0);
		}
		else if((dist < 0.1)&&(dist >=0.05)&&(bool_dist_two ==false))/////10cm~5cm 까지
		{
			if(soundP!=null)
			{
				soundP.stop(nIndexSound_one);
				soundP.release();
				soundP=new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			}
			
			bool_dist_one=false;
			
			bool_dist_two=true;
			bool_dist_three=false;
			
			nIndexSound_one=soundP.load(mActivity, R.raw.beep_2s, 1);
			soundP.play(nIndexSound_one, 1, 1, 0, -1, (float) 2.0);
		}
		else if((dist < 0.05)&&(bool_dist_three ==false))//////////5cm 안쪽
		{
			if(soundP!=null)
			{
				soundP.stop(nIndexSound_one);
				soundP.release();
				soundP=new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
			}
			
			bool_dist_one=false;
			bool_dist_two=false;
			
			bool_dist_three=true;
			
			nIndexSound_one=soundP.load(mActivity, R.raw.beep_short, 1);
			soundP.play(nIndexSound_one, 1, 1, 0, -1, (float) 2.0);
		}else if(dist > 3)
		{
			stopSoundPlay();
		}
			
	}
	
	
	
	/**
	 * Clearing all band flags lets the next setSoundPlay call start whichever band the distance
	 * falls in.
	 */
	public void stopSoundPlay()
	{
		bool_dist_one=false;
		bool_dist_two=false;
		bool_dist_three=false;
		if(soundP!=null)
		{
			soundP.stop(nIndexSound_one);
			soundP.release();
			soundP=new SoundPool(3, AudioManager.STREAM_MUSIC, 0);
		}
	}
	
	/**
	 * Same distance bands as setSoundPlay, but with MediaPlayer playing wav files from
	 * MEDIA_DIRECTORY. Each band change releases the old player and builds a new one.
	 */
	public void start_LG_SoundPlay()
	{
		try {
			if((dist < 3)&&(dist >=0.1)&&(bool_dist_one ==false))/////////3m
			{
				if(mPlayer!=null)
				{
					mPlayer.stop();
					mPlayer.release();
				}

				mPlayer=new MediaPlayer();

				bool_dist_one=true;

				bool_dist_two=false;
				bool_dist_three=false;

				mPlayer.setDataSource(Constants.MEDIA_DIRECTORY+"/beep_3s.wav");
				mPlayer.prepare();
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setLooping(true);
				mPlayer.start();
			}
			else if((dist < 0.1)&&(dist >=0.05)&&(bool_dist_two ==false))/////10cm~5cm 까지
			{
				if(mPlayer!=null)
				{
					mPlayer.stop();
					mPlayer.release();
				}

				mPlayer=new MediaPlayer();

				bool_dist_one=false;

				bool_dist_two=true;
				bool_dist_three=false;

				mPlayer.setDataSource(Constants.MEDIA_DIRECTORY+"/beep_2s.wav");
				mPlayer.prepare();
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setLooping(true);
				mPlayer.start();

			}
			else if((dist < 0.05)&&(bool_dist_three ==false))//////////5cm 안쪽
			{
				if(mPlayer!=null)
				{
					mPlayer.stop();
					mPlayer.release();
				}

				mPlayer=new MediaPlayer();

				bool_dist_one=false;
				bool_dist_two=false;

				bool_dist_three=true;

				mPlayer.setDataSource(Constants.MEDIA_DIRECTORY+"/beep_short.wav");
				mPlayer.prepare();
				mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mPlayer.setLooping(true);
				mPlayer.start();


			}else if(dist > 3)
			{
				stop_LG_SoundPlay();
			}
		}
		catch (Exception e)
		{
			// A missing or unreadable file is only logged; the band flag stays as already set.
			e.printStackTrace();
		}
	}
	
	
}
