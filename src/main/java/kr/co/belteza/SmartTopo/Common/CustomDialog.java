/*
 * Builds one themed dialog whose layout and button wiring are chosen by a type code passed to the
 * constructor. The types cover job management, road definition, stake-out and point adding,
 * total-station target, style, benchmark and machine-height settings, and yes/no confirmations.
 * The constructor inflates a single layout into mView and calls the matching init method, which
 * attaches click listeners. Most buttons route to the shared onClick switch, while confirmation
 * dialogs use three separate listener objects. Results leave the dialog through the hosting
 * activity cast to GeoEventListener, through static MainActivity helpers, and by writing
 * Constants.CurrentSettings and static flags.
 */
package kr.co.belteza.SmartTopo.Common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Jobs.JobConfigFragment;
import kr.co.belteza.SmartTopo.Jobs.JobOpenFragment;
import kr.co.belteza.SmartTopo.Jobs.JobTransFragment;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.MapControl.SearchMap;
import kr.co.belteza.SmartTopo.MapControl.SearchPoint_Add;
import kr.co.belteza.SmartTopo.MapControl.TotalStationMapControl;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.PointManager.PointManager;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutManager;
import kr.co.belteza.SmartTopo.StakeOut.StakeOutPointKeyInputDialog;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationConfigListener;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationSettingDialog;
import kr.co.belteza.SmartTopo.TotalStation.Total_KeyInputDialog;

/**
 * Implements both the click and the checked-change listener interfaces, so it can be passed as
 * this to most buttons and to the two benchmark radio buttons; onClick and onCheckedChanged then
 * switch on the view id.
 */
public class CustomDialog extends Dialog implements android.view.View.OnClickListener, CompoundButton.OnCheckedChangeListener{
	
	//DEFINE CONST
	public static final byte CALIBRATION_METHOD = 11;
	/**
	 * Type codes for the constructor's TYPE argument; each selects a layout and an init method,
	 * and the byte values widen to int in the switch. The generic warning uses type 0, which has
	 * no named constant here.
	 */
	public static final byte JOB_MANAGEMENT = 10;
	public static final byte OFFSET_SAVE_YN = 13;
	public static final byte ROAD_NEW_DEFINE = 12;
	public static final byte STAKEOUT_MANAGER = 14;
	public static final byte HYUNHWANG_SURVEY = 15;
	public static final byte CHANGE_VALUE = 29;
	public static final byte TOTAL_STYLE = 31;
	public static final byte TOTAL_BENCHMARK_MODE = 42;
	public static final byte POINT_MANAGER = 45;
	public static final byte TOTAL_ADD = 46;
	public static final byte TOTAL_CHECK_MESSAGE = 47;
	public static final byte POINTOFFSET_KEYINPUT = 58;
	public static final byte TOTAL_MACHINEHIGHT = 59;
	/**
	 * These three are result codes, not dialog types: the confirmation listeners pass SAVE_Y or
	 * SAVE_N to the callback together with TAG, so the receiver can tell which dialog answered and
	 * how.
	 */
	public static final byte DEFAULT_WARNING_SAVE_Y = 26;
	public static final byte DEFAULT_WARNING_SAVE_N = 27;
	public static final byte DEFAULT_WARNING_CANCEL = 28;
	
	//TAG
	private String TAG;
	
	/**
	 * mCtx and mAct hold the same object passed to the constructor; mCtx serves string lookups and
	 * toasts, and mAct serves toasts and building RoadCustomDialog.
	 */
	Context mCtx;
	FragmentActivity mAct;
	
	//CALL BACK EVENT LISTENER
	GeoEventListener mCallBack;  
	
	/**
	 * Receiver set through setOnTargetValueReceiver; it stays null until a caller registers one.
	 */
	onTargetValueSet mTargetValueReceiver;  
	public interface onTargetValueSet {  
	    public void setTargetValue(String TargetH);
	}  
	
	public void setOnTargetValueReceiver(onTargetValueSet l) {  
	    mTargetValueReceiver = l;  
	}

	/**
	 * Root of the inflated layout for the chosen type. Every findViewById in this class goes
	 * through it, so it must be set before any init method, setMessage or handler runs.
	 */
	private View mView = null; //MAIN VIEW
	
	//ETC...
	boolean yn = false;
	
