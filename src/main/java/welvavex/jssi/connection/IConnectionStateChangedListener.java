/*
 * Callback for changes in a connection's state.
 */
package welvavex.jssi.connection;

public interface IConnectionStateChangedListener {

	void connectionStateChanged(ConnectionStateChangedEvent event);
}
