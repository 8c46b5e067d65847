/*
 * Shows a popup beside an anchor view where the user picks target ("P") or non-target ("N")
 * measurement and edits a value for each. The constructor builds the popup frame. show() inflates
 * the item, positions the popup above or below the anchor, picks an animation and registers this
 * object as the total station config listener. Radio changes store the choice in
 * Constants.CurrentSettings, send a Bluetooth command and switch which value button is enabled. A
 * value button opens a CustomDialog whose result comes back through setTargetValue, and the config
 * callbacks answer with toasts.
 */
package kr.co.belteza.SmartTopo.QuickAction;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Common.CustomDialog;
import kr.co.belteza.SmartTopo.Common.CustomDialog.onTargetValueSet;
import kr.co.belteza.SmartTopo.Common.CustomPopupWindow;
import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.Modules.BlueToothModule;
import kr.co.belteza.SmartTopo.R;
import kr.co.belteza.SmartTopo.TotalStation.TotalStationConfigListener;

public class TS_TargetInfoAction  extends CustomPopupWindow implements OnClickListener, onTargetValueSet, TotalStationConfigListener{


	private final View root;	
	private final ImageView mArrowDown;
	private final ImageView mArrowUp;
	
	

	
	private final LayoutInflater inflater;
	private final Context context;
	/**
	 * Activity context used for the dialog and toasts; the inflater instead uses the anchor's
	 * context.
	 */
	private final Context mcx;
	protected static final int ANIM_AUTO = 5;
	/**
	 * One of the ANIM_* constants read by setAnimationStyle; starts as ANIM_AUTO, and a value
	 * matching no case leaves the window animation unchanged.
	 */
	private int animStyle;
	private ViewGroup mTrack;
	protected static final int ANIM_GROW_FROM_LEFT = 1;
	protected static final int ANIM_GROW_FROM_RIGHT = 2;
	protected static final int ANIM_GROW_FROM_CENTER = 3;
	protected static final int ANIM_REFLECT = 4;
	public static String TAG = "TSTARGET";
	
	Button btn_Target;
	Button btn_nonTarget;
	
	RadioGroup rdg_target_set;
	RadioButton Rb_Target;
	RadioButton Rb_nonTarget;
	
	/**
	 * Static, so it is shared by every instance; show() sets it to true.
	 */
	public static boolean isShow = false;

	public TS_TargetInfoAction(View anchor, Context mMainActivity) {
		super(anchor);
		context = anchor.getContext();
		mcx = mMainActivity;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Only the popup frame is built here; the settings item is inflated and added to mTrack
		// later, by show().
		root = (ViewGroup) inflater.inflate(R.layout.popup, null);
		LinearLayout m = (LinearLayout)inflater.inflate(R.layout.tager_setting_info, null);
		
		
		
		
		animStyle = ANIM_AUTO;

		mArrowDown = (ImageView) root.findViewById(R.id.arrow_down);
		mArrowUp = (ImageView) root.findViewById(R.id.arrow_up);
		
		
			mArrowDown.setVisibility(View.INVISIBLE);
			mArrowUp.setVisibility(View.INVISIBLE);

		mTrack = (ViewGroup) root.findViewById(R.id.tracks);

		setContentView(root);

	}
	


	/**
	 * Set animation style
	 * 
	 * @param animStyle
	 *            animation style, default is set to ANIM_AUTO
	 */
	public void setAnimStyle(int animStyle) {
		this.animStyle = animStyle;
	}
	
	@Override
	public void onClick(View v) {
		
		// The dialog reports back through setTargetValue because this object is set as its
		// receiver on the next line.
		CustomDialog mDlg = new CustomDialog(mcx, R.style.cust_dialog, 29, 
				mcx.getString(R.string.basicmenu_constant_input), TAG);
		mDlg.setOnTargetValueReceiver(this);
		mDlg.show();
	}
	
