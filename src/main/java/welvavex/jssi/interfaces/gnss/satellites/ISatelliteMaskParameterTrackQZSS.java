/*
 * Mask parameter that switches QZSS tracking on or off.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteMaskParameterTrackQZSS extends ISatelliteMaskParameter
{
	public boolean getTrackQZSS();
	public void setTrackQZSS(boolean trackQZSS);
}
