/*
 * A parameter that carries the communicator the link runs over, which the application sets and
 * reads.
 */
package welvavex.jssi.connection;

/**
 * Connection parameter for a link that runs over a communicator supplied by the application.
 */
public interface IConnectionParameterExternalSettings extends IConnectionParameter {

	ICommunicator getCommunicator();

	void setCommunicator(ICommunicator communicator);
}
