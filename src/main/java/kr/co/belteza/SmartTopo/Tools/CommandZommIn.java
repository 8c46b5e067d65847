/*
 * Zoom-in map command: onCreate divides the current scale by the increment, clamped at MIN_SCALE.
 */
package kr.co.belteza.SmartTopo.Tools;

import android.widget.Toast;

import kr.co.belteza.SmartTopo.R;

import mapwork.swift.controls.MapControl;
import mapwork.swift.tools.ICommand;

public class CommandZommIn implements ICommand {

	private double _increment = 1.0;
	private double ScaleValue = 0.0;
	private double MIN_SCALE = 0.0;

	public CommandZommIn(double increment, MapControl m_Map, double MIN_SCALE) {
		this._increment = increment;
		this.MIN_SCALE = MIN_SCALE;
	}

	@Override
	public void onCreate(MapControl arg0) {
		ScaleValue = MIN_SCALE;
		// With increment 2 and floor 100, scale 1000 becomes 500; scale 150 would give 75, so it
		// is set to 100 with a toast.
		if ((arg0.GetScale() / _increment) < ScaleValue) {
			Toast.makeText(arg0.getContext(), R.string.EXPEND_MSG,
					Toast.LENGTH_SHORT).show();
			arg0.SetScale(ScaleValue);
			arg0.RefreshMapWhenFree();
		} else {
			arg0.SetScale(arg0.GetScale() / _increment);
			arg0.RefreshMapWhenFree();
		}
	}

	@Override
	public void excute() {

	}

}
