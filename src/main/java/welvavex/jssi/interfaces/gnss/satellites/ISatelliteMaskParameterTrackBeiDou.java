/*
 * Mask parameter that switches BeiDou tracking on or off.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteMaskParameterTrackBeiDou extends ISatelliteMaskParameter
{
	public boolean getTrackBeiDou();
	public void setTrackBeiDou(boolean trackBeiDou);
}
