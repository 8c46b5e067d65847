package welvavex.jssi.interfaces.gnss.satellites;

/**
 * An <code>AbstractSatelliteUpdateListener</code> is of a more convinient way to
 * use a common satellite update listener of type ISatelliteUpdateListener. The
 * difference to this interface is that the listener does not need to be removed
 * explizitly. It's automatically done by the finalize method, if the listener
 * is no longer needed. This only works with this specific
 * SatelliteUpdateListener implementation.
 *
 */
public abstract class AbstractSatelliteUpdateListener implements
		ISatelliteUpdateListener
{
	/**
	 * Reference to the ISsiSatellites instance
	 */
	private ISsiSatellites satellites;

	/**
	 * Creates a AbstractSatelliteUpdateListener.
	 *
	 * @param satellites
	 *            the ISsiSatellites instance this listener is removed from on finalization
	 */
	public AbstractSatelliteUpdateListener(ISsiSatellites satellites)
	{
		this.satellites = satellites;
	}


	/**
	 * Removal runs only when the garbage collector finalizes this listener, so updates may still
	 * arrive until then. Any exception thrown here is ignored by the JVM.
	 */
	@Override
	protected void finalize() throws Throwable {
		satellites.removeSatelliteUpdateListener(this);
	}
}
