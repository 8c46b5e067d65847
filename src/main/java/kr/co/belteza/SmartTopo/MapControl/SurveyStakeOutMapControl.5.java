package kr.co.belteza.SmartTopo.MapControl;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;
import kr.co.belteza.SmartTopo.Common.CancelSurveyDialog;
import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.FunctionClass;
import kr.co.belteza.SmartTopo.Common.LayerPopUpDialog;
import kr.co.belteza.SmartTopo.Common.LayerSettingCustomDialogFragment;
import kr.co.belteza.SmartTopo.Common.PointGiveUpDialog;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.Modules.SurveyModule;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutModule;
import kr.co.belteza.SmartTopo.Tools.CommandZommIn;
import kr.co.belteza.SmartTopo.Tools.CommandZommOut;

import mapwork.swift.controls.MapControl;
import mapwork.swift.geometry.Point;
import mapwork.swift.tools.BaseTool;
import mapwork.swift.tools.ICommand;

/**
 * Map fragment for survey and stake-out. One click handler drives the map tools, stepping through
 * stake-out points, starting a survey, and the panels shown after a point is measured.
 */
public class SurveyStakeOutMapControl extends Fragment implements View.OnClickListener, SurveyModule.onSurveyFinishedListener, View.OnTouchListener, View.OnLongClickListener{
	View mView = null;
	
	private GeoEventListener mCallBack;

	private RelativeLayout ll_nowPointInfo;
	 
	private ImageButton img_MyPosition;
	
	private RelativeLayout ll_Survey_is_Ready;
	
	private ImageButton imgbtn_Deletepoint, imgbtn_code_survey,
						imgbtn_Connectpolygon, imgbtn_ConnectLine, imgbtn_NewConnect;

	private byte mSurveyType;
	
	private Activity mActivity;
	private MapControl m_MapControl;
	
	private Button btn_MainLayerName;
	private String mPointName = "0", mCodeName = "";
	private double mAntHeight = 0;
	
	private RelativeLayout rl_linebefore;
	private CheckBox cb_befor_line, cb_befor_befor_line;
	private AutoCompleteTextView auto_edt_CodeName, auto_edt_memo;
	
	public boolean isSurveyStart = false;
	
	private RelativeLayout ll_Survey_is_Finished;
		
	public RelativeLayout ll_isSurveying;
	
	public boolean isFinish = false, isSurveyEND = false;
	
	private boolean bMoveCenter = false;
	
	/**
	 * These flags are static, so every instance shares them. Both survey start buttons clear all
	 * three before a new survey begins.
	 */
	public static boolean CheckLineStart = false;
	public static boolean CheckGonStart = false;
	public static boolean CheckDelete = false;
	
	/**
	 * Static and shared. It decides whether cancelling returns to the stake-out menu or to the
	 * survey-ready panel, and whether the compass is shown again.
	 */
	private static boolean isStakeOutStart = false;
	
	private StakeOutModule mStakeOutModule;
	StakeOutProgressFragment mStakeOutFragment;
	
	SurveyModule mSurveyClass;
	
	private Point mTargetPoint = new Point(); 
	
	/**
	 * Passed only to the zoom-in command. Zoom-out takes no such limit.
	 */
	private double MINIMUM_SCALE = 0;	
	
	public Point NextLinePoint;
	public boolean SurveyStopLine = false;
	private boolean mPolylineMix = false;
	private byte mPolylineType = 0;
	
	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_MainLayerName:
			deleteLayerSet();
			LayerPopUpDialog lpd = new LayerPopUpDialog(this.getActivity(), m_MapControl.GetMap(), "DEFAULTMAPCONTROL");
			lpd.show();
			break;
			
		case R.id.btn_antennaheight:
			MapControlAntennaHeightDialog mch = new MapControlAntennaHeightDialog(mActivity);
			mch.show();
			break;
			
		case R.id.imgbtn_PointManager:
			MainActivity.ShowDialogPopup(PointManager.newInstance(false, false), "POINTMANAGER");
			break;
			
