/*
 * Dialog for entering the antenna height from the map control, or the target height in
 * total-station mode. The constructor builds the view through init, which prefills the field from
 * Constants.CurrentSettings. On OK the text must pass chackAntennaHeight before it is parsed and
 * stored, and then the hosting GeoEventListener is told to refresh the map control. A rejected
 * entry leaves the dialog open and shows an error toast.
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

public class MapControlAntennaHeightDialog extends Dialog implements View.OnClickListener{

	EditText edt_antenna_height_input_data;
	Button btn_antenna_height_input_ok;
	Button btn_antenna_height_input_cancel;
	
	Context mContext;
	
	GeoEventListener mGeoEventlistener;
	
	public MapControlAntennaHeightDialog(Context context){
		super(context, R.style.cust_dialog);
		this.mContext = context;
		
		// The context must implement GeoEventListener. init runs after this point because it reads
		// mContext, which is assigned above.
		this.mGeoEventlistener = (GeoEventListener)context;
		init();
		
	}

	/**
	 * Returns false only for blank input: empty text, a lone ".", or text made only of spaces. For
	 * example, "   " becomes "" once the spaces are removed. Any other text returns true, whether
	 * or not it is numeric.
	 */
	private boolean chackAntennaHeight(){
		
		String strAntannaHeight = edt_antenna_height_input_data.getText().toString();
		
		
		if(
				strAntannaHeight == null || 
				strAntannaHeight.equals("") ||
				strAntannaHeight.equals(".") ||
				strAntannaHeight.replace(" ", "").equals("")){
			
			return false;
			
		}else {			
			return true;
		}
		
		
	}
	
	private void init(){
		LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		View mView = inflater.inflate(R.layout.antenna_height_input_dlg, null);
		
		edt_antenna_height_input_data = (EditText)mView.findViewById(R.id.edt_antenna_height_input_data);
		
		btn_antenna_height_input_ok = (Button)mView.findViewById(R.id.btn_antenna_height_input_ok);
		btn_antenna_height_input_ok.setOnClickListener(this);
		
		btn_antenna_height_input_cancel = (Button)mView.findViewById(R.id.btn_antenna_height_input_cancel);
		btn_antenna_height_input_cancel.setOnClickListener(this);
		if(Constants.isTotalStation){
			setTitle(mContext.getResources().getString(R.string.edt_target_height));
		}else{
			setTitle(mContext.getResources().getString(R.string.edt_ant_height));
		}
		
		double doubAntennaHeight = Constants.CurrentSettings.getAntennaHeight();
		String strAntennaHeight;
		
		// Negative zero compares equal to 0.0 here, so it is shown as "0.0" rather than "-0.0".
		if (doubAntennaHeight != 0.0) {
			strAntennaHeight = String.valueOf(doubAntennaHeight);
		}else{
			strAntennaHeight = "0.0";
		}
		edt_antenna_height_input_data.setText(strAntennaHeight);
		
		
		setContentView(mView);
		
	}
	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_antenna_height_input_ok:
			
			if(chackAntennaHeight()){
				Constants.CurrentSettings.setAntennaHeight(Double.parseDouble(edt_antenna_height_input_data.getText().toString()), true);
				mGeoEventlistener.setMapControlAntennaHeight();
				dismiss();
			}else{
			
				// The dialog is not dismissed, so the user can correct the value and press OK
				// again.
				Toast.makeText(mContext, mContext.getString(R.string.MSG_VALUE_ERR), Toast.LENGTH_SHORT).show();
			}
			
			break;
			
		case R.id.btn_antenna_height_input_cancel:
			
			dismiss();
			break;

		default:
			break;
		}
		
	}

}
