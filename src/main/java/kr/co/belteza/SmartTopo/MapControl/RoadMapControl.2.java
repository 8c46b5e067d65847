package kr.co.belteza.SmartTopo.MapControl;

import Managed.StationInfo;

import Unmanaged.CCoordinate;
import Unmanaged.CStationInfo;
import UserObject.Constants.StationType;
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

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;

/**
 * Road map fragment. In "stakeout" mode it loads the road's station file and sets the stakeout
 * target from the arguments; in any other mode it only shows the map.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	
	ImageView img_StakeOutdirectionArrow;
	private ViewGroup mViewgroup;
	View mView = null;
	private String Mode = "";
	ArrayList<BasicVO> mPointArrayList;
	StakeOutProgressFragment mStakeOutFragment;
	private GeoEventListener mCallBack;
	private StakeOutModule mStakeOutModule;	
	private String RoadName;
	private String StakeoutPntHeightForRoad;
	public String selectType;
	public boolean RoadStakeOutType = false;
	private boolean CheckOffsetChanged = false;
	public boolean CheckHC = false;
	
	private RelativeLayout ll_statusLayout;
	private RelativeLayout ll_tmLayout;
	private RelativeLayout ll_Arrow;

	public static boolean isStakeOutStart = false;

	private double RoadOffset;
	
	private double startX;
	private double startY;
	private double startAzimuth = 0;
	private double endX;
	private double endY;
	
	public ArrayList<StationInfo> StnInfo_List;
	Point Nowlocation;
	private Point mTargetPoint = new Point(); 
	private MapControl m_MapControl;
	
	
	BasicVO BasicVO_AddStationInfo = new BasicVO();
	int nAddStationIdex = -1;
	boolean boolSetAddStation = false;
	boolean boolStationInfoFtagment = false;
	
	public int CountStakeOut = 0;
	public int CheckRL = 0;
	public boolean CheckSizeEnd = false;
	public boolean FinishStake = false;
	public int checkcountAF = 0;
	public int checkcountBE = 0;
	
	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// 조사 모드 설정 _ Road
		Constants.SurveyType = "Road";
		
		StnInfo_List = new ArrayList<StationInfo>();
		Mode = getArguments().getString("TYPE");
    	 
        mView = inflater.inflate(R.layout.road_mapcontrol, container, false);
        mViewgroup = container;
        
        InitView();
        
        if(Mode.equalsIgnoreCase("stakeout")) 
        {
			
        	// A failure here is only printed. The rest of this block is skipped, and the code
        	// after it still runs with the fields' earlier values.
        	try {
	        	RoadOffset = Double.valueOf(getArguments().getString("Offset"));
	        	RoadName = getArguments().getString("RoadName");
				// The station file is read from <JOB_DIRECTORY>/<opened
				// job>/<RoadName>_StationInfo.txt.
				String tmpfilename=Constants.JOB_DIRECTORY+"/"+Constants.CurrentSettings.getOpenedJob() +"/"+RoadName+"_StationInfo.txt";
				StnInfo_List = Stninfolist(tmpfilename);
				mStakeOutModule = (StakeOutModule)getArguments().getSerializable("StakeOutModule");

				// A "Types" value containing "+-" selects the two-sided stakeout path further
				// down.
				if(getArguments().getString("Types").contains("+-"))
					{
					this.RoadStakeOutType = true;
					}
				else
					{
					this.RoadStakeOutType = false;					
					}

				String strTmpAddStationInfo = getArguments().getString("AddStationInfo");

				// An empty "AddStationInfo" means there is no added station, so the VO is reset to
				// a blank one.
				if(!strTmpAddStationInfo.equals(""))
				{
					SetAddStation(strTmpAddStationInfo);
					GetAddStationRoadWidth();
					boolSetAddStation = true;
				}
				else
				{
					BasicVO_AddStationInfo = new BasicVO();
				}
				
        	} catch(Exception ee)
        	{
        		ee.printStackTrace();
        	}
			
			selectType = getArguments().getString("selectTYPE");
			
			// DATA_5 of the added station holds its index in the point list. -1 means no added
			// station, so the index checks below cannot match a real position.
			if(!BasicVO_AddStationInfo.getDATA_5().equals("") && boolSetAddStation)
				nAddStationIdex = Integer.valueOf(BasicVO_AddStationInfo.getDATA_5());
			else
				nAddStationIdex = -1;
			
			
			// selectType is read outside the try, so the "selectTYPE" argument must be present in
			// stakeout mode.
			if(selectType.equalsIgnoreCase("stnNoffset")) 
	        {
				StakeoutPntHeightForRoad = getArguments().getString("StakeoutPntHeight");	
				
				mPointArrayList = mStakeOutModule.getPointArrayList();
				// This parse is outside the try, so a non-numeric height is thrown out of
				// onCreateView.
				mTargetPoint.SetZ(Double.parseDouble(StakeoutPntHeightForRoad));
				
				CountStakeOut = 0;
				this.CheckRL = 0;
				this.CheckSizeEnd=false;
				this.FinishStake=false;
				CountStakeOut = mStakeOutModule.getPosition();
				checkcountAF = 0;
				checkcountBE = 0;
				if(this.RoadStakeOutType==true)
					{
					// Even positions set CheckHC and odd positions clear it.
					if(mStakeOutModule.getPosition()%2==0)
						{this.CheckHC=true;}
					else{this.CheckHC=false;}
					
					SetRightLeftStakeOutOffsetRoadAfter_Creare();
					}
				else
					{
					// The last point has no successor, so the heading reference is taken from the
					// point before it. Every other position uses the point after it.
					if(mStakeOutModule.getPosition()==mStakeOutModule.getPointArrayList().size()-1)
						{
									// The added station replaces the selected point only when its
									// station text contains "+" and its index equals the current
									// position.
									if(!BasicVO_AddStationInfo.getDATA_1().equals("") 
																&& BasicVO_AddStationInfo.getDATA_1().contains("+") 
																	&& mStakeOutModule.getPosition() == nAddStationIdex && !boolStationInfoFtagment)
									{										
									// X is read from DATA_3 and Y from DATA_2, the same way for
									// every point in this method.
									startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
									startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
									startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
									
									endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex-1).getDATA_3());
									endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex-1).getDATA_2());									
									}	
								else
									{
									startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
									startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
									startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
									
									endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-1).getDATA_3());
									endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-1).getDATA_2());
									}	
						// If the neighbour has the same coordinates as the start, keep stepping
						// back until one differs. count starts at 2 because position-1 was already
						// used. Example: at position 5, if point 4 equals point 5, point 3 is read
						// next, then point 2. An earlier point with different coordinates must
						// exist.
						if((startX==endX)&&(startY==endY))
							{
							int count=2;
							while((startX==endX)&&(startY==endY))
								{
								endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-count).getDATA_3());
								endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()-count).getDATA_2());						
								count++;					
								}
							}
						}
					else
						{
									if(!BasicVO_AddStationInfo.getDATA_1().equals("")
																	&& BasicVO_AddStationInfo.getDATA_1().contains("+") 
																		&& mStakeOutModule.getPosition() == nAddStationIdex && !boolStationInfoFtagment)
									{										
									startX = Double.parseDouble(BasicVO_AddStationInfo.getDATA_3());
									startY = Double.parseDouble(BasicVO_AddStationInfo.getDATA_2());
									startAzimuth = Double.parseDouble(BasicVO_AddStationInfo.getDATA_6());
									
									endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex+1).getDATA_3());
									endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(nAddStationIdex+1).getDATA_2());									
									}	
								else
									{
									startX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_3());
									startY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_2());
									startAzimuth = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()).getDATA_6());
									
									endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+1).getDATA_3());
									endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+1).getDATA_2());
									}	
								// This is the forward version of the loop above. Example: at
								// position 5, if point 6 coincides, point 7 is read next. A later
								// point with different coordinates must exist.
								if((startX==endX)&&(startY==endY))
									{
									int count=2;
									while((startX==endX)&&(startY==endY))
										{
										endX = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+count).getDATA_3());
										endY = Double.parseDouble(mStakeOutModule.getPointArrayList().get(mStakeOutModule.getPosition()+count).getDATA_2());		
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
						
						// The target is the start point moved by RoadOffset along startAzimuth.
						// The sign of the offset selects the side.
						Point2d target = GetRoadOffsetAzimuth(startPnt, startAzimuth, RoadOffset);
						mTargetPoint.SetX(target.getX());
						mTargetPoint.SetY(target.getY());
						
						if(CheckOffsetChanged)
							{
							CheckOffsetChanged = false;
							RoadOffset *= -1.0;
							}
						
						// This is the same test as above, so the label shows the added station's
						// text whenever that station supplied the target.
						if(!BasicVO_AddStationInfo.getDATA_1().equals("") 
																&& BasicVO_AddStationInfo.getDATA_1().contains("+") 
																	&& mStakeOutModule.getPosition() == nAddStationIdex && !boolStationInfoFtagment)
						{										
						mStakeOutFragment.SetTargetPoint(mTargetPoint, BasicVO_AddStationInfo.getDATA_1());
						((TextView) ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
						((TextView) ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + BasicVO_AddStationInfo.getDATA_1() + "m");									
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:"+ BasicVO_AddStationInfo.getDATA_1() + "m");									
						((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset)+ "m");		
						}
						else
							{				
							mStakeOutFragment.SetTargetPoint(mTargetPoint, mStakeOutModule.getSelectedVO().getDATA_1());
							((TextView)ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
							((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.road_station_title) + mStakeOutModule.getSelectedVO().getDATA_1() + "m");					
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMX)).setText(getString(R.string.road_destination_location_title));
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMY)).setText(" Stn:"+ mStakeOutModule.getSelectedVO().getDATA_1() + "m");									
							((TextView) ll_tmLayout.findViewById(R.id.txt_TMZ)).setText(FunctionClass.getdoublePoint_0_3f(RoadOffset)+ "m");	
							}								
					}
					// This flag is static, so it is shared by every instance of this fragment.
					isStakeOutStart = true;
					
					ll_Arrow = (RelativeLayout)mView.findViewById(R.id.ll_Arrow);
					img_StakeOutdirectionArrow = (ImageView)ll_Arrow.findViewById(R.id.img_StakeOutdirectionArrow);					
					
						}
			else
				{
				// Only "stnNoffset" stakeout allows list, previous, next and nearest navigation.
				// The other types disable those buttons and show placeholder status text.
				ImageButton ii = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List);
		      	ii.setEnabled(false);
		      	ii = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint);
		      	ii.setEnabled(false);
		      	ii = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint);
		      	ii.setEnabled(false);
		      	ii = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint);
		      	ii.setEnabled(false);
		      	
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP1)).setText(getString(R.string.NOW_STATION));
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP2)).setText(getString(R.string.txt_TMP2) + "m");
				((TextView)ll_statusLayout.findViewById(R.id.txt_TMP3)).setText("0.00m");	
				}
			ImageButton imgbtn_StakeOutSurvey = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_StakeOutSurvey);			
			imgbtn_StakeOutSurvey.setOnClickListener(this);
			
	      	ImageButton imgbtn_Road_List = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_Road_List);
			imgbtn_Road_List.setOnClickListener(this);
			ImageButton imgbtn_PrevPoint = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_PrevPoint);
			imgbtn_PrevPoint.setOnClickListener(this);
			ImageButton imgbtn_NextPoint = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NextPoint);
			imgbtn_NextPoint.setOnClickListener(this);
			ImageButton imgbtn_NearestPoint = (ImageButton)((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).findViewById(R.id.imgbtn_NearestPoint);
			imgbtn_NearestPoint.setOnClickListener(this);
			img_StakeOutdirectionArrow = (ImageView)mView.findViewById(R.id.img_StakeOutdirectionArrow);
			mStakeOutFragment.SetNowPoint(Nowlocation);			
        }
		else
		{
			// Preview mode hides the stakeout menu, footer and status bar, then draws the whole
			// map.
			selectType = "preview";
			((RelativeLayout)mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.GONE);
			((RelativeLayout)mView.findViewById(R.id.ll_mapFooter)).setVisibility(View.GONE);
			((LinearLayout)mView.findViewById(R.id.ll_statusLayoutM)).setVisibility(View.GONE);
			
			LoadMap();
		}
		
		// Both flags are cleared before the callback is told whether the selected station is the
		// added station. The match is an exact comparison of their DATA_1 texts.
		if(boolStationInfoFtagment)
		{
			boolSetAddStation = false;
			boolStationInfoFtagment = false;
			if(mStakeOutModule.getSelectedVO().getDATA_1().equals(BasicVO_AddStationInfo.getDATA_1()))
			{
				mCallBack.SetCheckAddStation(true);
				mCallBack.SetCheckAddStationMap(true);
			}
			else
			{
				mCallBack.SetCheckAddStation(false);
				mCallBack.SetCheckAddStationMap(false);
			}
		}
		
        return mView;
    }
	
	/**
	 * Fits the whole map extent, then asks the map to redraw when it is idle.
	 */
	public void LoadMap() {
		FullExtend();
		m_MapControl.RefreshMapWhenFree();
	}	
	
	/**
	 * Reads one station per line from a comma-separated file in EUC-KR. A missing file gives an
	 * empty list. IO errors are only printed. A bad number, or a line with fewer than 22 fields,
	 * throws an unchecked exception to the caller.
	 */
	public ArrayList<StationInfo> Stninfolist(String tmpfilename)
	{
		ArrayList<StationInfo> stninfolist=new ArrayList<StationInfo>();

		File file = new File(tmpfilename);

		try {				
			if(file.exists()) {			
				 BufferedReader bufferReader = new BufferedReader(
						 new InputStreamReader(
								 new FileInputStream(file), "euc-kr"));
				 String str_Line = "";
				 try {
					 while(true){
						str_Line = bufferReader.readLine();
						if(str_Line==null){
							break;
						}
						// The split is a plain comma split with no quoting, so field values must
						// not contain commas.
						String[] fields = str_Line.split(",");
						// Fields 1-3, 4-6 and 7-9 are each read as one coordinate triple, in that
						// order.
						CCoordinate position = new CCoordinate(Double.parseDouble(fields[1]),Double.parseDouble(fields[2]),Double.parseDouble(fields[3]));
						CCoordinate circlecenter = new CCoordinate(Double.parseDouble(fields[4]),Double.parseDouble(fields[5]),Double.parseDouble(fields[6]));
						CCoordinate nextposition = new CCoordinate(Double.parseDouble(fields[7]),Double.parseDouble(fields[8]),Double.parseDouble(fields[9]));
						StationType SType=null;
						// Field 21 names the station type, matched without regard to case. An
						// unrecognised name leaves SType null.
						if(fields[21].equalsIgnoreCase("Start")){
							SType=StationType.Start;
						}else if(fields[21].equalsIgnoreCase("Line")){
							SType=StationType.Line;
						}else if(fields[21].equalsIgnoreCase("Curve")){
							SType=StationType.Curve;
						}else if(fields[21].equalsIgnoreCase("In_Clo")){
							SType=StationType.In_Clo;
						}else if(fields[21].equalsIgnoreCase("Out_Clo")){
							SType=StationType.Out_Clo;
						}else if(fields[21].equalsIgnoreCase("BTC")){
							SType=StationType.BTC;
						}else if(fields[21].equalsIgnoreCase("BC")){
							SType=StationType.BC;
						}else if(fields[21].equalsIgnoreCase("EC")){
							SType=StationType.EC;
						}else if(fields[21].equalsIgnoreCase("ETC")){
							SType=StationType.ETC;					
						}else if(fields[21].equalsIgnoreCase("End")){
							SType=StationType.End;
						}

						// Fields 0 and 17 are passed right after the position, then the circle
						// centre and next position, then fields 10 through 16 in order.
						CStationInfo CS=new CStationInfo(position, 
								Double.parseDouble(fields[0]), Double.parseDouble(fields[17]), SType, 
								circlecenter,  nextposition,
								Double.parseDouble(fields[10]),Double.parseDouble(fields[11]), Double.parseDouble(fields[12]), Double.parseDouble(fields[13]),
								Double.parseDouble(fields[14]),  Double.parseDouble(fields[15]),Double.parseDouble(fields[16]));
						StationInfo station = new StationInfo(CS);
						stninfolist.add(station);
				 	} 
				 } catch (IOException e) {
					e.printStackTrace();
				 }
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return stninfolist;
	}
}
