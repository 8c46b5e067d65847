/*
 * Internal modem link settings holding only a PIN string.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ILinkParameterInternalModemSettings extends ILinkParameter {
	String getPin();
	void setPin(String pin);
}
