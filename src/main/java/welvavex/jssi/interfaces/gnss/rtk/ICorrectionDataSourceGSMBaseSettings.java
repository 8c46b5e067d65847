/*
 * GSM dial-in settings on top of a selectable format: modem init and dial command strings, the
 * number to dial in to, and listeners that receive DialInStatusUpdate events as the connection
 * changes.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ICorrectionDataSourceGSMBaseSettings extends ICorrectionDataSourceAdvanced {
	public String getDialInitCommand();
	public void setDialInitCommand(String value);
	public String getDialCommand();
	public void setDialCommand(String value);
	public String getDialInNumber();
	public void setDialInNumber(String value);
	public void addDialInStatusListener(IDialInStatusListener listener);
	public void removeDialInStatusListener(IDialInStatusListener listener);
}
