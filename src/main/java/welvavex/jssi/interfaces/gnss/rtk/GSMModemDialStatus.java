/*
 * Dial progress steps of a GSM modem, from Init through Connected to HangingUp.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public enum GSMModemDialStatus {
	Init,
	Prepare,
	CheckPin,
	CheckNetWork,
	Dialing,
	Connected,
	HangingUp
}
