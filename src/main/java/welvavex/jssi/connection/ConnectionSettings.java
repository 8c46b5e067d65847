/*
 * Holds the connection type plus a list of parameters for one connection; both constructors reject
 * null input with InvalidParameterException.
 */
package welvavex.jssi.connection;

import java.util.ArrayList;
import java.util.List;

import welvavex.jssi.interfaces.InvalidParameterException;

public class ConnectionSettings
{

	private List<IConnectionParameter> parameters = new ArrayList<IConnectionParameter>();
	private ConnectionType type;
	
	public ConnectionSettings(ConnectionType connectionType)
	{
		if (connectionType == null)
			throw new InvalidParameterException("connectionType must not be null", -1);
		this.type = connectionType;
	}

	public ConnectionSettings(ConnectionType connectionType, Iterable<IConnectionParameter> items)
	{
		this(connectionType);

		if (items == null)
			throw new InvalidParameterException("items must not be null", -1);

		// Copies the items into this object's own list, keeping their order.
		for (IConnectionParameter item : items)
			parameters.add(item);
	}
	
	public ConnectionType getConnectionType() 
	{
		return type;
	}
	
	/**
	 * Returns the first parameter whose type is the very same instance, since == is used rather
	 * than equals, or null when none matches.
	 */
	public IConnectionParameter getParameter(ConnectionParameterType type)
	{
		for (IConnectionParameter parameter : parameters) {
			if(parameter.getConnectionParameterType()==type)
				return parameter;
		}

		return null;
	}
	
	/**
	 * Hands out the internal list itself, not a copy.
	 */
	public Iterable<IConnectionParameter> getConnectionParameters()
	{
		return parameters;
	}
}
