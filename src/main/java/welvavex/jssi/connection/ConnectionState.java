/*
 * The states a connection or communicator can be in, from Connected through LinkDown.
 */
package welvavex.jssi.connection;

/**
 * State of a connection to a sensor or of a communicator.
 */
public enum ConnectionState
{
	Connected,
	Connecting,
	Disconnected,
	Disconnecting,
	LinkDown;
}
