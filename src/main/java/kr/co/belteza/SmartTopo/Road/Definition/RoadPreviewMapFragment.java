/*
 * Fragment that accepts clicks and touches but does nothing with them; onTouch returns false, so
 * touches stay unconsumed.
 */
package kr.co.belteza.SmartTopo.Road.Definition;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

public class RoadPreviewMapFragment extends Fragment implements View.OnClickListener, View.OnTouchListener {

	public void onClick(View v) {
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}
	
}