    /**
     * The context must be a FragmentActivity that also implements GeoEventListener, because it is
     * cast to both; any other context throws ClassCastException here. super always receives
     * R.style.cust_dialog, so the theme argument does not change the style. A TYPE that matches no
     * case leaves mView null and sets no layout.
     */
    public CustomDialog(Context context, int theme, int TYPE, String Title, String TAG)
    {
        super(context, R.style.cust_dialog);
        this.TAG = TAG;
        mAct = (FragmentActivity) context;
        mCtx = context;
        mCallBack = (GeoEventListener)mAct;
        LayoutInflater mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        switch(TYPE)
        {

        	// Type 0 is the generic OK/No warning. TAG must not be null here because equals is
        	// called on it. For STAKEOUTMANAGER the message is replaced with the point-delete
        	// text; this works only because mView was inflated just above.
        	case 0:
        	{
				mView = mLayoutInflater.inflate(R.layout.default_warning_dialog, null);
				this.setTitle(Title);
				this.setContentView(mView);
				if(TAG.equals("STAKEOUTMANAGER"))
				{
					this.setMessage(mCtx.getString(R.string.MSG_POINT_DELETE));
				}
				DefaultWarningInitView();
				// Type 0 explicitly allows closing by an outside touch. Types that call
				// setCanceledOnTouchOutside(false) can be closed only through their buttons, since
				// onBackPressed is overridden to do nothing.
				this.setCanceledOnTouchOutside(true);
        		break;
        	}
        	
            // The offset-save and current-survey types share one layout. They differ only in
            // message text and in which listener object handles their buttons, and both report
            // yes/no through setPreviewSaveYN.
            case OFFSET_SAVE_YN:
            {
            	mView = mLayoutInflater.inflate(R.layout.preview_offset_save_dialog, null);
            	this.setTitle(Title);
    			((TextView)mView.findViewById(R.id.txt_Msg)).setText(R.string.MSG_SAVE_OFFSET);
               this.setContentView(mView);
               PreviewMapOffsetSaveInitView();
                break;      
            }
            case HYUNHWANG_SURVEY:
            {
            	mView = mLayoutInflater.inflate(R.layout.preview_offset_save_dialog, null);
            	this.setTitle(Title);
    			((TextView)mView.findViewById(R.id.txt_Msg)).setText(R.string.MSG_CURRENT_SURVEY);
               this.setContentView(mView);
               HyunHwangSurveySaveInitView();
               break;      
            }
            
            // Job management and calibration method build the same layout and the same wiring, so
            // both show the same five job actions plus exit.
            case JOB_MANAGEMENT:
            {
                mView = mLayoutInflater.inflate(R.layout.job_config_view, null);
                this.setTitle(Title);
                this.setContentView(mView);
                JobManagementInitView();
                ((android.widget.ImageButton) mView.findViewById(R.id.btn_Exit)).setOnClickListener(this);
                break;
            }
            case CALIBRATION_METHOD:
            {
                mView = mLayoutInflater.inflate(R.layout.job_config_view, null);
                this.setTitle(Title);
                this.setContentView(mView);
                JobManagementInitView();
                ((android.widget.ImageButton) mView.findViewById(R.id.btn_Exit)).setOnClickListener(this);
                break;
            }
            // Road definition cannot be closed by an outside touch; its general and parabolic
            // buttons open RoadCustomDialog from onClick.
            case ROAD_NEW_DEFINE:
            {
            	this.setCanceledOnTouchOutside(false);
                mView = mLayoutInflater.inflate(R.layout.road_new_define, null);
                this.setTitle(Title);
                this.setContentView(mView);
                RoadNewDefineInitView();
                
                ((Button) mView.findViewById(R.id.btn_roadnew_exit)).setOnClickListener(this);
                break;
            }
            
            // Stake-out manager offers five ways to add points. The file and all-task buttons
            // later look up the fragment tagged STAKEOUTMANAGER, so this type relies on that
            // fragment being present in the activity.
            case STAKEOUT_MANAGER: 
            {
            	mView = mLayoutInflater.inflate(R.layout.stakeout_manager_add_view, null);
				this.mCtx = context;
				this.setTitle(Title);
				this.setContentView(mView);
            	StakeoutManagemanagerInitView();   
            	
            	((Button) mView.findViewById(R.id.btn_Exit)).setOnClickListener(this);
            	break;
            }

            // Target settings: Target_ChangeInitView picks which fields are visible from
            // Constants.TotalDeviceName and fills them from CurrentSettings.
            case CHANGE_VALUE:
            {
            	this.setCanceledOnTouchOutside(false);
                mView = mLayoutInflater.inflate(R.layout.tager_setting_info, null);
                this.setTitle(Title);
                this.setContentView(mView);
                Target_ChangeInitView();
                break;
            }
            
            case TOTAL_STYLE:
            { 
            	this.setCanceledOnTouchOutside(false);
                mView = mLayoutInflater.inflate(R.layout.total_style_setting_dlg, null);
                this.setTitle(Title);
                this.setContentView(mView);
                TotalStyleSetting();
                break;
                
            }
            
            // Benchmark mode: the initial radio choice comes from
            // TotalStationSettingDialog.boolUseSD, and commit writes it back.
            case TOTAL_BENCHMARK_MODE :
            {
            	this.setCanceledOnTouchOutside(false);
            	mView = mLayoutInflater.inflate(R.layout.total_benchmarkmode, null);
            	this.setTitle(Title);
            	this.setContentView(mView);
            	TotalInitBenchMarkView();
            	
            	break;
            }
            
            // Point manager: three add routes, with exit wired here rather than in
            // PointManagemanagerInitView.
            case POINT_MANAGER:
            {
				mView = mLayoutInflater.inflate(R.layout.point_manager_add_view, null);
				this.mCtx = context;
				this.setTitle(Title);
				this.setContentView(mView);
				PointManagemanagerInitView();   
				
				((Button) mView.findViewById(R.id.btn_pointExit)).setOnClickListener(this);
				break;
            }
            
            case TOTAL_ADD:
            {
            	this.setCanceledOnTouchOutside(false);
                mView = mLayoutInflater.inflate(R.layout.total_setting_add_view, null);
                this.setTitle(Title);
                this.setContentView(mView);
                TotalSettingAdd();
                break;
                
            }
            // Version-check message: the only wired button is OK, which just dismisses.
            case TOTAL_CHECK_MESSAGE:
            {
            	this.setCanceledOnTouchOutside(false);
                mView = mLayoutInflater.inflate(R.layout.totalversioncheck_dlg, null);
                this.setTitle(Title);
                this.setContentView(mView);
                TotalVersionCheck();
                break;
                
            }
            // Point offset key input is wired through setPointOffsetKeyInput.
            case POINTOFFSET_KEYINPUT:
            {
            	this.setCanceledOnTouchOutside(false);
                mView = mLayoutInflater.inflate(R.layout.pointoffset_keyinput_dlg, null);
                this.setTitle(Title);
                this.setContentView(mView);
                setPointOffsetKeyInput();
                break;
            }
            // Machine-height input, prefilled from the static basic-menu height; OK validates the
            // text and stores it, and Cancel closes.
            case TOTAL_MACHINEHIGHT:
			{
            	this.setCanceledOnTouchOutside(false);
                mView = mLayoutInflater.inflate(R.layout.total_machinehight_input_dlg, null);
                this.setTitle(Title);
                this.setContentView(mView);
                
                // A stored value of 0.0 is written as the literal text 0.0, and any other value
                // goes through String.valueOf; for example 1.25 shows 1.25 and 2 shows 2.0.
                double doubTotalMachineheight = Constants.machineHightForBasicMenu;
                if(doubTotalMachineheight != 0.0)
                {
                	String strTotalMachineheight = String.valueOf(doubTotalMachineheight);
                	((EditText) mView.findViewById(R.id.edt_totalmachinehight_inputhight)).setText(strTotalMachineheight);
                }
                else
                {
                	((EditText) mView.findViewById(R.id.edt_totalmachinehight_inputhight)).setText("0.0");
                }
                
                ((Button) mView.findViewById(R.id.btn_totalmachinehight_ok)).setOnClickListener(this);
                ((Button) mView.findViewById(R.id.btn_totalmachinehight_cancel)).setOnClickListener(this);
                
                break;
			}
        }
    }
    