		case R.id.img_MyPosition:
			// Toggles GPS follow. bMoveCenter and the button image always end in the same state as
			// Constants.GPS_MyLocation.
			if(!Constants.GPS_MyLocation)
			{
				Constants.GPS_MyLocation = true;
				img_MyPosition.setImageResource(R.drawable.myposition_pressed);
				bMoveCenter = true;
			}
			else
			{
				Constants.GPS_MyLocation = false;
				img_MyPosition.setImageResource(R.drawable.myposition_nonpressed);
				bMoveCenter = false;
			}
			
			break;
			
		case R.id.img_FullExtend:
			Constants.checkRefresh = true;
			checkMapFullExtend();
			break;
		
		case R.id.img_ZoomIn:
			// Each zoom step uses a factor of 2.0. The map is redrawn once it is free, not at
			// once.
			ICommand tool_zoomouts = new CommandZommIn(2.0, m_MapControl, MINIMUM_SCALE);
			tool_zoomouts.onCreate(m_MapControl);
			tool_zoomouts.excute();
			m_MapControl.RefreshMapWhenFree();
			break;
		
		case R.id.img_ZoomOut:
			ICommand tool_zoomout = new CommandZommOut(2.0, m_MapControl);
			tool_zoomout.onCreate(m_MapControl);
			tool_zoomout.excute();
			m_MapControl.RefreshMapWhenFree();
			break;
		
		case R.id.btn_layerList:
			FunctionClass.deleteLayerSet();
			// Goes through the layer-name button, so the layer list opens by the same path as a
			// direct click.
			btn_MainLayerName.performClick(); //layerlist
			break;
		
		case R.id.btn_searchpoint:
			MainActivity.ShowDialogPopup(SearchPointFragmentDialog.newInstance("DEFAULTMAPCONTROL"), "SEARCHDIALOGPOPUP");
			break;
			
		case R.id.imgbtn_PrevPoint:
			stopSoundPlay();
			stop_LG_SoundPlay();
			
