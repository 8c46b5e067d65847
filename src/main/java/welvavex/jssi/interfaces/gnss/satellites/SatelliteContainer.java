package welvavex.jssi.interfaces.gnss.satellites;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * This class represents a container for a collection of ISatellite objects. The
 * class is needed for data transfer purposes, the only valid way to access an
 * ISatellite object is to read the according SatelliteUpdateEvent.
 *
 */
public class SatelliteContainer implements Parcelable
{
	/**
	 * Contains the satellites
	 */
	private List<ISatellite> satellites = null;


	/**
	 * Creates a new instance of the SatelliteContainer class with the list of
	 * satellites.
	 *
	 * @param satellites
	 *            The list of satellites.
	 */
	public SatelliteContainer ( Collection<ISatellite> satellites )
	{
		// Copies into a new list, so later changes to the passed collection do not show. A null
		// collection throws NullPointerException.
		this.satellites = new ArrayList<ISatellite>( satellites );
	}


	/**
	 * Gets a the collection of wrapped ISatellite objects.
	 *
	 * @return A list of satellite interfaces.
	 */
	public List<ISatellite> getSatellites()
	{
		// Returns the internal list itself, not a copy.
		return satellites;
	}


	public static final Creator<SatelliteContainer>	CREATOR	= new Creator<SatelliteContainer>() {
		@Override
		public SatelliteContainer createFromParcel(Parcel source) {
			return new SatelliteContainer(source);
		}

		@Override
		public SatelliteContainer[] newArray(int size) {
			return new SatelliteContainer[size];
		}
	};

	/**
	 * The checked view makes later inserts of non-ISatellite elements fail with
	 * ClassCastException. Element classes are resolved with this class's loader.
	 */
	protected SatelliteContainer(Parcel in) {
		//noinspection unchecked
		satellites = Collections.checkedList(in.readArrayList(getClass().getClassLoader()), ISatellite.class);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeList(satellites);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
