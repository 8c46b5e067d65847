/*
 * Mask parameter that switches GLONASS tracking on or off.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteMaskParameterTrackGLONASS extends ISatelliteMaskParameter
{
	public boolean getTrackGLONASS();
	public void setTrackGLONASS(boolean trackGLONASS);
}
