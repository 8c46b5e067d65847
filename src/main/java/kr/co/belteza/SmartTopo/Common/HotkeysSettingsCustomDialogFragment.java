/*
 * Shows a dialog where each of ten actions gets an on/off checkbox and a choice between a top and
 * a bottom radio button, and stores those choices as "y" or "n" strings under one preference name
 * through CustomShardPreference. onAttach creates the preference helper. onCreateView then binds
 * the views and either writes the defaults on first use or loads the stored values back into the
 * widgets. Two change listeners keep the widgets consistent: a checkbox enables its radio pair and
 * picks a default position, and in four linked action pairs, choosing a position for one action
 * moves its partner to the other position. The OK button refuses to save while a linked pair
 * shares a position; reset only changes the widgets, and exit closes without writing anything.
 */
package kr.co.belteza.SmartTopo.Common;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Modules.CustomShardPreference;
import kr.co.belteza.SmartTopo.R;

/**
 * Implements View.OnClickListener so that the three buttons wired in initview send their clicks to
 * onClick below, which dispatches on the view id.
 */
public class HotkeysSettingsCustomDialogFragment  extends CustomDialogFragment implements View.OnClickListener {

	public static final String TAG ="HOTKEYSSETTINGS";

	/**
	 * Passed as the first argument to every read and write on cusPref, so all keys below are
	 * grouped under this one preference name.
	 */
	public static final String  SHAREDPREFERENCE_NAME="HotKey";
	
	/**
	 * These two strings are the only values this class writes. When reading, any value other than
	 * "n" or an empty string counts as on.
	 */
	public static final String  SHAREDPREFERENCE_YES="y";
	public static final String  SHAREDPREFERENCE_NO="n";
	
	public static final String  KEY_HOTKEY_USING="hotkeyusing";
	/**
	 * Set to "y" the first time onCreateView runs. While it still reads empty or "n", the dialog
	 * treats the opening as the first one and writes the defaults.
	 */
	public static final String KEY_First = "first";
	/**
	 * Each action has three keys: the bare key stores whether its checkbox is on, and the
	 * _HOTKEY_TOP and _HOTKEY_BOTTOM keys store, as "y" or "n", which of its two radio buttons is
	 * selected.
	 */
	public static final String KEY_LOGIN = "login";
	public static final String KEY_LOGIN_HOTKEY_TOP = "loginhotkeytop";
	public static final String KEY_LOGIN_HOTKEY_BOTTOM = "loginhotkeybottom";
	public static final String KEY_LOGIN_CANCEL  = "logincancel";
	public static final String KEY_LOGIN_CANCEL_HOTKEY_TOP = "logincancelhotkeytop";
	public static final String KEY_LOGIN_CANCEL_HOTKEY_BOTTOM = "logincancelhotkeybottom";
	/**
	 * The menu keys are read from and written to the gensurvey radio buttons, not radios named
	 * after the menu.
	 */
	public static final String KEY_MENU= "menu";
	public static final String KEY_MENU_HOTKEY_TOP = "menuhotkeytop";
	public static final String KEY_MENU_HOTKEY_BOTTOM= "menuhotkeybottom";
	/**
	 * The survey screen keys belong to the measure radio buttons and the survey checkbox.
	 */
	public static final String KEY_SURVEYSCREEN = "surveyscreen";
	public static final String KEY_SURVEYSCREEN_HOTKEY_TOP = "surveyscreenhotkeytop";
	public static final String KEY_SURVEYSCREEN_HOTKEY_BOTTOM = "surveyscreenhotkeybottom";
	/**
	 * The measure start keys go with the surveystart radios and the measure cancel keys with the
	 * surveycancel radios; radiolistener links these two actions.
	 */
	public static final String KEY_MEASURE_START  = "measurestart";
	public static final String KEY_MEASURE_START_HOTKEY_TOP =  "measurestarthotkeytop";
	public static final String KEY_MEASURE_START_HOTKEY_BOTTOM =  "measurestarthotkeybottom";
	public static final String KEY_MEASURE_CANCEL =  "measurecancel";
	public static final String KEY_MEASURE_CANCEL_HOTKEY_TOP =  "measurecancelhotkeytop";
	public static final String KEY_MEASURE_CANCEL_HOTKEY_BOTTOM = "measurecancelhotkeybottom"; 
	/**
	 * Forced save and measurement stop form another linked pair in radiolistener, so their
	 * positions are kept opposite.
	 */
	public static final String KEY_FORCEDSAVE = "forcedsave";
	public static final String KEY_FORCEDSAVE_HOTKEY_TOP = "forcedsavehotkeytop";
	public static final String KEY_FORCEDSAVE_HOTKEY_BOTTOM = "forcedsavehotkeybottom";
	public static final String KEY_MEASUREMENT_STOP = "measurementstop";
	public static final String KEY_MEASUREMENT_STOP_HOTKEY_TOP = "measurementstophotkeytop";
	public static final String KEY_MEASUREMENT_STOP_HOTKEY_BOTTOM = "measurementstophotkeybottom";
	/**
	 * The continuous point yes and no keys go with the autopointyes and autopointno radios, the
	 * fourth linked pair.
	 */
	public static final String KEY_CONTINUOUSPOINT_YES = "continuouspointyes";
	public static final String KEY_CONTINUOUSPOINT_YES_HOTKEY_TOP = "continuouspointyeshotkeytop";
	public static final String KEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM = "continuouspointyeshotkeybottom";
	public static final String KEY_CONTINUOUSPOINT_NO = "continuouspointno";
	public static final String KEY_CONTINUOUSPOINT_NO_HOTKEY_TOP = "continuouspointnohotkeytop";
	public static final String KEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM= "continuouspointnohotkeybottom";
	/**
	 * One checkbox per action switches its shortcut on or off. When off, the action's two radios
	 * are disabled but keep their checked state, and saveHotKeySet still reads that state.
	 */
	CheckBox  chk_keyboardshortcuts_login,
			   chk_keyboardshortcuts_login_cancel,
			   chk_keyboardshortcuts_menu,
			   chk_keyboardshortcuts_survey,
			   chk_keyboardshortcuts_sruvey_start,
			   chk_keyboardshortcuts_survey_cancel,
			   chk_keyboardshortcuts_forcesave,
			   chk_keyboardshortcuts_stop_measurement,
			   chk_keyboardshortcuts_yes,
			   chk_keyboardshortcuts_no
			;
	/**
	 * Two radios per action, top and bottom, listed in the same order as the checkboxes: gensurvey
	 * belongs to the menu checkbox and measure to the survey checkbox.
	 */
	RadioButton  radio_login_top,
				 radio_login_bottom,
				 radio_login_cancel_top,
				 radio_login_cancel_bottom,
				 radio_gensurvey_top,
				 radio_gensurvey_bottom,
				 radio_measure_top,
				 radio_measure_bottom,
				 radio_surveystart_top,
				 radio_surveystart_bottom,
				 radio_surveycancel_top,
				 radio_surveycancel_bottom,
				 radio_forcesave_top,
				 radio_forcesave_bottom,
				 radio_stopmeasurement_top,
				 radio_stopmeasurement_bottom,
				 radio_autopointyes_top,
				 radio_autopointyes_bottom,
				 radio_autopointno_top,
				 radio_autopointno_bottom
				 ;
	
	
	/**
	 * Reset puts the default choices on screen, OK validates and saves, and exit closes; all three
	 * are routed through onClick.
	 */
	Button btn_hotkey_resetvalue,
	       btn_hotkey_ok,
	       btn_hotkey_exit
	;
	/**
	 * Created in onAttach and used by onCreateView, settingHotKey and saveHotKeySet, so none of
	 * those may run before the fragment is attached.
	 */
	CustomShardPreference cusPref;
	
