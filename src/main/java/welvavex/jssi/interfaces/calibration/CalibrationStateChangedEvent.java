/*
 * Wraps one CalibrationState so a state change can be sent across a Parcel. The setter is private,
 * so the state is fixed once the constructor runs. The state travels as a Serializable value.
 */
package welvavex.jssi.interfaces.calibration;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * This event is thrown when the calibration state is changed.
 */
public class CalibrationStateChangedEvent implements Parcelable {
	private CalibrationState state;

	/**
	 * Gets the new calibration state.
	 *
	 * @return The new calibration state.
	 */
	public CalibrationState getState() {
		return state;
	}

	private void setState(CalibrationState state) {
		this.state = state;
	}

	public CalibrationStateChangedEvent(CalibrationState state) {
		setState(state);
	}

	protected CalibrationStateChangedEvent(Parcel in) {
		// The cast holds only if the writer stored a CalibrationState here, as writeToParcel does;
		// a null state reads back as null.
		state = (CalibrationState) in.readSerializable();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeSerializable(state);
	}

	@SuppressWarnings("unused")
	public static final Creator<CalibrationStateChangedEvent> CREATOR = new Creator<CalibrationStateChangedEvent>() {
		@Override
		public CalibrationStateChangedEvent createFromParcel(Parcel in) {
			return new CalibrationStateChangedEvent(in);
		}

		@Override
		public CalibrationStateChangedEvent[] newArray(int size) {
			return new CalibrationStateChangedEvent[size];
		}
	};
}
