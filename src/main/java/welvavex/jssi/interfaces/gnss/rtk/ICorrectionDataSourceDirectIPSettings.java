/*
 * Correction source settings that add a server address and port to the advanced correction data
 * source settings.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ICorrectionDataSourceDirectIPSettings extends ICorrectionDataSourceAdvanced {
	public String getServerAddress();
	public void setServerAddress(String value);
	public int getServerPort();
	public void setServerPort(int value);
}
