package welvavex.jssi.interfaces.gnss.satellites;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EventObject;

import welvavex.jssi.interfaces.SsiException;

/**
 * Arguments for SatelliteUpdateEventListener
 *
 */
public class SatelliteUpdateEvent extends EventObject implements Parcelable
{

	/**
	 * Restores events written by writeToParcel. A restored event holds the container, or for an
	 * error event the exception.
	 */
	public static final Creator<SatelliteUpdateEvent>	CREATOR				= new Creator<SatelliteUpdateEvent>() {
																				@Override
																				public SatelliteUpdateEvent createFromParcel(
																						Parcel source)
																				{
																					return new SatelliteUpdateEvent(
																							source);
																				}


																				@Override
																				public SatelliteUpdateEvent[] newArray(
																						int size)
																				{
																					return new SatelliteUpdateEvent[size];
																				}
																			};

	/**
	 * serialVersionUID
	 */
	private static final long				serialVersionUID	= 1L;

	/** Contains the list of SatelliteStates. */
	private SatelliteContainer				satelliteUpdateContainer			= null;

	/** Contains the exception. */
	private SsiException								exception			= null;


	/**
	 * Constructor for the SatelliteUpdateEvent object.
	 *
	 * @param source
	 *            The object on which the Event initially occurred.
	 * @param exception
	 *            the exception
	 */
	public SatelliteUpdateEvent(Object source, SsiException exception)
	{
		super(source);

		this.exception = exception;
	}


	/**
	 * Constructor for the SatelliteUpdateEvent object.
	 *
	 * @param source
	 *            The object on which the Event initially occurred.
	 * @param satellites
	 *            List of current satellites.
	 */
	public SatelliteUpdateEvent(Object source, SatelliteContainer satellites)
	{
		super(source);

		this.satelliteUpdateContainer = satellites;
	}

	/**
	 * Returns the Satellites.
	 *
	 * @return The SatelliteUpdateContainer.
	 *
	 * @throws SsiException
	 *             exception if satellite update container is invalid because of any problems
	 */
	public SatelliteContainer getSatelliteUpdateContainer() throws SsiException
	{
		// The exception takes precedence; error events have no container.
		if (exception != null) {
			throw exception;
		}
		return satelliteUpdateContainer;
	}

	/**
	 * Constructor for the SatelliteUpdateEvent object.
	 *
	 * @param in The Parcel to restore from.
	 */
	protected SatelliteUpdateEvent(Parcel in) {
		// As in the other events, the Parcel itself becomes the event source.
		super(in);

		// A non-negative marker is followed by the container fields, read directly with no type
		// header, and a negative one by the exception, as writeToParcel writes them. Both must stay
		// in step.
		if (in.readInt() >= 0) {
			satelliteUpdateContainer = new SatelliteContainer(in);
		} else {
			exception = (SsiException) in.readSerializable();
		}
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (satelliteUpdateContainer != null) {
			dest.writeInt(0);
			satelliteUpdateContainer.writeToParcel(dest, flags);
		} else {
			dest.writeInt(-1);
			dest.writeSerializable(exception);
		}
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