	/**
	 * Show quickaction popup. Popup is automatically positioned, on top or
	 * bottom of anchor view.
	 * 
	 */
	public void show() {
		preShow();

		

		int[] location = new int[2];

		anchor.getLocationOnScreen(location);

		Rect anchorRect = new Rect(location[0], location[1], location[0]
				+ anchor.getWidth(), location[1] + anchor.getHeight());
		
		// add action items into popup window
		View view = getActionItem(null);
		
		
		view.setFocusable(true);
		view.setClickable(true);
		// Each call inflates and appends a fresh item, so the item is added again every time
		// show() runs.
		mTrack.addView(view); 

		

		root.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		root.measure(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		int rootHeight = root.getMeasuredHeight();
		int rootWidth = root.getMeasuredWidth();
 

		int screenWidth = windowManager.getDefaultDisplay().getWidth();
		int screenHeight = windowManager.getDefaultDisplay().getHeight();

		// automatically get X coord of popup (top left)
		int xPos = 0;
		// popup above or below anchor view
			boolean onTop = false;
		int yPos = 0;
		// If the popup would run past the right edge, its right edge is lined up with the
		// anchor's: screen 1080, popup 400, anchor at 800 width 100 gives 800-(400-100)=500. A
		// wider anchor centres the popup on it; otherwise it starts at the anchor's left.
		if ((anchorRect.left + rootWidth) > screenWidth) {
			xPos = anchorRect.left - (rootWidth - anchor.getWidth());
		} else {
			if (anchor.getWidth() > rootWidth) {
				xPos = anchorRect.centerX() - (rootWidth / 2);
			} else {
				xPos = anchorRect.left;
			}
		}

		int dyTop = anchorRect.top;
		int dyBottom = screenHeight - anchorRect.bottom;

		// The popup goes on the side with more room, for example anchor 1500..1600 on a 1920
		// screen gives 1500 above against 320 below, so above.
		onTop = (dyTop > dyBottom) ? true : false;

		if (onTop) {
				if (rootHeight > dyTop) {
					// When the popup is taller than the space above, it is pinned 15 px from the
					// top instead; otherwise, with height 300, yPos is 1500-300=1200.
					yPos = 15;
				} else {
					yPos = anchorRect.top - rootHeight;
				}
			
		} else {
 
				yPos = anchorRect.bottom;
			
		}

		setAnimationStyle(screenWidth, anchorRect.centerX(), onTop);
		 
		// The popup is drawn 140 px right of the computed x.
		window.showAtLocation(anchor, Gravity.NO_GRAVITY, xPos+140, yPos);
		isShow = true;
		
		BlueToothModule.getTotalStationTool().setOnTotalStationConfigListener(this);
	}

	/**
	 * Set animation style
	 * 
	 * @param screenWidth
	 * @param requestedX
	 * @param onTop
	 */
	private void setAnimationStyle(int screenWidth, int requestedX,
			boolean onTop) {

			int arrowPos = 0;
			
			
			// recalculate arrow pos
			arrowPos = requestedX - mArrowUp.getMeasuredWidth() / 2;
			switch (animStyle) {
				case ANIM_GROW_FROM_LEFT:
					window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
				break;
	
				case ANIM_GROW_FROM_RIGHT:
					window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
				break;
	
				case ANIM_GROW_FROM_CENTER:
					window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
				break;
	
				case ANIM_REFLECT:
					window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Reflect : R.style.Animations_PopDownMenu_Reflect);
				break;
	
				case ANIM_AUTO:
					if (arrowPos <= screenWidth / 4) {
						window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Left : R.style.Animations_PopDownMenu_Left);
					} else if (arrowPos > screenWidth / 4
							&& arrowPos < 3 * (screenWidth / 4)) {
						window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Center : R.style.Animations_PopDownMenu_Center);
					} else {
						window.setAnimationStyle((onTop) ? R.style.Animations_PopUpMenu_Right : R.style.Animations_PopDownMenu_Right);
					}
	
