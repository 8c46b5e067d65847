package welvavex.jssi.interfaces.gnss.positioning;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * The {@link PositioningObservationEvent} contains the GNSSObservationContainer.
 */
public class PositioningObservationEvent extends EventObject implements Parcelable
{
	private static final long serialVersionUID = 1L;

	private GNSSObservationContainer gnssObservationContainer = null;
	private SsiException exception;
	
	/**
	 * initializes a new instance of type {@link PositioningObservationEvent}
	 * @param source 
	 * 	The instance that fired this event.
	 * @param gnssObservationContainer 
	 *            The {@link PositioningObservationEvent} delivers the new {@link GNSSObservationContainer}. 
	 */
	public PositioningObservationEvent(Object source, GNSSObservationContainer gnssObservationContainer) 
	{
		super(source);
		this.gnssObservationContainer = gnssObservationContainer;
	}
	
	/**
	 * initializes a new instance of type {@link PositioningObservationEvent}
	 * @param source 
	 * 	The instance that fired this event.
	 * @param exception
	 *            The {@link PositioningObservationEvent} delivers the {@link SsiException}. 
	 */
	public PositioningObservationEvent(Object source, SsiException exception)
	{
		super(source);	
		this.exception = exception;
	}
	
	/**
	 * Gets the {@link GNSSObservationContainer} delivered with this event.
	 * @return The {@link GNSSObservationContainer} delivered.
	 * @throws SsiException
	 */
	public GNSSObservationContainer getObservationContainer() 
	{
		// SsiException is unchecked. An event built with an exception throws it here instead of
		// returning a container.
		if(exception != null)
			throw exception;
		return gnssObservationContainer;
	}	
	
	protected PositioningObservationEvent(Parcel in) 
    {
        // The parcel is passed as the event source because the firing instance is not written.
        super(in);

        // A non-negative marker is followed by the container, read inline, not through CREATOR or
        // readParcelable, so writeToParcel must write it directly with no type header before it.
        // A negative marker is followed by the exception.
        if(in.readInt() >= 0)
            gnssObservationContainer = new GNSSObservationContainer(in);
        else
            exception = (SsiException) in.readSerializable();
    }
	
	/**
	 * Convenience method for parcelization
	 * @return A bitmask indicating the set of special object types marshalled by the Parcelable.
	 */	
	@Override
	public int describeContents()
	{
	    return 0;
	}
	
	/**
	 * Convenience method for parcelization
	 * @param dest The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 */	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{
		// Writes a marker, then the bare container list or, for an event without a container, the
		// exception, matching the read in the parcel constructor. The source is not carried.
		if(gnssObservationContainer != null)
		{
			dest.writeInt(0);
			gnssObservationContainer.writeToParcel(dest, flags);
		}
		else
		{
			dest.writeInt(-1);
			dest.writeSerializable(exception);
		}
	}
	
	/**
	 * Convenience method for parcelization
	 */	    
	public static final Parcelable.Creator<PositioningObservationEvent> CREATOR = new Parcelable.Creator<PositioningObservationEvent>() 
    {
          public PositioningObservationEvent createFromParcel(Parcel in) 
          {
              return new PositioningObservationEvent(in);
          }

          public PositioningObservationEvent[] newArray(int size) 
          {
              return new PositioningObservationEvent[size];
          }
    };
}
