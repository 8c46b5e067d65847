package kr.co.belteza.SmartTopo.MapControl;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.SaveDataArray;
import kr.co.belteza.SmartTopo.Modules.CreateGon;
import kr.co.belteza.SmartTopo.Modules.CreateLine;
import kr.co.belteza.SmartTopo.Modules.PointDelete;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.system.FeatureLayer;
import mapwork.swift.system.Layer;
import mapwork.swift.tools.BaseTool;

public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener {
	View mView = null;
	
	StakeOutProgressFragment mStakeOutFragment;
	
	private static boolean isStakeOutStart = false;
	
	private ImageButton imgbtn_ConnectLine;
	private ImageButton imgbtn_Connectpolygon;
	private ImageButton imgbtn_Deletepoint;
	private ImageButton imgbtn_NewConnect;
	private MapControl m_MapControl;
	
	private RelativeLayout ll_Survey_is_Ready;
	public RelativeLayout ll_isSurveying;
	private StakeOutModule mStakeOutModule;
	SurveyModule mSurveyClass;
	public  boolean isSurveyStart = false;
	public  boolean isSurveyEND = false;

	private Point mTargetPoint = new Point();	
	
	/**
	 * These mode flags are static, so they are shared by every instance and outlive the fragment's
	 * views. The buttons keep one mode at a time: entering a mode disables the buttons of the
	 * other two.
	 */
	public static boolean CheckLineStart = false;
	public static boolean CheckGonStart = false;
	public static boolean CheckDelete = false;
	public SaveDataArray SD; 
	public ArrayList<SaveDataArray> SDArray; 
	public CreateLine CL;
	public CreateGon CG1;
	
	ImageView img_StakeOutdirectionArrow;
	RelativeLayout ll_Arrow;
	
	
	boolean boolCodeSurveyDisplay = false;
	public ArrayList<Point> stakelinelist = new ArrayList<Point>(); 
    private double dist = 0.0;
    int Linecount = 0;
    
    public void ReceiveDistanceAndAzimuth(double Distance, double Azimuth){
    	
    	float mCurrentAzimuth = 0;
    	dist =Distance;
    	// The arrow shows only while Distance is above 3. At exactly 3 or less it is hidden and
    	// only the distance is logged.
    	if(Distance>3){
    		if(ll_Arrow.getVisibility()==View.GONE){
    			ll_Arrow.setVisibility(View.VISIBLE);
    		}
    		
    		mCurrentAzimuth = (float) Azimuth;
    		
    		// Start and end angles are both the azimuth, so the arrow snaps straight to the
    		// heading instead of sweeping. It pivots on its own centre, and setFillAfter keeps it
    		// at that angle once the 210 ms run ends.
    		RotateAnimation ra = new RotateAnimation(mCurrentAzimuth, mCurrentAzimuth, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,  0.5f);
            ra.setDuration(210);
            ra.setFillAfter(true);

            img_StakeOutdirectionArrow.startAnimation(ra);
    	}else{
    		Log.i("AZIMUTH",String.valueOf(Distance));
    		if(ll_Arrow.getVisibility()==View.VISIBLE){
    			ll_Arrow.setVisibility(View.GONE);
    		}
    	}
   	
    	// The sound plays on every update, whether or not the arrow is shown.
    	start_LG_SoundPlay();
    }
    
	/**
	 * Wraps the stake-out position at either end of the list: from 0 it jumps to the last index,
	 * and from the last index it jumps to 0. Any other position is left alone. With one entry, 0
	 * is also the last index, so the first branch runs and sets 0 again. With an empty list, the
	 * first branch sets the position to -1.
	 */
	public void outlange(){
		if(mStakeOutModule.getPosition() == 0){
			mStakeOutModule.setPosition( mStakeOutModule.getPointArrayList().size()-1);
			
			Point point2 = new Point();
			if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			{	
				// DATA_3 becomes X, DATA_2 becomes Y and DATA_4 becomes Z. Double.parseDouble
				// throws NumberFormatException on non-numeric text and NullPointerException on
				// null.
				point2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				point2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(point2);
			}else
			{
				point2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				point2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(point2);
			}

			mTargetPoint = point2;
			stakelinelist.add(point2);
			mStakeOutFragment.SetTargetPoint(point2, mStakeOutModule.getSelectedVO().getDATA_1());
			// Name is DATA_1, "_", the localized StakeOut string, then "1". For example, DATA_1
			// "P7" gives "P7_" + that string + "1". The loop keeps calling getNextPointName until
			// the name is unused, so it ends only when that call eventually yields a free name.
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+ getString(R.string.StakeOut) +String.valueOf(1);
		
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
			{
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
			
		}else if(mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size()-1){
			mStakeOutModule.setPosition(0);
			
			Point point2 = new Point();
			
			if(Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
			{	
				point2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				point2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(point2);
			}else
			{
				point2.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
				point2.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
				point2.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				stakelinelist.add(point2);
			}

			stakelinelist.add(point2);
			mTargetPoint = point2;
			mStakeOutFragment.SetTargetPoint(point2, mStakeOutModule.getSelectedVO().getDATA_1());
			
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1()+"_"+ getString(R.string.StakeOut) +String.valueOf(1);
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
			{
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
		}
	}
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Always returns false, so the touch is never consumed and the view's own click and
		// long-click handling still run.
		Context mTo  = this.getActivity();
		int action = event.getAction();
		BaseTool iBaseTool = null;
		switch (v.getId())
		{
						
			case R.id.imgbtn_ConnectLine:
				// This check comes before the action test, so without CHECK_ENGINE every touch
				// event (down, move and up) shows the toast.
				if(!Constants.CHECK_ENGINE)
				{
					Toast.makeText(getActivity() , R.string.msg_login_need , Toast.LENGTH_SHORT).show();
				}else{
					if(action == MotionEvent.ACTION_DOWN)
					{

						// Toggle. The first press starts a line tool with a fresh SD, a fresh
						// SDArray and Linecount 0. The second press syncs the line and goes back
						// to a plain BaseTool.
						if(CheckLineStart == false)
						{			
							SD = new SaveDataArray();
							SDArray = new ArrayList<SaveDataArray>();
							Linecount = 0;
							CL = new CreateLine(mTo, null,m_MapControl ,SD , SDArray , Linecount);	
							m_MapControl.SetCurTool(CL); // 등록 타입 선택
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line_pushed));
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_inactivated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_inactivated));
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_activated));
							imgbtn_Connectpolygon.setEnabled(false); 
							imgbtn_Deletepoint.setEnabled(false);
							imgbtn_NewConnect.setEnabled(true);
							CheckLineStart = true;
						}			
						else
						{			
							if(SDArray.size()>1)// 리스트가 1보다 크면 
							{
								CL.StartLineSync();
							}
							else
							{	
								CL.StartLineSync();
							}								
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));// 다른버튼 누르기 가능으로 바꿈 					
							imgbtn_NewConnect.setEnabled(false);
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
							iBaseTool = new BaseTool();
							m_MapControl.SetCurTool(iBaseTool);
							imgbtn_Connectpolygon.setEnabled(true); 
							imgbtn_Deletepoint.setEnabled(true);
							CheckLineStart = false;
							m_MapControl.RefreshMapWhenFree();
						}			
					}	
				}
			
			break;
			
			case R.id.imgbtn_ConnectPolygon:
				if(!Constants.CHECK_ENGINE)
				{
					Toast.makeText(getActivity() , R.string.msg_login_need , Toast.LENGTH_SHORT).show();
				}else{
					if(action == MotionEvent.ACTION_DOWN)
					{
						if(CheckGonStart == false)
						{
							// This local CG1 hides the CG1 field, which is left unchanged here.
							CreateGon CG1 = new CreateGon(mTo, m_MapControl);//gon 타입
							m_MapControl.SetCurTool(CG1); // 등록 타입 선택
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line_inactivated));// 다른버튼 누르기 불가능으로 바꿈
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_pushed));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_inactivated));
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_activated));
							imgbtn_ConnectLine.setEnabled(false);
							imgbtn_Deletepoint.setEnabled(false);
							imgbtn_NewConnect.setEnabled(true);
							CheckGonStart = true;
						}
						else
						{		
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
							iBaseTool = new BaseTool();
							m_MapControl.SetCurTool(iBaseTool);
							imgbtn_ConnectLine.setEnabled(true); 
							imgbtn_Deletepoint.setEnabled(true);
							CheckGonStart = false;
							imgbtn_NewConnect.setEnabled(false);
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
							m_MapControl.RefreshMapWhenFree();
						}					
					}	
				}
			
			break;
			
			case R.id.imgbtn_DeletePoint:
				if(!Constants.CHECK_ENGINE)
				{
					Toast.makeText(getActivity() , R.string.msg_login_need , Toast.LENGTH_SHORT).show();
				}else{
					if(action == MotionEvent.ACTION_DOWN)
					{
						imgbtn_NewConnect.setEnabled(false);
						imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));

						if(CheckDelete == false)
						{					
							PointDelete CG1 = new PointDelete(mTo, m_MapControl);
							m_MapControl.SetCurTool(CG1); // 현재 등록 타입 선택
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line_inactivated));// 다른버튼 누르기 불가능으로 바꿈
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_inactivated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_pushed));
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
							imgbtn_ConnectLine.setEnabled(false);
							imgbtn_Connectpolygon.setEnabled(false);
							imgbtn_NewConnect.setEnabled(false);
							CheckDelete = true;			
						}
						else 
						{
							imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
							imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
							imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
							imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
							iBaseTool = new BaseTool();
							m_MapControl.SetCurTool(iBaseTool);
							imgbtn_ConnectLine.setEnabled(true); 
							imgbtn_Connectpolygon.setEnabled(true);
							imgbtn_NewConnect.setEnabled(false);
							CheckDelete = false;	
						}
					}
				}
	        	
			break; 
			// No CHECK_ENGINE test here. The button is only enabled while line or polygon mode is
			// on.
			case R.id.imgbtn_NewConnect:
				if(action == MotionEvent.ACTION_DOWN)
				{
					if(CheckLineStart == true)
					{
						if(CL.getSDArrayList()>0)
						{
							// If CL already holds entries, the count is raised so the next strokes
							// go to a separate line. Otherwise the current count is reused.
							CL.settingcount(Linecount+1);
							m_MapControl.SetCurTool(CL);//새로운라인만들기
							m_MapControl.RefreshMapWhenFree();
						}
						else
						{
							CL.settingcount(Linecount);
							m_MapControl.SetCurTool(CL);
							m_MapControl.RefreshMapWhenFree();
						}
					}else if(CheckGonStart == true)
					{
						CreateGon CG1 = new CreateGon(mTo, m_MapControl);//gon 타입
						m_MapControl.SetCurTool(CG1); // 등록 타입 선택
					}
					
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_pushed));
				}
				// The pushed image shows only between down and up. On release it goes back to the
				// activated image.
				if(action == MotionEvent.ACTION_UP)
				{
					imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_activated));
				}
				
			break;
			
			default:
			break;
		}
		return false;
	}
	
	
	public boolean isSurveyNow()
	{
			return isSurveyStart;
	}
	public void SetRefreshMap(){
		m_MapControl.RefreshMapWhenFree();
	}
	/**
	 * give up survey
	 */
	public void GiveUpPoint()
	{
		isSurveyStart = false;
		isSurveyEND = false;
		if(isStakeOutStart)
		{
			ll_isSurveying.setVisibility(View.GONE);
			((RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu)).setVisibility(View.VISIBLE);
		}else
		{    
			ll_isSurveying.setVisibility(View.GONE);
			ll_Survey_is_Ready.setVisibility(View.VISIBLE);
		}
		
		if(isStakeOutStart && Constants.CurrentSettings.getSaveStyle() == 1) Constants.checkPNcount = false; 
		mSurveyClass.InitSurveyPointItems();
		
		// With measure style 2, the code survey menu is reopened unless it is already displayed.
		if(Constants.CurrentSettings.getMeasureStyle() == 2 && boolCodeSurveyDisplay == false)
		{
			showCodeSurveySlideMenu();
		}
	}
	/**
	 * continue survey point saving
	 */
	public void ContinueSurvey()
	{
		isSurveyStart = true;
	}
	
	public void ForcePointSave(){
		mSurveyClass.SaveSurveyData();
	}
	
	/**
	 * Chooses which extent to zoom to. Feature layers whose name contains "delete" are ignored.
	 * Names containing "_point", "_polyline" or "_polygon" count as survey layers. Other feature
	 * layers, web maps and rasters count as background. Any other layer type counts as neither.
	 */
	public void checkMapFullExtend(){
		
		boolean Checkbg = false;
		boolean checkmg= false;
		boolean checkmgOnOff = false;
		boolean checkbgOnOff = false;
		for (int i = 0; i < m_MapControl.GetMap().GetLayerCount(); i++) { 
			
			if(m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature){
				
				if(!m_MapControl.GetMap().GetLayer(i).GetName().contains("delete"))
				{	

					// Names with "_point" or "_polyline" go to the else branch. "_polygon" is
					// checked inside, so a name matching none of the three falls to background.
					if(!(m_MapControl.GetMap().GetLayer(i).GetName().contains("_point")||m_MapControl.GetMap().GetLayer(i).GetName().contains("_polyline")))
					{
							if(m_MapControl.GetMap().GetLayer(i).GetName().contains("_polygon")){
								
								//측량 포인트 및 폴리라인 , 폴리곤 레이어 가 있는지 체크변수.
								checkmg = true;
								
								if( m_MapControl.GetMap().GetLayer(i).GetVisible()){
									checkmgOnOff = true;
								}
							}else
							{
								Checkbg = true;
								
								if(m_MapControl.GetMap().GetLayer(i).GetVisible()){
									checkbgOnOff = true;
								}
							}
					}else
					{
						
							//측량 포인트 및 폴리라인 , 폴리곤 레이어 가 있는지 체크변수.
							checkmg = true;
							
							if( m_MapControl.GetMap().GetLayer(i).GetVisible()){
								checkmgOnOff = true;
							}
						
					}
				}
				
			}else if(	m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTWebMap||//배경지도 
						m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster){
				
				Checkbg = true;
				
				if( m_MapControl.GetMap().GetLayer(i).GetVisible()){
					checkbgOnOff = true;
				}
			}
			
			if (m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTFeature
					&& m_MapControl.GetMap().GetLayer(i).GetType() == Layer.LayerType.LTRaster
					&& m_MapControl.GetMap().GetLayer(i).GetType() != Layer.LayerType.LTRaster) {

				FeatureLayer iFeatureLayer = (FeatureLayer) m_MapControl.GetMap().GetLayer(i);
					
			}
			
		}
		// With both kinds present, FullExtend is used when both are visible or the background is
		// hidden. FullExtendBgMap is used only when the background is visible and the survey
		// layers are not. Visibility is ignored when only one kind exists. With neither, nothing
		// happens.
		if(checkmg &&Checkbg){
			
			if(checkmgOnOff&&checkbgOnOff){				
				FullExtend();
			}else if(!checkbgOnOff){
				
				FullExtend();
			}else
			{
				FullExtendBgMap();				
			}
		}	
		else if(checkmg&&!Checkbg){
			
			FullExtend();
		}else if(Checkbg&&!checkmg){
			
			FullExtendBgMap();
		}
		//else 둘다 아무것도 없을때 

	}

}
