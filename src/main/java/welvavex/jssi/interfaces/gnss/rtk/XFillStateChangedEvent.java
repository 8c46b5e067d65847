package welvavex.jssi.interfaces.gnss.rtk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * The event that is fired when the xFill state changes.
 *
 * @see IXFillStateChangedListener
 */
public class XFillStateChangedEvent extends EventObject implements Parcelable
{

	/**
	 * Creates events from a Parcel. The exception is not written, so restored events only hold a
	 * state.
	 */
	public static final Creator<XFillStateChangedEvent>	CREATOR				= new Creator<XFillStateChangedEvent>()
			{
				@Override
				public XFillStateChangedEvent createFromParcel(Parcel source)
				{
					return new XFillStateChangedEvent(source);
				}

				@Override
				public XFillStateChangedEvent[] newArray(int size)
				{
					return new XFillStateChangedEvent[size];
				}
			};
			
	/** serialVersionUID */
	private static final long							serialVersionUID	= 1L;

	/** Contains the current state or null if this is a fatal exception. */
	private XFillState									state 				= null;

	/** Contains exception for asynchronous error handling */
	private SsiException								exception			= null;

	/**
	 * The constructor for fatal exception events
	 *
	 * @param source
	 *            The object on which the event initially occurred.
	 * @param exception
	 * 			  exception instance
	 */
	public XFillStateChangedEvent( Object source, SsiException exception )
	{
		super( source );
		this.exception = exception;
	}

	/**
	 * The constructor for state change events
	 *
	 * @param source
	 *            The object on which the event initially occurred.
	 * @param state
	 * 			  The new xFill state
	 */
	public XFillStateChangedEvent( Object source, XFillState state )
	{
		super( source );
		this.state = state;
	}

	/**
	 * Returns the current xFill state.
	 *
	 * @throws SsiException in case of fatal communication exceptions
	 *
	 * @return The current {@link XFillState}.
	 */
	public XFillState getState() throws SsiException
	{
		// Error events throw here instead of returning the null state.
		if ( exception != null ) {
			throw exception;
		}
		return state;
	}

    protected XFillStateChangedEvent(Parcel in) {
		// The Parcel becomes the event source, since EventObject takes any non-null object.
		super(in);
        // Decoded by ordinal to match writeToParcel, so the XFillState constant order must be the
        // same on the writer and reader side.
        int ordinal = in.readInt();
        state = ordinal < 0 ? null : XFillState.values()[ordinal];
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(state != null ? state.ordinal() : -1);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
