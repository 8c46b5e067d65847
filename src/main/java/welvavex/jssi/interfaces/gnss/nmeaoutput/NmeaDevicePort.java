/*
 * Output ports for NMEA sentences: two serial, three Bluetooth and the controller.
 */
package welvavex.jssi.interfaces.gnss.nmeaoutput;

public enum NmeaDevicePort
{
	Nmea_SerialOne,
	Nmea_SerialTwo,
	Nmea_BluetoothOne,
	Nmea_BluetoothTwo,
	Nmea_BluetoothThree,
	Nmea_Controller
}
