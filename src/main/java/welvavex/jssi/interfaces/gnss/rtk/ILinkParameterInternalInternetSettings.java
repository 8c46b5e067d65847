/*
 * Internal internet link settings holding PIN, APN, user and password, each a plain string that
 * can be read back.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ILinkParameterInternalInternetSettings extends ILinkParameter {
	String getPIN();
	void setPIN(String pin);
	String getAPN();
	void setAPN(String apn);
	String getUser();
	void setUser(String user);
	String getPassword();
	void setPassword(String password);
}
