/*
 * Spinner that keeps its own reference to the selection listener so that it can call it directly.
 * The listener must be registered through setOnItemSelectedEvenIfUnchangedListener; one set only
 * through setOnItemSelectedListener is not stored and gets no repeat calls. Only the one-argument
 * setSelection is covered.
 */
package kr.co.belteza.SmartTopo.Calibration;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Spinner;

/**
 * Spinner that also reports choosing the item that is already selected, so that picking
 * "point list" or "key in" again reopens that input.
 */
public class NSSpinner extends Spinner {

	private AdapterView.OnItemSelectedListener listener;

	public NSSpinner(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemSelectedEvenIfUnchangedListener(AdapterView.OnItemSelectedListener listener) {
		this.listener = listener;
		// The listener is also given to the Spinner, so changed selections still arrive the normal
		// way.
		setOnItemSelectedListener(listener);
	}

	/**
	 * A changed selection reaches the listener through the Spinner itself; an unchanged one is
	 * passed on here.
	 */
	@Override
	public void setSelection(int position) {
		// Read before super.setSelection, because that call moves the selected position and would
		// make every call look unchanged.
		boolean unchanged = position == getSelectedItemPosition();
		super.setSelection(position);
		if (unchanged && listener != null) {
			listener.onItemSelected(this, getSelectedView(), position, getSelectedItemId());
		}
	}
}
