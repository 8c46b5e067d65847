/*
 * Root satellite mask parameter, identified by its SatelliteMaskParameterType.
 */
package welvavex.jssi.interfaces.gnss.satellites;

public interface ISatelliteMaskParameter
{
	public SatelliteMaskParameterType getType();
}
