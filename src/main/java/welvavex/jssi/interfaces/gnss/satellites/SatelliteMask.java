/*
 * Wraps the caller's list without copying or checking it, so duplicate types or null entries are
 * kept and later changes to that list show through getParameters.
 */
package welvavex.jssi.interfaces.gnss.satellites;

import java.util.List;

/**
 * The satellite mask: one parameter per mask parameter type.
 */
public class SatelliteMask
{
	private List<ISatelliteMaskParameter> parameters;

	public SatelliteMask(List<ISatelliteMaskParameter> parameters)
	{
		this.parameters = parameters;
	}

	public List<ISatelliteMaskParameter> getParameters()
	{
		return parameters;
	}
}
