/*
 * Values that a sensitivity configuration gets, sets, checks or lists as supported.
 */
package welvavex.jssi.interfaces.radioconfigurationbeta;

public enum RadioSensitivityMode {
	RS_High,
	RS_Medium,
	RS_Low,
	RS_Off
}
