/*
 * Battery charge levels from Critical to Ok, plus Unknown.
 */
package welvavex.jssi.interfaces.power;

public enum BatteryState {
	Critical,
	Low,
	Ok,
	Unknown
}
