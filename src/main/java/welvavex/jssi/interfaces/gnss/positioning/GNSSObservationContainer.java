package welvavex.jssi.interfaces.gnss.positioning;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * The GNSSObservationContainer contains GNSSObservations
 */
public class GNSSObservationContainer implements Parcelable
{
	private List<IGNSSObservation> observations;

	/**
	 * Initializes an instance of type GNSSObservationContainer.
	 * @param observations
	 * 			The observations contained by the container.
	 */
	public GNSSObservationContainer(Collection<IGNSSObservation> observations) 
	{
		// Copies the argument, so later changes to the caller's collection are not seen. A null
		// collection throws NullPointerException.
		this.observations = new ArrayList<IGNSSObservation>(observations);
	}
	
	/**
	 * Checks if an observation was delivered.
	 * @param type
	 *            The IGNSSObservation to check for.
	 * @return <code>true</code>
	 *         if an observation of the type provided was delivered,
	 *         <code>false</code> otherwise. 
	 */
	public boolean hasObservation(GNSSObservationType type)
	{
		for(IGNSSObservation observation : observations)
		{
			// Compares by identity, which works because each type is a single static instance in
			// GNSSObservationType. With duplicates the first match wins.
			if (observation.getType() == type)
			{
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Gets the GNSSObservation contained by this object.
	 * @param type
	 *            The GNSSObservation to retrieve.
	 * @param <T>
	 *            The type of the observation to retrieve.
	 * @return The GNSSObservation requested <code>null</code>
	 *         if the type was not found.
	 */
	@SuppressWarnings("unchecked")
	public <T extends IGNSSObservation> T getObservation(GNSSObservationTypeGeneric<T> type) 
	{
		for(IGNSSObservation observation : observations)
		{
			if (observation.getType() == type)
			{
				// Unchecked cast. It holds only if the observation stored under this type
				// implements T; otherwise the caller gets a ClassCastException.
				return (T)observation;
			}
		}
		
		return null;
	}
	
	/**
	 * Gets the GNSSObservation contained by this object.
	 * @param type
	 *            The GNSSObservation to retrieve.
	 * @return The GNSSObservation requested <code>null</code>
	 *         if the type was not found.
	 */
	public IGNSSObservation getObservation(GNSSObservationType type) 
	{
		for(IGNSSObservation observation : observations)
		{
			if (observation.getType() == type)
			{
				return observation;
			}
		}
		
		return null;
	}


	protected GNSSObservationContainer(Parcel in) 
	{
		// checkedList rejects only later insertions of non-IGNSSObservation elements. What
		// readArrayList returned is not checked.
		this.observations = Collections.checkedList(in.readArrayList(this.getClass().getClassLoader()), IGNSSObservation.class);  
	}

	/**
	 * Convenience method for parcelization
	 * @return A bitmask indicating the set of special object types marshalled by the Parcelable.
	 */	
	@Override
	public int describeContents() {
		return 0;
	}
	
	/**
	 * Convenience method for parcelization
	 * @param dest The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 */	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each element must be writable by Parcel.writeList, for example a Parcelable, or writing
		// throws.
		dest.writeList(observations);
	}
	
	/**
	 * Convenience method for parcelization
	 */	    
	public static final Parcelable.Creator<GNSSObservationContainer> CREATOR = new Parcelable.Creator<GNSSObservationContainer>() 
	{
		public GNSSObservationContainer createFromParcel(Parcel in) 
		{
			return new GNSSObservationContainer(in);
		}
		
		public GNSSObservationContainer[] newArray(int size) 
		{
			return new GNSSObservationContainer[size];
        }
    };	
}
