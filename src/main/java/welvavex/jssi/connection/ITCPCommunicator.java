/*
 * Lets the driver point a communicator at a host and port.
 */
package welvavex.jssi.connection;

/**
 * Communicator whose endpoint is set by the driver (host and port).
 */
public interface ITCPCommunicator extends ICommunicator {

	void setIPAddress(String ipAddress);

	void setPort(int port);
}
