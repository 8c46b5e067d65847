package kr.co.belteza.SmartTopo.MapControl;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.Resection.ResectionCalculator;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.SettingValue.Point3d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationControlTool;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationParser;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSurveyModule;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationTrackingDataReceiveListener;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;

public class TotalStationRoadMapControl extends Fragment implements View.OnClickListener,	SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener, TotalStationTrackingDataReceiveListener, TotalStationSurveyModule.OnSurveyFinishedListener {
	public static boolean isStakeOutStart = false;
	
	private TotalStationControlTool mTotalStationTool;
	private TotalStationSurveyModule mTotalSurveyModule;
	private Bundle mTrackingDataBundle;

	View mView = null;
    private ViewGroup mViewgroup;
    private MapControl m_MapControl;
    
	private StakeOutModule mStakeOutModule;
	private String Mode = "";
	
	private RelativeLayout ll_tmLayout;
	private RelativeLayout ll_statusLayout;
	private RelativeLayout ll_Arrow;
	StakeOutProgressFragment mStakeOutFragment;

	ImageView img_StakeOutdirectionArrow;
	
	Point mTotalStationPoint;
    
    private double RoadOffset;
    private String RoadName;
    private String StationName;

	private String StakeoutPntHeightForRoad;
	
	ArrayList<BasicVO> mPointArrayList;
	
	Point Nowlocation;
	
	private double startX;
	private double startY;
	private double endX;
	private double endY;
	private double startAzimuth = 0;
	private double convertedLat = 0;
	private double convertedLon = 0;
	private double convertedAlt = 0;
	
	/**
	 * Z is set from the argument height, and X and Y from the offset computation.
	 */
	private Point mTargetPoint = new Point();
	public String selectType;
	private DistanceOfRoad DistanceObject = new DistanceOfRoad();
	private boolean CheckOffsetChanged = false;
	

	/**
	 * This value goes to both the survey module and GetMeasurementPoint.
	 */
	private double adjustMentAngle = -1;
	
	ResectionCalculator rc = null;
	public int countStakeout = 0;
    
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// This call comes before the mView check, so it runs on every onCreateView, even when the
		// cached view is returned.
		setNowMachinePoint();
		
