package welvavex.jssi.interfaces.gnss.rtk;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * The event that is fired when the GNSS Survey changed its state
 * 
 * @see ISurveyStateChangedListener
 */
public class SurveyStateChangedEvent extends EventObject implements Parcelable
{

	/**
	 * Rebuilds events sent between processes. Only the state travels, so a restored event never
	 * carries an exception.
	 */
	public static final Creator<SurveyStateChangedEvent>	CREATOR				= new Creator<SurveyStateChangedEvent>()
			{
				@Override
				public SurveyStateChangedEvent createFromParcel(Parcel source)
				{
					return new SurveyStateChangedEvent(source);
				}

				@Override
				public SurveyStateChangedEvent[] newArray(int size)
				{
					return new SurveyStateChangedEvent[size];
				}
			};
			
	/** serialVersionUID */
	private static final long							serialVersionUID	= 1L;

	/** Contains the current state or null if this is a fatal exception. */
	private SurveyState									surveyState			= null;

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
	public SurveyStateChangedEvent ( Object source, SsiException exception )
	{
		super( source );
		this.exception = exception;
	}

	/**
	 * The constructor for state change events 
	 * 
	 * @param source
	 *            The object on which the event initially occurred.
	 * @param surveyState
	 * 			  The new survey state 
	 */
	public SurveyStateChangedEvent ( Object source, SurveyState surveyState )
	{
		super( source );
		this.surveyState = surveyState;
	}

	/**
	 * Returns the current state of the GNSS Survey
	 * 
	 * @throws SsiException in case of fatal communication exceptions
	 * 
	 * @return The current state of the GNSS Survey.
	 */
	public SurveyState getSurveyState() throws SsiException
	{
		// An error event has no state; the exception always wins over the stored state.
		if ( exception != null ) {
			throw exception;
		}
		return surveyState;
	}

    protected SurveyStateChangedEvent(Parcel in) {
		// This passes the Parcel to EventObject, so the restored event's source is the Parcel
		// itself.
		super(in);
        // The state travels as its ordinal, so both sides need the same SurveyState constant
        // order. Reordering or inserting constants changes the decoded value.
        int ordinal = in.readInt();
        surveyState = ordinal < 0 ? null : SurveyState.values()[ordinal];
    }

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(surveyState == null ? -1 : surveyState.ordinal());
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
