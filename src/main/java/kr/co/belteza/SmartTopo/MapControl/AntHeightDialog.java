/*
 * Modal dialog that shows the stored antenna height, titled as target height when
 * Constants.isTotalStation is set, and on OK parses the entry into Constants.CurrentSettings.
 * After saving, it calls the stake-out fragment's callback so that its button is refreshed, then
 * tells the hosting GeoEventListener to update the map control.
 */
package kr.co.belteza.SmartTopo.MapControl;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import kr.co.belteza.SmartTopo.Common.Constants;
import kr.co.belteza.SmartTopo.Modules.GeoEventListener;
import kr.co.belteza.SmartTopo.R;

public class AntHeightDialog extends Dialog implements android.view.View.OnClickListener {
	View mView;
	StakeOutProgressFragment.changeAntHeightButton mCallBackListener;
	GeoEventListener mGeoEventListener;

	public AntHeightDialog(Context context, StakeOutProgressFragment.changeAntHeightButton mChangeBtn) {
		super(context, R.style.cust_dialog);
		// The hosting context must implement GeoEventListener, or this cast throws
		// ClassCastException.
		mGeoEventListener = (GeoEventListener) context;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mView = inflater.inflate(R.layout.ant_height_dlg, null);
		
		((Button) mView.findViewById(R.id.btn_OK)).setOnClickListener(this);
		((Button) mView.findViewById(R.id.btn_Cancel)).setOnClickListener(this);
		// Both branches prefill the same stored height, and only the title differs between the two
		// modes.
		if(Constants.isTotalStation){
			setTitle(R.string.edt_target_height);
			((EditText) mView.findViewById(R.id.edt_ant_height)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
		}else{
			setTitle(R.string.edt_ant_height);
			((EditText) mView.findViewById(R.id.edt_ant_height)).setText(String.valueOf(Constants.CurrentSettings.getAntennaHeight()));
		}
		
		setContentView(mView);
		
		mCallBackListener = mChangeBtn;
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_OK:
				try {
					if(Constants.isTotalStation){
						// In total-station mode the parsed value is also kept in
						// Constants.SaveTargetH before the shared setting is updated.
						Constants.SaveTargetH = Double.parseDouble(((EditText) mView.findViewById(R.id.edt_ant_height)).getText().toString());
					}
					Constants.CurrentSettings.setAntennaHeight(Double.parseDouble(((EditText) mView.findViewById(R.id.edt_ant_height)).getText().toString()), true);
					mCallBackListener.SetAntHeightButton();
					mGeoEventListener.setMapControlAntennaHeight();
					this.dismiss();
				} catch (Exception e) {
					// Any exception in the block lands here and shows the correction message, for
					// example a NumberFormatException from text such as "abc".
					Toast.makeText(getContext(), getContext().getString(R.string.antennacorrect), Toast.LENGTH_SHORT).show();
				}this.dismiss();
				
				break;
			case R.id.btn_Cancel:
				this.dismiss();
				break;
			default:
				break;
		}
	}
}