				break;
		}
	}

	/**
	 * Get action item {@link View}
	 * 
	 * @param onclick
	 *            click listener for the item, may be null
	 * @return {@link View} action item view
	 */
	private View getActionItem(OnClickListener onclick) {

		LinearLayout container;

		container = (LinearLayout) inflater.inflate(R.layout.tager_setting_info, null);
		
		Rb_Target = (RadioButton) container.findViewById(R.id.radio_target);
		Rb_nonTarget = (RadioButton) container.findViewById(R.id.radio_nontarget);
		
				
		rdg_target_set = (RadioGroup) container.findViewById(R.id.rdg_target_set);
		btn_Target.setOnClickListener(this);
		btn_nonTarget.setOnClickListener(this);
		
		btn_nonTarget.setText(String.valueOf(Constants.CurrentSettings.getNonTargetV()));
		btn_Target.setText(String.valueOf(Constants.CurrentSettings.getTargetV()));
		
		// Any value other than "N" is treated as target. The matching command is sent as soon as
		// the item is built.
		if(Constants.CurrentSettings.getTotalTarget().equals("N"))
		{
			Rb_nonTarget.setChecked(true);
			MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
			btn_Target.setEnabled(false);
			btn_nonTarget.setEnabled(true);
		}
		else{
			Rb_Target.setChecked(true);
			MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
			btn_Target.setEnabled(true);
			btn_nonTarget.setEnabled(false);
		}
			

	 
		// The listener is attached after the initial setChecked, so the initial check does not
		// call onCheckedChanged or write the setting again.
		rdg_target_set.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.radio_target:

					Constants.CurrentSettings.setTotalTarget("P", true);
 
					MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
					btn_Target.setEnabled(true);
					btn_nonTarget.setEnabled(false);
					break;

				case R.id.radio_nontarget:
					
					Constants.CurrentSettings.setTotalTarget("N", true);
					MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
					btn_Target.setEnabled(false);
					btn_nonTarget.setEnabled(true);
					
					break;
				default:
					break;
				}
								
				// Runs for every checked change, including ids handled by neither case.
				MainActivity.mCustomActionBar.ChangeImage();
			}
		});
		
	 

		if (onclick != null) {
			container.setOnClickListener(onclick);
		}

		return container;

	}

	@Override
	public void setTargetValue(String targetV) {
		
		// The entered value goes to whichever mode is checked. It updates that button, the stored
		// mode and its value, then resends the mode command. Integer.parseInt throws
		// NumberFormatException on a non-integer string, after the button text has already
		// changed.
		if(rdg_target_set.getCheckedRadioButtonId() == R.id.radio_target)
		{
			btn_Target.setText(targetV);
			Constants.CurrentSettings.setTotalTarget("P", false);
			Constants.CurrentSettings.setTargetV(Integer.parseInt(targetV), true);
			MainActivity.mBlueToothModule.WriteTotalStationCommand(203);
		}
		else{
			btn_nonTarget.setText(targetV);
			Constants.CurrentSettings.setTotalTarget("N", false);
			Constants.CurrentSettings.setNonTargetV(Integer.parseInt(targetV),true);
			MainActivity.mBlueToothModule.WriteTotalStationCommand(205);
		}
		MainActivity.mCustomActionBar.ChangeImage();
		
	}
	
	@Override
	public void dismiss() { 
		super.dismiss();
	}



	@Override
	public void TotalStationConfigTargetPrism() {
		
		Toast.makeText(mcx, mcx.getString(R.string.total_prism_complete),Toast.LENGTH_SHORT).show();
		// Sends command 301 with the stored target value negated, so a value of 30 is sent as -30.
		MainActivity.mBlueToothModule.WriteTotalStationCommand(301,
				Integer.valueOf(Constants.CurrentSettings.getTargetV() * -1));
	}


	@Override
	public void TotalStationConfigTargetReflectionSheet() {
		
		// Shows only the confirmation toast and sends nothing further.
		Toast.makeText(mcx, mcx.getString(R.string.total_prism_complete),Toast.LENGTH_SHORT).show();
	}


	@Override
	public void TotalStationConfigNonTarget() {
		
		Toast.makeText(mcx, mcx.getString(R.string.total_prism_complete),Toast.LENGTH_SHORT).show();
	}
	
	@Override
	public void TotalStationPrismConstants() {
		// The toast shows the completion message, a new line, the Constant label and the stored
		// target value.
		Toast.makeText(mcx, new StringBuilder(mcx.getString(R.string.total_prism_complete)).append("\n")
				.append(mcx.getString(R.string.Constant)).append(String.valueOf(Constants.CurrentSettings.getTargetV()))
				.toString(),Toast.LENGTH_SHORT).show();
	}



	 
}
