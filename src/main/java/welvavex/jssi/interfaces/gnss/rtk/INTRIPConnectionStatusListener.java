package welvavex.jssi.interfaces.gnss.rtk;

/**
 * Listener to monitor an active NTRIP connection 
 *
 */
public interface INTRIPConnectionStatusListener {
	/**
	 * Called with an event describing the status of an active NTRIP connection
	 * @param event Data about the event
	 */
	public void onConnectionaStatusChange(NTRIPConnectionStatusUpdate event);
}
