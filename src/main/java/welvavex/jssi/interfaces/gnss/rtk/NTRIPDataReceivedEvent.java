package welvavex.jssi.interfaces.gnss.rtk;

import java.util.EventObject;

/**
 * Event used for updates regarding the data which is receiving over an active NTRIP connection
 *
 */
public class NTRIPDataReceivedEvent extends EventObject  { 
	private static final long serialVersionUID = 1L;

	/**
	 * Unlike the other events in this package, this class is not Parcelable and carries no
	 * exception. The byte count is stored unchecked.
	 */
	private int _receivedBytes;
	
	/**
	 * Public constructor of an {@link NTRIPDataReceivedEvent} instance.
	 * @param source The source of the event.
	 */
	public NTRIPDataReceivedEvent(Object source, int receivedBytes) {
		super(source);
        _receivedBytes = receivedBytes;
	}
	
	/**
	 * Returns the amount of receives bytes
	 */
	public int getReceivedBytes() {
		return _receivedBytes;
	}
}
