/*
 * Callback interface invoked with a PowerSourceEvent when the current power source changes.
 */
package welvavex.jssi.interfaces.power;

public interface ICurrentPowerSourceChangedListener {
	void onCurrentPowerSourceChanged(PowerSourceEvent event);
}
