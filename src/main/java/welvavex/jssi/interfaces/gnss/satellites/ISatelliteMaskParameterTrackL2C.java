/*
 * Mask parameter that switches L2C tracking on or off.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteMaskParameterTrackL2C extends ISatelliteMaskParameter
{
	public boolean getTrackL2C();
	public void setTrackL2C(boolean trackL2C);
}
