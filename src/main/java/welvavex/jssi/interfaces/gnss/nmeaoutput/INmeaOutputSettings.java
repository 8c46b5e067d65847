/*
 * Mutable NMEA output configuration: a target port plus one OutputRate each for the GGA, GST and
 * GSV sentences, applied through ISsiNmeaOutput.configureNmeaOutput.
 */
package welvavex.jssi.interfaces.gnss.nmeaoutput;

public interface INmeaOutputSettings
{
	NmeaDevicePort getDevicePort();
	void setDevicePort(NmeaDevicePort value);
	OutputRate getGGAOutputRate();
	void setGGAOutputRate(OutputRate value);
	OutputRate getGSTOutputRate();
	void setGSTOutputRate(OutputRate value);
	OutputRate getGSVOutputRate();
	void setGSVOutputRate(OutputRate value);
}
