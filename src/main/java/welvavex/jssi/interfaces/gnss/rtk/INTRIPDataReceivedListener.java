package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Listener to monitor an active NTRIP connection 
 *
 */
public interface INTRIPDataReceivedListener {
	/**
	 * Called with an event describing the current NTRIP data stream
	 * @param event Data about the event
	 */
	public void onDataReceived(NTRIPDataReceivedEvent event);
}