	/**
	 * Turning a checkbox on enables both of its radios and selects a default position; turning it
	 * off only disables them. Login, menu, survey, survey start, force save and yes default to
	 * bottom. Login cancel, survey cancel, stop measurement and no default to top, so each linked
	 * pair starts on opposite positions.
	 */
	CompoundButton.OnCheckedChangeListener checkboxlistener =   new CompoundButton.OnCheckedChangeListener()  {
		 @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    	// A single listener object serves all ten checkboxes, so the view id decides which
	    	// radio pair is changed.
	    	switch (buttonView.getId()) {
			case R.id.chk_keyboardshortcuts_login:
				  if( isChecked)
				  {
					  radio_login_top.setEnabled(true);
					  radio_login_bottom.setEnabled(true);
					  // Top is cleared before bottom is set. Checking bottom also fires
					  // radiolistener, which checks login cancel top, the partner's opposite
					  // position.
					  radio_login_top.setChecked(false);
					  radio_login_bottom.setChecked(true);
				  }
				  else
				  {
					  // Disabling leaves the checked state untouched, so turning the checkbox back
					  // on is what resets the position to its default.
					  radio_login_top.setEnabled(false);
					  radio_login_bottom.setEnabled(false);
				  }
				break;
			case R.id.chk_keyboardshortcuts_login_cancel:
				  if( isChecked)
				  {
					  radio_login_cancel_top.setEnabled(true);
					  radio_login_cancel_bottom.setEnabled(true); 
					  // Login cancel defaults to top, the side opposite login's bottom default.
					  // Checking it makes radiolistener select login bottom, which is already the
					  // partner's default.
					  radio_login_cancel_top.setChecked(true);
					  radio_login_cancel_bottom.setChecked(false);
				  }
				  else
				  {
					  radio_login_cancel_top.setEnabled(false);
					  radio_login_cancel_bottom.setEnabled(false); 
				  }
					break;
			case R.id.chk_keyboardshortcuts_menu:
				  if( isChecked)
				  {
					  // The menu and survey screen radios have no case in radiolistener, so their
					  // defaults change no other widget.
					  radio_gensurvey_top.setEnabled(true);
					  radio_gensurvey_bottom.setEnabled(true); 
					  radio_gensurvey_top.setChecked(false);
					  radio_gensurvey_bottom.setChecked(true);
				  }
				  else
				  {
					  radio_gensurvey_top.setEnabled(false);
					  radio_gensurvey_bottom.setEnabled(false); 
				  }
					break;
			case R.id.chk_keyboardshortcuts_survey:
				  if( isChecked)
				  {
					  radio_measure_top.setEnabled(true);
					  radio_measure_bottom.setEnabled(true); 
					  radio_measure_top.setChecked(false);
					  radio_measure_bottom.setChecked(true);
				  }
				  else
				  {
					  radio_measure_top.setEnabled(false);
					  radio_measure_bottom.setEnabled(false); 
				  }
					break; 
			case R.id.chk_keyboardshortcuts_sruvey_start:
				  if( isChecked)
				  {
					  radio_surveystart_top.setEnabled(true);
					  radio_surveystart_bottom.setEnabled(true); 
					  // Checking survey start bottom makes radiolistener check survey cancel top,
					  // which matches that action's own default.
					  radio_surveystart_top.setChecked(false);
					  radio_surveystart_bottom.setChecked(true);
				  }
				  else
				  {
					  radio_surveystart_top.setEnabled(false);
					  radio_surveystart_bottom.setEnabled(false); 
				  }
				break;
			case R.id.chk_keyboardshortcuts_survey_cancel:
				  if( isChecked)
				  {
					  radio_surveycancel_top.setEnabled(true);
					  radio_surveycancel_bottom.setEnabled(true); 
					  // Survey cancel defaults to top; through radiolistener this also selects
					  // survey start bottom.
					  radio_surveycancel_top.setChecked(true);
					  radio_surveycancel_bottom.setChecked(false);
				  }
				  else
				  {
					  radio_surveycancel_top.setEnabled(false);
					  radio_surveycancel_bottom.setEnabled(false); 
				  }
				break;
			case R.id.chk_keyboardshortcuts_forcesave:
				  if( isChecked)
				  {
					  radio_forcesave_top.setEnabled(true);
					  radio_forcesave_bottom.setEnabled(true); 
					  // Force save defaults to bottom, and radiolistener then moves stop
					  // measurement to top.
					  radio_forcesave_top.setChecked(false);
					  radio_forcesave_bottom.setChecked(true);
				  }
				  else
				  {
					  radio_forcesave_top.setEnabled(false);
					  radio_forcesave_bottom.setEnabled(false); 
				  }
					break;
			case R.id.chk_keyboardshortcuts_stop_measurement:
				  if( isChecked)
				  {
					  radio_stopmeasurement_top.setEnabled(true);
					  radio_stopmeasurement_bottom.setEnabled(true); 
					  // Stop measurement defaults to top, which through radiolistener selects
					  // force save bottom.
					  radio_stopmeasurement_top.setChecked(true);
					  radio_stopmeasurement_bottom.setChecked(false);
				  }
				  else
				  {
					  radio_stopmeasurement_top.setEnabled(false);
					  radio_stopmeasurement_bottom.setEnabled(false); 
				  }
				break;
			case R.id.chk_keyboardshortcuts_yes:
				  if( isChecked)
				  {
					  radio_autopointyes_top.setEnabled(true);
					  radio_autopointyes_bottom.setEnabled(true); 
					  // Yes defaults to bottom, so radiolistener moves no to top.
					  radio_autopointyes_top.setChecked(false);
					  radio_autopointyes_bottom.setChecked(true);
				  }
				  else
				  {
					  radio_autopointyes_top.setEnabled(false);
					  radio_autopointyes_bottom.setEnabled(false); 
				  }
				break;
			case R.id.chk_keyboardshortcuts_no:
				  if( isChecked)
				  {
					  radio_autopointno_top.setEnabled(true);
					  radio_autopointno_bottom.setEnabled(true); 
					  // No defaults to top, which through radiolistener pushes yes to bottom.
					  radio_autopointno_top.setChecked(true);
					  radio_autopointno_bottom.setChecked(false);
				  }
				  else
				  {
					  radio_autopointno_top.setEnabled(false);
					  radio_autopointno_bottom.setEnabled(false); 
				  }
				break;
			default:
				break;  
			}
	    	
	    }
	};
		/**
		 * Keeps four action pairs on opposite positions: login and login cancel, survey start and
		 * survey cancel, force save and stop measurement, and yes and no. When a radio becomes
		 * checked, the partner action's radio at the other position is checked. For example,
		 * checking radio_login_top checks radio_login_cancel_bottom. That radio's own event
		 * targets radio_login_top, which is already checked, and CompoundButton fires no event
		 * when the state does not change, so the chain stops after one hop.
		 */
		CompoundButton.OnCheckedChangeListener radiolistener =   new CompoundButton.OnCheckedChangeListener()  {
		 @Override
	    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
	    	// The gensurvey and measure radios are registered with this listener too, but they
	    	// reach the default branch and change nothing.
	    	switch (buttonView.getId()) {
			// Only events where isChecked is true do anything; unchecking a radio never moves its
			// partner.
			case R.id.radio_login_top:
				 if( isChecked){radio_login_cancel_bottom.setChecked(true);}
				break;
			case R.id.radio_login_bottom:
				 if( isChecked){radio_login_cancel_top.setChecked(true);}
				break;
			case R.id.radio_login_cancel_top:
				 if( isChecked){radio_login_bottom.setChecked(true);}
				break;
			case R.id.radio_login_cancel_bottom:
				 if( isChecked){radio_login_top.setChecked(true);}
				break;
			// Survey start and survey cancel mirror each other in the same way as the login pair
			// above.
			case R.id.radio_surveystart_top:
				 if( isChecked){radio_surveycancel_bottom.setChecked(true);}
				break;
			case R.id.radio_surveystart_bottom:
				 if( isChecked){radio_surveycancel_top.setChecked(true);}
				break;
			case R.id.radio_surveycancel_top:
				 if( isChecked){radio_surveystart_bottom.setChecked(true);}
				break;
			case R.id.radio_surveycancel_bottom:
				 if( isChecked){radio_surveystart_top.setChecked(true);}
				break;
			// Force save and stop measurement follow the same top-to-bottom and bottom-to-top
			// rule.
			case R.id.radio_forcesave_top:
				 if( isChecked){radio_stopmeasurement_bottom.setChecked(true);}
				break;
			case R.id.radio_forcesave_bottom:
				 if( isChecked){radio_stopmeasurement_top.setChecked(true);}
				break;
			case R.id.radio_stopmeasurement_top:
				 if( isChecked){radio_forcesave_bottom.setChecked(true);}
				break;
			case R.id.radio_stopmeasurement_bottom:
				 if( isChecked){radio_forcesave_top.setChecked(true);}
				break;
			// Yes and no are the last linked pair; checking yes top, for example, checks no
			// bottom.
			case R.id.radio_autopointyes_top:
				 if( isChecked){radio_autopointno_bottom.setChecked(true);}
				break;
			case R.id.radio_autopointyes_bottom:
				 if( isChecked){radio_autopointno_top.setChecked(true);}
				break;
			case R.id.radio_autopointno_top:
				 if( isChecked){radio_autopointyes_bottom.setChecked(true);}
				break;
			case R.id.radio_autopointno_bottom:
				 if( isChecked){radio_autopointyes_top.setChecked(true);}
				break;
			default:
				break;
			}
	    }
    };

	/**
	 * Binds every widget from the inflated view and attaches the listeners. It must run before
	 * setHotkeydefult, settingHotKey or saveHotKeySet uses any field. Because the listeners are
	 * attached here, the default and loading steps that onCreateView runs afterwards already
	 * trigger them.
	 */
	private void initview(View view){
		// Each lookup casts to the widget type the field expects. An id missing from the layout
		// leaves the field null, and the listener calls below would then throw.
		chk_keyboardshortcuts_login=(CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_login);
		chk_keyboardshortcuts_login_cancel = (CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_login_cancel); 
		chk_keyboardshortcuts_menu=(CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_menu); 
		chk_keyboardshortcuts_survey=(CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_survey); 
		chk_keyboardshortcuts_sruvey_start=(CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_sruvey_start); 
		chk_keyboardshortcuts_survey_cancel = (CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_survey_cancel); 
		chk_keyboardshortcuts_forcesave=(CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_forcesave); 
		chk_keyboardshortcuts_stop_measurement = (CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_stop_measurement); 
		chk_keyboardshortcuts_yes=(CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_yes); 
		chk_keyboardshortcuts_no = (CheckBox)view.findViewById(R.id.chk_keyboardshortcuts_no);
		
		radio_login_top= (RadioButton)view.findViewById(R.id.radio_login_top);
		radio_login_bottom =  (RadioButton)view.findViewById(R.id.radio_login_bottom);
		radio_login_cancel_top=   (RadioButton)view.findViewById(R.id.radio_login_cancel_top);
		radio_login_cancel_bottom =	 (RadioButton)view.findViewById(R.id.radio_login_cancel_bottom);
		radio_gensurvey_top = (RadioButton)view.findViewById(R.id.radio_gensurvey_top);
		radio_gensurvey_bottom = (RadioButton)view.findViewById(R.id.radio_gensurvey_bottom);
		radio_measure_top  = (RadioButton)view.findViewById(R.id.radio_measure_top);
		radio_measure_bottom = (RadioButton)view.findViewById(R.id.radio_measure_bottom);
		radio_surveystart_top = (RadioButton)view.findViewById(R.id.radio_surveystart_top);
		radio_surveystart_bottom = (RadioButton)view.findViewById(R.id.radio_surveystart_bottom);
		radio_surveycancel_top = (RadioButton)view.findViewById(R.id.radio_surveycancel_top);
		radio_surveycancel_bottom = (RadioButton)view.findViewById(R.id.radio_surveycancel_bottom);
		radio_forcesave_top = (RadioButton)view.findViewById(R.id.radio_forcesave_top);
		radio_forcesave_bottom = (RadioButton)view.findViewById(R.id.radio_forcesave_bottom);
		radio_stopmeasurement_top = (RadioButton)view.findViewById(R.id.radio_stopmeasurement_top);
		radio_stopmeasurement_bottom = (RadioButton)view.findViewById(R.id.radio_stopmeasurement_bottom);
		radio_autopointyes_top= (RadioButton)view.findViewById(R.id.radio_autopointyes_top);
		radio_autopointyes_bottom = (RadioButton)view.findViewById(R.id.radio_autopointyes_bottom);
		radio_autopointno_top= (RadioButton)view.findViewById(R.id.radio_autopointno_top);
		radio_autopointno_bottom = (RadioButton)view.findViewById(R.id.radio_autopointno_bottom);
		
		
		btn_hotkey_resetvalue =(Button)view.findViewById(R.id.btn_hotkey_resetvalue);
		btn_hotkey_ok = (Button)view.findViewById(R.id.btn_hotkey_ok);
		btn_hotkey_exit = (Button)view.findViewById(R.id.btn_hotkey_exit);
		
		//리스너 on
		chk_keyboardshortcuts_login.setOnCheckedChangeListener(checkboxlistener);
		// All ten checkboxes share checkboxlistener, which tells them apart by view id.
		chk_keyboardshortcuts_login_cancel.setOnCheckedChangeListener(checkboxlistener);
		chk_keyboardshortcuts_menu.setOnCheckedChangeListener(checkboxlistener);
		chk_keyboardshortcuts_survey.setOnCheckedChangeListener(checkboxlistener);
		chk_keyboardshortcuts_sruvey_start.setOnCheckedChangeListener(checkboxlistener);
		chk_keyboardshortcuts_survey_cancel.setOnCheckedChangeListener(checkboxlistener);
		chk_keyboardshortcuts_forcesave.setOnCheckedChangeListener(checkboxlistener);
		chk_keyboardshortcuts_stop_measurement.setOnCheckedChangeListener(checkboxlistener);
		chk_keyboardshortcuts_yes.setOnCheckedChangeListener(checkboxlistener);
		chk_keyboardshortcuts_no.setOnCheckedChangeListener(checkboxlistener);
		
		// Every one of the twenty radios gets the same radiolistener, including those it has no
		// case for.
		radio_login_top.setOnCheckedChangeListener(radiolistener);
		radio_login_bottom.setOnCheckedChangeListener(radiolistener);
		radio_login_cancel_top.setOnCheckedChangeListener(radiolistener);
		radio_login_cancel_bottom.setOnCheckedChangeListener(radiolistener);
		
		radio_gensurvey_top.setOnCheckedChangeListener(radiolistener);
		radio_gensurvey_bottom.setOnCheckedChangeListener(radiolistener);
		radio_measure_top.setOnCheckedChangeListener(radiolistener);
		radio_measure_bottom.setOnCheckedChangeListener(radiolistener);
		
		radio_surveystart_top.setOnCheckedChangeListener(radiolistener);
		radio_surveystart_bottom.setOnCheckedChangeListener(radiolistener);
		radio_surveycancel_top.setOnCheckedChangeListener(radiolistener);
		radio_surveycancel_bottom.setOnCheckedChangeListener(radiolistener);
		
		radio_forcesave_top.setOnCheckedChangeListener(radiolistener);
		radio_forcesave_bottom.setOnCheckedChangeListener(radiolistener);
		radio_stopmeasurement_top.setOnCheckedChangeListener(radiolistener);
		radio_stopmeasurement_bottom.setOnCheckedChangeListener(radiolistener);
		
		radio_autopointyes_top.setOnCheckedChangeListener(radiolistener);
		radio_autopointyes_bottom.setOnCheckedChangeListener(radiolistener);
		radio_autopointno_top.setOnCheckedChangeListener(radiolistener);
		radio_autopointno_bottom.setOnCheckedChangeListener(radiolistener);
		
		//버튼 리스너
		btn_hotkey_resetvalue.setOnClickListener(this);
		// The fragment itself handles these clicks in onClick.
		btn_hotkey_ok.setOnClickListener(this);
		btn_hotkey_exit.setOnClickListener(this);
		
		
		// A view holds one checked-change listener, so these calls replace the listener set above
		// with the same object.
		radio_login_top.setOnCheckedChangeListener(radiolistener);
		radio_login_bottom.setOnCheckedChangeListener(radiolistener);
		radio_login_cancel_top.setOnCheckedChangeListener(radiolistener);
		radio_login_cancel_bottom.setOnCheckedChangeListener(radiolistener);

		radio_surveystart_top.setOnCheckedChangeListener(radiolistener);
		radio_surveystart_bottom.setOnCheckedChangeListener(radiolistener);
		radio_surveycancel_top.setOnCheckedChangeListener(radiolistener);
		radio_surveycancel_bottom.setOnCheckedChangeListener(radiolistener);

		radio_forcesave_top.setOnCheckedChangeListener(radiolistener);
		radio_forcesave_bottom.setOnCheckedChangeListener(radiolistener);
		radio_stopmeasurement_top.setOnCheckedChangeListener(radiolistener);
		radio_stopmeasurement_bottom.setOnCheckedChangeListener(radiolistener);

		radio_autopointyes_top.setOnCheckedChangeListener(radiolistener);
		radio_autopointyes_bottom.setOnCheckedChangeListener(radiolistener);
		radio_autopointno_top.setOnCheckedChangeListener(radiolistener);
		radio_autopointno_bottom.setOnCheckedChangeListener(radiolistener);
	}
	
	/**
	 * Puts every checkbox on and each action at its default position, the same positions
	 * checkboxlistener chooses. When a checkbox is already on, setChecked(true) fires no event, so
	 * the radio call that follows is what selects the position. It only changes the screen:
	 * onCreateView saves afterwards on first use, and after reset the user must press OK to store
	 * the result.
	 */
	private void setHotkeydefult(){
		chk_keyboardshortcuts_login.setChecked(true);
		// Checking login bottom also makes radiolistener check login cancel top, the default set
		// on the next lines.
		radio_login_bottom.setChecked(true);
		
		chk_keyboardshortcuts_login_cancel.setChecked(true);
		radio_login_cancel_top.setChecked(true);
		
		chk_keyboardshortcuts_menu.setChecked(true); 
		radio_gensurvey_bottom.setChecked(true);
		
		chk_keyboardshortcuts_survey.setChecked(true); 
		radio_measure_bottom.setChecked(true);
		
		chk_keyboardshortcuts_sruvey_start.setChecked(true);
		radio_surveystart_bottom.setChecked(true);
		
		chk_keyboardshortcuts_survey_cancel.setChecked(true); 
		radio_surveycancel_top.setChecked(true);
		
		chk_keyboardshortcuts_forcesave.setChecked(true); 
		radio_forcesave_bottom.setChecked(true);
		
		chk_keyboardshortcuts_stop_measurement.setChecked(true); 
		radio_stopmeasurement_top.setChecked(true);
		
		chk_keyboardshortcuts_yes.setChecked(true);
		radio_autopointyes_bottom.setChecked(true);
		
		chk_keyboardshortcuts_no.setChecked(true);
		radio_autopointno_top.setChecked(true);
	}
	
	/**
	 * Copies the stored values into the widgets, one block per action, in the same order
	 * saveHotKeySet writes them. A flag that is empty or "n" turns the action off. Otherwise the
	 * checkbox goes on and each radio is checked unless its stored value is empty or "n". Turning
	 * a checkbox on can fire checkboxlistener defaults, so the stored radio values are applied
	 * after it and replace those defaults.
	 */
	private void settingHotKey(){
		// Reused by all ten blocks; each read replaces the previous value before it is tested.
		String strCheckBox  ="";
		String strHotKeyTop  ="";
		String strHotKeyBottom ="";
				
		//1
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN);
		// An empty flag is handled the same as "n", so an action without a stored flag loads as
		// off.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			// The radios are disabled explicitly because setChecked(false) fires no listener when
			// the checkbox is already off.
			chk_keyboardshortcuts_login.setChecked(false);
			radio_login_top.setEnabled(false);
			radio_login_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_login.setChecked(true);
			// Example: stored top "y" and bottom "n" check top and clear bottom. Checking top also
			// makes radiolistener check login cancel bottom.
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_TOP);
			// The empty and "n" branches do the same thing; any other stored value checks the
			// radio.
			if( strHotKeyTop.equals(""))
			{radio_login_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_login_top.setChecked(false);}
			else {radio_login_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_login_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_login_bottom.setChecked(false);}
			else {radio_login_bottom.setChecked(true);}
		}
