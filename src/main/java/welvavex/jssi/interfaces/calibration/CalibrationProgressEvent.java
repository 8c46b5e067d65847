package welvavex.jssi.interfaces.calibration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

/**
 * This event is thrown when the progress of a calibration step is changed.
 *
 */
public class CalibrationProgressEvent extends EventObject implements Parcelable {
	private static final long serialVersionUID = 1L;

	private int progress;

	/**
	 * Gets the current progress (0-100).
	 *
	 * @return The current progress (0-100).
	 */
	public int getProgress() {
		return progress;
	}

	/**
	 * No clamping: values outside the documented 0-100 range are stored as given.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
	}

	/**
	 * Event that indicates the progress of a calibration step is changed.
	 *
	 * @param source   The source object.
	 * @param progress The current progress (0-100).
	 */
	public CalibrationProgressEvent(Object source, int progress) {
		super(source);

		setProgress(progress);
	}

	protected CalibrationProgressEvent(Parcel in) {
		// EventObject keeps the Parcel itself as the source; the original source is never written,
		// so only progress crosses the parcel.
		super(in);
		progress = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes exactly one int, matching the single readInt in the Parcel constructor.
		dest.writeInt(progress);
	}

	@SuppressWarnings("unused")
	public static final Creator<CalibrationProgressEvent> CREATOR = new Creator<CalibrationProgressEvent>() {
		@Override
		public CalibrationProgressEvent createFromParcel(Parcel in) {
			return new CalibrationProgressEvent(in);
		}

		@Override
		public CalibrationProgressEvent[] newArray(int size) {
			return new CalibrationProgressEvent[size];
		}
	};
}
