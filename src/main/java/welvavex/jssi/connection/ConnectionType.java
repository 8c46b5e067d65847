/*
 * Kinds of link a connection can use, from Bluetooth to USB.
 */
package welvavex.jssi.connection;

public enum ConnectionType
{
	Bluetooth,
	Wifi,
	TCPIP, 
	BluetoothRadio,
	Internal,
	USB;
}