//		2
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL);
		// Login cancel is loaded after login, so when it is on, its stored positions replace
		// whatever login's radios pushed onto it. When it is off, the pushed state stays.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			chk_keyboardshortcuts_login_cancel.setChecked(false);
			radio_login_cancel_top.setEnabled(false);
			radio_login_cancel_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_login_cancel.setChecked(true);
			
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_TOP);
			if( strHotKeyTop.equals(""))
			{radio_login_cancel_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_login_cancel_top.setChecked(false);}
			else {radio_login_cancel_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_login_cancel_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_login_cancel_bottom.setChecked(false);}
			else {radio_login_cancel_bottom.setChecked(true);}
		}
//		3
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MENU);
		// The menu flag and positions drive the gensurvey radios.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			chk_keyboardshortcuts_menu.setChecked(false);
			radio_gensurvey_top.setEnabled(false);
			radio_gensurvey_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_menu.setChecked(true);
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_TOP);
			if( strHotKeyTop.equals(""))
			{radio_gensurvey_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_gensurvey_top.setChecked(false);}
			else {radio_gensurvey_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_gensurvey_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_gensurvey_bottom.setChecked(false);}
			else {radio_gensurvey_bottom.setChecked(true);}
		}
		
//		4
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN);
		// The survey screen flag and positions drive the measure radios.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			chk_keyboardshortcuts_survey.setChecked(false);
			radio_measure_top.setEnabled(false);
			radio_measure_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_survey.setChecked(true);
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_TOP);
			if( strHotKeyTop.equals(""))
			{radio_measure_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_measure_top.setChecked(false);}
			else {radio_measure_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_measure_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_measure_bottom.setChecked(false);}
			else {radio_measure_bottom.setChecked(true);}
		}
		
