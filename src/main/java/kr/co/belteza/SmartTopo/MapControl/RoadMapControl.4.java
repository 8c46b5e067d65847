package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.BasicVO;
import kr.co.belteza.SmartTopo.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopo.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.Road.StationOffset.StationInfoFragment;
import kr.co.belteza.SmartTopo.SettingValue.Point2d;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.tools.ICommand;

/**
 * Map screen for road stake-out. It routes button clicks to zooming, layer and point dialogs,
 * stepping between stake-out points and starting or ending a survey.
 */
public class RoadMapControl extends Fragment implements View.OnClickListener , SurveyModule.onSurveyFinishedListener , View.OnTouchListener , View.OnLongClickListener{
	/**
	 * These statics are shared across instances. Opening the station list sets them so that screen
	 * knows the call came from here and which index was active.
	 */
	public static boolean CheckFromBtn_List = false ;
	public static int prevIndexForRoad = -1 ;
    public static boolean isStakeOutStart =  false ;
    Activity mActivity ;
    private RelativeLayout ll_nowPointInfo ;
    private ImageButton img_MyPosition ;
    private Button btn_MainLayerName ;
    public RelativeLayout ll_isSurveying ;
    private RelativeLayout ll_Survey_is_Finished ;
    private RelativeLayout ll_StakeOutMenu ;
    private MapControl m_MapControl ;
    StakeOutProgressFragment mStakeOutFragment ;
    SurveyModule mSurveyClass ;
    private StakeOutModule mStakeOutModule ;
    
    private double startX ;
    private double endX ;
    private double startY ;
    private double endY ;
    
    private double startZ ;
    private double startAzimuth = 0 ;
    
    /**
     * Its sign is flipped when the last point is reached with CheckOffsetChanged set.
     */
    private double RoadOffset ;
    
    private String RoadName ;
    private String StakeoutPntHeightForRoad ;
    private String mCodeName = "";
    private double mAntHeight = 0;
    private byte mSurveyType;
    public boolean isSurveyStart = false;
    public boolean isFinish = false;
    public boolean isSurveyEND = false;
    private boolean bMoveCenter = true;
    private boolean mPolylineMix = false;
    private byte mPolylineType = 0;
    private Point mTargetPoint = new Point();
    private boolean SearchedLocation = false;
    private boolean CheckOffsetChanged = false ;
    private double MINIMUM_SCALE = 0;
    public boolean RoadStakeOutType = false ;
    /**
     * The added station sits outside the point list. nAddStationIdex is the list index it is tied
     * to, -1 until set, and boolSetAddStation is true while it is the current target.
     */
    BasicVO BasicVO_AddStationInfo = new BasicVO();
    int nAddStationIdex = -1 ;
    boolean boolSetAddStation = false ;
    public int CountStakeOut = 0 ;
    
	private kr.co.belteza.SmartTopo.Modules.GeoEventListener mCallBack ;
	
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_MainLayerName :
			new LayerPopUpDialog(getActivity(), m_MapControl.GetMap(), "ROADMAPCONTROL").show();
			break ;
		case R.id.btn_antennaheight :
			new MapControlAntennaHeightDialog(mActivity).show() ;
			break ;
		case R.id.imgbtn_PointManager :
			PointManager mmm = new PointManager() ;
			MainActivity.ShowDialogPopup(mmm.newInstance(SearchedLocation , false), "POINTMANAGER");
			break ;
		case R.id.img_MyPosition :
			// Toggles following the GPS position, and bMoveCenter is kept equal to the new state.
			if(!Constants.GPS_MyLocation){
				Constants.GPS_MyLocation = true ;
				img_MyPosition.setImageResource(R.drawable.myposition_pressed) ;
				bMoveCenter = true ;
			}else{
				Constants.GPS_MyLocation = false ;
				img_MyPosition.setImageResource(R.drawable.myposition_nonpressed) ;
				bMoveCenter = false ;
			}
			break ;
		case R.id.img_FullExtend :
			Constants.checkRefresh = true;
			FullExtend() ;
			Log.i("scale", "버튼 클릭 " + String.valueOf(this.m_MapControl.GetScale())) ;
			break ;

