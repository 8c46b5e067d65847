package welvavex.jssi.connection;

/**
 * Receives the bytes read from the connected device, one buffer at a time.
 */
public interface IMessageReceivedListener {
	/**
	 * @param buffer - the read buffer
	 * @param length - number of valid bytes at the start of buffer
	 */
	void onMessageReceived(byte[] buffer, int length);
}
