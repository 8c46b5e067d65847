/*
 * Event carrying a new ConnectionState from a source; it can also be written to and rebuilt from
 * an Android Parcel.
 */
package welvavex.jssi.connection;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

public class ConnectionStateChangedEvent extends EventObject implements Parcelable
{

	private static final long serialVersionUID = 1L;

	private ConnectionState connectionState = null;

	public ConnectionStateChangedEvent(final Object source, final ConnectionState connectionState)
	{
		super(source);
		this.connectionState = connectionState;
	}

	/**
	 * Passes the parcel itself to EventObject as the source, since the source is never written;
	 * the state is read back as a Serializable.
	 */
	protected ConnectionStateChangedEvent(Parcel in)
	{
		super(in);
		this.connectionState = (ConnectionState) in.readSerializable();
	}

	public ConnectionState getConnectionState()
	{
		return this.connectionState;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// Writes only the state, and the parcel constructor reads exactly this one value, so both
		// sides must stay in step.
		dest.writeSerializable(this.connectionState);
	}

	@Override
	public int describeContents()
	{
		return 0;
	}

	public static final Parcelable.Creator<ConnectionStateChangedEvent> CREATOR = new Parcelable.Creator<ConnectionStateChangedEvent>() {
		public ConnectionStateChangedEvent createFromParcel(Parcel in)
		{
			return new ConnectionStateChangedEvent(in);
		}

		public ConnectionStateChangedEvent[] newArray(int size)
		{
			return new ConnectionStateChangedEvent[size];
		}
	};
}