		case R.id.img_ZoomIn :
			// Zoom in is bounded by MINIMUM_SCALE, while zoom out is given no bound.
			ICommand tool_zoomouts = new CommandZommIn(2,m_MapControl,MINIMUM_SCALE) ;
			tool_zoomouts.onCreate(m_MapControl);
			tool_zoomouts.excute();
			m_MapControl.RefreshMapWhenFree();
			break ;
		case R.id.img_ZoomOut :
			ICommand tool_zoomout = new CommandZommOut(2,m_MapControl) ;
			tool_zoomout.onCreate(m_MapControl);
			tool_zoomout.excute() ;
			m_MapControl.RefreshMapWhenFree() ;
			break ;
		case R.id.btn_layerList :
			// Reuses the layer-name button's handler so both buttons open the same dialog.
			btn_MainLayerName.performClick() ;
			break ;
		case R.id.btn_searchpoint :
			MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance( "ROADMAPCONTROL"), "SEARCHDIALOGPOPUP"); 
			
			break ;
		case R.id.imgbtn_Road_List :
            try{
                // The static flags are set before the bundle is built, so they stay set if a later
                // step throws. The exception is only printed.
                CheckFromBtn_List = true ;
            	
            	prevIndexForRoad = mStakeOutModule.getPosition() ;
                Bundle bundle = new Bundle();
                bundle.putString("CallType", "List");
                bundle.putBoolean("CheckFromMapControl", true) ;
                bundle.putString("SetRoadName", this.RoadName);
                bundle.putDouble("SetOffset", this.RoadOffset);
                bundle.putString("SetHeight", this.StakeoutPntHeightForRoad);
                bundle.putInt("Index", mStakeOutModule.getPosition());
                bundle.putSerializable("MODULE", mStakeOutModule);
                
                // Left/right selection is enabled only in RoadStakeOutType with a non-empty
                // added-station name.
                if(RoadStakeOutType && !BasicVO_AddStationInfo.getDATA_1().equals(""))
                	bundle.putBoolean("SetLeftRight", true);
                else
                	bundle.putBoolean("SetLeftRight", false);
                
                MainActivity.ReplaceFragment(StationInfoFragment.newInstance(bundle), true, StationInfoFragment.TAG, 0,0);
            }catch(Exception e){
                e.printStackTrace();
            } 
            break ;
		case R.id.imgbtn_PrevPoint :
			int prevIndex = mStakeOutModule.getPosition() ;
			int prevNowIndex = mStakeOutModule.getPosition() ;
            
			// In this mode stepping is handed to SetRightLeftStakeOutOffsetRoadBefore.
			// CountStakeOut of -1 only shows a toast and moves nothing.
			if(RoadStakeOutType){
				if(CountStakeOut == -1)
                    Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
				else
					SetRightLeftStakeOutOffsetRoadBefore();
				break ;
			}
			
			// On the last point a pending offset change flips the sign of RoadOffset once.
			// Clearing the flag keeps a second press from flipping it back.
			if(prevIndex == mStakeOutModule.getPointArrayList().size()-1){
        		if(this.CheckOffsetChanged){
        			this.RoadOffset *= (-1);
        			this.CheckOffsetChanged = false ;
        		}
        	}
            
            // When nAddStationIdex is 0, stepping back from index 0 is allowed. prevIndex is
            // raised to 1 so the decrement below lands on 0.
            if(prevIndex == 0 && nAddStationIdex != 0){
            	if(prevIndex == 0){
            		
            		Toast.makeText(getActivity(), R.string.MSG_FIRST_POINT, Toast.LENGTH_SHORT).show();

            		break ;
            	}
            }else if (prevIndex == 0){
            	prevIndex = 1 ;
            	boolSetAddStation = false ;
            }
            
            prevIndex --;
            
            // Set when the added station is on screen. Stepping back from it lands on the list
            // point at the current position, or one earlier when that point has the same DATA_1 as
            // the added station.
            if(boolSetAddStation){
            	prevNowIndex = prevIndex+1 ;
            	
            
            	if(this.mStakeOutModule.getPointArrayList().get(prevNowIndex).getDATA_1().equals(this.BasicVO_AddStationInfo.getDATA_1())){
            		
            		prevIndex = prevNowIndex -1;
            	}else{
            		
            		prevIndex = prevNowIndex;
            	}
            	
            	boolSetAddStation = false ;
            } if(prevNowIndex == nAddStationIdex+1){
            	// start from the added station instead of a list point
            	startX = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_3());
            	startY = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_2());
            	startZ = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_4());
            	startAzimuth = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_6());
            	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+1).getDATA_3());
            	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+1).getDATA_2());
            	
            	boolSetAddStation = true ;
            	this.mCallBack.SetCheckAddStation(true);
            	
            }else{
            	
            	// Point fields are read as DATA_3 for X, DATA_2 for Y, DATA_4 for Z and DATA_6 for
            	// azimuth. Any field that is not numeric throws NumberFormatException.
            	startX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_3());
            	startY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_2());
            	startZ = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_4());
            	startAzimuth = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex).getDATA_6());
            	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+1).getDATA_3());
            	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+1).getDATA_2());
                mCallBack.SetCheckAddStation(false);
            }

            // skip following points that coincide with the start point
            if(startX == endX && startY == endY){
            	// Starts at 2 because prevIndex+1 was already compared. A later point must differ
            	// in X or Y, or the index runs past the list end.
            	int counterPoint = 2 ;
            	
            	while(startX == endX && startY == endY){
            		endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+counterPoint).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(prevIndex+counterPoint).getDATA_2());
                	counterPoint++ ;
            	}
            	
            }

            // The position is stored before the target is built, so getSelectedVO below refers to
            // this index.
            this.mStakeOutModule.setPosition(prevIndex) ;
            
            
            Point2d start = new Point2d();
    		start.setX(startX);
    		start.setY(startY);
    		start.setZ(startZ) ;

    		Point2d end = new Point2d();
    		end.setX(endX);
    		end.setY(endY);

    		double azimuth = startAzimuth;
    		double offset = RoadOffset;

    		Point2d return_point;

    		return_point = this.GetRoadOffsetAzimuth(start, azimuth, offset);

    		mTargetPoint.SetX(return_point.getX());
    		mTargetPoint.SetY(return_point.getY());

    		// A computed Z of exactly 0 counts as no height. The stored road height is then used
    		// if it is non-empty, and it must parse as a double.
    		if(return_point.getZ()==0){
    			if(this.StakeoutPntHeightForRoad == null || this.StakeoutPntHeightForRoad.isEmpty())
    				mTargetPoint.SetZ(return_point.getZ());
    			else {
    				double zz = Double.parseDouble(this.StakeoutPntHeightForRoad);
    				mTargetPoint.SetZ(zz);
				}
    		}
    		else{
    			mTargetPoint.SetZ(return_point.getZ());
    		}
    		// The target is labelled with the added station's name while it is shown, otherwise
    		// with the selected point's name.
    		if(this.boolSetAddStation)
    			this.mStakeOutFragment.SetTargetPoint(mTargetPoint, this.BasicVO_AddStationInfo.getDATA_1());
    		else
    			this.mStakeOutFragment.SetTargetPoint(mTargetPoint, this.mStakeOutModule.getSelectedVO().getDATA_1());
    		ExtendOutOf3M(mTargetPoint);
    		
			break ;
		case R.id.imgbtn_NextPoint :
			int nextIndex = mStakeOutModule.getPosition() ;
			if(RoadStakeOutType){
				// In this mode CountStakeOut equal to the list size stops the step with a toast.
				if(this.CountStakeOut == this.mStakeOutModule.getPointArrayList().size())
					Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                else
					SetRightLeftStakeOutOffsetRoadAfter();
				break ;
			}
			int nextNowIndex = mStakeOutModule.getPosition() ;

        	if(nextIndex == this.mStakeOutModule.getPointArrayList().size()-1){
        		if(this.CheckOffsetChanged){
        			RoadOffset *= (-1);
        			this.CheckOffsetChanged = false ;
        		}
        	}
                
            // Already on the last point: only the toast is shown, and position and target stay
            // unchanged.
            if(nextIndex == this.mStakeOutModule.getPointArrayList().size()-1){
                Toast.makeText(getActivity(), R.string.MSG_LAST_POINT, Toast.LENGTH_SHORT).show();
                break ;
            }else{
            	nextIndex++ ;
            }
            
            // Leaving the added station, or reaching a point that has its DATA_1, makes
            // nextNowIndex the new index. The added-station check below then compares that index
            // with nAddStationIdex.
            if(boolSetAddStation){
            	nextNowIndex = nextIndex ;
            	boolSetAddStation = false ;
            }
            else if(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_1().equals(this.BasicVO_AddStationInfo.getDATA_1())){
            	nextNowIndex = nextIndex ;
            	
            }
 
            // the last point takes its direction from the point before it
            if(nextIndex == this.mStakeOutModule.getPointArrayList().size()-1){
            	
            	
            	if(nextNowIndex == nAddStationIdex){
                	startX = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_3());
                	startY = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_2());
                	startZ = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_4());
                	startAzimuth = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_6());
                	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-1).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-1).getDATA_2());
                	
                	boolSetAddStation = true ;
                	this.mStakeOutModule.setPosition(nextNowIndex) ;
                	this.mCallBack.SetCheckAddStation(true);
                	
                }else{
                	startX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_3());
                	startY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_2());
                	startZ = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_4());
                	startAzimuth = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_6());
                	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-1).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-1).getDATA_2());
                    
                	this.mStakeOutModule.setPosition(nextIndex) ;
                	mCallBack.SetCheckAddStation(false);
                }
                if(startX == endX && startY == endY){
                	int counterPoint = 2 ;
                	
                	// This walks backwards, so an earlier point must differ in X or Y before the
                	// index drops below 0.
                	while(startX == endX && startY == endY){
                		endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-counterPoint).getDATA_3());
                    	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex-counterPoint).getDATA_2());
                    	counterPoint++ ;
                	}
                	
                	
                }
                
            	
            }else{
                if(nextNowIndex == nAddStationIdex){
                	startX = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_3());
                	startY = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_2());
                	startZ = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_4());
                	startAzimuth = Double.parseDouble(this.BasicVO_AddStationInfo.getDATA_6());
                	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_2());
                	
                	boolSetAddStation = true ;

                	this.mStakeOutModule.setPosition(nextNowIndex) ;
                	mCallBack.SetCheckAddStation(true);
                	
                }else{
                	startX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_3());
                	startY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_2());
                	startZ = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_4());
                	startAzimuth = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex).getDATA_6());
                	endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_3());
                	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+1).getDATA_2());
                	
                	
                	this.mStakeOutModule.setPosition(nextIndex) ;

                	mCallBack.SetCheckAddStation(false);
                }
                
                

                 if(startX == endX && startY == endY){
                	int counterPoint = 2 ;
                	
                	while(startX == endX && startY == endY){
                		endX = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+counterPoint).getDATA_3());
                    	endY = Double.parseDouble(this.mStakeOutModule.getPointArrayList().get(nextIndex+counterPoint).getDATA_2());
                    	counterPoint++ ;
                	}
                	
                	
                }

            }          
          
            
            
            
            
            Point2d start2 = new Point2d();
    		start2.setX(startX);
    		start2.setY(startY);
    		start2.setZ(startZ) ;

    		Point2d end2 = new Point2d();
    		end2.setX(endX);
    		end2.setY(endY);

    		double azimuth2 = startAzimuth;
    		double offset2 = RoadOffset;

    		Point2d return_point2;

    		return_point2 = this.GetRoadOffsetAzimuth(start2, azimuth2, offset2);

    		mTargetPoint.SetX(return_point2.getX());
    		mTargetPoint.SetY(return_point2.getY());

    		if(return_point2.getZ()==0){
    			if(this.StakeoutPntHeightForRoad == null || this.StakeoutPntHeightForRoad.isEmpty())
    				mTargetPoint.SetZ(return_point2.getZ());
    			else {
    				double zz = Double.parseDouble(this.StakeoutPntHeightForRoad);
    				mTargetPoint.SetZ(zz);
				}
    		}
    		else{
    			mTargetPoint.SetZ(return_point2.getZ());
    		}

    		if(this.boolSetAddStation)
    			this.mStakeOutFragment.SetTargetPoint(mTargetPoint, this.BasicVO_AddStationInfo.getDATA_1());
    		else
    			this.mStakeOutFragment.SetTargetPoint(mTargetPoint, this.mStakeOutModule.getSelectedVO().getDATA_1());
    		
    		ExtendOutOf3M(mTargetPoint);
            
            
			break ;
		case R.id.imgbtn_NearestPoint :
			
			new SearchNearestPoint().execute() ;
			break ;
		case R.id.imgbtn_StakeOutSurvey :
			
			try {
				switch(Constants.CurrentSettings.getMeasureStyle())
				{
				// Style 0 hands off to SurveyReadyFragment with the current code, antenna height
				// and survey mode. Style 1 starts collecting in place.
				case 0:
					Bundle args = new Bundle();
					args.putString("CODENAME", mCodeName);
					args.putDouble("ANT_HEIGHT", mAntHeight);
					args.putByte("SURVEY_MODE", mSurveyType);
					args.putByte("POLYLINETYPE", mPolylineType);
					args.putBoolean("MIXPOLYLINE", mPolylineMix);
					MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(args,"ROADMAPCONTROL") , true, "SURVEYREADY", 0, 0);
					break;
				case 1:
					mSurveyClass.InitSurveyPointItems();
					isSurveyStart = true;
					ll_StakeOutMenu.setVisibility(View.GONE) ;
					ll_isSurveying.setVisibility(View.VISIBLE);
					break;
				}
				// Set after the switch, so it is assigned for every measure style unless the
				// switch throws first.
				Constants.Target = mTargetPoint;
            } catch (Exception e) {
            	e.printStackTrace();
			}
			
			
			
			break ;
		case R.id.imgbtn_ForcedSave :
			isSurveyStart = false;
			// If points were collected, their averages go to PointGiveUpDialog. Otherwise there is
			// nothing to keep, so the cancel dialog is shown.
			if(mSurveyClass.getSurveyPointArrayListSize() != 0)
				new PointGiveUpDialog(getActivity(), R.style.cust_dialog,mSurveyClass.getAverageValues(1) ,mSurveyClass.getAverageValues(0), "ROADMAPCONTROL").Show();
			else
				new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL",false).Show();
			break ;
		case R.id.imgbtn_SurveyStop :
			isSurveyStart = false;
			new CancelSurveyDialog(getActivity(), "ROADMAPCONTROL",false).Show() ;
			break ;
		// Clears all survey flags, hides the survey panels, shows the stake-out menu again and
		// drops any collected points.
		case R.id.btn_NextPoint_Cancel :
			if(isStakeOutStart)
			mStakeOutFragment.VisibleCompass();
			
			this.isSurveyStart = false;
			this.isFinish = false;
			this.isSurveyEND = false;
			ll_nowPointInfo.setVisibility(View.GONE) ;
			ll_Survey_is_Finished.setVisibility(View.GONE) ;
			ll_isSurveying.setVisibility(View.GONE) ;
			ll_StakeOutMenu.setVisibility(View.VISIBLE) ;
			this.mSurveyClass.InitSurveyPointItems();
			break ;
		case R.id.btn_NextPoint_OK :
			// Only measure style 0 restarts collection here. Other styles leave the screen
			// unchanged.
			switch(Constants.CurrentSettings.getMeasureStyle())
			{
			case 0:
				if(isStakeOutStart)
				mStakeOutFragment.VisibleCompass();
				
				ll_nowPointInfo.setVisibility(View.GONE) ;
				ll_Survey_is_Finished.setVisibility(View.GONE) ;
				ll_isSurveying.setVisibility(View.VISIBLE) ;
				this.mSurveyClass.InitSurveyPointItems();
				this.isSurveyStart = true;
				this.isFinish = false;
				break;
			}
			
			break ;
		}
		
		
	}
}
