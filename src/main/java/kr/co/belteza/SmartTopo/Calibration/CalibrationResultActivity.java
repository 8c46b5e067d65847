/*
 * Shows calibration results in a dimmed, untitled window. onCreate reads eight double extras from
 * the launching intent, formats each to eight decimal places after a localized label or a fixed
 * "dx"/"dy" prefix, and fills the matching text views. The OK button closes the screen.
 */
package kr.co.belteza.SmartTopo.Calibration;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import kr.co.belteza.SmartTopo.R;

public class CalibrationResultActivity extends Activity implements OnClickListener {
	private Button btn_Ok;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title feature has to be requested before setContentView, or Android throws when it
		// is requested later.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

    	WindowManager.LayoutParams layoutParam = new WindowManager.LayoutParams();
        // FLAG_DIM_BEHIND turns on dimming of the activity underneath, and dimAmount 0.7 sets how
        // dark it gets on the 0 to 1 scale.
        layoutParam.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        layoutParam.dimAmount = 0.7f;
        getWindow().setAttributes(layoutParam);

		setContentView(R.layout.calibration_result);
		
		btn_Ok = (Button)findViewById(R.id.btn_ok);
		btn_Ok.setOnClickListener(this);
		
		Intent intent = getIntent();
		// The intent must carry an extras bundle. Any missing key falls back to its default here:
		// scale 1.0, all others 0.0, so an absent scale shows 1.00000000.
		double text_scale 	= intent.getExtras().getDouble("scale", 1.0);
		double text_angle 	= intent.getExtras().getDouble("angle", 0.0);
		double text_deltax 	= intent.getExtras().getDouble("deltax", 0.0);
		double text_deltay 	= intent.getExtras().getDouble("deltay", 0.0);
		double text_dN 		= intent.getExtras().getDouble("dN", 0.0);
		double text_dE 		= intent.getExtras().getDouble("dE", 0.0);
		double text_dH 		= intent.getExtras().getDouble("dH", 0.0);
		double text_maxVerticalError = intent.getExtras().getDouble("maxVerticalError", 0.0);
		
		((TextView) findViewById(R.id.scalefactor)).setText(getString(R.string.calibration_scale)+String.format("%.8f",text_scale));
		((TextView) findViewById(R.id.rotationfactor)).setText(getString(R.string.calibration_rotation)+String.format("%.8f",text_angle));
		((TextView) findViewById(R.id.dx_origin)).setText("dx : "+String.format("%.8f",text_deltax));
		((TextView) findViewById(R.id.dy_origin)).setText("dy : "+String.format("%.8f",text_deltay));
		((TextView) findViewById(R.id.slope_n)).setText(getString(R.string.calibration_n)+String.format("%.8f",text_dN));
		((TextView) findViewById(R.id.slope_e)).setText(getString(R.string.calibration_e)+String.format("%.8f",text_dE));
		((TextView) findViewById(R.id.differenceH)).setText(getString(R.string.calibration_h)+String.format("%.8f",text_dH));
		((TextView) findViewById(R.id.maxverticalerror)).setText(getString(R.string.calibration_max_herror)+String.format("%.8f",text_maxVerticalError));
	}
	
	@Override
	public void onClick(View v) {
		int clickid = v.getId();
		switch (clickid) {
        	// Only the OK button id is handled, so clicks from any other view fall through and do
        	// nothing.
        	case R.id.btn_ok: {
        		finish();
        		break;
        	}
		}
	}
}
