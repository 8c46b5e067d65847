package welvavex.jssi.interfaces.gnss.datalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/**
 * Event arguments corresponding to a log info update event.
 */
public class LogInfoUpdateEvent extends EventObject implements Parcelable {

	private static final long serialVersionUID = 1L;

	/**
	 * The log information container.
	 */
	private LogInfoContainer logInfoContainer;

	public LogInfoContainer getLogInfoContainer() {
		return logInfoContainer;
	}

	public void setLogInfoContainer(LogInfoContainer logInfoContainer) {
		this.logInfoContainer = logInfoContainer;
	}

	/**
	 * Gets an instance of the LogInfoUpdateEvent class.
	 *
	 * @param source           The object on which the event occurred.
	 * @param logInfoContainer The log information container.
	 */
	public LogInfoUpdateEvent(Object source, LogInfoContainer logInfoContainer) {
		super(source);
		this.logInfoContainer = logInfoContainer;
	}

	protected LogInfoUpdateEvent(Parcel in) {
		// The Parcel becomes the EventObject source; the original source is not parcelled.
		super(in);

		// Delegates to the container's Parcel constructor, so this read mirrors the container
		// write in writeToParcel.
		logInfoContainer = new LogInfoContainer(in);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes only the container's list; logInfoContainer must be non-null here or this throws
		// NullPointerException.
		logInfoContainer.writeToParcel(dest, flags);
	}

	@SuppressWarnings("unused")
	public static final Creator<LogInfoUpdateEvent> CREATOR = new Creator<LogInfoUpdateEvent>() {
		@Override
		public LogInfoUpdateEvent createFromParcel(Parcel in) {
			return new LogInfoUpdateEvent(in);
		}

		@Override
		public LogInfoUpdateEvent[] newArray(int size) {
			return new LogInfoUpdateEvent[size];
		}
	};
}
