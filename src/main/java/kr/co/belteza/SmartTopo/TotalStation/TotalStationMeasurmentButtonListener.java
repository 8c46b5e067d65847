/*
 * A single callback that passes a Boolean controlling button visibility.
 */
package kr.co.belteza.SmartTopo.TotalStation;

public interface TotalStationMeasurmentButtonListener {
	public void changeVisibleButton(Boolean enable);
}
