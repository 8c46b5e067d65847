/*
 * Mask parameter that switches Galileo tracking on or off.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteMaskParameterTrackGalileo extends ISatelliteMaskParameter
{
	public boolean getTrackGalileo();
	public void setTrackGalileo(boolean trackGalileo);
}
