/*
 * Serial line settings for an external radio: port number, baud rate, data bits and stop bits as
 * ints, plus a Parity value.
 */
package welvavex.jssi.interfaces.gnss.rtk;

public interface ILinkParameterExternalRadioSettings extends ILinkParameter {
	int getPort();
	void setPort(int port);
	int getBaudRate();
	void setBaudRate(int baudRate);
	int getDataBits();
	void setDataBits(int dataBits);
	int getStopBits();
	void setStopBits(int stopBits);
	Parity getParity();
	void setParity(Parity parity);
}
