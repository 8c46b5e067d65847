package welvavex.jssi.interfaces.gnss.electronicbubble;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * The {@link ElectronicBubbleStateUpdateEvent} is the event fired by the electronic bubble when the state of the electronic bubble changes. 
 */
public class ElectronicBubbleStateUpdateEvent extends EventObject implements Parcelable
{
	private static final long serialVersionUID = 1L;

	ElectronicBubbleState electronicBubbleState;
	
	private SsiException exception;
	
	/**
	 * Initializes a new instance of the {@link ElectronicBubbleStateUpdateEvent} class. 
	 * @param source 
	 * 	 The instance that fired this event
	 * @param electronicBubbleState 
	 *   The new state of the electronic bubble.
	 */
	public ElectronicBubbleStateUpdateEvent(Object source, ElectronicBubbleState electronicBubbleState) 
	{
		super(source);
		this.electronicBubbleState = electronicBubbleState;
	}
	
	/**
	 * Initializes a new instance of the {@link ElectronicBubbleStateUpdateEvent} class. 
	 * @param source 
	 * 	 The instance that fired this event.
	 * @param exception 
	 *   Represents the exception that occurred during the change of the electronic bubble state. 
	 */
	public ElectronicBubbleStateUpdateEvent(Object source, SsiException exception)
	{
		super(source);	
		this.exception = exception;
	}

	/**
	 * Retrieves the new state of the electronic bubble.
	 * @return The new state {@link ElectronicBubbleState} of the electronic bubble.
	 * @throws SsiException
	 */
	public ElectronicBubbleState getElectronicBubbleState() 
	{
		// SsiException is thrown without a throws clause, so it is unchecked. An event built with
		// an exception never returns a state.
		if(exception != null)
			throw exception;
		
		return electronicBubbleState;
	}	
	
	protected ElectronicBubbleStateUpdateEvent(Parcel in) 
	{
		// The parcel is passed as the event source because the firing instance is not written to
		// the parcel. EventObject only needs a non-null source.
		super(in);
		
		// The state travels as its ordinal, so reordering or inserting ElectronicBubbleState
		// constants changes what an older parcel decodes to. An ordinal out of range throws
		// ArrayIndexOutOfBoundsException.
		int ordinal = in.readInt();
		if(ordinal >= 0)
			electronicBubbleState = ElectronicBubbleState.values()[ordinal];
		else
			exception = (SsiException) in.readSerializable();
	}
	
	@Override
	public int describeContents() 
	{
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) 
	{		
		if(electronicBubbleState != null)
		{
			dest.writeInt(electronicBubbleState.ordinal());
		}
		else
		{
			dest.writeInt(-1);
			dest.writeSerializable(exception);
		}
	}
		  
	public static final Parcelable.Creator<ElectronicBubbleStateUpdateEvent> CREATOR = new Parcelable.Creator<ElectronicBubbleStateUpdateEvent>() 
    {
          public ElectronicBubbleStateUpdateEvent createFromParcel(Parcel in) 
          {
              return new ElectronicBubbleStateUpdateEvent(in);
          }

          public ElectronicBubbleStateUpdateEvent[] newArray(int size) 
          {
              return new ElectronicBubbleStateUpdateEvent[size];
          }
    };	
}