    /**
     * Offset-save buttons dismiss the dialog before invoking the callback. They record the choice
     * in yn for the yn() getter and pass SAVE_Y or SAVE_N with TAG. The exit button closes without
     * calling back, so the receiver gets no answer in that case.
     */
    View.OnClickListener mPreviewPopupClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
            	case R.id.btn_Exit:
            		dismiss();
            		break;
            	case R.id.btn_save_ok:
                    yn = true;
                    dismiss();
                    mCallBack.setPreviewSaveYN(yn, DEFAULT_WARNING_SAVE_Y, TAG);
                    break;
                case R.id.btn_save_no:
                    yn = false;
                    dismiss();
                    mCallBack.setPreviewSaveYN(yn, DEFAULT_WARNING_SAVE_N, TAG);
                    break;
                default:
                    break;
            }
        }
    }; 
    
    /**
     * Behaves the same as mPreviewPopupClickListener but is kept as a separate object for the
     * current-survey type. The callback sees identical codes and can tell the two apart only by
     * TAG.
     */
    View.OnClickListener mHyunHwangSurveySaveClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
            	case R.id.btn_Exit:
            		dismiss();
            		break;
            		
                case R.id.btn_save_ok:
                    yn = true;
                    dismiss();
                    mCallBack.setPreviewSaveYN(yn, DEFAULT_WARNING_SAVE_Y, TAG);
                    break;
                case R.id.btn_save_no:
                    yn = false;
                    dismiss();
                    mCallBack.setPreviewSaveYN(yn, DEFAULT_WARNING_SAVE_N, TAG);
                    break;
                default:
                    break;
            }
        }
    }; 
    
    /**
     * Generic warning buttons. Unlike the save listeners, this leaves yn unchanged and reports
     * through setDefaultWarningErrorYN; exit again sends nothing.
     */
    View.OnClickListener mDefaultWarningMsgPopup = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
            	case R.id.btn_Exit:
            		dismiss();
            		break;
            		
                case R.id.btn_save_ok:
                    dismiss();
                    mCallBack.setDefaultWarningErrorYN(DEFAULT_WARNING_SAVE_Y, TAG);
                    break;
                case R.id.btn_save_no:
                    dismiss();
                    mCallBack.setDefaultWarningErrorYN(DEFAULT_WARNING_SAVE_N, TAG);
                    break;
                default:
                    break;
            }
        }
    }; 
    
    //DEFAULT WARNING
	private void DefaultWarningInitView()
	{
		((Button) mView.findViewById(R.id.btn_save_ok)).setOnClickListener(mDefaultWarningMsgPopup);
		((Button) mView.findViewById(R.id.btn_save_no)).setOnClickListener(mDefaultWarningMsgPopup);
		((ImageButton) mView.findViewById(R.id.btn_Exit)).setOnClickListener(mDefaultWarningMsgPopup);
	}
    

    //Preview Map Offset Save
	private void PreviewMapOffsetSaveInitView()
	{
		((Button) mView.findViewById(R.id.btn_save_ok)).setOnClickListener(mPreviewPopupClickListener);
		((Button) mView.findViewById(R.id.btn_save_no)).setOnClickListener(mPreviewPopupClickListener);
		((ImageButton) mView.findViewById(R.id.btn_Exit)).setOnClickListener(mPreviewPopupClickListener);
	}

	//HYUNHWANG SURVEY SAVE
	private void HyunHwangSurveySaveInitView()
	{
		((Button) mView.findViewById(R.id.btn_save_ok)).setOnClickListener(mHyunHwangSurveySaveClickListener);
		((Button) mView.findViewById(R.id.btn_save_no)).setOnClickListener(mHyunHwangSurveySaveClickListener);
		((ImageButton) mView.findViewById(R.id.btn_Exit)).setOnClickListener(mHyunHwangSurveySaveClickListener);
	}
	
	//JOB MANAGEMENT
	private void JobManagementInitView()
	{
		((ImageButton) mView.findViewById(R.id.btn_job_new)).setOnClickListener(this);
		((ImageButton) mView.findViewById(R.id.btn_job_open)).setOnClickListener(this);
		((ImageButton) mView.findViewById(R.id.btn_job_trans)).setOnClickListener(this);
		((ImageButton) mView.findViewById(R.id.btn_job_info)).setOnClickListener(this);
		((ImageButton) mView.findViewById(R.id.btn_job_pointmanager)).setOnClickListener(this);
	}

	
	/**
	 * Only the general and parabolic buttons lead to a road dialog. The ovate button is disabled
	 * here, and its onClick case just dismisses.
	 */
	private void RoadNewDefineInitView()
	{
        ((Button) mView.findViewById(R.id.btn_roadnew_general)).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_roadnew_parabolic)).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_roadnew_ovate)).setOnClickListener(this);
        ((Button) mView.findViewById(R.id.btn_roadnew_ovate)).setEnabled(false); //완화구간 비활성화
        ((Button) mView.findViewById(R.id.btn_roadnew_exit)).setOnClickListener(this);
	}
	
	/**
	 * Wires the five add buttons to onClick; btn_Exit is wired separately in the constructor.
	 */
	private void StakeoutManagemanagerInitView()
	{
		((Button) mView.findViewById(R.id.btn_add)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_listadd)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_fileadd)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_alladd)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_mapadd)).setOnClickListener(this);

	}
	
	/**
	 * Devices 1 and 3 get both prism and non-target options, with the mode restored from
	 * getTotalTarget: N selects non-target, and any other value selects prism. Other devices hide
	 * the non-target option, and device 5 also hides the prism constant, leaving only target
	 * height. Each branch then installs a radio listener, a length limit on the constant, a
	 * total-station config listener, and OK/No wiring to onClick.
	 */
	private void Target_ChangeInitView()
	{
		if(Constants.TotalDeviceName == 1 || Constants.TotalDeviceName == 3)
		{
			// In non-target mode all three fields are read-only. In this branch the non-target
			// constant field is not editable in either mode, so OK stores the value it was filled
			// with from getNonTargetV.
			if(Constants.CurrentSettings.getTotalTarget().equals("N"))
			{
				((RadioButton) mView.findViewById(R.id.radio_nontarget)).setChecked(true);
				((EditText) mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
				((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
				((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
				((EditText) mView.findViewById(R.id.edit_Target)).setEnabled(false);
				((EditText) mView.findViewById(R.id.edit_Target)).setFocusable(false);
				((EditText) mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(false);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setEnabled(false);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusable(false);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(false);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
			}
			else
			{
				((RadioButton) mView.findViewById(R.id.radio_target)).setChecked(true);
				((EditText) mView.findViewById(R.id.edit_Target)).setEnabled(true);
				((EditText) mView.findViewById(R.id.edit_Target)).setFocusable(true);
				((EditText) mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(true);
				((EditText) mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
				((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
				((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
			}
			((TextView) mView.findViewById(R.id.textview_m_delete)).setVisibility(View.INVISIBLE);
			((EditText) mView.findViewById(R.id.edit_Target)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
			((EditText) mView.findViewById(R.id.edit_nontarget)).setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
			
			((RadioGroup) mView.findViewById(R.id.rdg_target_set)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
					// Switching mode reapplies the same enable rules as the initial state. It also
					// refills target height from the stored antenna height, discarding any unsaved
					// edit in that field.
					switch(paramInt)
					{
						case R.id.radio_target:
						{
							((EditText) mView.findViewById(R.id.edit_Target)).setEnabled(true);
							((EditText) mView.findViewById(R.id.edit_Target)).setFocusable(true);
							((EditText) mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(true);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
							break;
						}
						case R.id.radio_nontarget:
						{
							((EditText) mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
							((EditText) mView.findViewById(R.id.edit_Target)).setEnabled(false);
							((EditText) mView.findViewById(R.id.edit_Target)).setFocusable(false);
							((EditText) mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(false);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setEnabled(false);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusable(false);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(false);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
							break;
						}
					}
				}
			});
			
			((EditText)mView.findViewById(R.id.edit_Target)).addTextChangedListener(new TextWatcher() {
				
				// Example of the cap: 30 and -30 fit, but 3000 is cut to three characters. The
				// filter is replaced on each change and governs the edits that follow, so typing a
				// minus first opens room for a fourth character.
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					// allow one extra character for a minus sign
					if (s.toString().contains("-"))
					{
						InputFilter[] filters = {new InputFilter.LengthFilter(4)};
						((EditText)mView.findViewById(R.id.edit_Target)).setFilters(filters);
					}
					else
					{
						InputFilter[] filters = {new InputFilter.LengthFilter(3)};
						((EditText)mView.findViewById(R.id.edit_Target)).setFilters(filters);
					}
						
				}
				
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
						
				}
				
				public void afterTextChanged(Editable s) {
					
				}
			});
			
			// Registers config callbacks on the total-station tool. The prism-constant event shows
			// a toast with the stored constant, except on device 5. The prism-target event writes
			// command 301 with the constant negated.
			BlueToothModule.getTotalStationTool().setOnTotalStationConfigListener(new TotalStationConfigListener() {
				
				public void TotalStationPrismConstants() {
					if(Constants.TotalDeviceName != 5)
					{
						Toast.makeText(mCtx, mCtx.getString(R.string.PrismConstantsSetting) + "\n " + mCtx.getString(R.string.Constant) + " " + Constants.CurrentSettings.getTargetV(), Toast.LENGTH_SHORT).show();
					}
				}
				
				public void TotalStationConfigTargetReflectionSheet() {
					
				}
				
				public void TotalStationConfigTargetPrism() {
					// The constant is negated before sending; for example a stored 30 is sent as
					// -30.
					MainActivity.mBlueToothModule.WriteTotalStationCommand(301, (Constants.CurrentSettings.getTargetV()*-1));
				}
				
				public void TotalStationConfigNonTarget() {
					
				}
			});
			
			
			((Button) mView.findViewById(R.id.btn_taget_setting_ok)).setOnClickListener(this);
			((Button) mView.findViewById(R.id.btn_taget_setting_no)).setOnClickListener(this);
		}
		else 
		{
			((RadioButton) mView.findViewById(R.id.radio_nontarget)).setVisibility(View.GONE);
			((EditText) mView.findViewById(R.id.edit_nontarget)).setVisibility(View.GONE);
			((TextView) mView.findViewById(R.id.textview_m_delete)).setVisibility(View.GONE);
			// Device 5 hides the radio, the mm label and the constant field, leaving target height
			// as the only input. The target radio is still checked, so OK takes the prism path.
			if(5 == Constants.TotalDeviceName)
			{
				((RadioButton) mView.findViewById(R.id.radio_target)).setChecked(true);
				((TextView) mView.findViewById(R.id.textview_mm)).setVisibility(View.GONE);
				((RadioButton) mView.findViewById(R.id.radio_target)).setVisibility(View.GONE);
				((EditText) mView.findViewById(R.id.edit_Target)).setEnabled(false);
				((EditText) mView.findViewById(R.id.edit_Target)).setFocusable(false);
				((EditText) mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(false);
				((EditText) mView.findViewById(R.id.edit_Target)).setVisibility(View.GONE);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
			}
			else
			{
				((RadioButton) mView.findViewById(R.id.radio_target)).setChecked(true);
				((EditText) mView.findViewById(R.id.edit_Target)).setEnabled(true);
				((EditText) mView.findViewById(R.id.edit_Target)).setFocusable(true);
				((EditText) mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(true);
				((EditText) mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
				((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
				((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
				((EditText) mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
			}
			((EditText) mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
			((EditText) mView.findViewById(R.id.edit_Target)).setText(String.valueOf(Constants.CurrentSettings.getTargetV()));

			((RadioGroup) mView.findViewById(R.id.rdg_target_set)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup paramRadioGroup, int paramInt) {
					// Unlike the multi-mode branch, the non-target case here does not refill
					// target height.
					switch(paramInt)
					{
						case R.id.radio_target:
						{
							((EditText) mView.findViewById(R.id.edit_Target)).setEnabled(true);
							((EditText) mView.findViewById(R.id.edit_Target)).setFocusable(true);
							((EditText) mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(true);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setEnabled(true);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusable(true);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(true);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
							break;
						}
						case R.id.radio_nontarget:
						{
							((EditText) mView.findViewById(R.id.edit_nontarget)).setEnabled(false);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusable(false);
							((EditText) mView.findViewById(R.id.edit_nontarget)).setFocusableInTouchMode(false);
							((EditText) mView.findViewById(R.id.edit_Target)).setEnabled(false);
							((EditText) mView.findViewById(R.id.edit_Target)).setFocusable(false);
							((EditText) mView.findViewById(R.id.edit_Target)).setFocusableInTouchMode(false);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusable(false);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setFocusableInTouchMode(false);
							((EditText) mView.findViewById(R.id.edit_targethigh)).setEnabled(false);
							break;
						}
					}
				}
			});
			
			((EditText)mView.findViewById(R.id.edit_Target)).addTextChangedListener(new TextWatcher() {
				
				// Same 3-or-4 character cap as in the multi-mode branch: three characters, or four
				// once a minus is present.
				public void onTextChanged(CharSequence s, int start, int before,
						int count) {
					// allow one extra character for a minus sign
					if (s.toString().contains("-"))
					{
						InputFilter[] filters = {new InputFilter.LengthFilter(4)};
						((EditText)mView.findViewById(R.id.edit_Target)).setFilters(filters);
					}
					else
					{
						InputFilter[] filters = {new InputFilter.LengthFilter(3)};
						((EditText)mView.findViewById(R.id.edit_Target)).setFilters(filters);
					}
						
				}
				
				public void beforeTextChanged(CharSequence s, int start, int count,
						int after) {
						
				}
				
				public void afterTextChanged(Editable s) {
					
				}
			});
			
			// Same callbacks as in the other branch. The device-5 check inside matters here,
			// because device 5 reaches this branch and its prism-constant event must not show the
			// toast.
			BlueToothModule.getTotalStationTool().setOnTotalStationConfigListener(new TotalStationConfigListener() {
				
				public void TotalStationPrismConstants() {
					if(Constants.TotalDeviceName != 5)
					{
						Toast.makeText(mCtx, mCtx.getString(R.string.PrismConstantsSetting) + "\n " + mCtx.getString(R.string.Constant) + " " + Constants.CurrentSettings.getTargetV(), Toast.LENGTH_SHORT).show();
					}
				}
				
				public void TotalStationConfigTargetReflectionSheet() {
					
				}
				
				public void TotalStationConfigTargetPrism() {
					MainActivity.mBlueToothModule.WriteTotalStationCommand(301, (Constants.CurrentSettings.getTargetV()*-1));
				}
				
				public void TotalStationConfigNonTarget() {
					
				}
			});
			
			
			((Button) mView.findViewById(R.id.btn_taget_setting_ok)).setOnClickListener(this);
			((Button) mView.findViewById(R.id.btn_taget_setting_no)).setOnClickListener(this);
		}
	}
	
	/**
	 * Station and resection open TotalStationSettingDialog with arguments 0 and 1. Remember-value
	 * resumes saved machine data when no reference layer exists.
	 */
	private void TotalStyleSetting()
	{
		((Button) mView.findViewById(R.id.btn_Station)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_resection)).setOnClickListener(this); 
		((Button) mView.findViewById(R.id.btn_remember_value)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_totalstyle_exit)).setOnClickListener(this);
	}

	/**
	 * Point get opens PointManager with both flags true. Point add opens Total_KeyInputDialog with
	 * argument 0.
	 */
	private void TotalSettingAdd()
	{
		((Button) mView.findViewById(R.id.btn_pointget)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_totalpointadd)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_totalpointExit)).setOnClickListener(this);
	}
	
	private void TotalVersionCheck()
	{	
		((Button) mView.findViewById(R.id.btn_ok_check)).setOnClickListener(this);
	}
	
	/**
	 * Exclusivity between the two radios is kept by onCheckedChanged. The listeners are attached
	 * before setChecked, so the initial check also clears the other radio. boolUseSD true means
	 * angle-and-distance.
	 */
	private void TotalInitBenchMarkView()
	{
		((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angle)).setOnCheckedChangeListener(this);
		((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angleanddistance)).setOnCheckedChangeListener(this);
		
		((Button)mView.findViewById(R.id.btn_total_bencharkmode_commit)).setOnClickListener(this);
		((Button)mView.findViewById(R.id.btn_total_bencharkmode_cancel)).setOnClickListener(this);
		
		if(TotalStationSettingDialog.boolUseSD)
		{
			((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angleanddistance)).setChecked(true);
		}
		else
		{
			((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angle)).setChecked(true);
		}
	}
	
	/**
	 * Checking one benchmark radio unchecks the other. Unchecking fires this method again with
	 * isChecked false, which does nothing, so the calls do not loop.
	 */
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		switch(buttonView.getId())
		{
		case R.id.radiobtn_total_bencharkmode_angleanddistance:
			if(isChecked)
				((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angle)).setChecked(false);
			break;
		case R.id.radiobtn_total_bencharkmode_angle:
			if(isChecked)
				((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angleanddistance)).setChecked(false);
			break;
		}
	} 
	
	/**
	 * File add goes through the activity callback. The other two buttons open the stake-out
	 * key-input dialog and the point search view.
	 */
	private void PointManagemanagerInitView()
	{   
		((Button) mView.findViewById(R.id.btn_pointadd)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_pointfileadd)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_mappointadd)).setOnClickListener(this);   
	}

    /**
     * Single handler for every button wired with this. Cases that break before dismiss leave the
     * dialog open so the user can fix the input. The Bundle is filled only for job creation and
     * job info, where it carries the background map list into saveMainFragmentState.
     */
    public void onClick(View v) {
    	Bundle argBundle = new Bundle();
    	switch(v.getId())
    	{
    		case R.id.btn_Exit:
    			dismiss();
    			break;
    		case R.id.btn_job_new://JOB NEW BUTTON
    		{
    			argBundle.putStringArrayList("BGMAPLIST", Constants.CurrentSettings.getBgMapList()); //BackUp Main Map BG List
				MainActivity.saveMainFragmentState(argBundle); //Main BackUp
				
    			// JobConfigFragment takes 101 for a new job, while job info below uses 102 under
    			// the same NEWJOBCREATE tag.
    			MainActivity.ReplaceFragment(JobConfigFragment.newInstance(101), true, "NEWJOBCREATE", R.drawable.workmgr_newjob_icon_newjob, R.string.NewJob);
    			dismiss();
        		break;
    		}
    		case R.id.btn_job_open:
    			MainActivity.ReplaceFragment(JobOpenFragment.newInstance(), true, "OPENJOB", R.drawable.icon_jobopde, R.string.JobOpen);
    			dismiss();
    			break;
        	case R.id.btn_job_trans:
        		MainActivity.ReplaceFragment(JobTransFragment.newInstance(), true, "TRANSJOB", R.drawable.icon_jobtr, R.string.JobTrans);
    			dismiss();
    			break;
    		case R.id.btn_job_info:
    		{
    			// An empty opened-job path means no job is open. The toast is shown and break
    			// skips dismiss, so the dialog stays up.
    			if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
    			{
    				Toast.makeText(mCtx, R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
    				break;
    			}
    			argBundle.putStringArrayList("BGMAPLIST", Constants.CurrentSettings.getBgMapList()); //BackUp Main Map BG List
				MainActivity.saveMainFragmentState(argBundle); //Main BackUp
    			MainActivity.ReplaceFragment(JobConfigFragment.newInstance(102), true, "NEWJOBCREATE", R.drawable.icon_showjobinfo, R.string.JobInfo);
    			dismiss();
    			break;
    		}
    		case R.id.btn_job_pointmanager:
    			// Same open-job guard as job info, before the point manager opens with both flags
    			// false.
    			if("".equals(Constants.CurrentSettings.getOpenedJobGmfPath()))
    			{
    				Toast.makeText(mCtx, R.string.MSG_JOB_FIRST, Toast.LENGTH_SHORT).show();
    				break;
    			}
    			MainActivity.ShowDialogPopup(
    					PointManager.newInstance(false, false),"POINTMANAGER");
    			dismiss();
    			break;
    			
    		case R.id.btn_pointadd:
    			// Key-input dialog with the third argument false; the stake-out btn_add case
    			// passes true.
    			MainActivity.ShowDialogPopup(
    					StakeOutPointKeyInputDialog.newInstance((byte)1, null,false,0), "STAKEOUTPOINTKEYINPUTDIALOG");
    			dismiss();
    			break;
    		case R.id.btn_pointfileadd:
    			mCallBack.setFileAddPointmanager();
    			dismiss();
    			break;
    		case R.id.btn_mappointadd:
    			MainActivity.ReplaceFragment(
    					new SearchPoint_Add(), true, "SEARCHPOINT", 0, 0);
    			dismiss();
    			break;
    		case R.id.btn_pointExit:
    			dismiss();
    			break;
    		
    		case R.id.btn_pointoffset_OK: 
    		{
    			// Reads the X and Y offset texts and parses them as doubles only when both are
    			// non-empty. The dialog closes in either case.
    			String strX = ((EditText) mView.findViewById(R.id.edt_pointoffset_x)).getText().toString();
    			String strY = ((EditText) mView.findViewById(R.id.edt_pointoffset_y)).getText().toString();
    			if(strX == null || strX.equals("") || strY == null || strY.equals(""))
    			{
    				
    			}
    			else
    			{
    				double doubX = Double.parseDouble(strX);
    				double doubY = Double.parseDouble(strY);
    			}
    			
    			dismiss();
				break;
    		}
    		case R.id.btn_pointoffset_Cancel:
    		{
    			// Cancel asks the host to refresh the map control before closing.
    			mCallBack.SetMapControlRefresh();
    			dismiss();
    			break;
    		}
    		
    		case R.id.btn_roadnew_general:
    		{
    			// The general road type requires Constants.CHECK_ENGINE to be true. Otherwise a
    			// login toast appears and this dialog stays open. RoadCustomDialog receives type 1
    			// here and type 2 for parabolic, and the parabolic case has no such check.
    			if(Constants.CHECK_ENGINE)
        		{
    				RoadCustomDialog dialog = new RoadCustomDialog(mAct, 0, 1, mCtx.getString(R.string.EnterRoadname), TAG);
    				dialog.show();
        			dismiss();
        		}
        		else
        		{
        			Toast.makeText(mCtx, R.string.msg_login_need, Toast.LENGTH_SHORT).show();
        		}
                break;
    		}
    		case R.id.btn_roadnew_parabolic:
    		{
				RoadCustomDialog dialog = new RoadCustomDialog(mAct, 0, 2, mCtx.getString(R.string.EnterRoadname), TAG);
    			dialog.show();
    			dismiss();
                break;
    		}
    		case R.id.btn_roadnew_ovate:
    		{
                dismiss();
                break;
    		}
    		case R.id.btn_roadnew_exit:
    		{
    			dismiss();
                break;
    		}
    		
    		case R.id.btn_add:
    			MainActivity.ShowDialogPopup(
    					StakeOutPointKeyInputDialog.newInstance((byte)1, null,true,0), "STAKEOUTPOINTKEYINPUTDIALOG");
    			dismiss();
    			break;
    		case R.id.btn_listadd:
    			MainActivity.ShowDialogPopup(
    					PointManager.newInstance(true,false), "POINTMANAGER");
    			dismiss();
    			break;
    		case R.id.btn_fileadd:
    		{
    			// The cast requires a StakeOutManager registered under the STAKEOUTMANAGER tag.
    			StakeOutManager temp = (StakeOutManager)MainActivity.findFragmentByTAG("STAKEOUTMANAGER");
    			temp.OpenFileDialogAndSetup();
    			dismiss();
    			break;	
    		}
    		case R.id.btn_alladd: //해당 버튼 누를경우 POPUP처리하여 다수의 TASKID를 적용가능하도록 한다.
    		{
				// Opens a separate confirmation, and this dialog is dismissed right after show, so
				// the confirmation outlives it. Its positive button therefore looks up
				// StakeOutManager itself and uses nothing from this dialog.
				AlertDialog.Builder mBuilder = new AlertDialog.Builder(mCtx);
				mBuilder
				.setTitle(R.string.MSG_STAKEOUT_POINT_ADD)
				.setMessage(R.string.MSG_STAKEOUT_ADD)
				.setPositiveButton(R.string.btn_alladd, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						
						StakeOutManager temp = (StakeOutManager)MainActivity.findFragmentByTAG("STAKEOUTMANAGER");
						temp.LoadAllTask();
					}
				})
				.setNegativeButton(R.string.No, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

					}
				}).create().show(); 
				
				dismiss();
    			break;
    		}
    		case R.id.btn_mapadd:
    		{
    			MainActivity.ReplaceFragment(new SearchMap(), true, "SEARCHMAP", 0, 0);
    			dismiss();
    			break;
    		}
    		
    		case R.id.btn_taget_setting_ok:
    		{
    			// OK branches on the checked radio. Each validation failure shows a toast and
    			// breaks before dismiss, but anything written before the failing step stays
    			// written. In prism mode, P and the antenna height are stored before the constant
    			// is checked.
    			if(((RadioGroup) mView.findViewById(R.id.rdg_target_set)).getCheckedRadioButtonId() == R.id.radio_target)
    			{
    				Constants.CurrentSettings.setTotalTarget("P", false);
    				double TargetH=0.0;
    				try
    				{
    					// Double.valueOf rejects empty or non-numeric height text; for example 1.5
    					// passes and 1,5 fails.
    					TargetH = Double.valueOf(((EditText)mView.findViewById(R.id.edit_targethigh)).getText().toString());
    				}
    				catch(Exception e)
    				{
    					Toast.makeText(mAct, MainActivity.mainActivity.getString(R.string.Target_h_set_message), Toast.LENGTH_LONG).show();
    					break;
    				}
    				
					Constants.CurrentSettings.setAntennaHeight(TargetH, true);
					// The callback gets the raw field text rather than the parsed value, so an
					// entry of 1.50 is passed as 1.50.
					mCallBack.TargetHChange(((EditText)mView.findViewById(R.id.edit_targethigh)).getText().toString());
					
					if(((EditText)mView.findViewById(R.id.edit_Target)).getText().toString().equals(""))
	    			{
	    				Toast.makeText(mAct, MainActivity.mainActivity.getString(R.string.input_targetdata), Toast.LENGTH_LONG).show();
	    				break;
	    			}
					
					if(Constants.TotalDeviceName != 5)
					{
						// Device 5 hides the constant field, so the constant is only stored for
						// other devices. A constant that is not an int keeps the dialog open.
						try
						{
							Constants.CurrentSettings.setTargetV(Integer.parseInt(((EditText)mView.findViewById(R.id.edit_Target)).getText().toString()), true);
						}
						catch(NumberFormatException e)
						{
							Toast.makeText(mAct, MainActivity.mainActivity.getString(R.string.input_targetdata), Toast.LENGTH_LONG).show();
							break;
						}
					}
	    			// Command 203 is sent only after every prism-mode check has passed.
	    			MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
				}
    			else
    			{
    				// Non-target mode sends command 205 and reports a target height of "0.0". A
    				// non-target value that is not an int keeps the dialog open.
    				Constants.CurrentSettings.setTotalTarget("N", false);
    				try
    				{
    					Constants.CurrentSettings.setNonTargetV(Integer.parseInt(((EditText)mView.findViewById(R.id.edit_nontarget)).getText().toString()), true);
    				}
    				catch(NumberFormatException e)
    				{
    					Toast.makeText(mAct, MainActivity.mainActivity.getString(R.string.input_targetdata), Toast.LENGTH_LONG).show();
    					break;
    				}
    				MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
    				mCallBack.TargetHChange("0.0");
    			}
    			// Tail shared by both modes: refresh the action bar icon and report the stored
    			// prism constant as a double. If stake-out is running, its command and height are
    			// also reset, and any exception from that step is ignored so the dialog still
    			// closes.
    			MainActivity.mCustomActionBar.ChangeImage();
    			mCallBack.getTarget(Double.valueOf(Constants.CurrentSettings.getTargetV()));
    			try {
					if(TotalStationMapControl.isStakeOutStart)
					{
						mCallBack.StakeoutCommendreset();
						mCallBack.TotalStakeoutHeight();
					}
				} catch (Exception e) {
				}
				dismiss();
    			break;
    		}
    		
    		case R.id.btn_taget_setting_no:
    		{
    			dismiss();
    			break;
    		}

    		case R.id.btn_total_bencharkmode_commit:
    		{
    			// Whichever radio is checked sets boolUseSD; if neither is checked, the flag keeps
    			// its previous value. The host then refreshes the base-point lists and the mode
    			// button text.
    			if(((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angle)).isChecked())
    				TotalStationSettingDialog.boolUseSD=false;
    			
    			if(((RadioButton)mView.findViewById(R.id.radiobtn_total_bencharkmode_angleanddistance)).isChecked())
    				TotalStationSettingDialog.boolUseSD=true;
    				
    			mCallBack.ReflashmBasePointListAndPagelist();
				
				mCallBack.changeModeButtonText();
    			
    			dismiss();
    			break;
    		}
    		
    		case R.id.btn_total_bencharkmode_cancel:
    		{
    			dismiss();
    			break;
    		}
    		
    		case R.id.btn_totalmachinehight_ok:
    		{
    			String strHight = ((EditText) mView.findViewById(R.id.edt_totalmachinehight_inputhight)).getText().toString();
    			double doubHight=0.0;
    			
    			try {
    				// Empty or non-numeric text throws NumberFormatException here, so the
    				// value-check toast appears and the dialog stays open.
    				doubHight = Double.parseDouble(strHight);
				} catch (Exception e) {
					Toast.makeText(mCtx, R.string.edt_height_valueCheck, Toast.LENGTH_LONG).show();
					break;
				}
    			
    			if(strHight.equals("") || strHight.replace(" ", "").equals(""))
    			{
    				Toast.makeText(mCtx, R.string.edt_height_hint, Toast.LENGTH_LONG).show();
    				break;
    			}
    			
    			// Without a RefMP_point layer the height is also persisted to settings. With that
    			// layer present, only the static basic-menu value changes.
    			if(!CheckMPBPLayer())
				{				
    				Constants.machineHightForBasicMenu = doubHight;
					Constants.CurrentSettings.setMachineHeight(doubHight, true);
				}
    			else
    			{
    				Constants.machineHightForBasicMenu = doubHight;
    			}
    			// The action bar shows the stored double's text; for example input 1.5 shows 1.5
    			// and input 2 shows 2.0.
    			strHight = String.valueOf(Constants.machineHightForBasicMenu);
    			CustomActionBar.txt_machineHeight.setText(strHight);
    			dismiss();
    			break;
    		}
    		
    		case R.id.btn_totalmachinehight_cancel:
    		{
    			dismiss();
    			break;
    		}
    		
    		case R.id.btn_pointget:
    		{
    			// PointManager with both flags true; the stake-out list-add path passes true,
    			// false.
    			MainActivity.ShowDialogPopup(PointManager.newInstance(true,true), "POINTMANAGER");
    			dismiss();
    			break;
    		}
    		case R.id.btn_totalpointadd:
    		{
    			MainActivity.ShowDialogPopup(Total_KeyInputDialog.newInstance(0), "TOTALKEYINPUTDLG");
    			dismiss();
    			break;
    		}
    		case R.id.btn_totalpointExit:
    		{
    			dismiss();
    			break;  
    		}  
    		
    		case R.id.btn_Station:
    		{
    			MainActivity.ShowDialogPopup(TotalStationSettingDialog.newInstance(0), "TOTALSTATIONSETTINGDIALOG");
    			dismiss();
    			break;
    		}
    		case R.id.btn_resection: 
    		{
    			MainActivity.ShowDialogPopup(TotalStationSettingDialog.newInstance(1), "TOTALSTATIONSETTINGDIALOG");
    			dismiss();
    			break;
    		}
    		
    		case R.id.btn_remember_value:
			{
				// Dismisses before checking, so the dialog closes even when the toast reports no
				// recent work. When a RefMP_point layer exists, nothing else happens.
				dismiss();
				if(!CheckMachinePoint())
				{
					if(Constants.CurrentSettings.GetMechineJob().equals(""))
					{
						Toast.makeText(mCtx, mCtx.getString(R.string.no_recent_work), Toast.LENGTH_SHORT).show();
						break;
					}
					else
					{
						mCallBack.StartSaveData();
					}
				}
				break;
			}
    		
    		case R.id.btn_totalstyle_exit:
    		{
    			dismiss();
    			break;
    		}
			case R.id.btn_ok_check:
			{   
				dismiss();
				break;
			}
    	}
    }
    /**
     * Last answer recorded by the two save listeners: true after OK, false after No, and false if
     * neither has run. The generic warning and exit buttons leave it unchanged.
     */
    public boolean yn()
    {
        return yn;
    }
    
    /**
     * Returns true when the map has a layer named RefMP_point; a GetLayerIndex result of -1 is
     * taken to mean the layer is absent.
     */
    public boolean CheckMPBPLayer()
    {
    	boolean CheckLayer = false;
    	
    	if(MainActivity.map.GetLayerIndex("RefMP_point") != -1)
    	{
    		CheckLayer = true;
    	}
    	
    	return CheckLayer;
    } 
    
    /**
     * Works only for layouts that contain txt_warningText, such as the type-0 warning, and only
     * once mView has been inflated.
     */
    public void setMessage(String msg)
    {
    	((TextView)mView.findViewById(R.id.txt_warningText)).setText(msg);
    }
    
    /**
     * Same RefMP_point layer test as CheckMPBPLayer, used by the remember-value button.
     */
    private boolean CheckMachinePoint()
    {
    	boolean checkM = false;
    	if(MainActivity.map.GetLayerIndex("RefMP_point") != -1)
		{
			checkM = true;
		}
    	return checkM;
    }
    
    
    /**
     * Swallowing back means the dialog closes only through its own buttons, or by an outside touch
     * where that is allowed.
     */
    @Override
    public void onBackPressed() 
    {
        return;
    }  

    /**
     * Called by the constructor for POINTOFFSET_KEYINPUT. Both buttons route to onClick, where OK
     * reads the offsets and Cancel refreshes the map before closing.
     */
    public void setPointOffsetKeyInput()
    {
    	((Button) mView.findViewById(R.id.btn_pointoffset_OK)).setOnClickListener(this);
    	((Button) mView.findViewById(R.id.btn_pointoffset_Cancel)).setOnClickListener(this);
    }
}
