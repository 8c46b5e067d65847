/*
 * Serial parity choices used by ILinkParameterExternalRadioSettings.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public enum Parity {
	None,
	Odd,
	Even
}
