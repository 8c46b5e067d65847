package welvavex.jssi.interfaces.gnss.datalog;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * Contains all information about a log included in this class.
 */
public class LogInfoContainer implements Parcelable {
	private List<ILogInfo> logInfoList;

	/**
	 * Create an instance of the class.
	 * Mainly used internally.
	 *
	 * @param params The log information list.
	 */
	public LogInfoContainer(
			Collection<ILogInfo> params
	) {
		// Copies the entries, so later changes to the caller's collection do not affect this
		// container; a null collection throws NullPointerException.
		logInfoList = new ArrayList<ILogInfo>(params);
	}

	/**
	 * Returns if a specified type of information is contained in LogInfoContainer.
	 *
	 * @param logInfoType The type of the requested information.
	 * @return True if a specified type of information is contained in LogInfoContainer.
	 */
	public boolean hasInformation(LoggingInfoType logInfoType) {
		for (ILogInfo i : logInfoList) {
			// Types are compared by reference, so only the shared LoggingInfoType constants match;
			// the scan returns on the first hit.
			if (i.getLoggingInfoType() == logInfoType) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Returns an ILogInfo object.
	 * (Try to avoid the use of untyped information - it is better to use the other overload.)
	 *
	 * @param logInfoType The type of the requested information.
	 * @return An ILogInfo object.
	 */
	public ILogInfo getInformation(LoggingInfoType logInfoType) {
		for (ILogInfo i : logInfoList) {
			if (i.getLoggingInfoType() == logInfoType)
				return i;
		}

		// Null means no entry of that type; callers must check before use.
		return null;
	}

	/**
	 * Returns an object of the requested log information type.
	 *
	 * @param logInfoType The type of the requested information.
	 * @param <T>         The requested log information type.
	 * @return An object of the requested log information type.
	 */
	@SuppressWarnings("unchecked")
	public <T extends ILogInfo> T getInformation(LoggingInfoTypeGeneric<T> logInfoType) {
		for (ILogInfo i : logInfoList) {
			// The unchecked cast holds only if every entry reporting this type constant implements
			// T; a mismatch surfaces as ClassCastException at the caller.
			if (i.getLoggingInfoType() == logInfoType)
				return (T) i;
		}

		return null;
	}

	protected LogInfoContainer(Parcel in) {
		// Reads back the list written by writeToParcel; the checked view rejects later
		// non-ILogInfo additions.
		this.logInfoList = Collections.checkedList(in.readArrayList(getClass().getClassLoader()), ILogInfo.class);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(logInfoList);
	}

	public static final Creator<LogInfoContainer> CREATOR = new Creator<LogInfoContainer>() {
		@Override
		public LogInfoContainer createFromParcel(Parcel in) {
			return new LogInfoContainer(in);
		}

		@Override
		public LogInfoContainer[] newArray(int size) {
			return new LogInfoContainer[size];
		}
	};
}
