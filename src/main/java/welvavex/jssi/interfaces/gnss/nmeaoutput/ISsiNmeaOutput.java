/*
 * NMEA output service: a caller lists or checks the supported ports, gets a settings object for
 * one port from createNmeaOutputSettings, sets its rates, then passes it to configureNmeaOutput or
 * to its AsyncCallback twin.
 */
package welvavex.jssi.interfaces.gnss.nmeaoutput;

import java.util.Collection;

import welvavex.jssi.interfaces.AsyncCallback;
import welvavex.jssi.interfaces.ISsiInterface;

public interface ISsiNmeaOutput extends ISsiInterface
{
	Collection<NmeaDevicePort> listSupportedNmeaDevicePort();
	boolean isSupported(NmeaDevicePort device);
	INmeaOutputSettings createNmeaOutputSettings(NmeaDevicePort device);
	void configureNmeaOutput(INmeaOutputSettings settings);
	void beginConfigureNmeaOutput(INmeaOutputSettings settings, AsyncCallback<Void> callback);
}
