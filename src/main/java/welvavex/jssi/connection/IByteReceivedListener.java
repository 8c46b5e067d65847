package welvavex.jssi.connection;

/**
 * Receives notifications when every single byte was 
 * received from the connected device.
 *
 */
public interface IByteReceivedListener {
	/**
	 * Called when a new byte was received
	 * @param oneByte - the raw byte received
	 */
	void onNewByteReceived(byte oneByte);
}
