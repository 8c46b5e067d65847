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
	 * Restores events written by writeToParcel. The exception is not part of the Parcel, so
	 * restored events only hold the container.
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

		// Reads the container fields directly, with no type marker, because writeToParcel writes
		// them the same way. Both must stay in step.
		satelliteUpdateContainer = new SatelliteContainer(in);
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		satelliteUpdateContainer.writeToParcel(dest, flags);
	}

	@Override
	public int describeContents() {
		return 0;
	}
}
