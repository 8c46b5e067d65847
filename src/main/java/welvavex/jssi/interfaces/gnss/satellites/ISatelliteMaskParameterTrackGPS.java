/*
 * Mask parameter that switches GPS tracking on or off.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteMaskParameterTrackGPS extends ISatelliteMaskParameter
{
	public boolean getTrackGPS();
	public void setTrackGPS(boolean trackGPS);
}
