/*
 * Collects positioning parameters in the order they are added; add accepts duplicates and null,
 * and getParameters returns the live list, so any change a caller makes to it alters these
 * settings.
 */
package welvavex.jssi.interfaces.gnss.positioning;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The parameters (motion state, rate) that positioning is started with.
 */
public class PositioningSettings
{
	private Collection<IPositioningParameter> parameters = new ArrayList<IPositioningParameter>();

	public void add(IPositioningParameter parameter)
	{
		parameters.add(parameter);
	}

	public Collection<IPositioningParameter> getParameters()
	{
		return parameters;
	}
}