//		5
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_START);
		// The measure start values load into the surveystart radios. Checking one of them can move
		// a surveycancel radio before the next block loads.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			chk_keyboardshortcuts_sruvey_start.setChecked(false);
			radio_surveystart_top.setEnabled(false);
			radio_surveystart_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_sruvey_start.setChecked(true);
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_TOP);
			if( strHotKeyTop.equals(""))
			{radio_surveystart_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_surveystart_top.setChecked(false);}
			else {radio_surveystart_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_surveystart_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_surveystart_bottom.setChecked(false);}
			else {radio_surveystart_bottom.setChecked(true);}
		}

//		6
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL);
		// Loaded after measure start, so when this action is on, its stored positions replace any
		// state that radiolistener pushed onto the surveycancel radios.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			chk_keyboardshortcuts_survey_cancel.setChecked(false);
			radio_surveycancel_top.setEnabled(false);
			radio_surveycancel_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_survey_cancel.setChecked(true);
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_TOP);
			if( strHotKeyTop.equals(""))
			{radio_surveycancel_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_surveycancel_top.setChecked(false);}
			else {radio_surveycancel_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_surveycancel_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_surveycancel_bottom.setChecked(false);}
			else {radio_surveycancel_bottom.setChecked(true);}
		}
		
//		7
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE);
		// Force save is loaded before stop measurement, whose block can then replace positions
		// pushed onto its radios.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			chk_keyboardshortcuts_forcesave.setChecked(false);
			radio_forcesave_top.setEnabled(false);
			radio_forcesave_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_forcesave.setChecked(true);
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_TOP);
			if( strHotKeyTop.equals(""))
			{radio_forcesave_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_forcesave_top.setChecked(false);}
			else {radio_forcesave_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_forcesave_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_forcesave_bottom.setChecked(false);}
			else {radio_forcesave_bottom.setChecked(true);}
		}
				
