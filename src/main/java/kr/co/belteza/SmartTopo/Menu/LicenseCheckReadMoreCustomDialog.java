/*
 * Shows a modal dialog with six lines of license-period text, one of which embeds the date string
 * passed to the constructor. The constructor inflates the layout, sets the title and outside-touch
 * behaviour, installs the view and then fills the text views from it. Pressing OK enables
 * Bluetooth through the activity's shared module and then closes the dialog.
 */
package kr.co.belteza.SmartTopo.Menu;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import kr.co.belteza.SmartTopo.MainActivity;
import kr.co.belteza.SmartTopo.R;

public class LicenseCheckReadMoreCustomDialog extends Dialog implements View.OnClickListener{

	TextView tv_license_msg_1;
	TextView tv_license_msg_2;
	TextView tv_license_msg_3;
	TextView tv_license_msg_4;
	TextView tv_license_msg_5;
	TextView tv_license_msg_6;
	Button btn_license_readmore_ok;
	
	Context mContext;
	/**
	 * Date text spliced into the second message line; the constructor stores it before initView
	 * runs, because initView reads it.
	 */
	String strFullDate = "";
	
	public LicenseCheckReadMoreCustomDialog(Context context, int theme, String strDate) {
		super(context, theme);
		mContext = context;
		strFullDate = strDate;
    	View mView = ((LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.licensecheck_readmore_dialog, null);
    	
    	setDialogOption();
    	setContentView(mView);
    	
    	initView(mView);
	}
	
	public void setDialogOption() {
		setTitle(mContext.getString(R.string.license_period_readmore_title));
		// Touching outside the dialog does not close it, so the OK button stays the path that
		// turns on Bluetooth. The back key is not blocked here and closes the dialog without
		// enabling it.
		setCanceledOnTouchOutside(false);
	}
	
	public void initView(View mainView) {
		tv_license_msg_1 = (TextView) mainView.findViewById(R.id.tv_license_msg_1);
		tv_license_msg_2 = (TextView) mainView.findViewById(R.id.tv_license_msg_2);
		tv_license_msg_3 = (TextView) mainView.findViewById(R.id.tv_license_msg_3);
		tv_license_msg_4 = (TextView) mainView.findViewById(R.id.tv_license_msg_4);
		tv_license_msg_5 = (TextView) mainView.findViewById(R.id.tv_license_msg_5);
		tv_license_msg_6 = (TextView) mainView.findViewById(R.id.tv_license_msg_6);
		
		tv_license_msg_1.setText(mContext.getString(R.string.license_period_readmore_msg_1));
		// Built as message 2, a space, the date, then message 3 appended directly, so any spacing
		// before message 3 has to come from the string resource itself.
		tv_license_msg_2.setText(mContext.getString(R.string.license_period_readmore_msg_2) + " " + strFullDate + mContext.getString(R.string.license_period_readmore_msg_3));
		tv_license_msg_3.setText(mContext.getString(R.string.license_period_readmore_msg_4));
		tv_license_msg_4.setText(mContext.getString(R.string.license_period_readmore_msg_5));
		tv_license_msg_5.setText(mContext.getString(R.string.license_period_readmore_msg_6));
		tv_license_msg_6.setText(mContext.getString(R.string.license_period_readmore_msg_7));
		
		btn_license_readmore_ok = (Button) mainView.findViewById(R.id.btn_license_readmore_ok);
		btn_license_readmore_ok.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_license_readmore_ok:
			// Bluetooth is enabled before dismiss through the static module on MainActivity, which
			// must already exist when OK is pressed.
			MainActivity.mBlueToothModule.BluetoothEnable();
			dismiss();
			break;
		}
	}
}
