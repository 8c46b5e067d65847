/*
 * Base of the connection parameters; each one reports the key type it is stored under.
 */
package welvavex.jssi.connection;

public interface IConnectionParameter {

	ConnectionParameterType getConnectionParameterType();
}
