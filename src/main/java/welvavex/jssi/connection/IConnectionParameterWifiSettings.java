/*
 * Has the same members as the TCP/IP settings but is kept as a separate type.
 */
package welvavex.jssi.connection;

public interface IConnectionParameterWifiSettings extends IConnectionParameterExternalSettings {

	String getIPV4Address();
	void setIPV4Address(String address);
	int getTCPIPPort();
	void setTCPIPPort(int port);

}
