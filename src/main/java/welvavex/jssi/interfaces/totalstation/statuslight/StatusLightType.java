/*
 * Selects which status light an operation targets: red, green or all.
 */
package welvavex.jssi.interfaces.totalstation.statuslight;

public enum StatusLightType {
	
	RedLED,
	
	GreenLED,

    All
	
}
