/*
 * Holds the results of a finished calibration together with a cancel flag, and can travel between
 * Android components as a Parcelable. Lookups scan the results list in order and match on result
 * type. The parcel layout is the list first and then one cancel byte, and the parcel constructor
 * must read them in that same order.
 */
package welvavex.jssi.interfaces.calibration;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

/**
 * This event is thrown to indicate that the calibration is finished.
 */
public class CalibrationResultsEvent implements Parcelable {
	private boolean cancel = false;

	private List<ICalibrationResult> results;

	public CalibrationResultsEvent(List<ICalibrationResult> results) {
		this.results = results;
	}

	public boolean getCancel() {
		return cancel;
	}

	public void setCancel(boolean cancel) {
		this.cancel = cancel;
	}

	/**
	 * The list must be non-null, since the loop would throw NullPointerException otherwise; types
	 * are compared by identity.
	 */
	public boolean hasCalibrationResult(CalibrationResultType type) {
		for (ICalibrationResult i : results) {
			if (i.getCalibrationResultType() == type)
				return true;
		}

		return false;
	}

	/**
	 * Returns the first match, so a later result of the same type is never reached; null means no
	 * match.
	 */
	public ICalibrationResult getCalibrationResult(CalibrationResultType type) {
		for (ICalibrationResult i : results) {
			if (i.getCalibrationResultType() == type)
				return i;
		}

		return null;
	}

	/**
	 * The checked list makes a later add of anything that is not an ICalibrationResult throw
	 * ClassCastException.
	 */
	protected CalibrationResultsEvent(Parcel in) {
		this.results = Collections.checkedList((in.readArrayList(getClass().getClassLoader())), ICalibrationResult.class);
		this.cancel = in.readByte() == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(this.results);
		// Only a byte of 1 reads back as true.
		dest.writeByte((byte) (cancel ? 1 : 0));
	}

	@SuppressWarnings("unused")
	public static final Creator<CalibrationResultsEvent> CREATOR = new Creator<CalibrationResultsEvent>() {
		@Override
		public CalibrationResultsEvent createFromParcel(Parcel in) {
			return new CalibrationResultsEvent(in);
		}

		@Override
		public CalibrationResultsEvent[] newArray(int size) {
			return new CalibrationResultsEvent[size];
		}
	};
}
