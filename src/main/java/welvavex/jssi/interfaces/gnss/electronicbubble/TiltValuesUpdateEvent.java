package welvavex.jssi.interfaces.gnss.electronicbubble;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

//Angles 

/**
 * The {@link TiltValuesUpdateEvent} is the event fired by the electronic bubble when the tilt values change. 
 */

public class TiltValuesUpdateEvent extends EventObject implements Parcelable
{
	private static final long serialVersionUID = 1L;
	private TiltValues tiltValues;

	/**
	 * Initializes a new instance of the {@link TiltValuesUpdateEvent} class. 
	 * @param source
	 * 	 The instance that fired this event.
	 * @param tiltValues
	 *   The new tilt values of the electronic bubble.
	 */
	public TiltValuesUpdateEvent(Object source, TiltValues tiltValues)
	{	
		super(source);	
		this.tiltValues = tiltValues;
	}
	
	/**
	 * Retrieves the new tilt values of the electronic bubble.
	 * @return The {@link TiltValues} containing the tilt values.
	 */
	public TiltValues getTiltValues() 
	{	
		return tiltValues;
	}
	
	protected TiltValuesUpdateEvent(Parcel in) 
	{
		// The parcel is passed as the event source because the firing instance is not written to
		// the parcel.
		super(in);

		// Read order must match writeToParcel: x first, then y. Swapping either side silently
		// swaps the axes instead of failing.
		double x = in.readDouble();
		double y = in.readDouble();
		tiltValues = new TiltValues(x, y);
	}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{		
		// This writes two doubles of 8 bytes each with no marker, and the reader assumes exactly
		// this layout.
		dest.writeDouble(tiltValues.getX());
		dest.writeDouble(tiltValues.getY());
	}
	
	public static final Parcelable.Creator<TiltValuesUpdateEvent> CREATOR = new Parcelable.Creator<TiltValuesUpdateEvent>() 
    {
          public TiltValuesUpdateEvent createFromParcel(Parcel in) 
          {
              return new TiltValuesUpdateEvent(in);
          }

          public TiltValuesUpdateEvent[] newArray(int size) 
          {
              return new TiltValuesUpdateEvent[size];
          }
    };
}
