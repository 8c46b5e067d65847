/*
 * Adds a type parameter to ConnectionParameterType so that each key names the parameter interface
 * it goes with. The name is passed to the base.
 */
package welvavex.jssi.connection;

/**
 * Typed key for a connection parameter; T is the parameter interface the key selects.
 */
public class ConnectionParameterTypeGeneric<T> extends ConnectionParameterType {

	public ConnectionParameterTypeGeneric(String name) {
		super(name);
	}
}