			// At the first point the position is not stepped and does not wrap. outlange() is
			// called instead, which keeps the position at or above 0.
			if(mStakeOutModule.getPosition() == 0)
			{
				outlange();
			}
			else
			{
				// The position changes before getSelectedVO() is read below.
				mStakeOutModule.setPosition(mStakeOutModule.getPosition() - 1);
				Constants.Last_Point = mStakeOutModule.getPosition() -1;
				Point point = new Point();
				
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					// DATA_3 becomes X, DATA_2 becomes Y and DATA_4 becomes Z. Double.parseDouble
					// throws NumberFormatException on non-numeric text and NullPointerException on
					// null, so every coordinate field must hold a number.
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				else
				{
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				
				mTargetPoint = point;
				mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
				
				// The point name is DATA_1 + "_" + the StakeOut string + "1". The loop keeps
				// calling getNextPointName until isDuplicatedPoint reports the name as free, so it
				// ends only when a free name is produced.
				Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
				while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
				{
					Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
				}
			}			
			
			break;
		
		case R.id.imgbtn_NextPoint:
			stopSoundPlay();
			stop_LG_SoundPlay();
			
			// At the last index, outlange() is called instead of stepping past the end of the
			// list.
			if(mStakeOutModule.getPosition() == mStakeOutModule.getPointArrayList().size() - 1)
			{
				outlange();
			}
			else
			{
				mStakeOutModule.setPosition(mStakeOutModule.getPosition() + 1);
				Constants.Last_Point = mStakeOutModule.getPosition() +1;
				Point point = new Point();
				
				if (Constants.COORDINATE_VALUE == 12 || Constants.COORDINATE_VALUE == 13)
				{
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));				
				}
				else
				{
					point.SetX(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_3()));
					point.SetY(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_2()));
					point.SetZ(Double.parseDouble(mStakeOutModule.getSelectedVO().getDATA_4()));
				}
				
				mTargetPoint = point;
				mStakeOutFragment.SetTargetPoint(point, mStakeOutModule.getSelectedVO().getDATA_1());
				
				Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
				while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
				{
					Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
				}
			}
			
			break;
			
		case R.id.imgbtn_NearestPoint :
			new SearchNearestPoint().execute();
			break;
			
		case R.id.imgbtn_StakeOutSurvey:
			
			// Clears the three shared connect flags and sets the connect buttons to their starting
			// state. New-connect starts disabled, and polygon and delete start enabled.
			Constants.checkPNcount = false;
			
			Bundle b = new Bundle();
			
			CheckLineStart = false;
			CheckGonStart = false;
			CheckDelete = false;
			
			imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
			imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
			imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
			imgbtn_NewConnect.setEnabled(false);
			imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
			imgbtn_Connectpolygon.setEnabled(true);
			imgbtn_Deletepoint.setEnabled(true);
			
			Constants.StakeoutPName = mStakeOutModule.getSelectedVO().getDATA_1() + "_" + getString(R.string.StakeOut) + "1";
			while(FunctionClass.isDuplicatedPoint(Constants.StakeoutPName))
			{
				Constants.StakeoutPName = FunctionClass.getNextPointName(Constants.StakeoutPName);
			}
			
			b.putString("POINTNAME", Constants.StakeoutPName);
			b.putString("CODENAME", Constants.StakeoutCode);
			
			// Stake-out always starts in survey mode 1 with no mixed polyline. The antenna height
			// comes from the current settings, not from mAntHeight.
			b.putByte("SURVEY_MODE", (byte)1);
			b.putByte("POLYLINETYPE", mPolylineType);
			b.putBoolean("MIXPOLYLINE", false);
			b.putDouble("ANT_HEIGHT", Constants.CurrentSettings.getAntennaHeight());
			
			// CheckSurvey and Target are set before the callback below runs.
			Constants.CheckSurvey = true;
			
			Constants.Target = mTargetPoint;
			mCallBack.setReadyForSurveyData(b, "DEFAULTMAPCONTROL");
			break;
			
		case R.id.imgbtn_ForcedSave : // 수동 측량 저장
			isSurveyStart = false;

			// If no samples were collected, only the cancel dialog can be offered. Otherwise the
			// give-up dialog gets the averages for index 1 and index 0, in that order.
			if(mSurveyClass.getSurveyPointArrayListSize() != 0)
			{
				PointGiveUpDialog pd = new PointGiveUpDialog(getActivity(), R.style.cust_dialog, mSurveyClass.getAverageValues(1), mSurveyClass.getAverageValues(0), "DEFAULTMAPCONTROL");
				pd.Show();
			}
			else {
				CancelSurveyDialog cs = new CancelSurveyDialog(getActivity(), "DEFAULTMAPCONTROL", false);
				cs.Show();
			}
			break;

		case R.id.imgbtn_SurveyStop :
			isSurveyStart = false;

			// Same cancel dialog as forced save, but with true instead of false.
			CancelSurveyDialog cs = new CancelSurveyDialog(getActivity(), "DEFAULTMAPCONTROL", true);
			cs.Show();
			break;
			
		// Cancel resets all four survey flags and the collected samples, then shows the stake-out
		// menu or the ready panel depending on isStakeOutStart.
		case R.id.btn_NextPoint_Cancel:
			
			SurveyStopLine = false;
			isSurveyStart = false;
			isFinish = false;
			isSurveyEND = false;
			
			if(isStakeOutStart){
				mStakeOutFragment.VisibleCompass();
			}
			
			if(Constants.CurrentSettings.getMeasureStyle() == 2)
			{
				imgbtn_code_survey.setVisibility(View.VISIBLE);
			}
			
			
			ll_nowPointInfo.setVisibility(View.GONE);
			ll_Survey_is_Finished.setVisibility(View.GONE);
			ll_isSurveying.setVisibility(View.GONE);
			rl_linebefore.setVisibility(View.GONE);
			
			if(isStakeOutStart)
			{
				RelativeLayout ll_StakeOutMenu = (RelativeLayout) mView.findViewById(R.id.ll_StakeOutMenu);
				ll_StakeOutMenu.setVisibility(View.VISIBLE);
			}
			else
			{
				ll_Survey_is_Ready.setVisibility(View.VISIBLE);
			}
			
			mSurveyClass.InitSurveyPointItems();
			
			break;
			
		case R.id.btn_NextPoint_OK:
			// Only measure styles 0, 1 and 2 are handled. Any other value leaves the panels and
			// flags unchanged.
			switch(Constants.CurrentSettings.getMeasureStyle())
			{
				case 0:
					if(isStakeOutStart){
						mStakeOutFragment.VisibleCompass();
					}
					ll_nowPointInfo.setVisibility(View.GONE);
					ll_Survey_is_Finished.setVisibility(View.GONE);
					rl_linebefore.setVisibility(View.GONE);
					
					ll_isSurveying.setVisibility(View.VISIBLE);
					mSurveyClass.InitSurveyPointItems();
					
					setCodeAndMemoList();
					
					isSurveyStart = true;
					isFinish = false;
					break;
				case 1:
					// Outside stake-out, the code name is checked and the line connection is saved
					if (!isStakeOutStart)
					{
						// Survey type 2 skips the code-name checks. This break leaves the
						// measure-style switch, so none of the checks below run.
						if(mSurveyType == 2)
						{
							if(isStakeOutStart){
								mStakeOutFragment.VisibleCompass();
							}
							ll_nowPointInfo.setVisibility(View.GONE);
							ll_Survey_is_Finished.setVisibility(View.GONE);
							rl_linebefore.setVisibility(View.GONE);
							
							ll_isSurveying.setVisibility(View.VISIBLE);
							mSurveyClass.InitSurveyPointItems();
							
							setCodeAndMemoList();
							
							isSurveyStart = true;
							isFinish = false;
							break;
						}
						
						// The checks run in this order: empty, '.', ',', reserved names, then the
						// stake-out point string. The reserved names match only these exact
						// spellings, so "REFMP" passes. On any failure only a toast is shown, and
						// isSurveyStart stays false.
						if (auto_edt_CodeName.getText().toString().equals("")) {
							Toast.makeText(getActivity(), getString(R.string.WARN_INSERT_CODE_NAME), Toast.LENGTH_SHORT).show();
						} 
						else if(auto_edt_CodeName.getText().toString().contains(".")){
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_point_codename), Toast.LENGTH_SHORT).show();
						}
						else if(auto_edt_CodeName.getText().toString().contains(",")){
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_comma_codename), Toast.LENGTH_SHORT).show();
						}
						else if(auto_edt_CodeName.getText().toString().equals("RefMP") || auto_edt_CodeName.getText().toString().equals("RefBP"))
						{
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						}
						else if(auto_edt_CodeName.getText().toString().equals("refmp") || auto_edt_CodeName.getText().toString().equals("refbp"))
						{
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						}
						else if(auto_edt_CodeName.getText().toString().contains(getString(R.string.STAKEOUT_POINT)))
						{
							Toast.makeText(getActivity(), getString(R.string.survey_ready_not_codename), Toast.LENGTH_SHORT).show();
						}
						else 
						{
							ll_nowPointInfo.setVisibility(View.GONE);
							ll_Survey_is_Finished.setVisibility(View.GONE);
							rl_linebefore.setVisibility(View.GONE);
							
							ll_isSurveying.setVisibility(View.VISIBLE);
							mSurveyClass.InitSurveyPointItems();
							
							setCodeAndMemoList();
							
							isSurveyStart = true;
							isFinish = false;
						
							// 0 joins the previous line and 1 joins the line before it. When both
							// boxes are checked, 0 wins. 2 means no joining and also clears
							// SurveyStopLine.
							int checkAddLine = 2;
							
							if(cb_befor_line.isChecked()) {
								checkAddLine = 0;
							} else if(cb_befor_befor_line.isChecked()) {
								checkAddLine = 1;
							} else {
								checkAddLine = 2;
								SurveyStopLine = false;
							}
							
							// The name is derived from mPointName, which starts as "0".
							String PName = FunctionClass.getNextPointName(mPointName);
							
							// The line setting is saved before NextLinePoint is looked up. Both
							// calls get the same checkAddLine and code name.
							SurveyLineSetSave(checkAddLine, auto_edt_CodeName.getText().toString(), auto_edt_memo.getText().toString(), PName);
							NextLinePoint = getLinePoint(checkAddLine, auto_edt_CodeName.getText().toString());
						}
					}
					else {
						if(isStakeOutStart){
							mStakeOutFragment.VisibleCompass();
						}
						ll_nowPointInfo.setVisibility(View.GONE);
						ll_Survey_is_Finished.setVisibility(View.GONE);
						rl_linebefore.setVisibility(View.GONE);
						
						ll_isSurveying.setVisibility(View.VISIBLE);
						mSurveyClass.InitSurveyPointItems();
						
						setCodeAndMemoList();
						
						isSurveyStart = true;
						isFinish = false;
					}
					
					break;
				case 2:
					if(isStakeOutStart){
						mStakeOutFragment.VisibleCompass();
					}
					ll_nowPointInfo.setVisibility(View.GONE);
					ll_Survey_is_Finished.setVisibility(View.GONE);
					rl_linebefore.setVisibility(View.GONE);
					
					ll_isSurveying.setVisibility(View.VISIBLE);
					mSurveyClass.InitSurveyPointItems();
					
					setCodeAndMemoList();
					
					isSurveyStart = true;
					isFinish = false;
					
					break;
			}
			break;
	
		case R.id.auto_edt_CodeName:
			auto_edt_CodeName.showDropDown();
			break;
			
		case R.id.imgbtn_layerallset:
			MainActivity.ShowDialogPopup(LayerSettingCustomDialogFragment.newInstance(null, true), "LAYERSETTINGCUSTOMDIALOGFRAGMENT");
			break;
			
		case R.id.auto_edt_memo:
			auto_edt_memo.showDropDown();
			break;
			
		case R.id.imgbtn_Survey:
			
			SurveyStopLine = false;
			NextLinePoint = null;
			
			CheckLineStart = false;
			CheckGonStart = false;
			CheckDelete = false;
			
			imgbtn_Connectpolygon.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_polygon_activated));
			imgbtn_Deletepoint.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_delpt_activated));
			imgbtn_ConnectLine.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_connect_line));
			imgbtn_NewConnect.setEnabled(false);
			imgbtn_NewConnect.setImageDrawable(getResources().getDrawable(R.drawable.btn_survey_newconnect_inactivated));
			
			// Puts the map back on the plain base tool before the ready screen replaces this view.
			BaseTool iBaseTool = new BaseTool();
			m_MapControl.SetCurTool(iBaseTool);
			
			imgbtn_Connectpolygon.setEnabled(true);
			imgbtn_Deletepoint.setEnabled(true);
			
			Bundle bundleSurvey = new Bundle();
			bundleSurvey.putString("CODENAME", mCodeName);
			bundleSurvey.putDouble("ANT_HEIGHT", mAntHeight);
			bundleSurvey.putByte("SURVEY_MODE", mSurveyType);
			bundleSurvey.putByte("POLYLINETYPE", mPolylineType);
			bundleSurvey.putBoolean("MIXPOLYLINE", mPolylineMix);
			
			// In code-survey style, the code info settings are read with argument 0 before the
			// slide menu is shown.
			if(Constants.CurrentSettings.getMeasureStyle() == 2)
			{
				FunctionClass.ReadAndWriteCodeInfoSettings(0);
				showCodeSurveySlideMenu();
			}
			
			// Unlike the stake-out bundle, this one has no POINTNAME. It carries this fragment's
			// own code, antenna height, mode and polyline fields.
			MainActivity.ReplaceFragment(SurveyReadyFragment.newInstance(bundleSurvey, "DEFAULTMAPCONTROL"), true, "SURVEYREADY", 0, 0);
			break;
		
		case R.id.imgbtn_StakeOutPointList:
			MainActivity.ReplaceFragment(new SearchMap(), true, "SEARCHMAP", 0, 0);
			// check_Point is set after the search map replaces this fragment.
			Constants.check_Point = true;
			break;
		}
	}
}