		// The view is inflated only once. Later calls return the cached view without re-reading
		// the arguments or re-registering listeners.
		if (mView == null) {
			Mode = getArguments().getString("TYPE");
			
			mView = inflater.inflate(R.layout.total_road_mapcontrol, container, false);
	        mViewgroup = container;
	       
	        rc = new ResectionCalculator();
	        // Lat takes the Y coordinate and Lon takes X.
	        convertedLat = mTotalStationPoint.GetY();
			convertedLon = mTotalStationPoint.GetX();
			convertedAlt = mTotalStationPoint.GetZ();
			
			mTotalSurveyModule = new TotalStationSurveyModule((MainActivity)this.getActivity(), "TOTALSTATIONROADMAPCONTROL", mTotalStationPoint, adjustMentAngle);
			
	        countStakeout = 0;
	        // InitView runs before the branch below, which reads ll_statusLayout, ll_tmLayout,
	        // mStakeOutFragment and m_MapControl.
	        InitView();
	        
	        if(Mode.equalsIgnoreCase("stakeout")){
	        	// Double.valueOf throws if "Offset" is missing or not numeric.
	        	RoadOffset = Double.valueOf(getArguments().getString("Offset"));
	        	RoadName = getArguments().getString("RoadName");
	        	
	        	mStakeOutModule = (StakeOutModule)getArguments().getSerializable("StakeOutModule");
	        	selectType = getArguments().getString("selectTYPE");
	        	
	        	if(selectType.equalsIgnoreCase("stnNoffset")){
	        		StakeoutPntHeightForRoad = getArguments().getString("StakeoutPntHeight");
	        		mPointArrayList =  mStakeOutModule.getPointArrayList();
	        		
	        		// The target height comes from the arguments. Only X and Y are derived from
	        		// the road geometry.
	        		mTargetPoint.SetZ(Double.parseDouble(StakeoutPntHeightForRoad));
	        		
	        		// The last point has no successor, so the previous point serves as the end of
	        		// the segment.
	        		if(mStakeOutModule.getPosition() == (mStakeOutModule.getPointArrayList().size()) - 1){
						startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
						startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
						startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
						
						endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_3());
						endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - 1).getDATA_2());
						
						// startX 값 과 endX 값 , endY 값이 같은 경우
						if(startX == endX && startY == endY){
							int count = 2;
							
							// Walks past consecutive points with the same X and Y so the end point
							// differs from the start. If no earlier point differs, the index drops
							// below zero and get throws.
							while(startX == endX && startY == endY){
								endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count).getDATA_3());
								endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() - count).getDATA_2());
								count++;
							}
						}
						
						// last point: the road runs backwards, so the offset side is mirrored
						RoadOffset = RoadOffset * -1;
						
						// Records that RoadOffset is mirrored and must be restored once the target
						// is computed.
						CheckOffsetChanged = true;
	        		}
	        		else{
	        			startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
	        			startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
	        			startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
	        			
	        			endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_3());
	        			endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition() + 1).getDATA_2());
	        			
	        			// startX 값 과 endX 값 , endY 값이 같은 경우
	        			if(startX == endX && startY == endY){
	        				int count = 2;
	        				
	        				// Walks forward past duplicate coordinates in the same way. If every
	        				// later point matches the start, the index runs past the list end and
	        				// get throws.
	        				while(startX == endX && startY == endY){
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
	        		
	        		// The target lies RoadOffset from the start point, measured relative to the
	        		// start azimuth.
	        		Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
	        		mTargetPoint.SetX(target.getX());
	        		mTargetPoint.SetY(target.getY());
	        		
	        		// Restores the sign flipped for the last point, so later reads of RoadOffset
	        		// see the value from the arguments.
	        		if(CheckOffsetChanged){
	        			CheckOffsetChanged = false;
	        			RoadOffset = RoadOffset * -1;
	        		}
	        		
	        		mStakeOutFragment.SetTargetPoint(mTargetPoint,mStakeOutModule.getSelectedVO().getDATA_1());
		        	// This static flag is shared by every instance. Only the stnNoffset stakeout
		        	// path sets it here.
		        	isStakeOutStart = true;
		        
		        	ll_Arrow = (RelativeLayout) mView.findViewById(R.id.ll_Arrow);
					img_StakeOutdirectionArrow = (ImageView) ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);
					
		        	((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
		        	((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
		        	
		        	((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
		        	((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:" + mStakeOutModule.getSelectedVO().getDATA_1() + "m");
		        	((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset) + "m");
	        	}
	        	else{
	    			((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List)).setEnabled(false);
	    			((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setEnabled(false);
	    			((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setEnabled(false);
	    			((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setEnabled(false);
	    			
	    			((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
		        	((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + "0+00m");
		        	((TextView) ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0.00m");
	        	}
	        	
	        	((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint)).setOnClickListener(this);
				((ImageButton) ((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint)).setOnClickListener(this);
	        	
				img_StakeOutdirectionArrow = (ImageView)mView.findViewById(R.id.img_StakeOutdirectionArrow);
				mStakeOutFragment.SetNowPoint(Nowlocation);
	        	
				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
	        	mTotalStationTool.setOnTotalStationTrackingDataListener(this);
	        	
	        	m_MapControl.CenterAt(mTotalStationPoint);
		        m_MapControl.RefreshMapWhenFree();
	        }
	        else
	        {
	        	// Preview mode hides the stakeout controls and never registers for tracking data.
	        	selectType = "preview";
	        	((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
	    		((RelativeLayout)mView.findViewById(R.id.ll_mapFooter)).setVisibility(View.GONE);
	    		((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.GONE);
	        }
		}
		
		return mView;
	}

	public void LoadMap()
    {
        FullExtend();
        m_MapControl.RefreshMapWhenFree();
    }
    
  	/**
  	 * Total Station Survey Module interface method
  	 * @param bundle - tracking data (SD, VA, HA)
  	 */
  	@Override
  	public void onTotalStationTrackingDataReceive(Bundle bundle){
  		// The bundle is stored even when it is null. Nothing else happens in that case.
  		mTrackingDataBundle = bundle;
  		
  		if(mTrackingDataBundle != null){
  	  		double SD = 0; 
  			double VA = 0; 
  			double HA = 0; 
  			int VA_DEGREE = 0;
  			int VA_MINUTE = 0;
  			int VA_SECOND = 0;
  			int HA_DEGREE = 0;
  			int HA_MINUTE = 0;
  			int HA_SECOND = 0;
  	  		
  			// For any other device value, SD, HA and VA stay 0, and a point is still computed and
  			// pushed to the fragment.
  			switch(Constants.TotalDeviceName){
  				case 1:
  					SD = bundle.getDouble("SD");
  					VA_DEGREE = TotalStationParser.getDegree(bundle.getInt("VA"));
  					VA_MINUTE = TotalStationParser.getMinute(bundle.getInt("VA"));
  					VA_SECOND = TotalStationParser.getSecond(bundle.getInt("VA"));
  					// VA_SECOND / 10 is integer division, so the remainder is dropped. For
  					// example, 305 becomes 30 before the DMS conversion.
  					VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND/ 10));
  					
  					HA_DEGREE = TotalStationParser.getDegree(bundle.getInt("HA"));
  					HA_MINUTE = TotalStationParser.getMinute(bundle.getInt("HA"));
  					HA_SECOND = TotalStationParser.getSecond(bundle.getInt("HA"));
  					HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND/ 10));
  					break;
  				case 2:
  					SD = bundle.getDouble("SD");
  					
  					// angles arrive as DDDMMSS digits, zero-padded to eight
  					String VAngleValue = String.format("%08d", bundle.getInt("VA"));
  					// Degrees are every digit except the last four. For example, 1234530 pads to
  					// "01234530", which gives 123°, minutes "45" and seconds "30".
  					VA_DEGREE = Integer.parseInt(VAngleValue.substring(0, VAngleValue.length() - 4));
  					VA_MINUTE = Integer.parseInt(VAngleValue.substring(VAngleValue.length() - 4, VAngleValue.length() - 2));
  					VA_SECOND = Integer.parseInt(VAngleValue.substring(VAngleValue.length() - 2, VAngleValue.length()));

  					String HAngleValue = String.format("%08d", bundle.getInt("HA"));
  					HA_DEGREE = Integer.parseInt(HAngleValue.substring(0, HAngleValue.length() - 4));
  					HA_MINUTE = Integer.parseInt(HAngleValue.substring(HAngleValue.length() - 4, HAngleValue.length() - 2));
  					HA_SECOND = Integer.parseInt(HAngleValue.substring(HAngleValue.length() - 2, HAngleValue.length())); 

  					// Unlike the other device cases, the seconds here are used whole, with no
  					// division by 10.
  					VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND));
  					HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND));
  					
  					break;
  				case 3:
  					SD = bundle.getDouble("SD");
  					VA_DEGREE = TotalStationParser.getDegree(bundle.getInt("VA"));
  					VA_MINUTE = TotalStationParser.getMinute(bundle.getInt("VA"));
  					VA_SECOND = TotalStationParser.getSecond(bundle.getInt("VA"));
  					VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND/ 10));
  					
  					HA_DEGREE = TotalStationParser.getDegree(bundle.getInt("HA"));
  					HA_MINUTE = TotalStationParser.getMinute(bundle.getInt("HA"));
  					HA_SECOND = TotalStationParser.getSecond(bundle.getInt("HA"));
  					HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND/ 10));
  					break;
  				case 5:
  					SD = bundle.getDouble("SD");
  					VA_DEGREE = TotalStationParser.getDegree(bundle.getInt("VA"));
  					VA_MINUTE = TotalStationParser.getMinute(bundle.getInt("VA"));
  					VA_SECOND = TotalStationParser.getSecond(bundle.getInt("VA"));
  					VA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(VA_DEGREE, VA_MINUTE, VA_SECOND/ 10));
  					
  					HA_DEGREE = TotalStationParser.getDegree(bundle.getInt("HA"));
  					HA_MINUTE = TotalStationParser.getMinute(bundle.getInt("HA"));
  					HA_SECOND = TotalStationParser.getSecond(bundle.getInt("HA"));
  					HA = ResectionCalculator.DegreeToRad(ResectionCalculator.DMSToDegree(HA_DEGREE, HA_MINUTE, HA_SECOND/ 10));
  					break;
  				default:
  					break;
  			}
  			
  			Point3d mMachinePoint3d = new Point3d();
  			mMachinePoint3d.setX(mTotalStationPoint.GetX());
  			mMachinePoint3d.setY(mTotalStationPoint.GetY());
  			mMachinePoint3d.setZ(mTotalStationPoint.GetZ());
  			
  			Point3d mMeasuredPoint = rc.GetMeasurementPoint(mMachinePoint3d, SD, HA, VA, adjustMentAngle);
  			
  			// The map point takes the computed y as X and x as Y, matching the swapped axes used
  			// for the target point.
  			Nowlocation.SetX(mMeasuredPoint.y);
  			Nowlocation.SetY(mMeasuredPoint.x);
  			Nowlocation.SetZ(mMeasuredPoint.z);
  			
  			mStakeOutFragment.SetNowPoint(Nowlocation);
  			// The station name is recomputed on every reading, from the current position.
  			StationName = GetStationName(Nowlocation, DistanceObject);
  			
  			// The map control may not exist yet when readings start arriving.
  			if(m_MapControl != null){
				m_MapControl.invalidate();
			}
  			
  			// this device needs the tracking command sent again after each reading
  			if(Constants.TotalDeviceName == 5){
  				MainActivity.mBlueToothModule.WriteTotalStationCommand(401);
  			}
  		}
  	}
  	
  	
  	/**
	 * pentax tracking data values set
	 * @param mMeasuredPoint
	 */
	public void TotalPentaxTracking(mapwork.swift.geometry.Point mMeasuredPoint) {
		if(mMeasuredPoint != null){
  			Nowlocation.SetX(mMeasuredPoint.GetY());
  			Nowlocation.SetY(mMeasuredPoint.GetX());
  			Nowlocation.SetZ(mMeasuredPoint.GetZ());
			
  			mStakeOutFragment.SetNowPoint(Nowlocation);
  			
  			if(m_MapControl != null){
  				m_MapControl.invalidate();
  			}
		}
	}
    
}