//		8
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP);
		// When on, stop measurement's own stored positions win over anything force save's radios
		// pushed earlier.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			chk_keyboardshortcuts_stop_measurement.setChecked(false);
			radio_stopmeasurement_top.setEnabled(false);
			radio_stopmeasurement_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_stop_measurement.setChecked(true);
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_TOP);
			if( strHotKeyTop.equals(""))
			{radio_stopmeasurement_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_stopmeasurement_top.setChecked(false);}
			else {radio_stopmeasurement_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_stopmeasurement_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_stopmeasurement_bottom.setChecked(false);}
			else {radio_stopmeasurement_bottom.setChecked(true);}

		}
		
//		9
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES);
		// Yes loads before no, as with the other linked pairs.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			chk_keyboardshortcuts_yes.setChecked(false);
			radio_autopointyes_top.setEnabled(false);
			radio_autopointyes_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_yes.setChecked(true);
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_TOP);
			if( strHotKeyTop.equals(""))
			{radio_autopointyes_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_autopointyes_top.setChecked(false);}
			else {radio_autopointyes_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_autopointyes_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_autopointyes_bottom.setChecked(false);}
			else {radio_autopointyes_bottom.setChecked(true);}
		}
		
//		10
		strCheckBox = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO);
		// No is the last block, so its stored positions are the final state of the autopointno
		// radios when it is on.
		if(strCheckBox.equals("")||strCheckBox.equals(SHAREDPREFERENCE_NO))
		{
			chk_keyboardshortcuts_no.setChecked(false);
			radio_autopointno_top.setEnabled(false);
			radio_autopointno_bottom.setEnabled(false);
		}
		else {
			chk_keyboardshortcuts_no.setChecked(true);
			strHotKeyTop = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_TOP);
			if( strHotKeyTop.equals(""))
			{radio_autopointno_top.setChecked(false);	}
			else if(strHotKeyTop.equals(SHAREDPREFERENCE_NO))
			{radio_autopointno_top.setChecked(false);}
			else {radio_autopointno_top.setChecked(true);}
			
			strHotKeyBottom = cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM);
			if( strHotKeyBottom.equals(""))
			{radio_autopointno_bottom.setChecked(false);	}
			else if(strHotKeyBottom.equals(SHAREDPREFERENCE_NO))
			{radio_autopointno_bottom.setChecked(false);}
			else {radio_autopointno_bottom.setChecked(true);}

		
		}
	
	}
	
	/**
	 * Validates and then writes the whole dialog state. It returns false and writes nothing when
	 * any linked pair has both actions on the same position; otherwise it writes every action's
	 * keys and returns true.
	 */
	private boolean saveHotKeySet ()
	{
		// Only the overlap check sets this to false; a successful write keeps it true.
		boolean reulst = true;
		
		//좌우 일치 상태 코드 작성
		//좌측과 우측 설정버튼화면이 일치하면 저장 되지 않게 수정
		if((radio_login_top.isChecked()&&radio_login_cancel_top.isChecked())
			||(radio_login_bottom.isChecked()&&radio_login_cancel_bottom.isChecked())
			||(radio_surveystart_top.isChecked()&&radio_surveycancel_top.isChecked())
			||(radio_surveystart_bottom.isChecked()&&radio_surveycancel_bottom.isChecked())
			||(radio_forcesave_top.isChecked()&&radio_stopmeasurement_top.isChecked())
			||(radio_forcesave_bottom.isChecked()&&radio_stopmeasurement_bottom.isChecked())
			||(radio_autopointyes_top.isChecked()&&radio_autopointno_top.isChecked())
			||(radio_autopointyes_bottom.isChecked()&&radio_autopointno_bottom.isChecked())
			)
		{
			// Example: login top and login cancel top both checked show this message, and nothing
			// is stored. The test reads radio state only, so a pair counts even when an action's
			// checkbox is off.
			Toast.makeText(getActivity(), getString(R.string.hotkey_no_overlapping), Toast.LENGTH_LONG).show();
			reulst = false;
		} 
		else
		{
			// 1
			 if(chk_keyboardshortcuts_login.isChecked())
			 {	 
		    	// An action that is on gets its flag written as "y", and each position key is
		    	// written as "y" or "n" from its radio. An action that is off gets only its flag
		    	// written as "n", and its position keys keep their older values, which
		    	// settingHotKey does not read while the flag is off.
		    	cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN, SHAREDPREFERENCE_YES);
			    if( radio_login_top.isChecked())
			    {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_TOP, SHAREDPREFERENCE_YES);}
			    else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_TOP, SHAREDPREFERENCE_NO);}

		    	// Top and bottom are written independently, so the stored pair mirrors whatever
		    	// the two radios show, whether or not they are exclusive.
		    	if( radio_login_bottom.isChecked())
			    {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);}
			    else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN, SHAREDPREFERENCE_NO);}
			 
			 // 2
			 if(chk_keyboardshortcuts_login_cancel.isChecked())
			 {
			    // Login cancel is saved after login; the overlap check above already ensured the
			    // two do not share a position.
			    cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL, SHAREDPREFERENCE_YES);
			    if( radio_login_cancel_top.isChecked())
			    {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_TOP, SHAREDPREFERENCE_YES);}
			    else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_TOP, SHAREDPREFERENCE_NO);}
			    if( radio_login_cancel_bottom.isChecked())
			    {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);}
			    else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_LOGIN_CANCEL, SHAREDPREFERENCE_NO);}
			 
			 // 3
			 if(chk_keyboardshortcuts_menu.isChecked())
			 {
			    // Menu settings are taken from the gensurvey radios.
			    cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU, SHAREDPREFERENCE_YES);
			    if( radio_gensurvey_top.isChecked())
			    {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_TOP, SHAREDPREFERENCE_YES);	}
			    else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_TOP, SHAREDPREFERENCE_NO);}
			    if( radio_gensurvey_bottom.isChecked())
			    {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);	}
			    else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MENU, SHAREDPREFERENCE_NO);}
			 
			 // 4
			 if(chk_keyboardshortcuts_survey.isChecked())
			 {
				// Survey screen settings are taken from the measure radios.
				cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN, SHAREDPREFERENCE_YES);
				if( radio_measure_top.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_TOP, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_TOP, SHAREDPREFERENCE_NO);}
				if( radio_measure_bottom.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_SURVEYSCREEN, SHAREDPREFERENCE_NO);}
			 
			 // 5
			 if(chk_keyboardshortcuts_sruvey_start.isChecked())
			 {
				// Measure start is saved from the surveystart radios.
				cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START, SHAREDPREFERENCE_YES);
				if( radio_surveystart_top.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_TOP, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_TOP, SHAREDPREFERENCE_NO);}
				if( radio_surveystart_bottom.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_START, SHAREDPREFERENCE_NO);}
			 
			 // 6
			 if(chk_keyboardshortcuts_survey_cancel.isChecked())
			 {
				// Measure cancel is saved from the surveycancel radios.
				cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL, SHAREDPREFERENCE_YES);
				if( radio_surveycancel_top.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_TOP, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_TOP, SHAREDPREFERENCE_NO);}
				if( radio_surveycancel_bottom.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASURE_CANCEL, SHAREDPREFERENCE_NO);}
			 
			 // 7
			 if(chk_keyboardshortcuts_forcesave.isChecked())
			 {
				// Forced save uses the forcesave radios; its partner stop measurement is saved
				// next.
				cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE, SHAREDPREFERENCE_YES);
				if( radio_forcesave_top.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_TOP, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_TOP, SHAREDPREFERENCE_NO);}
				if( radio_forcesave_bottom.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_FORCEDSAVE, SHAREDPREFERENCE_NO);}
			 
			 // 8
			 if(chk_keyboardshortcuts_stop_measurement.isChecked())
			 {
				// Measurement stop is saved from the stopmeasurement radios.
				cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP, SHAREDPREFERENCE_YES);
				if( radio_stopmeasurement_top.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_TOP, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_TOP, SHAREDPREFERENCE_NO);}
				if( radio_stopmeasurement_bottom.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_MEASUREMENT_STOP, SHAREDPREFERENCE_NO);}
			 
			 // 9
			 if(chk_keyboardshortcuts_yes.isChecked())
			 {
				// Continuous point yes is saved from the autopointyes radios.
				cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES, SHAREDPREFERENCE_YES);
				if( radio_autopointyes_top.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_TOP, SHAREDPREFERENCE_YES);}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_TOP, SHAREDPREFERENCE_NO);}
				if( radio_autopointyes_bottom.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);	}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_YES, SHAREDPREFERENCE_NO);}
			 
			 // 10
			 if(chk_keyboardshortcuts_no.isChecked())
			 {
				// Continuous point no is saved from the autopointno radios, the last of the ten
				// actions.
				cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO, SHAREDPREFERENCE_YES);
				if( radio_autopointno_top.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_TOP, SHAREDPREFERENCE_YES);
				}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_TOP, SHAREDPREFERENCE_NO);
				}
				if( radio_autopointno_bottom.isChecked())
				{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM, SHAREDPREFERENCE_YES);	
				}
				else{cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO_HOTKEY_BOTTOM, SHAREDPREFERENCE_NO);
				}
			 }
			 else {cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_CONTINUOUSPOINT_NO, SHAREDPREFERENCE_NO);}
			 
		}//end else
		 // True means every flag was written, and onClick may then close the dialog.
		 return reulst;
	}
	
	

	/**
	 * Creates the fragment with an empty argument bundle; nothing in this class reads arguments
	 * back.
	 */
	public static HotkeysSettingsCustomDialogFragment newInstance(){
		
		HotkeysSettingsCustomDialogFragment hotkeysseting = new HotkeysSettingsCustomDialogFragment();
		Bundle bundle = new Bundle();
		hotkeysseting.setArguments(bundle);
		
		return hotkeysseting;
	}
	
	@Override
    public void onAttach(Activity activity) {
		// The helper is built from the attaching activity so that it exists before onCreateView
		// reads and writes through it.
		cusPref = new CustomShardPreference(activity);
			super.onAttach(activity);
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Inflates the layout, wires it through initview, then fills the widgets. While the first-use
	 * flag is empty or "n", it marks the flag "y", applies the defaults and saves them. The
	 * defaults place each linked pair on opposite positions. On later openings, the stored values
	 * are loaded instead.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.keyboardshortcuts_seting,container, false);
		
		// Must come before the branches below, which use the bound widgets and listeners.
		initview(view); 
		
		String strfirst="";
		strfirst =  cusPref.getShardPreferenceToString(SHAREDPREFERENCE_NAME, KEY_First);
		if(strfirst.equals("")||strfirst.equals(SHAREDPREFERENCE_NO))
		{ // first run: apply and store the defaults
			// Written before the defaults so that every later opening takes the loading branch.
			cusPref.saveShardPreference(SHAREDPREFERENCE_NAME, KEY_First, SHAREDPREFERENCE_YES); 
			setHotkeydefult();
			// Saves the defaults at once, so the stored keys exist even if this first opening is
			// closed with exit.
			saveHotKeySet();
		} 
		else 
		{//쉐어드에 저장된 값을 가지고 온다.
			// The checkbox and radio state shown now comes from the stored "y"/"n" values rather
			// than the layout.
			settingHotKey();
			
		}
		
		return view;
	}

	
	@Override
    public void onStart() {
        super.onStart();
        // Runs in onStart, where getDialog is used to set the title and stop touches outside the
        // dialog from closing it.
        getDialog().setTitle(R.string.keyboardshortcuts_title); 
        getDialog().setCanceledOnTouchOutside(false);
    }
	
	
	
	/**
	 * Reset only changes the widgets and saves nothing. OK closes the dialog only after
	 * saveHotKeySet has written the settings, and it stays open after the overlap message. Exit
	 * closes without saving, so unsaved changes are dropped.
	 */
	@Override
	public void onClick(View v) {
	
		 switch (v.getId()) {
		case R.id.btn_hotkey_resetvalue:
			// The reset choices are kept only if OK is pressed afterwards.
			setHotkeydefult();
			break;
		case R.id.btn_hotkey_ok:
			// A false result means the overlap message was shown and nothing was written, so the
			// dialog stays open for correction.
			boolean boolComplate = saveHotKeySet();
			if(boolComplate){ this.dismiss();}
			break;
		case R.id.btn_hotkey_exit:
			// Closes at once; changes made since the last save are not written.
			this.dismiss();
			break;
		default:
			break;
		}
		
	}

	
	
}
