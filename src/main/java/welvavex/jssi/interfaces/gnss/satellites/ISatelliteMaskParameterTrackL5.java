/*
 * Mask parameter that switches L5 tracking on or off.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteMaskParameterTrackL5 extends ISatelliteMaskParameter
{
	public boolean getTrackL5();
	public void setTrackL5(boolean trackL5);
}
