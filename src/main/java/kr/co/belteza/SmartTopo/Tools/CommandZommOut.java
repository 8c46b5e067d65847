/*
 * Zoom-out map command: onCreate multiplies the current scale by the increment.
 */
package kr.co.belteza.SmartTopo.Tools;

import mapwork.swift.controls.MapControl;
import mapwork.swift.tools.ICommand;

public class CommandZommOut implements ICommand {
	
	private double _increment = 1.0;
	
	public CommandZommOut(double increment, MapControl m_Map) {
		this._increment = increment;
	}
	
	@Override
	public void onCreate(MapControl arg0) {

		// With increment 2, scale 4000 becomes 8000, while 5000 would give 10000, above 9999, so
		// 12400 is set instead.
		if (arg0.GetScale() * _increment > 9999.0) {
			arg0.SetScale(12400.0);
			arg0.RefreshMapWhenFree();
		} else {
			arg0.SetScale(arg0.GetScale() * _increment);
			arg0.RefreshMapWhenFree();
		}
		
	}

	@Override
	public void excute() {
		
	}

}
